/*
 * Packs the address book screen's launch options into an Android Bundle and reads them back. A
 * caller chains Builder setters and then calls bundle() or create(); create() attaches the Bundle
 * as fragment arguments. On the receiving side, parse() wraps the Bundle in a Parser, and its
 * into() copies each present value onto the matching AddressBookFragment field. Builder and Parser
 * agree only through the string constants in Keys, so a renamed key must match on both sides.
 * Options never set are left out of the Bundle, and the fragment field then keeps its own initial
 * value.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

public class AddressBookFragmentBundler {

    /**
     * Bundle key names that Builder.bundle() writes and Parser reads; each value must be distinct,
     * or two options would overwrite each other in the same Bundle.
     */
    public interface Keys {
        String M_SELECT_MODE = "m_select_mode";
        String M_SELECT_TYPE = "m_select_type";

        String M_CURRENT_COMPANY_ID = "m_current_company_id";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";

        /**
         * 隐藏项目职务
         */
        String M_HIDE_PROJECT_PROFESSION = "m_hide_project_profession";
        String M_WORK_SHEET_CONTROL = "m_work_sheet_control";
        String M_PROJECT_ID = "m_project_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    public static final String TAG = AddressBookFragmentBundler.class.getSimpleName();

    static public Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    static public void restoreState(AddressBookFragment injectable, Bundle bundle) {
    }

    public static Bundle saveState(AddressBookFragment injectable, Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        return bundle;
    }

    /**
     * Read-only view over a Bundle that may be null: on a null Bundle every has method returns
     * false and every getter returns its default or null, so callers need no null check of their
     * own.
     */
    static public class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        /**
         * Returns defaultValue both for a null Bundle and for a missing key; into passes the
         * fragment's current field as the default, so an absent key changes nothing.
         */
        public int mSelectMode(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMSelectType() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_TYPE);
        }

        public int mSelectType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_SELECT_TYPE, defaultValue);
        }

        public boolean hasMCurrentCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_COMPANY_ID);
        }

        public String mCurrentCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_CURRENT_COMPANY_ID);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }

        public boolean hasMHideProjectProfession() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_PROJECT_PROFESSION);
        }

        public boolean mHideProjectProfession(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_HIDE_PROJECT_PROFESSION, defaultValue);
        }

        public boolean hasMWorkSheetControl() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_CONTROL);
        }

        /**
         * Also returns null when the key is missing; the Builder never stores a null control, so
         * null here means no control was passed.
         */
        public WorksheetTemplateControl mWorkSheetControl() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_CONTROL);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        /**
         * Copies only the options whose keys are present, so a fragment field keeps its
         * initializer value for anything the caller never set. Example: arguments built with only
         * mSelectType(10) set mSelectType to 10 and leave the other seven fields untouched, and a
         * null Bundle changes nothing.
         */
        public void into(AddressBookFragment addressBookFragment) {
            if (hasMSelectMode()) {
                addressBookFragment.mSelectMode = mSelectMode(addressBookFragment.mSelectMode);
            }

            if (hasMSelectType()) {
                addressBookFragment.mSelectType = mSelectType(addressBookFragment.mSelectType);
            }

            if (hasMCurrentCompanyId()) {
                addressBookFragment.mCurrentCompanyId = mCurrentCompanyId();
            }

            if (hasMMaxSelectableCount()) {
                addressBookFragment.mMaxSelectableCount = mMaxSelectableCount(addressBookFragment.mMaxSelectableCount);
            }

            if (hasMHideProjectProfession()) {
                addressBookFragment.mHideProjectProfession = mHideProjectProfession(addressBookFragment.mHideProjectProfession);
            }

            if (hasMWorkSheetControl()) {
                addressBookFragment.mWorkSheetControl = mWorkSheetControl();
            }

            if (hasMProjectId()) {
                addressBookFragment.mProjectId = mProjectId();
            }

            if (hasMWorkSheetId()) {
                addressBookFragment.mWorkSheetId = mWorkSheetId();
            }
        }
    }

    /**
     * Holds options in boxed or reference fields so that null can mean not set; primitives could
     * not tell an explicit 0 or false from no call at all.
     */
    static public class Builder {

        private Integer mSelectMode;
        private Integer mSelectType;
        private String mCurrentCompanyId;
        private Integer mMaxSelectableCount;
        /**
         * Stays null unless mHideProjectProfession() is called, so the key is then omitted and the
         * fragment's own default applies.
         */
        private Boolean mHideProjectProfession;
        private WorksheetTemplateControl mWorkSheetControl;
        private String mProjectId;
        private String mWorkSheetId;

        private Builder() {
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mSelectType(int mSelectType) {
            this.mSelectType = mSelectType;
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

        /**
         * 隐藏项目职务
         */
        public Builder mHideProjectProfession(boolean mHideProjectProfession) {
            this.mHideProjectProfession = mHideProjectProfession;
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

        /**
         * Builds a fresh Bundle on each call and writes only non-null options. Passing null to a
         * String or control setter therefore leaves that key out, and calling a setter twice keeps
         * the last value.
         */
        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mSelectMode != null) {
                bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);
            }
            if (mSelectType != null) {
                bundle.putInt(Keys.M_SELECT_TYPE, mSelectType);
            }
            if (mCurrentCompanyId != null) {
                bundle.putString(Keys.M_CURRENT_COMPANY_ID, mCurrentCompanyId);
            }
            if (mMaxSelectableCount != null) {
                bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);
            }
            if (mHideProjectProfession != null) {
                bundle.putBoolean(Keys.M_HIDE_PROJECT_PROFESSION, mHideProjectProfession);
            }
            if (mWorkSheetControl != null) {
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

        /**
         * The Bundle from bundle() becomes the new fragment's arguments, where Parser.into can
         * later read it back.
         */
        public AddressBookFragment create() {
            AddressBookFragment fragment = new AddressBookFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
