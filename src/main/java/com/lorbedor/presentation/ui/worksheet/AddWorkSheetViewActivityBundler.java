/*
 * Packs the launch arguments of AddWorkSheetViewActivity into Intent extras and reads them back. A
 * caller chains Builder setters, then calls bundle(), intent() or start(). On the receiving side,
 * parse() wraps the Intent or Bundle and into() copies each present value onto the activity's
 * fields. Builder and Parser agree only through the string constants in Keys, so each value must
 * be written and read under the same name and type. Values never set are left out of the Bundle
 * rather than stored as defaults.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class AddWorkSheetViewActivityBundler {
    public static final String TAG = "AddWorkSheetViewActivityBundler";



    /**
     * Extra names shared by Builder.bundle() and Parser. Renaming one stops intents built under
     * the old name from being read. Each key must also keep the same put/get type on both sides
     * (Parcelable, String, int or boolean).
     */
    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_WORKSHEET_TEMPLATE_ENTITY = "m_worksheet_template_entity";
        String M_PROJECT_ID = "m_project_id";
        String M_APP_ID = "m_app_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_ADD_VIEW_TYPE = "m_add_view_type";
        String M_IS_APP_LOCK = "m_is_app_lock";
        String M_IS_APP_EXPIRE = "m_is_app_expire";
        String M_VIEW_CONTROL_ID = "m_view_control_id";
    }

    /**
     * Returns the given Bundle unchanged, or a new empty one when state is null, so callers always
     * get a non-null Bundle; no activity field is written into it.
     */
    public static Bundle saveState(AddWorkSheetViewActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(AddWorkSheetViewActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over null, and getExtras() can also return null, so every
     * Parser getter has to tolerate a missing bundle.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }

        return parse(intent.getExtras());
    }

    /**
     * Fluent builder: each setter stores its value and returns this, so calls chain in any order
     * and a repeated call keeps only the last value.
     */
    public static class Builder {
        private WorkSheetView mWorkSheetView;

        private WorksheetTemplateEntity mWorksheetTemplateEntity;

        private String mProjectId;

        private String mAppId;

        private String mWorkSheetId;

        /**
         * Boxed rather than primitive so that null can mean never set, which lets bundle() omit
         * the key; mIsAppLock and mIsAppExpire are boxed for the same reason.
         */
        private Integer mAddViewType;

        private Boolean mIsAppLock;

        private Boolean mIsAppExpire;

        private String mViewControlId;

        private int flags;

        /**
         * -1 marks an animation as unset; start() skips overridePendingTransition only when both
         * are still -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {}

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mWorksheetTemplateEntity(WorksheetTemplateEntity mWorksheetTemplateEntity) {
            this.mWorksheetTemplateEntity = mWorksheetTemplateEntity;
            return this;
        }

        public Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mAddViewType(int mAddViewType) {
            this.mAddViewType = mAddViewType;
            return this;
        }

        public Builder mIsAppLock(boolean mIsAppLock) {
            this.mIsAppLock = mIsAppLock;
            return this;
        }

        public Builder mIsAppExpire(boolean mIsAppExpire) {
            this.mIsAppExpire = mIsAppExpire;
            return this;
        }

        public Builder mViewControlId(String mViewControlId) {
            this.mViewControlId = mViewControlId;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR, so addFlag(A).addFlag(B) yields A|B; no method removes a
         * flag once added.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null fields become extras, so a Parser can tell an absent value from a default.
         * For example, build().mAddViewType(2).mIsAppLock(true).bundle() holds just two keys, and
         * parsing it gives mAddViewType(0) == 2 and hasMIsAppExpire() == false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();

            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }

            if (mWorksheetTemplateEntity != null) {
                bundle.putParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY, mWorksheetTemplateEntity);
            }

            if (mProjectId != null) {
                bundle.putString(Keys.M_PROJECT_ID, mProjectId);
            }

            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }

            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }

            if (mAddViewType != null) {
                bundle.putInt(Keys.M_ADD_VIEW_TYPE, mAddViewType);
            }

            if (mIsAppLock != null) {
                bundle.putBoolean(Keys.M_IS_APP_LOCK, mIsAppLock);
            }

            if (mIsAppExpire != null) {
                bundle.putBoolean(Keys.M_IS_APP_EXPIRE, mIsAppExpire);
            }

            if (mViewControlId != null) {
                bundle.putString(Keys.M_VIEW_CONTROL_ID, mViewControlId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AddWorkSheetViewActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the new Intent's flags with the accumulated set, which is zero
            // when addFlag was never called.
            intent.setFlags(flags);

            return intent;
        }

        /**
         * When options are set, they are passed as the activity-options Bundle of startActivity
         * and are not put into the Intent extras.
         */
        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else context.startActivity(intent(context), options);

            // The transition override applies only to an Activity context and runs after
            // startActivity; if only one animation was set, the other is passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Read-only view over a possibly null Bundle. Each getter returns null or the caller's default
     * instead of throwing when the bundle is missing.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMWorksheetTemplateEntity() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
        }

        public WorksheetTemplateEntity mWorksheetTemplateEntity() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORKSHEET_TEMPLATE_ENTITY);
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

        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMAddViewType() {
            return !isNull() && bundle.containsKey(Keys.M_ADD_VIEW_TYPE);
        }

        /**
         * Returns def when the bundle is null or the key is absent, so only hasMAddViewType() can
         * tell a stored value equal to def from no value.
         */
        public int mAddViewType(int def) {
            if (isNull()) {
                return def;
            }
            return bundle.getInt(Keys.M_ADD_VIEW_TYPE, def);
        }

        public boolean hasMIsAppLock() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_LOCK);
        }

        public boolean mIsAppLock(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_IS_APP_LOCK, def);
        }

        public boolean hasMIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.M_IS_APP_EXPIRE);
        }

        public boolean mIsAppExpire(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_IS_APP_EXPIRE, def);
        }

        public boolean hasMViewControlId() {
            return !isNull() && bundle.containsKey(Keys.M_VIEW_CONTROL_ID);
        }

        public String mViewControlId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_VIEW_CONTROL_ID);
        }

        /**
         * Copies only the keys present in the bundle and leaves the activity's other fields as
         * they were. For the int and boolean fields, the current field value is passed as the
         * default. A present key therefore overwrites it, and an absent key cannot reset it.
         */
        public void into(AddWorkSheetViewActivity target) {
            if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();

            if (hasMWorksheetTemplateEntity()) target.mWorksheetTemplateEntity = mWorksheetTemplateEntity();

            if (hasMProjectId()) target.mProjectId = mProjectId();

            if (hasMAppId()) target.mAppId = mAppId();

            if (hasMWorkSheetId()) target.mWorkSheetId = mWorkSheetId();

            if (hasMAddViewType()) target.mAddViewType = mAddViewType(target.mAddViewType);

            if (hasMIsAppLock()) target.mIsAppLock = mIsAppLock(target.mIsAppLock);

            if (hasMIsAppExpire()) target.mIsAppExpire = mIsAppExpire(target.mIsAppExpire);

            if (hasMViewControlId()) target.mViewControlId = mViewControlId();
        }

    }
}
