/*
 * Moves the activity's four launch fields between a Bundle and the activity in three ways. Builder
 * writes intent extras under the snake_case Keys. Parser reads those extras back, and into copies
 * them onto the activity. saveState and restoreState instead use camelCase keys for the
 * instance-state round trip, so the two key sets never mix. Each path writes only the values that
 * are set and reads only the keys that are present, so missing values leave the activity's
 * defaults alone.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ProjectFolderSettingActivityBundler {

    public final static String TAG = ProjectFolderSettingActivityBundler.class.getSimpleName();
    public interface Keys {
        String TYPE = "type";
        String COMPANY_ID = "company_id";
        String PROJECT_ID = "project_id";
        String ORIGINAL_FOLDER = "original_folder";
    }

    /**
     * type falls back to the activity's current value when the key is absent. Each string is
     * assigned only if its key exists, so a missing key keeps what the field already holds.
     */
    public static void restoreState(ProjectFolderSettingActivity target, Bundle saved) {
        if (saved == null) return;
        target.type = saved.getInt("type", target.type);
        if (saved.containsKey("companyId")) {
            target.companyId = saved.getString("companyId");
        }
        if (saved.containsKey("projectId")) {
            target.projectId = saved.getString("projectId");
        }
        if (saved.containsKey("originalFolder")) {
            target.originalFolder = saved.getString("originalFolder");
        }
    }

    public static Bundle saveState(ProjectFolderSettingActivity target, Bundle state) {
        // Writes into the caller's bundle when one is given, otherwise into a new one.
        Bundle stateBundle = state != null ? state : new Bundle();
        stateBundle.putInt("type", target.type);
        // Null strings are skipped, so restoreState later finds no key for them and keeps the
        // field unchanged.
        if (target.companyId != null) {
            stateBundle.putString("companyId", target.companyId);
        }
        if (target.projectId != null) {
            stateBundle.putString("projectId", target.projectId);
        }
        if (target.originalFolder != null) {
            stateBundle.putString("originalFolder", target.originalFolder);
        }
        return stateBundle;
    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    /**
     * A null intent gives a Parser over a null bundle, whose getters return null or the default
     * and whose into changes nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Builder {
        /**
         * Boxed so that a type that was never set can be left out of the bundle. A plain int would
         * always write 0, which is Type.CREATE.
         */
        private Integer type;
        private String companyId;
        private String projectId;
        private String originalFolder;
        private int flags;
        /**
         * -1 means no animation was given.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder originalFolder(String originalFolder) {
            this.originalFolder = originalFolder;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, and intent() applies them all with setFlags, replacing any
            // flags the Intent had.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * For example, build().type(1).companyId("c").bundle() holds only "type" and "company_id".
         * Parser.hasProjectId is then false, and into leaves projectId as it was.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (type != null) {
                bundle.putInt(Keys.TYPE, type);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, companyId);
            }
            if (projectId != null) {
                bundle.putString(Keys.PROJECT_ID, projectId);
            }
            if (originalFolder != null) {
                bundle.putString(Keys.ORIGINAL_FOLDER, originalFolder);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, ProjectFolderSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition override applies only when the context is an Activity and at least one
         * animation was set.
         */
        public void start(Context context) {
            if (null == options) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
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


        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * Returns defVal when there is no bundle or no type key.
         */
        public int type(int defVal) {
            if (isNull()) {
                return defVal;
            }
            return bundle.getInt(Keys.TYPE, defVal);
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }

        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        public String projectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.PROJECT_ID);
        }

        public boolean hasOriginalFolder() {
            return !isNull() && bundle.containsKey(Keys.ORIGINAL_FOLDER);
        }

        public String originalFolder() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.ORIGINAL_FOLDER);
        }

        /**
         * Each field is overwritten only when its key is present. A key present with a null string
         * still assigns null.
         */
        public void into(ProjectFolderSettingActivity target) {

            if (hasType()) {
                target.type = type(target.type);
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasProjectId()) {
                target.projectId = projectId();
            }
            if (hasOriginalFolder()) {
                target.originalFolder = originalFolder();
            }
        }


    }


}
