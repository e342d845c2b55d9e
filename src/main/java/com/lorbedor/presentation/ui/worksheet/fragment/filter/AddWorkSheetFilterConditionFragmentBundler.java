/*
 * Builds and reads the argument Bundle for the filter-condition fragment. Builder holds the
 * control list, and bundle() stores it under a single key only when it is non-null. create()
 * attaches that Bundle to a new fragment. Parser wraps a possibly null Bundle, and into() copies
 * the list into the fragment only when the key is present, so a missing key leaves the field
 * unchanged. saveState and restoreState store and restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

/**
 * 与 {@link AddWorkSheetFilterConditionFragment} 中的参数一一对应
 * <p>
 * use bundle as below：<br>
 * AddWorkSheetFilterConditionFragment fragment = AddWorkSheetFilterConditionFragmentBundler
 *  .build()
 *  .mCanSelectControls(mCanSelectControls)
 *  .create();
 * AddWorkSheetFilterConditionFragmentBundler
 *  .parse(getArguments())
 *  .into(this);
 */
public class AddWorkSheetFilterConditionFragmentBundler {

    public static final String TAG = "AddWorkSheetFilterConditionFragmentBundler";

    /**
     * 内部key，一般不用
     */
    public interface Keys {
        /**
         * Builder and Parser both go through this constant, so the key written and the key read
         * stay the same.
         */
        String M_CAN_SELECT_CONTROLS = "m_can_select_controls";
    }

    /**
     * 怎么保存变量，一般不用
     */
    public static Bundle saveState(AddWorkSheetFilterConditionFragment target, Bundle state) {
        // Returns the given state or a new empty Bundle; no field of target is written to it.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * 如何恢复变量，一般不用
     */
    public static void restoreState(AddWorkSheetFilterConditionFragment target, Bundle state) {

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
        private ArrayList<WorksheetTemplateControl> mCanSelectControls;

        private Builder() {
        }

        public Builder mCanSelectControls(ArrayList<WorksheetTemplateControl> mCanSelectControls) {
            this.mCanSelectControls = mCanSelectControls;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null list leaves the key absent, so into later keeps the fragment's existing
            // field.
            if (mCanSelectControls != null) {
                bundle.putParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS, mCanSelectControls);
            }
            return bundle;
        }

        public AddWorkSheetFilterConditionFragment create() {
            AddWorkSheetFilterConditionFragment fragment = new AddWorkSheetFilterConditionFragment();
            // The arguments are set before the fragment is returned, so parse(getArguments()) can
            // read them later.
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
            // True when the fragment was created without arguments; every getter then returns
            // null.
            return bundle == null;
        }

        public boolean hasMCanSelectControls() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_SELECT_CONTROLS);
        }

        public ArrayList<WorksheetTemplateControl> mCanSelectControls() {
            if (isNull()) {
                return null;
            }
            // Returns null if the key is missing or its value is not a list.
            return bundle.getParcelableArrayList(Keys.M_CAN_SELECT_CONTROLS);
        }

        public void into(AddWorkSheetFilterConditionFragment target) {
            // Checking for the key first keeps the current field value when nothing was stored.
            if (hasMCanSelectControls()) {
                target.mCanSelectControls = mCanSelectControls();
            }
        }
    }
}
