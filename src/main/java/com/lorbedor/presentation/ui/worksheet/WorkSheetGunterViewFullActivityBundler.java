/*
 * Passes launch arguments to WorkSheetGunterViewFullActivity through Intent extras. Builder
 * gathers the app, work sheet and view ids plus a permission list, bundle() stores only non-null
 * values, intent() targets the activity explicitly, and start() launches it with optional options
 * and transition. Parser reads the same keys, and into() assigns only the keys that are present to
 * the activity's fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;

import java.util.ArrayList;

public class WorkSheetGunterViewFullActivityBundler {

    /**
     * Shared by Builder and Parser; "m_app_id" and "m_control_permissions" are the same strings
     * used by WorkSheetGroupFilterRowListActivityBundler.
     */
    public interface Keys {
        static final String M_APP_ID = "m_app_id";
        static final String M_WORK_SHEET_ID = "m_work_sheet_id";
        static final String M_VIEW_ID = "m_view_id";
        static final String M_CONTROL_PERMISSIONS = "m_control_permissions";
    }

    public static final String TAG = "WorkSheetGunterViewFullActivityBundler";

    /**
     * Returns the given state, or a new empty one when it is null; no field of the target is
     * stored.
     */
    public static Bundle saveState(WorkSheetGunterViewFullActivity target, Bundle state) {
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
     * A null intent gives a Parser with no bundle, whose has* checks all return false.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Intentionally empty; nothing was saved to restore.
     */
    public static void restoreState(WorkSheetGunterViewFullActivity target, Bundle state) {
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = (bundle);
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * containsKey treats a key holding null as present, but Builder never writes null values.
         */
        public boolean hasMAppId() {
            return isNull() ? false : bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            return isNull() ? null : bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMWorkSheetId() {
            return isNull() ? false : bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            return isNull() ? null : bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public boolean hasMViewId() {
            return isNull() ? false : bundle.containsKey(Keys.M_VIEW_ID);
        }

        public String mViewId() {
            return isNull() ? null : bundle.getString(Keys.M_VIEW_ID);
        }

        public boolean hasMControlPermissions() {
            return isNull() ? false : bundle.containsKey(Keys.M_CONTROL_PERMISSIONS);
        }

        public ArrayList<WorkSheetControlPermission> mControlPermissions() {
            return isNull() ? null : bundle.getParcelableArrayList(Keys.M_CONTROL_PERMISSIONS);
        }

        /**
         * Only present keys overwrite fields, so a bundle missing mViewId leaves target.mViewId as
         * it was.
         */
        public void into(WorkSheetGunterViewFullActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMWorkSheetId()) {
                target.mWorkSheetId = mWorkSheetId();
            }
            if (hasMViewId()) {
                target.mViewId = mViewId();
            }
            if (hasMControlPermissions()) {
                target.mControlPermissions = mControlPermissions();
            }
        }
    }

    public static class Builder {
        private String mAppId;
        private String mWorkSheetId;
        private String mViewId;
        private ArrayList<WorkSheetControlPermission> mControlPermissions;

        /**
         * flags build up by OR; enterAnimRes and exitAnimRes stay -1 until set, which start()
         * reads as "no transition chosen".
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

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder mViewId(String mViewId) {
            this.mViewId = mViewId;
            return this;
        }

        public Builder mControlPermissions(ArrayList<WorkSheetControlPermission> mControlPermissions) {
            this.mControlPermissions = mControlPermissions;
            return this;
        }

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
         * A new Bundle on every call; null fields are left out entirely rather than stored as
         * null.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, mWorkSheetId);
            }
            if (mViewId != null) {
                bundle.putString(Keys.M_VIEW_ID, mViewId);
            }
            if (mControlPermissions != null) {
                bundle.putParcelableArrayList(Keys.M_CONTROL_PERMISSIONS, mControlPermissions);
            }
            return bundle;
        }

        /**
         * setFlags replaces the Intent's flags with everything added through addFlag.
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetGunterViewFullActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Transition override happens only for an Activity context with at least one animation
         * set; other contexts just start the activity.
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
