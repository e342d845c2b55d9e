/*
 * Carries NewAddProjectActivity's launch arguments, a template filter flag plus project and app
 * ids, through an Intent's extras. Builder stores each argument that was set under its key and
 * starts the activity with the accumulated flags, optional options Bundle and transition. Parser
 * wraps the received extras, or null, and into() copies only the keys that are present onto the
 * activity. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewAddProjectActivityBundler {

    public static final String TAG = "NewAddProjectActivityBundler";

    /**
     * Returns inState unchanged, or a new empty Bundle when it is null; nothing from object is
     * saved.
     */
    public static Bundle saveState(
            NewAddProjectActivity object,
            Bundle inState
    ) {
        if (inState == null) {
            inState = new Bundle();
        }
        return inState;
    }

    public static void restoreState(
            NewAddProjectActivity object,
            Bundle savedState
    ) {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over a null bundle: every has-check returns false, the
        // string getters return null, and the boolean getter returns its default.
        if ((intent == null)) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * The constants repeat the literals that bundle() and Parser use directly, so a key must be
     * changed in every place it appears.
     */
    public interface Keys {
        String M_NOT_CONTAINS_COMMON_TEMPLATE = "m_not_contains_common_template";

        String M_PROJECT_ID = "m_project_id";

        String M_APP_ID = "m_app_id";
    }

    public static class Builder {
        /**
         * Boxed so that "never set" (null) can be left out of the Bundle; a primitive would always
         * be written, as false by default.
         */
        private Boolean mNotContainsCommonTemplate;

        private String mProjectId;

        private String mAppId;

        private Bundle options;

        private int flags;

        /**
         * -1 means "not set"; start() overrides the transition only if enter or exit differs from
         * -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public NewAddProjectActivityBundler.Builder mNotContainsCommonTemplate(
                boolean mNotContainsCommonTemplate) {
            this.mNotContainsCommonTemplate = mNotContainsCommonTemplate;
            return this;
        }

        public NewAddProjectActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public NewAddProjectActivityBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public NewAddProjectActivityBundler.Builder addFlag(int flag) {
            // Flags are OR-ed, so repeated calls accumulate; for example, 0x10000000 and then
            // 0x04000000 gives 0x14000000.
            this.flags = flags | flag;
            return this;
        }

        public NewAddProjectActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public NewAddProjectActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public NewAddProjectActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Skipping null keeps the key absent, so into() leaves the activity's field untouched.
            if (this.mNotContainsCommonTemplate != null) {
                bundler.putBoolean("m_not_contains_common_template", this.mNotContainsCommonTemplate);
            }
            if (this.mProjectId != null) {
                bundler.putString("m_project_id", this.mProjectId);
            }
            if (this.mAppId != null) {
                bundler.putString("m_app_id", this.mAppId);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewAddProjectActivity.class);
            intent.putExtras(bundle());
            // Sets the Intent's flags to the accumulated value, which is 0 if addFlag was never
            // called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Only an Activity context can override the transition; if just one animation was set,
            // the other is passed on as -1.
            if ((context instanceof Activity) && ((enterAnimRes != -1) || (exitAnimRes != -1))) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMNotContainsCommonTemplate() {
            return !isNull() && bundle.containsKey("m_not_contains_common_template");
        }

        /**
         * Returns defValue when there is no bundle or the key is absent; for example, an absent
         * key with defValue true gives true.
         */
        public boolean mNotContainsCommonTemplate(boolean defValue) {
            if (isNull()) {
                return defValue;
            }
            return bundle.getBoolean("m_not_contains_common_template", defValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_project_id");
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_app_id");
        }

        public void into(NewAddProjectActivity object) {
            if (hasMNotContainsCommonTemplate()) {
                // The field's current value is passed as the default, but the key has already been
                // checked as present, so the stored boolean is the value read.
                object.mNotContainsCommonTemplate = mNotContainsCommonTemplate(object.mNotContainsCommonTemplate);
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMAppId()) {
                object.mAppId = mAppId();
            }
        }
    }
}
