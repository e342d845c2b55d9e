/*
 * Carries the creation screen's launch arguments. Builder collects a template, an app id and a
 * project id, writes the non-null ones into a Bundle under the Keys names, and starts
 * CreateTemplateProjectActivity with it. Parser reads such a Bundle back, and into copies only the
 * keys that are present onto the activity's fields. No instance state is kept: restoreState does
 * nothing, and saveState only makes sure a Bundle exists.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.task.ProjectTemplate;

public class CreateTemplateProjectActivityBundler {
    public static final String TAG = "CreateTemplateProjectActivityBundler";

    /**
     * Extra names written by Builder.bundle and read by Parser.
     */
    public interface Keys {
        String M_PROJECT_TEMPLATE = "m_project_template";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static void restoreState(CreateTemplateProjectActivity target, Bundle savedState) {
    }

    /**
     * Returns the given Bundle unchanged, or a new empty one when state is null.
     */
    public static Bundle saveState(CreateTemplateProjectActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose getters all return null and whose has methods all
        // return false.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle args) {
            this.bundle = args;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks for the key only; a key stored with a null value still counts as present.
         */
        public boolean hasMProjectTemplate() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_TEMPLATE);
        }

        public com.lorbedor.data.model.net.task.ProjectTemplate mProjectTemplate() {
            if (isNull()) return null;
            // Reads the Parcelable that Builder.bundle stored under the template key and casts it
            // to ProjectTemplate.
            return (com.lorbedor.data.model.net.task.ProjectTemplate) bundle.getParcelable(Keys.M_PROJECT_TEMPLATE);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        /**
         * Fields whose key is absent are left as they were, so a launch without an app id leaves
         * mAppId untouched.
         */
        public void into(CreateTemplateProjectActivity target) {
            if (hasMProjectTemplate())
                target.mProjectTemplate = mProjectTemplate();
            if (hasMAppId())
                target.mAppId = mAppId();
            if (hasMProjectId())
                target.mProjectId = mProjectId();
        }
    }

    public static class Builder {
        private int flags;
        /**
         * -1 means no animation was chosen; start checks for this value.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private com.lorbedor.data.model.net.task.ProjectTemplate mProjectTemplate;
        private String mAppId;
        private String mProjectId;

        private Builder() {
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder mProjectTemplate(com.lorbedor.data.model.net.task.ProjectTemplate mProjectTemplate) {
            this.mProjectTemplate = mProjectTemplate;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by OR: adding FLAG_ACTIVITY_NEW_TASK and then
            // FLAG_ACTIVITY_CLEAR_TOP keeps both bits.
            this.flags |= flag;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public com.lorbedor.presentation.ui.task.CreateTemplateProjectActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle args = new Bundle();
            // Null values are left out, so the matching has method in Parser reports them as
            // absent.
            if (mProjectTemplate != null)
                args.putParcelable(Keys.M_PROJECT_TEMPLATE, mProjectTemplate);
            if (mAppId != null)
                args.putString(Keys.M_APP_ID, mAppId);
            if (mProjectId != null)
                args.putString(Keys.M_PROJECT_ID, mProjectId);
            return args;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, CreateTemplateProjectActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with exactly the ones collected by
            // addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options are set, they go to startActivity as the activity options Bundle.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden only when the context is an Activity and at least one
            // animation was set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
