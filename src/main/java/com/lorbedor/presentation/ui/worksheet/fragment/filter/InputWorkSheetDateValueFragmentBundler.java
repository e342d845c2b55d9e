/*
 * Packs and unpacks the arguments of the date-value input fragment: rule type, range type, control
 * and show-back flag. Builder keeps each value boxed, so an unset value is null and bundle()
 * leaves its key out. Parser checks for each key, and into() copies only the values that are
 * present into the fragment. For the primitive fields, into() passes the fragment's current value
 * as the default. saveState and restoreState carry no values.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

/**
 * 与 {@link InputWorkSheetDateValueFragment} 中的参数一一对应
 * <p>
 * use bundle as below：<br>
 * InputWorkSheetDateValueFragment fragment = InputWorkSheetDateValueFragmentBundler
 *  .build()
 *  .mRuleType(mRuleType)
 *  .mRangeType(mRangeType)
 *  .mControl(mControl)
 *  .mShowBack(mShowBack)
 *  .create();
 * InputWorkSheetDateValueFragmentBundler
 *  .parse(getArguments())
 *  .into(this);
 */
public class InputWorkSheetDateValueFragmentBundler {

    public static final String TAG = "InputWorkSheetDateValueFragmentBundler";

    /**
     * 内部key，一般不用
     */
    public interface Keys {
        /**
         * Each key is written by bundle() and read by the matching Parser getter; the two must
         * stay in step.
         */
        String M_RULE_TYPE = "m_rule_type";
        String M_RANGE_TYPE = "m_range_type";
        String M_CONTROL = "m_control";
        String M_SHOW_BACK = "m_show_back";
    }

    /**
     * 怎么保存变量，一般不用
     */
    public static Bundle saveState(InputWorkSheetDateValueFragment target, Bundle state) {
        // The incoming state is returned unchanged, or a new empty Bundle if it was null.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * 如何恢复变量，一般不用
     */
    public static void restoreState(InputWorkSheetDateValueFragment target, Bundle state) {

    }

    /**
     * 获取Builder，省略赋值环节。
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * 把bundle里的数据绑定到指定界面
     */
    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    /**
     * 辅助创建类，建议使用build()方法获取实例
     */
    public static class Builder {
        /**
         * Boxed rather than int, so null can mean never set instead of 0.
         */
        private Integer mRuleType;

        private Integer mRangeType;

        private WorksheetTemplateControl mControl;
        private Boolean mShowBack;

        private Builder() {
        }

        /**
         * The int is autoboxed, so a call with 0 still counts as set and is written.
         */
        public Builder mRuleType(int mRuleType) {
            this.mRuleType = mRuleType;
            return this;
        }

        public Builder mRangeType(int mRangeType) {
            this.mRangeType = mRangeType;
            return this;
        }

        public Builder mControl(WorksheetTemplateControl mControl) {
            this.mControl = mControl;
            return this;
        }

        public Builder mShowBack(boolean mShowBack) {
            this.mShowBack = mShowBack;
            return this;
        }

        /**
         * Only values that were set are stored. For example,
         * build().mRuleType(2).mShowBack(false).bundle() holds m_rule_type = 2 and m_show_back =
         * false, with no range or control key.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mRuleType != null) {
                bundle.putInt(Keys.M_RULE_TYPE, mRuleType);
            }
            if (mRangeType != null) {
                bundle.putInt(Keys.M_RANGE_TYPE, mRangeType);
            }
            // The control goes in as a Parcelable.
            if (mControl != null) {
                bundle.putParcelable(Keys.M_CONTROL, mControl);
            }
            if (mShowBack != null) {
                bundle.putBoolean(Keys.M_SHOW_BACK, mShowBack);
            }
            return bundle;
        }

        public InputWorkSheetDateValueFragment create() {
            InputWorkSheetDateValueFragment fragment = new InputWorkSheetDateValueFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * 辅助解析类，建议使用parse()方法获取实例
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
         * The default is returned when there is no bundle, no key, or a stored value that is not
         * an int.
         */
        public int mRuleType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_RULE_TYPE, defaultValue);
        }

        public boolean hasMRangeType() {
            return !isNull() && bundle.containsKey(Keys.M_RANGE_TYPE);
        }

        public int mRangeType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_RANGE_TYPE, defaultValue);
        }

        public boolean hasMControl() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL);
        }

        public WorksheetTemplateControl mControl() {
            if (isNull()) {
                return null;
            }
            // Returns null when the key is absent.
            return bundle.getParcelable(Keys.M_CONTROL);
        }

        public boolean hasMShowBack() {
            return !isNull() && bundle.containsKey(Keys.M_SHOW_BACK);
        }

        /**
         * Returns defaultValue when the bundle is null or m_show_back is missing.
         */
        public boolean mShowBack(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getBoolean(Keys.M_SHOW_BACK, defaultValue);
        }

        /**
         * Leaves every field whose key is absent untouched, so the fragment's initial values act
         * as defaults.
         */
        public void into(InputWorkSheetDateValueFragment target) {
            if (hasMRuleType()) {
                // The current field is the fallback. For example, with m_rule_type = 3 stored the
                // field becomes 3, and if the stored value is not an int the field keeps its
                // value.
                target.mRuleType = mRuleType(target.mRuleType);
            }
            if (hasMRangeType()) {
                target.mRangeType = mRangeType(target.mRangeType);
            }
            if (hasMControl()) {
                target.mControl = mControl();
            }
            if (hasMShowBack()) {
                // Same fallback pattern as the int fields: an unreadable boolean keeps the
                // fragment's current flag.
                target.mShowBack = mShowBack(target.mShowBack);
            }
        }
    }
}
