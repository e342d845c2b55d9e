/*
 * Carries the arguments for WorkSheetStageViewRecordListFragment through an Android Bundle under
 * fixed string keys. Builder collects up to nine optional values, bundle() writes only those that
 * were set, and create() attaches that bundle to a new fragment as its arguments. On the reading
 * side, parse() wraps a Bundle in a Parser whose into() copies each present key back onto the
 * fragment's fields and leaves absent ones at their current values. The key strings in bundle(),
 * in the Parser and in Keys must stay identical, because each side looks values up by the literal
 * name.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetStageViewRecordListFragmentBundler {
    public static final String TAG = "WorkSheetStageViewRecordListFragmentBundler";

    public static void restoreState(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment, Bundle savedInstanceState) {
    }

    public static Bundle saveState(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment, Bundle state) {
        // Writes nothing into the bundle; it only makes sure the result is non-null by creating a
        // Bundle when the caller passes null.
        Bundle outState = state == null ? new Bundle() : state;

        return outState;
    }

    public static WorkSheetStageViewRecordListFragmentBundler.Builder build() {
        return new WorkSheetStageViewRecordListFragmentBundler.Builder();
    }

    /**
     * The fields use boxed types so that null can mean "never set". The setters below take
     * primitives and box them, which lets bundle() tell an explicit false or 0 apart from a value
     * that was left out.
     */
    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private Integer mGetType;
        private Boolean mHasOneMoreView;
        private Boolean mIsAppLock;
        private Boolean mIsExpire;
        private String mChartId;

        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return this;
        }

        public WorkSheetStageViewRecordListFragmentBundler.Builder mChartId(String mChartId) {
            this.mChartId = mChartId;
            return this;
        }

        /**
         * Each value is put only when it is non-null, so a Parser later reports has...() as false
         * for anything not set, and into() keeps the fragment's own value for it. For example,
         * calling only mGetType(2) yields a bundle with the single key m_get_type holding 2.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if(mAppId != null) {
                bundle.putString("m_app_id", mAppId);
            }
            if(mAppWorkSheet != null) {
                bundle.putParcelable("m_app_work_sheet", mAppWorkSheet);
            }
            if(mWorkSheetView != null) {
                bundle.putParcelable("m_work_sheet_view", mWorkSheetView);
            }
            if(mControlPermissions != null) {
                bundle.putParcelableArrayList("m_control_permissions", mControlPermissions);
            }
            if(mGetType != null) {
                // Unboxes mGetType; the null check above keeps this from throwing.
                bundle.putInt("m_get_type", mGetType);
            }
            if(mHasOneMoreView != null) {
                bundle.putBoolean("m_has_one_more_view", mHasOneMoreView);
            }
            if(mIsAppLock != null) {
                bundle.putBoolean("m_is_app_lock", mIsAppLock);
            }
            if(mIsExpire != null) {
                bundle.putBoolean("m_is_expire", mIsExpire);
            }
            if(mChartId != null) {
                bundle.putString("m_chart_id", mChartId);
            }

            return bundle;
        }

        /**
         * The bundle is built from the Builder's values at this moment, so setters called after
         * create() do not affect the returned fragment.
         */
        public WorkSheetStageViewRecordListFragment create() {
            WorkSheetStageViewRecordListFragment fragment = new WorkSheetStageViewRecordListFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    /**
     * args may be null, for example when a fragment has no arguments; the Parser handles that
     * through isNull().
     */
    public static WorkSheetStageViewRecordListFragmentBundler.Parser parse(Bundle args) {
        return new WorkSheetStageViewRecordListFragmentBundler.Parser(args);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Every accessor below checks this first. With a null bundle, all has...() methods return
         * false, object getters return null and primitive getters return their def argument.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey("m_app_id");
        }

        public String mAppId() {
            if(isNull()) return null;
            // getString returns null both when the key is missing and when it maps to null;
            // hasMAppId() tells these two cases apart.
            return bundle.getString("m_app_id");
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey("m_app_work_sheet");
        }

        public AppWorkSheet mAppWorkSheet() {
            if(isNull()) return null;
            return bundle.getParcelable("m_app_work_sheet");
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey("m_work_sheet_view");
        }

        public WorkSheetView mWorkSheetView() {
            if(isNull()) return null;
            return bundle.getParcelable("m_work_sheet_view");
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey("m_control_permissions");
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if(isNull()) return null;
            return bundle.getParcelableArrayList("m_control_permissions");
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey("m_get_type");
        }

        /**
         * def is returned when the bundle is null or lacks the key. For example, with no
         * m_get_type entry, mGetType(0) returns 0.
         */
        public int mGetType(int def) {
            if(isNull()) return def;
            return bundle.getInt("m_get_type", def);
        }

        public boolean hasMHasOneMoreView() {
            return !isNull() && bundle.containsKey("m_has_one_more_view");
        }

        public boolean mHasOneMoreView(boolean def) {
            if(isNull()) return def;
            return bundle.getBoolean("m_has_one_more_view", def);
        }

        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey("m_is_app_lock");
        }

        public boolean mIsAppLock(boolean def) {
            if(isNull()) return def;
            return bundle.getBoolean("m_is_app_lock", def);
        }

        public boolean hasMIsExpire() {
            return !isNull() && bundle.containsKey("m_is_expire");
        }

        public boolean mIsExpire(boolean def) {
            if(isNull()) return def;
            return bundle.getBoolean("m_is_expire", def);
        }

        public boolean hasMChartId() {
            return !isNull() && bundle.containsKey("m_chart_id");
        }

        public String mChartId() {
            if(isNull()) return null;
            return bundle.getString("m_chart_id");
        }

        /**
         * Only keys present in the bundle overwrite fields, so the fragment's current field values
         * act as defaults. For primitive fields the current value is also passed as def, so a
         * stored value of the wrong type leaves the field unchanged, because Bundle then returns
         * the default. The fields are assigned directly, so they must stay visible from this
         * package.
         */
        public void into(WorkSheetStageViewRecordListFragment workSheetStageViewRecordListFragment) {
            if(hasMAppId()) workSheetStageViewRecordListFragment.mAppId = mAppId();
            if(hasMAppWorkSheet()) workSheetStageViewRecordListFragment.mAppWorkSheet = mAppWorkSheet();
            if(hasMWorkSheetView()) workSheetStageViewRecordListFragment.mWorkSheetView = mWorkSheetView();
            if(hasMControlPermissions()) workSheetStageViewRecordListFragment.mControlPermissions = mControlPermissions();
            if(hasMGetType()) workSheetStageViewRecordListFragment.mGetType = mGetType(workSheetStageViewRecordListFragment.mGetType);
            if(hasMHasOneMoreView()) workSheetStageViewRecordListFragment.mHasOneMoreView = mHasOneMoreView(workSheetStageViewRecordListFragment.mHasOneMoreView);
            if(hasMIsAppLock()) workSheetStageViewRecordListFragment.mIsAppLock = mIsAppLock(workSheetStageViewRecordListFragment.mIsAppLock);
            if(hasMIsExpire()) workSheetStageViewRecordListFragment.mIsExpire = mIsExpire(workSheetStageViewRecordListFragment.mIsExpire);
            if(hasMChartId()) workSheetStageViewRecordListFragment.mChartId = mChartId();
        }
    }

    /**
     * Public names for the same keys that bundle() and the Parser use as literals. Changing a
     * value here does not change those literals, so the two must be edited together.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
        String M_CHART_ID = "m_chart_id";
    }
}
