/*
 * Packs the worksheet description dialog's arguments into an Android Bundle and reads them back
 * onto the fragment. There are three arguments: a description text, an edit flag and a page type
 * number. Builder collects values, and create() makes a new fragment with the built Bundle as its
 * arguments. Parser later wraps that Bundle, and into() copies each key present onto the
 * fragment's fields. Both sides use the Keys names, so a key renamed there changes for both.
 * restoreState and saveState keep no instance state.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

public class WorkSheetDescrptionDialogFragmentBundler {
    public static final String TAG = "WorkSheetDescrptionDialogFragmentBundler";

    public static void restoreState(final WorkSheetDescrptionDialogFragment holder, final Bundle savedInstanceState) {
    }

    /**
     * Hands back the given Bundle untouched, or a new empty one when it is null, so the result is
     * never null.
     */
    public static Bundle saveState(final WorkSheetDescrptionDialogFragment holder, final Bundle outState) {
        return outState == null ? new Bundle() : outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_DESCRPTION = "m_descrption";
        String M_CAN_EDIT = "m_can_edit";
        String PAGE_TYPE = "page_type";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null bundle is allowed: every getter checks this first and returns null or the
         * caller's default instead of failing.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMDescrption() {
            return !isNull() && bundle.containsKey(Keys.M_DESCRPTION);
        }

        public String mDescrption() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_DESCRPTION);
        }

        public boolean hasMCanEdit() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_EDIT);
        }

        public boolean mCanEdit(boolean defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getBoolean(Keys.M_CAN_EDIT, defaultValue);
        }

        public boolean hasPageType() {
            return !isNull() && bundle.containsKey(Keys.PAGE_TYPE);
        }

        public int pageType(int defaultValue) {
            if (isNull()) return defaultValue;
            return bundle.getInt(Keys.PAGE_TYPE, defaultValue);
        }

        /**
         * Only keys present in the bundle overwrite fields, so an argument never set in the
         * Builder keeps the fragment's own initial value; the current field value is also passed
         * as the default.
         */
        public void into(WorkSheetDescrptionDialogFragment injectionTarget) {
            if (hasMDescrption()) injectionTarget.mDescrption = mDescrption();
            if (hasMCanEdit()) injectionTarget.mCanEdit = mCanEdit(injectionTarget.mCanEdit);
            if (hasPageType()) injectionTarget.pageType = pageType(injectionTarget.pageType);
        }
    }

    public static class Builder {
        /**
         * Fields start null, meaning not set, and bundle() writes a key only for non-null fields,
         * e.g. build().mCanEdit(false).bundle() holds just m_can_edit.
         */
        private String mDescrption;

        private Boolean mCanEdit;

        private Integer pageType;

        private Builder() {
        }

        public Builder mDescrption(String mDescrption) {
            this.mDescrption = mDescrption;
            return this;
        }

        public Builder mCanEdit(boolean mCanEdit) {
            this.mCanEdit = mCanEdit;
            return this;
        }

        public Builder pageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();
            if (mDescrption != null) bundle.putString(Keys.M_DESCRPTION, mDescrption);
            if (mCanEdit != null) bundle.putBoolean(Keys.M_CAN_EDIT, mCanEdit);
            if (pageType != null) bundle.putInt(Keys.PAGE_TYPE, pageType);
            return bundle;
        }

        public WorkSheetDescrptionDialogFragment create() {
            final WorkSheetDescrptionDialogFragment fragment = new WorkSheetDescrptionDialogFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
