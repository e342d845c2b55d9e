/*
 * Packs the launch extras of WorkSheetRowBatchOperationValueActivity into an Intent and reads them
 * back onto the activity's fields. Builder gathers eight optional values plus intent flags, start
 * options and transition animations. bundle() writes the non-null values under the names in Keys,
 * intent() puts them in an explicit Intent, and start() launches it. On the receiving side,
 * parse(Intent) or parse(Bundle) wraps the extras in a Parser, whose into() copies each key that
 * is present onto the activity. Several key strings are the same as those used for
 * WorkSheetReportListFragment.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import java.util.ArrayList;

public class WorkSheetRowBatchOperationValueActivityBundler {

    public static final String TAG = "WorkSheetRowBatchOperationValueActivityBundler";

    public static void restoreState(WorkSheetRowBatchOperationValueActivity t, Bundle savedInstanceState) {
    }

    public static Bundle saveState(WorkSheetRowBatchOperationValueActivity t, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Extra names. The string lists and the WorkSheetControlPermission list are stored as
     * ArrayLists, so Parser reads each one with the matching typed getter.
     */
    public interface Keys {

        String M_WORK_SHEET_ID = "m_work_sheet_id";

        String M_VIEW_ID = "m_view_id";

        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";

        String M_APP_ID = "m_app_id";

        String M_TEMPLATE_ENTITY = "m_template_entity";

        String M_CONTROL_PERMISSIONS = "m_control_permissions";

        String M_PROJECT_ID = "m_project_id";

        String M_ROW_IDS = "m_row_ids";

    }

    /**
     * Every accessor checks isNull() first, so a Parser over a null Bundle reports every key
     * missing and every value as null.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle savedInstanceState) {
            this.bundle = savedInstanceState;
        }

        /**
         * @return true if bundle is null
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            if (isNull()) return null;
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mTemplateEntity() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_TEMPLATE_ENTITY);
        }

        public boolean hasMControlPermissions() {
            return !isNull() && bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * WorkSheetControlPermission has to be Parcelable for Builder.bundle() to store this list
         * through putParcelableArrayList, and it is read back typed by this method's return type.
         */
        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            if (isNull()) return null;
            return bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        public boolean hasMProjectId() {
            return !isNull() && bundle.containsKey(Keys.M_PROJECT_ID);
        }

        public String mProjectId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_PROJECT_ID);
        }

        public boolean hasMRowIds() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_IDS);
        }

        public ArrayList<String> mRowIds() {
            if (isNull()) return null;
            return bundle.getStringArrayList(Keys.M_ROW_IDS);
        }

        /**
         * Only keys present in the Bundle overwrite fields, so values the Builder left unset keep
         * the activity's own initial values. A list key that is present replaces the field with
         * the Bundle's list.
         */
        public void into(WorkSheetRowBatchOperationValueActivity t) {
            if (hasMWorkSheetId()) t.mWorkSheetId = mWorkSheetId();
            if (hasMViewId()) t.mViewId = mViewId();
            if (hasMHideControlIds()) t.mHideControlIds = mHideControlIds();
            if (hasMAppId()) t.mAppId = mAppId();
            if (hasMTemplateEntity()) t.mTemplateEntity = mTemplateEntity();
            if (hasMControlPermissions()) t.mControlPermissions = mControlPermissions();
            if (hasMProjectId()) t.mProjectId = mProjectId();
            if (hasMRowIds()) t.mRowIds = mRowIds();
        }
    }

    public static class Builder {

        /**
         * Intent flags gathered by addFlag; starts at 0, meaning no flags.
         */
        private int flags;

        /**
         * -1 marks an animation as not set. start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Activity options passed to startActivity only when non-null.
         */
        private Bundle options;

        private String mWorkSheetId;

        private String mViewId;

        private ArrayList<String> mHideControlIds;

        private String mAppId;

        private WorksheetTemplateEntity mTemplateEntity;

        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        private String mProjectId;

        private ArrayList<String> mRowIds;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mTemplateEntity(WorksheetTemplateEntity mTemplateEntity) {
            this.mTemplateEntity = mTemplateEntity;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mRowIds(ArrayList<String> mRowIds) {
            this.mRowIds = mRowIds;
            return this;
        }

        /**
         * ORs the flag in, so repeated calls add up. For example, adding 0x1 and then 0x4 gives
         * 0x5, and adding the same flag twice has no further effect.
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

        public Builder options(Bundle bundle) {
            this.options = bundle;
            return this;
        }

        /**
         * Builds a new Bundle on each call that holds only the non-null values, so an unset value
         * shows up as a missing key rather than a null entry.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetId != null) bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            if (mViewId != null) bundle.putString(Keys.M_VIEW_ID, mViewId);
            if (mHideControlIds != null) bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            if (mTemplateEntity != null) bundle.putParcelable(Keys.M_TEMPLATE_ENTITY, mTemplateEntity);
            if (mControlPermissions != null) bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            if (mProjectId != null) bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            if (mRowIds != null) bundle.putStringArrayList(Keys.M_ROW_IDS, mRowIds);
            return bundle;
        }

        /**
         * setFlags replaces any flags the Intent already had with the gathered value instead of
         * adding to them; the Intent names the activity class explicitly.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRowBatchOperationValueActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Each call builds a new Intent. The transition override needs an Activity, so with any
         * other Context the animations are ignored without notice. It runs after startActivity
         * because overridePendingTransition applies to the transition just requested.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Takes a Bundle directly, such as saved state or raw extras; null is allowed.
     */
    public static Parser parse(Bundle savedInstanceState) {
        return new Parser(savedInstanceState);
    }

    /**
     * A null Intent and an Intent without extras both give a Parser over null, since getExtras()
     * returns null when the Intent has no extras.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
}
