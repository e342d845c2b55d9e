/*
 * Moves the fragment's launch arguments in and out of an Android Bundle under fixed string keys.
 * Builder collects optional values and writes only the set ones into a new Bundle, which create
 * attaches as the new fragment's arguments. Parser reads a Bundle back, answering its has-checks
 * and getters even when the Bundle itself is null, and into copies the values present onto the
 * fragment's fields. Keys is the contract both sides share, so a key changed on one side alone
 * would silently drop that argument.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class SelectExternalPortalUserFragmentBundler {
    public static final String TAG = "SelectExternalPortalUserFragmentBundler";

    public static void restoreState(SelectExternalPortalUserFragment target, Bundle state) {
    }

    /**
     * Returns the given Bundle unchanged, or a new empty one when null is passed, so callers
     * always get a non-null Bundle.
     */
    public static Bundle saveState(SelectExternalPortalUserFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static SelectExternalPortalUserFragmentBundler.Parser parse(final Bundle bundle) {
        return new SelectExternalPortalUserFragmentBundler.Parser(bundle);
    }

    /**
     * Key names written by Builder.bundle and read by the Parser getters.
     */
    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
        String M_SELECT_TYPE = "m_select_type";
        String M_APP_ID = "m_app_id";
        String M_CURRENT_COMPANY_ID = "m_current_company_id";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    public static class Builder {
        /**
         * Boxed types let null mean not set, so bundle() can leave such keys out; a primitive 0
         * could not be told apart from an explicit 0.
         */
        private Integer mSelectMode;

        private Integer mSelectType;

        private String mAppId;

        private String mCurrentCompanyId;

        private Integer mMaxSelectableCount;

        private WorksheetTemplateControl mWorkSheetControl;

        private String mProjectId;

        private String mWorkSheetId;

        private Builder() {
        }

        public Builder mSelectMode(@SelectMode int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mCurrentCompanyId(String mCurrentCompanyId) {
            this.mCurrentCompanyId = mCurrentCompanyId;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        public Builder mWorkSheetControl(WorksheetTemplateControl mWorkSheetControl) {
            this.mWorkSheetControl = mWorkSheetControl;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // Only values that were set are written. Example: mSelectMode(2) and mAppId("a") alone
            // give a Bundle with two keys, and Parser.into then changes only those two fields.
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }

            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mCurrentCompanyId != null) {
                bundle.putString(Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
            }

            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }

            if (mWorkSheetControl != null) {
                // Stored as a Parcelable, so WorksheetTemplateControl has to implement Parcelable
                // for this call to compile.
                bundle.putParcelable(Keys.M_WORK_SHEET_CONTROL, mWorkSheetControl);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            return bundle;
        }

        public SelectExternalPortalUserFragment create() {
            SelectExternalPortalUserFragment fragment = new SelectExternalPortalUserFragment();
            // Keeping the values as fragment arguments lets the platform hand them back when it
            // recreates the fragment.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        /**
         * May be null; every getter checks isNull first and then returns false, null or the
         * caller's default.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectMode() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is missing; for example, no key
         * and a default of 0 gives 0.
         */
        public int mSelectMode(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMSelectType() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public int mSelectType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMAppId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_APP_ID);
        }

        /**
         * Returns null both when the key is missing and when it maps to null; use hasMAppId to
         * tell the two apart.
         */
        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMCurrentCompanyId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
        }

        public String mCurrentCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CURRENT_COMPANY_ID);
        }

        public boolean hasMMaxSelectableCount() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }

        public boolean hasMWorkSheetControl() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        public WorksheetTemplateControl mWorkSheetControl() {
            if (isNull()) return null;
            // Returns null for a missing key or a null bundle; the value's type is taken from the
            // method's return type.
            return bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
        }

        public boolean hasMProjectId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorkSheetId() {
            if (isNull()) return false;
            return bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Each field is written only when its key is present, so field initializers such as
         * mSelectType = -1 survive missing keys. The int getters receive the current field value
         * as their default, although the has-check above already ensures that the key exists.
         */
        public void into(SelectExternalPortalUserFragment target) {
            if (hasMSelectMode()) {
                target.mSelectMode = mSelectMode(target.mSelectMode);
            }

            if (hasMSelectType()) {
                target.mSelectType = mSelectType(target.mSelectType);
            }

            if (hasMAppId()) {
                target.mAppId = mAppId();
            }

            if (hasMCurrentCompanyId()) {
                target.mCurrentCompanyId = mCurrentCompanyId();
            }

            if (hasMMaxSelectableCount()) {
                target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);
            }

            if (hasMWorkSheetControl()) {
                target.mWorkSheetControl = mWorkSheetControl();
            }

            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }

            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
        }
    }
}
