/*
 * Passes the rule type, filter type and show-back flag to WorkSheetFilterTextInputFragment through
 * an Android Bundle. Builder keeps each value boxed so that unset ones are left out, then returns
 * the Bundle or a new fragment carrying it as arguments. Parser reads the values back from a
 * possibly null Bundle, and into copies the ones present onto the fragment's fields. Both sides
 * share the Keys strings, and the int keys hold the codes that the fragment's setView interprets,
 * such as rule type 2.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

public class WorkSheetFilterTextInputFragmentBundler {
    public static final String TAG = "WorkSheetFilterTextInputFragmentBundler";

    /**
     * Copies no fragment state; it only replaces a null bundle with a new empty one and otherwise
     * returns the same instance.
     */
    public static Bundle saveState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle bundle) {
        return bundle == null ? new Bundle() : bundle;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment, Bundle bundle) {
    }

    public interface Keys {
        String M_FILTER_TYPE = "m_filter_type";
        String M_RULE_TYPE = "m_rule_type";
        String M_SHOW_BACK = "m_show_back";
    }

    /**
     * A null Bundle is tolerated: each has method returns false and each reader returns its
     * default without touching the Bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMRuleType() {
            return !isNull() && bundle.containsKey(Keys.M_RULE_TYPE);
        }

        /**
         * getInt with a default covers a missing key, and Bundle.getInt also returns the default
         * when the key holds a value of another type.
         */
        public int mRuleType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.M_RULE_TYPE, defaultVal);
        }

        public boolean hasMFilterType() {
            return !isNull() && bundle.containsKey(Keys.M_FILTER_TYPE);
        }

        public int mFilterType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.M_FILTER_TYPE, defaultVal);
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

        /**
         * The fragment's current field value serves as each default, so a missing key leaves that
         * field as it is. Example: a bundle with only m_rule_type=2 sets mRuleType to 2 and leaves
         * mFilterType at whatever it held, 0 on a fresh fragment.
         */
        public void into(WorkSheetFilterTextInputFragment workSheetFilterTextInputFragment) {
            if (hasMRuleType()) {
                workSheetFilterTextInputFragment.mRuleType = mRuleType(workSheetFilterTextInputFragment.mRuleType);
            }
            if (hasMFilterType()) {
                workSheetFilterTextInputFragment.mFilterType = mFilterType(workSheetFilterTextInputFragment.mFilterType);
            }
            if (hasMShowBack()) {
                workSheetFilterTextInputFragment.mShowBack = mShowBack(workSheetFilterTextInputFragment.mShowBack);
            }
        }
    }

    public static class Builder {
        /**
         * Null means not set. Only non-null values are written, so leaving out mFilterType makes
         * hasMFilterType false on the reading side.
         */
        private Integer mFilterType;
        private Integer mRuleType;
        private Boolean mShowBack;

        private Builder() {
        }

        public Builder mRuleType(int mRuleType) {
            this.mRuleType = mRuleType;
            return this;
        }

        public Builder mFilterType(int mFilterType) {
            this.mFilterType = mFilterType;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        /**
         * Example: build().mRuleType(2).mFilterType(11).bundle() holds m_rule_type=2 and
         * m_filter_type=11 but no m_show_back. The fragment therefore keeps mShowBack false and
         * hides its back arrow.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            Integer mRuleType = this.mRuleType;
            if (mRuleType != null) {
                bundle.putInt(Keys.M_RULE_TYPE, mRuleType);
            }
            Integer mFilterType = this.mFilterType;
            if (mFilterType != null) {
                bundle.putInt(Keys.M_FILTER_TYPE, mFilterType);
            }
            Boolean mShowBack = this.mShowBack;
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            return bundle;
        }

        /**
         * Each call creates a new fragment with a new Bundle from bundle(), so one builder can
         * produce several fragments.
         */
        public WorkSheetFilterTextInputFragment create() {
            WorkSheetFilterTextInputFragment fragment = new WorkSheetFilterTextInputFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
}
