/*
 * Builds and reads the argument Bundle of SelectWorkSheetFilterOptionValueFragment under the four
 * string keys in Keys, which both sides share so their names match. Builder collects optional
 * values, writes into a new Bundle only those that were set, and create() attaches that Bundle to
 * a new fragment. Parser wraps a Bundle that may be null, and each of its getters returns false,
 * null or the given default in that case. Parser.into copies only keys that are present, so any
 * fragment field whose key is absent keeps its own initial value.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class SelectWorkSheetFilterOptionValueFragmentBundler {

    public static final String TAG = "SelectWorkSheetFilterOptionValueFragmentBundler";

    /**
     * The same constants are used by Builder.bundle() to write and by Parser to read, so a key
     * renamed here changes both sides together.
     */
    public interface Keys {

        String M_CONTROL = "m_control";

        String M_SHOW_BACK = "m_show_back";

        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";

        String M_IS_MULITIPLE_SELECT = "m_is_mulitiple_select";

    }

    public static class Parser {

        /**
         * May be null; every accessor checks isNull() first instead of failing.
         */
        private Bundle bundle;

        /**
         * Instances come only from the static parse(Bundle).
         */
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            // Bundle.getParcelable returns null when the key is absent, so hasMControl() is what
            // tells a missing key apart.
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMShowBack() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_SHOW_BACK);
        }

        /**
         * The default is returned both for a null bundle and for a missing key.
         */
        public boolean mShowBack(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
        }

        public boolean hasMWorkSheetFilterItem() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public boolean hasMIsMulitipleSelect() {
            if (isNull()) {
                return false;
            }
            return bundle.containsKey(Keys.M_IS_MULITIPLE_SELECT);
        }

        public boolean mIsMulitipleSelect(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_IS_MULITIPLE_SELECT, defaultValue);
        }


        /**
         * Each field is assigned only when its key exists. For the two booleans the fragment's
         * current value is passed as the default, so a missing key can never reset it.
         */
        public void into(SelectWorkSheetFilterOptionValueFragment thisFragment) {
            if (hasMControl()) {
                thisFragment.mControl = mControl();
            }
            if (hasMShowBack()) {
                thisFragment.mShowBack = mShowBack(thisFragment.mShowBack);
            }
            if (hasMWorkSheetFilterItem()) {
                thisFragment.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
            if (hasMIsMulitipleSelect()) {
                thisFragment.mIsMulitipleSelect = mIsMulitipleSelect(thisFragment.mIsMulitipleSelect);
            }
        }

    }

    public static class Builder {

        private WorksheetTemplateControl mControl;

        /**
         * Boxed so that null means "never set"; the primitive setter autoboxes, and bundle() skips
         * the key while it stays null.
         */
        private Boolean mShowBack;

        private WorkSheetFilterItem mWorkSheetFilterItem;

        private Boolean mIsMulitipleSelect;


        private Builder() {
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        public Builder mIsMulitipleSelect(boolean mIsMulitipleSelect) {
            this.mIsMulitipleSelect = mIsMulitipleSelect;
            return this;
        }


        /**
         * Builds a new Bundle on each call, holding only the keys whose values are non-null.
         * Setting mShowBack(false) still writes false, and Parser.into then copies it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            if (mIsMulitipleSelect != null) {
                bundle.putBoolean(Keys.M_IS_MULITIPLE_SELECT, mIsMulitipleSelect);
            }
            return bundle;
        }

        /**
         * The fragment receives its values only through setArguments, so they are read later from
         * getArguments().
         */
        public SelectWorkSheetFilterOptionValueFragment create() {
            SelectWorkSheetFilterOptionValueFragment fragment = new SelectWorkSheetFilterOptionValueFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

    }

    /**
     * Builders are fresh each time, and none of their state is shared between calls.
     */
    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(SelectWorkSheetFilterOptionValueFragment inst, Bundle savedInstanceState) {
    }

    /**
     * A null outState is replaced with a new Bundle, so callers always get a non-null Bundle back.
     */
    public static Bundle saveState(SelectWorkSheetFilterOptionValueFragment inst, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;

    }

}
