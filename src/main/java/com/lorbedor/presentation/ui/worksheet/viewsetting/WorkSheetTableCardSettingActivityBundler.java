package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

/**
 * THIS IS A GENERATED FILE. DO NOT EDIT.
 * Class features:
 * - Bundle Builder (saves you from writing putExtra() for every field)
 * Fields: mEventBusId, mWorkSheetView, mHideControlIds, mAppId
 */
@SuppressWarnings({"all", "unchecked"})
public class WorkSheetTableCardSettingActivityBundler {
    public static final String TAG = "WorkSheetTableCardSettingActivityBundler";

    /**
     * Returns {@param bundle}, or a new {@link Bundle} if it is null; no fields are saved
     */
    public static Bundle saveState(WorkSheetTableCardSettingActivity classInstance, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Nothing is restored from {@param savedState}
     */
    public static void restoreState(WorkSheetTableCardSettingActivity classInstance, Bundle savedState) {
    }

    /**
     * Creates an instance of {@link Builder} for {@link com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Wraps all setters of {@link com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity} and can be used to initialize a {@link android.content.Intent}
     * or {@link android.os.Bundle}
     */
    public static class Builder {
        private int flags;
        private WorkSheetView mWorkSheetView;
        private String mEventBusId;
        private ArrayList<String> mHideControlIds;
        private String mAppId;
        private Bundle options;
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(mWorkSheetView != null) {bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView); }
            if(mEventBusId != null) {bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId); }
            if(mHideControlIds != null) {bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds); }
            if(mAppId != null) {bundle.putString(Keys.M_APP_ID, mAppId); }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetTableCardSettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

    /**
     * Wraps all getters of {@link com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity} and can be used to initialize a {@link android.content.Intent}
     * or {@link android.os.Bundle}
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Wraps all getters of {@link com.lorbedor.presentation.ui.worksheet.viewsetting.WorkSheetTableCardSettingActivity} and can be used to initialize a {@link android.content.Intent}
     * or {@link android.os.Bundle}
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return (WorkSheetView) bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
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

        /**
         * Injects all fields with the value from this {@link android.os.Bundle}
         */
        public void into(WorkSheetTableCardSettingActivity classInstance) {
            if(hasMWorkSheetView()) { classInstance.mWorkSheetView = mWorkSheetView(); }
            if(hasMEventBusId()) { classInstance.mEventBusId = mEventBusId(); }
            if(hasMHideControlIds()) { classInstance.mHideControlIds = mHideControlIds(); }
            if(hasMAppId()) { classInstance.mAppId = mAppId(); }
        }
    }

    public interface Keys {
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
    }
}
