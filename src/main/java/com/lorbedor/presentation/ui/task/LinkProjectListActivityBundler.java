/*
 * Carries the launch arguments of LinkProjectListActivity through an Intent's extras. Builder
 * collects a source class and three string ids, writes each non-null one under its key in a
 * Bundle, and starts the activity with the chosen flags, options and transition. Parser wraps the
 * received extras, or null, and into() copies each key that is present onto the activity's fields.
 * A value never given to the builder is absent from the extras, so into() leaves that field as it
 * already was. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class LinkProjectListActivityBundler {

    public static final String TAG = "LinkProjectListActivityBundler";

    /**
     * Returns inState unchanged, or a new empty Bundle when it is null, so callers always get a
     * Bundle back; nothing is read from object or written into the Bundle.
     */
    public static Bundle saveState(
            LinkProjectListActivity object,
            Bundle inState
    ) {
        if (inState == null) {
            inState = new Bundle();
        }
        return inState;
    }

    public static void restoreState(
            LinkProjectListActivity object,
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
        // A null Intent gives a Parser over a null bundle, whose has-checks return false and whose
        // getters return null, instead of failing on getExtras().
        if ((intent == null)) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * bundle() and Parser write these same strings as literals rather than reading these
     * constants, so renaming a key means changing it in all three places.
     */
    public interface Keys {
        String M_FROM_CLASS = "m_from_class";

        String M_TASK_ID = "m_task_id";

        String M_PROJECT_ID = "m_project_id";

        String M_CURRENT_FOLDER_ID = "m_current_folder_id";
    }

    public static class Builder {
        private Class mFromClass;

        private String mTaskId;

        private String mProjectId;

        private String mCurrentFolderId;

        private Bundle options;

        private int flags;

        /**
         * -1 means "not set"; start() overrides the transition only when at least one of the enter
         * or exit values is not -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Builder() {
        }

        public LinkProjectListActivityBundler.Builder mFromClass(Class mFromClass) {
            this.mFromClass = mFromClass;
            return this;
        }

        public LinkProjectListActivityBundler.Builder mTaskId(String mTaskId) {
            this.mTaskId = mTaskId;
            return this;
        }

        public LinkProjectListActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public LinkProjectListActivityBundler.Builder mCurrentFolderId(String mCurrentFolderId) {
            this.mCurrentFolderId = mCurrentFolderId;
            return this;
        }

        public LinkProjectListActivityBundler.Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate; for example, 0x10000000 and
            // then 0x04000000 gives 0x14000000.
            this.flags = flags | flag;
            return this;
        }

        public LinkProjectListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public LinkProjectListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public LinkProjectListActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundler = new Bundle();
            // Null fields are skipped, so Parser's has-checks report false for them rather than
            // finding a key with a null value.
            if (this.mFromClass != null) {
                // The Class is stored as a Serializable, and Parser reads it back through
                // Utils.silentCast.
                bundler.putSerializable("m_from_class", this.mFromClass);
            }
            if (this.mTaskId != null) {
                bundler.putString("m_task_id", this.mTaskId);
            }
            if (this.mProjectId != null) {
                bundler.putString("m_project_id", this.mProjectId);
            }
            if (this.mCurrentFolderId != null) {
                bundler.putString("m_current_folder_id", this.mCurrentFolderId);
            }
            return bundler;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, LinkProjectListActivity.class);
            intent.putExtras(bundle());
            // setFlags sets the Intent's flags to the accumulated value, which is 0 if addFlag was
            // never called.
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

        public boolean hasMFromClass() {
            return !isNull() && bundle.containsKey("m_from_class");
        }

        public Class mFromClass() {
            if (hasMFromClass()) {
                // The stored Serializable is passed to Utils.silentCast along with the field name,
                // the expected type name "java.lang.Class", a null default and TAG.
                return Utils.silentCast("mFromClass", bundle.getSerializable("m_from_class"), "java.lang.Class", null, TAG);
            }
            return null;
        }

        public boolean hasMTaskId() {
            return !isNull() && bundle.containsKey("m_task_id");
        }

        public String mTaskId() {
            // The string getters check only for a missing bundle, not for the key; an absent key
            // still yields null from Bundle.getString.
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_task_id");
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

        public boolean hasMCurrentFolderId() {
            return !isNull() && bundle.containsKey("m_current_folder_id");
        }

        public String mCurrentFolderId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString("m_current_folder_id");
        }

        /**
         * A field is overwritten only when its key is present, so a key left out of the Intent
         * keeps the activity's existing value.
         */
        public void into(LinkProjectListActivity object) {
            if (hasMFromClass()) {
                object.mFromClass = mFromClass();
            }
            if (hasMTaskId()) {
                object.mTaskId = mTaskId();
            }
            if (hasMProjectId()) {
                object.mProjectId = mProjectId();
            }
            if (hasMCurrentFolderId()) {
                object.mCurrentFolderId = mCurrentFolderId();
            }
        }
    }
}
