/*
 * Carries the arguments of SelectWorkSheetFilterRuleFragment in an Android Bundle: a template
 * control, a show-back flag and a filter item, each under a fixed string key. Builder collects
 * optional values and writes only those that were set. It then returns the Bundle or attaches it
 * as arguments to a new fragment. Parser reads a possibly null Bundle back, and into copies each
 * key that is present onto the fragment field of the same name. Both sides depend on the Keys
 * strings, so renaming one stops bundles written under the old key from being read.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

public class SelectWorkSheetFilterRuleFragmentBundler {
    public static final String TAG = "SelectWorkSheetFilterRuleFragmentBundler";

    /**
     * Copies no fragment state; it only guarantees a non-null result, creating an empty Bundle
     * when bundle is null and otherwise returning the same instance.
     */
    public static Bundle saveState(SelectWorkSheetFilterRuleFragment selectWorkSheetFilterRuleFragment, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(SelectWorkSheetFilterRuleFragment selectWorkSheetFilterRuleFragment, Bundle bundle) {
    }

    public interface Keys {
        String M_CONTROL = "m_control";
        String M_SHOW_BACK = "m_show_back";
        String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
    }

    /**
     * Every reader checks isNull first, so a Parser over a null Bundle answers false from each has
     * method and returns null or the supplied default without touching the Bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            return (WorksheetTemplateControl) bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        public boolean mShowBack(boolean defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultVal);
        }

        public boolean hasMWorkSheetFilterItem() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            if (isNull()) {
                return null;
            }
            return (WorkSheetFilterItem) bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        /**
         * Assigns a field only when its key exists, so absent keys leave the fragment's current
         * values in place. For mShowBack the current value also serves as the default; for
         * example, a fragment already holding true with no key stays true.
         */
        public void into(SelectWorkSheetFilterRuleFragment selectWorkSheetFilterRuleFragment) {
            if (hasMControl()) {
                selectWorkSheetFilterRuleFragment.mControl = mControl();
            }
            if (hasMShowBack()) {
                selectWorkSheetFilterRuleFragment.mShowBack = mShowBack(selectWorkSheetFilterRuleFragment.mShowBack);
            }
            if (hasMWorkSheetFilterItem()) {
                selectWorkSheetFilterRuleFragment.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
        }
    }

    public static class Builder {
        private WorksheetTemplateControl mControl;
        /**
         * Boxed so that null can mean never set; bundle() skips null fields, which lets the
         * Parser's has methods tell an unset flag apart from false.
         */
        private Boolean mShowBack;
        private WorkSheetFilterItem mWorkSheetFilterItem;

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

        /**
         * Passing null to a setter is the same as never calling it. For example,
         * build().mShowBack(false).bundle() holds only m_show_back=false, so a later parse reports
         * hasMControl false and into leaves the fragment's mControl untouched.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            WorksheetTemplateControl mControl = this.mControl;
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            Boolean mShowBack = this.mShowBack;
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            WorkSheetFilterItem mWorkSheetFilterItem = this.mWorkSheetFilterItem;
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            return bundle;
        }

        /**
         * Each call builds a new fragment and a new Bundle through bundle(), so one builder can be
         * reused for several fragments.
         */
        public SelectWorkSheetFilterRuleFragment create() {
            SelectWorkSheetFilterRuleFragment fragment = new SelectWorkSheetFilterRuleFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
