/*
 * Passes DepartmentContactFragment's arguments (company id, department, select mode and maximum
 * selectable count) to it through a Bundle under fixed keys. Builder collects the values, writes
 * only the ones that were set, and create attaches them to a new fragment. Parser reads a Bundle
 * back, tolerating a null bundle, and its into method copies only the keys that are present onto
 * the fragment's fields.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

import com.lorbedor.data.model.local.SelectDepartment;

public class DepartmentContactFragmentBundler {
    public static final String TAG = "DepartmentContactFragmentBundler";

    /**
     * These keys are shared by Builder and Parser. Changing one breaks reading arguments written
     * under the old key.
     */
    public interface Keys {
        String M_COMPANY_ID = "m_company_id";
        String M_DEPARTMENT = "m_department";
        String M_SELECT_MODE = "m_select_mode";
        String M_MAX_SELECTABLE_COUNT = "m_max_selectable_count";
    }

    public static void restoreState(DepartmentContactFragment target, Bundle savedInstanceState) {

    }

    public static Bundle saveState(DepartmentContactFragment target, Bundle state) {
        // Nothing is stored into the bundle. A null bundle is replaced with an empty one so
        // callers always get a non-null result.
        if (state==null) state = new Bundle();

        return state;
    }

    public static class Builder {
        private String mCompanyId;

        private SelectDepartment mDepartment;

        /**
         * Boxed so that an unset value stays null and is left out of the bundle, while an explicit
         * 0 is still written.
         */
        private Integer mSelectMode;

        private Integer mMaxSelectableCount;

        private Builder() {
        }

        public Builder mCompanyId(String mCompanyId) {
            this.mCompanyId = mCompanyId;
            return this;
        }

        public Builder mDepartment(SelectDepartment mDepartment) {
            this.mDepartment = mDepartment;
            return this;
        }

        public Builder mSelectMode(int mSelectMode) {
            this.mSelectMode = mSelectMode;
            return this;
        }

        public Builder mMaxSelectableCount(int mMaxSelectableCount) {
            this.mMaxSelectableCount = mMaxSelectableCount;
            return this;
        }

        /**
         * Only non-null fields are written. For example, setting only the company id gives a
         * bundle with one key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mCompanyId!=null) bundle.putString(Keys.M_COMPANY_ID, mCompanyId);


            if (mDepartment!=null) bundle.putParcelable(Keys.M_DEPARTMENT, mDepartment);


            if (mSelectMode!=null) bundle.putInt(Keys.M_SELECT_MODE, mSelectMode);


            if (mMaxSelectableCount!=null) bundle.putInt(Keys.M_MAX_SELECTABLE_COUNT, mMaxSelectableCount);


            return bundle;
        }

        public DepartmentContactFragment create() {
            DepartmentContactFragment fragment = new DepartmentContactFragment();
            // Attaches the arguments at creation so the fragment can read them after being
            // recreated.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static DepartmentContactFragmentBundler.Builder build() {
        return new DepartmentContactFragmentBundler.Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every getter checks this first, so a null bundle gives null for objects or the caller's
         * default for ints, never an exception.
         */
        public boolean isNull() {
            return bundle==null;
        }

        public boolean hasMCompanyId() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY_ID);
        }

        public String mCompanyId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_COMPANY_ID);
        }

        public boolean hasMDepartment() {
            return !isNull() && bundle.containsKey(Keys.M_DEPARTMENT);
        }

        public SelectDepartment mDepartment() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_DEPARTMENT);
        }

        public boolean hasMSelectMode() {
            return !isNull() && bundle.containsKey(Keys.M_SELECT_MODE);
        }

        public int mSelectMode(int defaultValue) {
            if (isNull()) return defaultValue;
            // The default covers both a null bundle and a missing key. For example, with no
            // select-mode key, mSelectMode(3) returns 3.
            return bundle.getInt(Keys.M_SELECT_MODE, defaultValue);
        }

        public boolean hasMMaxSelectableCount() {
            return !isNull() && bundle.containsKey(Keys.M_MAX_SELECTABLE_COUNT);
        }

        public int mMaxSelectableCount(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.M_MAX_SELECTABLE_COUNT, defaultValue);
        }


        public void into(DepartmentContactFragment target) {
            if (hasMCompanyId()) target.mCompanyId = mCompanyId();

            if (hasMDepartment()) target.mDepartment = mDepartment();

            // Passing the current field value as the default means an absent or null bundle leaves
            // the field as it was.
            if (hasMSelectMode()) target.mSelectMode = mSelectMode(target.mSelectMode);

            if (hasMMaxSelectableCount()) target.mMaxSelectableCount = mMaxSelectableCount(target.mMaxSelectableCount);

        }
    }
}
