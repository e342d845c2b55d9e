/*
 * Passes launch arguments to WorkSheetGroupFilterRowListActivity through Intent extras. Builder
 * collects optional values, bundle() writes only the ones that were set under the Keys strings,
 * intent() wraps them in an explicit Intent, and start() launches it. Parser reads the same keys
 * back from a Bundle or Intent, and into() copies only the keys that are present onto the
 * activity's fields, so absent keys leave the activity's own defaults in place. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import java.util.ArrayList;

public class WorkSheetGroupFilterRowListActivityBundler {

    /**
     * Key strings shared by Builder.bundle() and Parser; a key changed on one side only makes the
     * matching has* check false on the other, so that value never arrives.
     */
    public interface Keys {
        static final String M_APP_ID = "m_app_id";
        static final String M_APP_WORK_SHEET = "m_app_work_sheet";
        static final String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        static final String M_CONTROL_PERMISSIONS = "m_control_permissions";
        static final String M_GET_TYPE = "m_get_type";
        static final String IS_APP_EXPIRE = "is_app_expire";
        static final String M_WORK_SHEET_FILTER_ITEM = "m_work_sheet_filter_item";
    }

    public static final String TAG = "WorkSheetGroupFilterRowListActivityBundler";

    /**
     * Returns the given state untouched, or a new empty Bundle when it is null; the target is not
     * read, so nothing is saved here.
     */
    public static Bundle saveState(WorkSheetGroupFilterRowListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    /**
     * A null intent yields a Parser whose isNull() is true, so every has* check returns false and
     * every getter returns null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Deliberately empty, matching saveState, which stores nothing.
     */
    public static void restoreState(WorkSheetGroupFilterRowListActivity target, Bundle state) {
    }

    /**
     * Read-only view over one Bundle; each accessor checks isNull() first, so a Parser built from
     * a missing Bundle never throws.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = (bundle);
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Uses containsKey, so a key stored with a null value would still count as present;
         * Builder.bundle() never stores nulls, though.
         */
        public boolean hasMAppId() {
            return isNull() ? false : bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return isNull() ? false : bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            return isNull() ? null : bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return isNull() ? false : bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMControlPermissions() {
            return isNull() ? false : bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMGetType() {
            return isNull() ? false : bundle.containsKey(Keys.M_GET_TYPE);
        }

        /**
         * Returns def when there is no bundle or no int under the key, e.g. mGetType(0) on an
         * empty bundle gives 0.
         */
        public int mGetType(int def) {
            return isNull() ? def : bundle.getInt(Keys.M_GET_TYPE, def);
        }

        public boolean hasIsAppExpire() {
            return isNull() ? false : bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean def) {
            return isNull() ? def : bundle.getBoolean(Keys.IS_APP_EXPIRE, def);
        }

        public boolean hasMWorkSheetFilterItem() {
            return isNull() ? false : bundle.containsKey(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        public WorkSheetFilterItem mWorkSheetFilterItem() {
            return isNull() ? null : bundle.getParcelable(Keys.M_WORK_SHEET_FILTER_ITEM);
        }

        /**
         * Each field is assigned only when its key exists, so calling into() with a partial bundle
         * overwrites just those fields.
         */
        public void into(WorkSheetGroupFilterRowListActivity target) {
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
                // The field's current value is passed as the default, so it keeps that value if
                // the stored entry cannot be read as an int.
                target.mGetType = mGetType(target.mGetType);
            }
            if (hasIsAppExpire()) {
                target.isAppExpire = isAppExpire(target.isAppExpire);
            }
            if (hasMWorkSheetFilterItem()) {
                target.mWorkSheetFilterItem = mWorkSheetFilterItem();
            }
        }
    }

    /**
     * mGetType and isAppExpire are boxed so that "not set" (null) differs from 0 or false; only
     * set values reach the bundle.
     */
    public static class Builder {
        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;
        private Integer mGetType;
        private Boolean isAppExpire;
        private WorkSheetFilterItem mWorkSheetFilterItem;

        /**
         * flags accumulates with bitwise OR; -1 in either animation field means that animation was
         * not chosen.
         */
        private int flags;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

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

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }

        public Builder mWorkSheetFilterItem(WorkSheetFilterItem mWorkSheetFilterItem) {
            this.mWorkSheetFilterItem = mWorkSheetFilterItem;
            return this;
        }

        /**
         * Flags add up and cannot be removed, e.g. addFlag(1) then addFlag(4) leaves flags at 5.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a fresh Bundle on every call and skips null fields, so the receiver's has* checks
         * stay false for anything never set.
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
            if (isAppExpire != null) {
                bundle.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }
            if (mWorkSheetFilterItem != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_FILTER_ITEM, mWorkSheetFilterItem);
            }
            return bundle;
        }

        /**
         * setFlags replaces any flags on the new Intent with the accumulated value.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetGroupFilterRowListActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options go to startActivity only when set; the transition override runs only when the
         * context is an Activity and at least one animation was chosen.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
