/*
 * Carries ProjectMoreSettingActivity's three arguments in and out of Bundles: a project id, a
 * company id and a ProjectDetail parcelable. Builder gathers the values, writes them under the
 * Keys names into an Intent's extras and can start the activity. Parser reads the same keys back
 * from an Intent or Bundle, and into() copies the ones present onto the activity's fields.
 * saveState and restoreState are a separate pair for instance state keyed by the field names
 * rather than the Keys strings, so a saved-state Bundle and an extras Bundle are read by different
 * methods and cannot be swapped.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.net.task.ProjectDetail;

public class ProjectMoreSettingActivityBundler {

    public static final String TAG = ProjectMoreSettingActivityBundler.class.getSimpleName();


    /**
     * Writes into the caller's Bundle if one is given, otherwise into a new one, and returns it;
     * null fields are skipped, so restoreState later leaves those fields untouched.
     */
    @NonNull
    public static Bundle saveState(ProjectMoreSettingActivity target, @Nullable Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        if(target.projectId != null) {
            state.putString ("projectId", target.projectId);
        }
        if(target.companyId != null) {
            state.putString ("companyId", target.companyId);
        }
        if(target.mProjectDetail != null) {
            state.putParcelable ("mProjectDetail", target.mProjectDetail);
        }
        return state;
    }

    /**
     * Only keys that are present overwrite fields; a missing key keeps the field's current value,
     * and a null bundle changes nothing.
     */
    public static void restoreState(ProjectMoreSettingActivity target, @Nullable Bundle state) {
        if (state == null) {
            return;
        }
        if (state.containsKey ("projectId")) {
            target.projectId = state.getString("projectId");
        }
        if (state.containsKey ("companyId")) {
            target.companyId = state.getString("companyId");
        }
        if (state.containsKey ("mProjectDetail")) {
            target.mProjectDetail = state.getParcelable ("mProjectDetail");
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(@Nullable Bundle source) {
        return new Parser(source);
    }

    /**
     * A null Intent, or one without extras, gives a Parser whose isNull() is true, so every getter
     * returns null and into() assigns nothing.
     */
    public static Parser parse(@Nullable Intent source) {
        return new Parser(source == null ? null : source.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(@Nullable Bundle source) {
            bundle = source;
        }

        public boolean isNull() {
            return bundle == null;
        }

        @Nullable
        public boolean hasProjectId() {
            return !isNull() && bundle.containsKey(Keys.PROJECT_ID);
        }

        @Nullable
        public java.lang.String projectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.PROJECT_ID);
        }

        @Nullable
        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        @Nullable
        public java.lang.String companyId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.COMPANY_ID);
        }

        @Nullable
        public boolean hasMProjectDetail() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_DETAIL);
        }

        @Nullable
        public com.lorbedor.data.model.net.task.ProjectDetail mProjectDetail() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_PROJECT_DETAIL);
        }

        /**
         * Copies only the keys that exist, so an extra missing from the intent never clears a
         * value already set on the activity.
         */
        public void into(ProjectMoreSettingActivity target) {
            if (hasProjectId()) {
                target.projectId = projectId();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasMProjectDetail()) {
                target.mProjectDetail = mProjectDetail();
            }
        }
    }


    /**
     * These extra names are shared by Builder.bundle() and Parser, so a name changed here changes
     * on both the writing and the reading side.
     */
    public interface Keys {
        public static final String PROJECT_ID = "project_id";
        public static final String COMPANY_ID = "company_id";
        public static final String M_PROJECT_DETAIL = "m_project_detail";
    }

    public static class Builder {

        private java.lang.String projectId;
        private java.lang.String companyId;
        private com.lorbedor.data.model.net.task.ProjectDetail mProjectDetail;


        /**
         * flags is built up by addFlag. The value -1 on the two animation fields means "not set",
         * and start() checks for it.
         */
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        @NonNull
        public Builder projectId(@NonNull java.lang.String projectId) {
            this.projectId = projectId;
            return this;
        }

        @NonNull
        public Builder companyId(@NonNull java.lang.String companyId) {
            this.companyId = companyId;
            return this;
        }

        @NonNull
        public Builder mProjectDetail(@NonNull com.lorbedor.data.model.net.task.ProjectDetail mProjectDetail) {
            this.mProjectDetail = mProjectDetail;
            return this;
        }

        @NonNull
        public Builder addFlag(int flag) {
            // ORs the new flag in, for example 0x1 and then 0x4 gives 0x5; nothing removes a flag
            // once it is added.
            flags |= flag;
            return this;
        }

        @NonNull
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        @NonNull
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        @NonNull
        public Builder options(@NonNull Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null values become extras, so a value that was never set leaves its key absent
         * and Parser.into keeps the activity's own value.
         */
        @NonNull
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(projectId != null) {
                bundle.putString (Keys.PROJECT_ID, projectId);
            }
            if(companyId != null) {
                bundle.putString (Keys.COMPANY_ID, companyId);
            }
            if(mProjectDetail != null) {
                bundle.putParcelable (Keys.M_PROJECT_DETAIL, mProjectDetail);
            }
            return bundle;
        }

        @NonNull
        public Intent intent(Context context) {
            Intent intent = new Intent(context, ProjectMoreSettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the full accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options only when options() was called. The transition is overridden only when
         * the context is an Activity and at least one animation was set; both values are passed as
         * they stand.
         */
        public void start(Context context) {
            if (options == null) {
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
}
