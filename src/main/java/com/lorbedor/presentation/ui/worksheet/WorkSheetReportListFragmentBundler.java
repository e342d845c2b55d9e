/*
 * Packs the arguments of a WorkSheetReportListFragment into a Bundle and copies them back onto the
 * fragment's fields. Builder collects up to five values, and bundle() writes only the non-null
 * ones under the names in Keys. create() then makes the fragment with that Bundle as its
 * arguments. Parser wraps a Bundle, usually those arguments, and its into() copies each key that
 * is present onto the matching field, so a key that was never written leaves its field as it was.
 * Keys is the single set of names both sides read and write.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

public class WorkSheetReportListFragmentBundler {

    public static final String TAG = "WorkSheetReportListFragmentBundler";

    public static void restoreState(WorkSheetReportListFragment t, Bundle savedInstanceState) {
    }

    public static Bundle saveState(WorkSheetReportListFragment t, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Accepts a null Bundle, which then reads as if it held no keys at all.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * Key names shared by Builder and Parser; renaming one here changes both sides together, but a
     * Bundle written under the old name will no longer be read.
     */
    public interface Keys {

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_IS_PERSONAL = "m_is_personal";

        String M_PROJECT_ID = "m_project_id";

        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";

        String M_APP_ID = "m_app_id";

    }

    /**
     * Read-only view over a Bundle that may be null; every has-check and getter tests isNull()
     * first, so a null Bundle reports every key missing and every value as null or the given
     * default.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        /**
         * @return true if bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMIsPersonal() {
            return !isNull() && bundle.containsKey(Keys.M_IS_PERSONAL);
        }

        /**
         * defaultVal comes back both when the Bundle is null and when the key is missing, because
         * getBoolean cannot return null.
         */
        public boolean mIsPersonal(boolean defaultVal) {
            if (isNull()) return defaultVal;
            return bundle.getBoolean(Keys.M_IS_PERSONAL, defaultVal);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Each field is set only when its key is present, so a Bundle from a Builder with nothing
         * set changes nothing. For mIsPersonal the field's current value is passed as the default,
         * so the field stays as it is if the stored entry cannot be read as a boolean.
         */
        public void into(WorkSheetReportListFragment t) {
            if (hasMWorkSheetId()) t.mWorkSheetId = mWorkSheetId();
            if (hasMIsPersonal()) t.mIsPersonal = mIsPersonal(t.mIsPersonal);
            if (hasMProjectId()) t.mProjectId = mProjectId();
            if (hasMWorksheetTemplateEntity()) t.mWorksheetTemplateEntity = mWorksheetTemplateEntity();
            if (hasMAppId()) t.mAppId = mAppId();
        }
    }

    public static class Builder {

        private String mWorkSheetId;

        /**
         * Boxed so that null can mean not set: bundle() then omits the key and into() leaves the
         * fragment's mIsPersonal untouched, while calling mIsPersonal(false) does write false.
         */
        private Boolean mIsPersonal;

        private String mProjectId;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mAppId;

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

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        /**
         * Builds a fresh Bundle on each call. Null values are skipped rather than stored, so on
         * the Parser side their hasX() returns false instead of true with a null value.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mIsPersonal != null) bundle.putBoolean(Keys.M_IS_PERSONAL, mIsPersonal);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mWorksheetTemplateEntity != null) bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            return bundle;
        }

        /**
         * The fragment's fields are not set here; they are only filled once Parser.into is run on
         * these arguments.
         */
        public WorkSheetReportListFragment create() {
            WorkSheetReportListFragment t = new WorkSheetReportListFragment();
            t.setArguments(bundle());
            return t;
        }
    }
}
