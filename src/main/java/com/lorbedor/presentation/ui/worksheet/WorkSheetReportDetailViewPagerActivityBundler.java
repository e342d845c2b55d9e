/*
 * Carries the activity's launch arguments through a Bundle under the names in Keys. Builder
 * collects optional values, bundle() writes only those that were set, and intent() and start()
 * launch the activity with them. Parser reads the same keys back, and into() copies only the keys
 * that are present onto the activity's fields. saveState and restoreState carry nothing, so none
 * of these fields are kept in saved state here.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetReportDetailViewPagerActivityBundler {
    public static final String TAG = "WorkSheetReportDetailViewPagerActivityBundler";

    /**
     * Builder.bundle and Parser both use these names, so a value written by one is read by the
     * other under the same key.
     */
    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_IS_PERSONAL = "m_is_personal";
        String M_PROJECT_ID = "m_project_id";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_LOADED_SIZE = "m_loaded_size";
        String M_CURRENT_INDEX = "m_current_index";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, and writes none of the
     * target's fields into it.
     */
    public static Bundle saveState(WorkSheetReportDetailViewPagerActivity target,Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
       return bundle;
    }

    /**
     * Restores nothing, so after recreation the fields depend only on the intent extras read again
     * by Bundler.inject.
     */
    public static void restoreState(WorkSheetReportDetailViewPagerActivity target,Bundle state) {

    }

    /**
     * The fields are boxed so that null means "not set": bundle() skips null fields. For example,
     * if mIsPersonal is never called, no M_IS_PERSONAL key is written, and into leaves the
     * activity's mIsPersonal unchanged.
     */
    public static class Builder {
        private String mWorkSheetId;

        private Boolean mIsPersonal;

        private String mProjectId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private Integer mLoadedSize;

        private Integer mCurrentIndex;

        private String mAppId;

        /**
         * Private, so a Builder is only obtained through build().
         */
        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mIsPersonal(boolean mIsPersonal) {
            this.mIsPersonal = mIsPersonal;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mLoadedSize(int mLoadedSize) {
            this.mLoadedSize = mLoadedSize;
            return this;
        }

        public Builder mCurrentIndex(int mCurrentIndex) {
            this.mCurrentIndex = mCurrentIndex;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Creates a new Bundle on each call; intent() calls this again every time it runs.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mIsPersonal != null) {
                bundle.putBoolean(Keys.M_IS_PERSONAL, mIsPersonal);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mLoadedSize != null) {
                bundle.putInt(Keys.M_LOADED_SIZE, mLoadedSize);
            }

            if (mCurrentIndex != null) {
                bundle.putInt(Keys.M_CURRENT_INDEX, mCurrentIndex);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            return bundle;
        }

        /**
         * These launch settings stay in the Builder and are never written to the Bundle.
         */
        private int flags;

        /**
         * -1 marks an animation that was not set.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Bundle options;

        /**
         * Flags are ORed together, so addFlag(A).addFlag(B) gives A | B; without calls the value
         * stays 0.
         */
        public Builder addFlag(int flags) {
            this.flags |= flags;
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
         * setFlags replaces any flags on the intent with the combined value, which is 0 when
         * addFlag was never called.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetReportDetailViewPagerActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The options bundle is passed to startActivity only when options() was called with a
         * non-null value.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition is overridden only for an Activity context and only when at least one
            // animation was set.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Wraps a bundle that may be null; every getter checks isNull first, so a null bundle yields
     * null for strings and the entity, and yields the caller's default for primitives.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Checks that the key is present, which tells an absent key apart from one stored as null
         * or as a default value.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMIsPersonal() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PERSONAL);
        }

        /**
         * The default is returned when the bundle is null and also when the key is missing.
         */
        public boolean mIsPersonal(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getBoolean(Keys.M_IS_PERSONAL, defaultValue);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }

            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMLoadedSize() {
            return !isNull() && bundle.containsKey(Keys.M_LOADED_SIZE);
        }

        public int mLoadedSize(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_LOADED_SIZE, defaultValue);
        }

        public boolean hasMCurrentIndex() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_INDEX);
        }

        public int mCurrentIndex(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }

            return bundle.getInt(Keys.M_CURRENT_INDEX, defaultValue);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }

            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Copies only the keys that are present. For primitives the field's current value is
         * passed as the default, so an absent key never overwrites what is already in the field.
         */
        public void into(WorkSheetReportDetailViewPagerActivity activity) {
            if (hasMWorkSheetId()) {
                activity.mWorkSheetId = mWorkSheetId();
            }
            if (hasMIsPersonal()) {
                activity.mIsPersonal = mIsPersonal(activity.mIsPersonal);
            }
            if (hasMProjectId()) {
                activity.mProjectId = mProjectId();
            }
            if (hasMWorksheetTemplateEntity()) {
                activity.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            }
            if (hasMLoadedSize()) {
                activity.mLoadedSize = mLoadedSize(activity.mLoadedSize);
            }
            if (hasMCurrentIndex()) {
                activity.mCurrentIndex = mCurrentIndex(activity.mCurrentIndex);
            }
            if (hasMAppId()) {
                activity.mAppId = mAppId();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent, or an intent with no extras, gives a Parser over null; into() then changes
     * nothing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    /**
     * Accepts any Bundle, not only saved state, and does no null check, because Parser handles a
     * null bundle itself.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }
}
