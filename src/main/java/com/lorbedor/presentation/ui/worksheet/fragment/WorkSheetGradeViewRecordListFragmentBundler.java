/*
 * Writes the arguments of WorkSheetGradeViewRecordListFragment into a Bundle and reads them back
 * into its fields: an app id, the app worksheet, a worksheet view, a list of control permissions,
 * an int get type and three boolean flags. Builder stores each value in a nullable field, and
 * create() attaches the resulting Bundle to a new fragment. Parser reads a Bundle that may be
 * null, and into() copies only the keys it finds. saveState and restoreState add nothing, so all
 * of these values live only in the arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class WorkSheetGradeViewRecordListFragmentBundler {
    public static final String TAG = "WorkSheetGradeViewRecordListFragmentBundler";
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CONTROL_PERMISSIONS = "m_control_permissions";
        String M_GET_TYPE = "m_get_type";
        String M_HAS_ONE_MORE_VIEW = "m_has_one_more_view";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_EXPIRE = "m_is_expire";
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null, without writing any field,
     * so nothing beyond the arguments is saved.
     */
    public static Bundle saveState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Does nothing, matching saveState, because no field is kept in instance state.
     */
    public static void restoreState(WorkSheetGradeViewRecordListFragment target, Bundle state) {
    }

    public static Parser parse(Bundle intent) {
        return new Parser(intent);
    }

    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        /**
         * Boxed Integer and Boolean fields let null mean "not set", so bundle() can leave out
         * primitives that were never given; the setters take primitives, which are boxed on
         * assignment.
         */
        private Integer mGetType;

        private Boolean mHasOneMoreView;

        private Boolean mIsAppLock;

        private Boolean mIsExpire;

        private Builder() {
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public Builder mHasOneMoreView(boolean mHasOneMoreView) {
            this.mHasOneMoreView = mHasOneMoreView;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsExpire(boolean mIsExpire) {
            this.mIsExpire = mIsExpire;
            return this;
        }

        /**
         * Each value is put only when it is non-null, using the Bundle method that matches its
         * type, with putParcelable and putParcelableArrayList for the object values. For example,
         * build().mAppId("a").mGetType(2).bundle() holds only m_app_id and m_get_type.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            if (mGetType != null) {
                bundle.putInt(Keys.M_GET_TYPE, mGetType);
            }
            if (mHasOneMoreView != null) {
                bundle.putBoolean(Keys.M_HAS_ONE_MORE_VIEW, mHasOneMoreView);
            }
            if (mIsAppLock != null) {
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }
            if (mIsExpire != null) {
                bundle.putBoolean(Keys.M_IS_EXPIRE, mIsExpire);
            }
            return bundle;
        }

        public WorkSheetGradeViewRecordListFragment create() {
            WorkSheetGradeViewRecordListFragment fragment = new WorkSheetGradeViewRecordListFragment();
            // The arguments are attached before the fragment is returned, so the fragment's first
            // lifecycle calls can already read them.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * A null Bundle reads as empty: every has method returns false, the object getters return
         * null and the primitive getters return their defVal.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        /**
         * The generic getParcelable is inferred as AppWorkSheet from the return type, so a value
         * of another class under this key fails at that cast.
         */
        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * defVal is returned when the Bundle is null, when the key is missing, or when the stored
         * value is not an int, since Bundle.getInt falls back to the default in that case.
         */
        public int mGetType(int defVal) {
            if (isNull()) return defVal;
            return bundle.getInt(Keys.M_GET_TYPE, defVal);
        }

        public boolean hasMHasOneMoreView() {
            return !isNull() && bundle.containsKey(Keys.M_HAS_ONE_MORE_VIEW);
        }

        public boolean mHasOneMoreView(boolean defVal) {
            if (isNull()) return defVal;
            return bundle.getBoolean(Keys.M_HAS_ONE_MORE_VIEW, defVal);
        }

        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean defVal) {
            if (isNull()) return defVal;
            return bundle.getBoolean(Keys.M_IS_APP_LOCK, defVal);
        }

        public boolean hasMIsExpire() {
            return !isNull() && bundle.containsKey(Keys.M_IS_EXPIRE);
        }

        public boolean mIsExpire(boolean defVal) {
            if (isNull()) return defVal;
            return bundle.getBoolean(Keys.M_IS_EXPIRE, defVal);
        }

        /**
         * Object fields are assigned only when their key is present, so missing keys keep whatever
         * the fragment already holds.
         */
        public void into(WorkSheetGradeViewRecordListFragment target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }
            if (hasMGetType()) {
                // The fragment's current value serves as the default, so a stored value of another
                // type leaves the field as it was; with m_get_type=2 stored, mGetType becomes 2.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasMHasOneMoreView()) {
                // The three flags follow the same pattern: a present key overwrites the field, and
                // the field's current value is the fallback.
                target.mHasOneMoreView = mHasOneMoreView(target.mHasOneMoreView);
            }
            if (hasMIsAppLock()) {
                target.mIsAppLock = mIsAppLock(target.mIsAppLock);
            }
            if (hasMIsExpire()) {
                target.mIsExpire = mIsExpire(target.mIsExpire);
            }
        }
    }
}
