/*
 * Packs and unpacks the arguments of the quick-search field fragment: a worksheet view, three
 * string ids and a permission type. Builder holds the values as nullable references, and bundle()
 * writes only non-null ones. create() attaches the result to a new fragment as its arguments.
 * Parser reads them back through has and get pairs, and into() assigns only the fields whose keys
 * exist. saveState and restoreState do not store any field.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * 与 {@link QucikSearchFiledFragment} 中的参数一一对应
 * <p>
 * use bundle as below：<br>
 * QucikSearchFiledFragment fragment = QucikSearchFiledFragmentBundler
 *  .build()
 *  .mWorkSheetView(mWorkSheetView)
 *  .mWorkSheetId(mWorkSheetId)
 *  .mAppId(mAppId)
 *  .mProjectId(mProjectId)
 *  .mPermissionType(mPermissionType)
 *  .create();
 * QucikSearchFiledFragmentBundler
 *  .parse(getArguments())
 *  .into(this);
 */
public class QucikSearchFiledFragmentBundler {

    public static final String TAG = "QucikSearchFiledFragmentBundler";

    /**
     * 内部key，一般不用
     */
    public interface Keys {
        /**
         * Builder and Parser share these constants; changing one changes both the write and the
         * read.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_APP_ID = "m_app_id";
        String M_PROJECT_ID = "m_project_id";
        String M_PERMISSION_TYPE = "m_permission_type";
    }

    /**
     * 怎么保存变量，一般不用
     */
    public static Bundle saveState(QucikSearchFiledFragment target, Bundle state) {
        // Nothing from target is saved; the method only guarantees a non-null Bundle.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * 如何恢复变量，一般不用
     */
    public static void restoreState(QucikSearchFiledFragment target, Bundle state) {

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
         * Each Builder field starts null and stays null until its setter runs.
         */
        private WorkSheetView mWorkSheetView;

        private String mWorkSheetId;

        private String mAppId;

        private String mProjectId;

        /**
         * Boxed so that bundle() can tell an unset permission type from 0.
         */
        private Integer mPermissionType;

        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * The autoboxed int makes any call count as set, including 0.
         */
        public Builder mPermissionType(int mPermissionType) {
            this.mPermissionType = mPermissionType;
            return this;
        }

        /**
         * Null values are skipped, so their keys are absent. For example, setting only
         * mWorkSheetId("w") and mPermissionType(1) yields a Bundle with m_work_sheet_id and
         * m_permission_type only.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) {
                // The worksheet view is stored as a Parcelable.
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }
            if (mPermissionType != null) {
                bundle.putInt(Keys.M_PERMISSION_TYPE, mPermissionType);
            }
            return bundle;
        }

        public QucikSearchFiledFragment create() {
            // The Bundle is attached as arguments before the fragment is returned, which is where
            // parse(getArguments()) reads it back.
            QucikSearchFiledFragment fragment = new QucikSearchFiledFragment();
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
            // A null Bundle makes every has method false, so into changes nothing.
            return bundle == null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            // Yields null when the key is missing.
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            // getString gives null for a missing key; because bundle() never stores null ids, a
            // present key normally holds a string.
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMPermissionType() {
            return !isNull() && bundle.containsKey(Keys.M_PERMISSION_TYPE);
        }

        public int mPermissionType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            }
            // Falls back to defaultValue when the bundle is null, the key is missing, or the
            // stored value is not an int.
            return bundle.getInt(Keys.M_PERMISSION_TYPE, defaultValue);
        }

        /**
         * Copies only the fields whose keys exist, so string fields left out by the Builder keep
         * the fragment's own values.
         */
        public void into(QucikSearchFiledFragment target) {
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMProjectId()) {
                target.mProjectId = mProjectId();
            }
            if (hasMPermissionType()) {
                // Passing the current field as the default keeps it unchanged if the stored value
                // cannot be read as an int.
                target.mPermissionType = mPermissionType(target.mPermissionType);
            }
        }
    }
}
