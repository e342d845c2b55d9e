/*
 * Carries the four string arguments of SelectCalendarViewColorFiledActivity through an Intent's
 * extras. Builder collects the values, bundle() writes only the non-null ones under the key
 * strings listed in Keys, and intent() and start() wrap that bundle to launch the activity. Parser
 * reads the same keys back from a Bundle or an Intent, and into() copies each key that is present
 * onto the activity's fields. saveState and restoreState keep no fields, so only the launch extras
 * carry these values.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectCalendarViewColorFiledActivityBundler {
    public static final String TAG = "SelectCalendarViewColorFiledActivityBundler";

    /**
     * Persists nothing: it only guarantees a non-null Bundle, creating one when state is null and
     * otherwise returning the same instance unchanged.
     */
    public static Bundle saveState(SelectCalendarViewColorFiledActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, matching saveState, which writes nothing.
     */
    public static void restoreState(SelectCalendarViewColorFiledActivity target, Bundle state) {
    }

    /**
     * A fresh Builder has all four ids unset, no flags, no options and both animation resources at
     * -1.
     */
    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder build() {
        return new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder();
    }

    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Parser parse(Bundle data) {
        return new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Parser(data);
    }

    /**
     * A null Intent yields a Parser over a null Bundle, so every has* check returns false and
     * every getter returns null instead of throwing; an Intent without extras behaves the same,
     * because getExtras returns null then.
     */
    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Parser parse(Intent intent) {
        return intent == null?new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Parser((Bundle)null):parse(intent.getExtras());
    }

    public static class Builder {
        private String mEventBusId;
        private String mSelectColorId;
        private String mWorkSheetId;
        private String mProjectId;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder mSelectColorId(String mSelectColorId) {
            this.mSelectColorId = mSelectColorId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder mProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        /**
         * Flags accumulate by OR, so addFlag(0x1) then addFlag(0x2) gives 0x3; intent() then
         * replaces any flags on the Intent with this combined value, which is 0 if addFlag was
         * never called.
         */
        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only non-null ids are written, so an unset id leaves its key absent and the matching
         * Parser.has* check reports false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.mEventBusId != null) {
                bundle.putString("m_event_bus_id", this.mEventBusId);
            }

            if(this.mSelectColorId != null) {
                bundle.putString("m_select_color_id", this.mSelectColorId);
            }

            if(this.mWorkSheetId != null) {
                bundle.putString("m_work_sheet_id", this.mWorkSheetId);
            }

            if(this.mProjectId != null) {
                bundle.putString("m_project_id", this.mProjectId);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCalendarViewColorFiledActivity.class);
            // Animations and options never enter the Intent; they take effect only in start().
            intent.putExtras(this.bundle());
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * With options set, they go to the two-argument startActivity; without them the plain call
         * is used.
         */
        public void start(Context context) {
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition override needs an Activity and runs right after startActivity; with
            // any other Context the animation settings are ignored. If only one resource was set,
            // the other is passed as -1.
            if(context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }

    /**
     * Holds the same key strings as the literals written in Builder.bundle and read in Parser;
     * those methods repeat the strings, so renaming a key means changing all three places.
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_SELECT_COLOR_ID = "m_select_color_id";
        String M_WORK_SHEET_ID = "m_work_sheet_id";
        String M_PROJECT_ID = "m_project_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Checks key presence only, so a key stored with a null value still counts as present.
         */
        public boolean hasMEventBusId() {
            return !this.isNull() && this.bundle.containsKey("m_event_bus_id");
        }

        public String mEventBusId() {
            return this.isNull()?null:this.bundle.getString("m_event_bus_id");
        }

        public boolean hasMSelectColorId() {
            return !this.isNull() && this.bundle.containsKey("m_select_color_id");
        }

        public String mSelectColorId() {
            return this.isNull()?null:this.bundle.getString("m_select_color_id");
        }

        public boolean hasMWorkSheetId() {
            return !this.isNull() && this.bundle.containsKey("m_work_sheet_id");
        }

        public String mWorkSheetId() {
            return this.isNull()?null:this.bundle.getString("m_work_sheet_id");
        }

        public boolean hasMProjectId() {
            return !this.isNull() && this.bundle.containsKey("m_project_id");
        }

        public String mProjectId() {
            return this.isNull()?null:this.bundle.getString("m_project_id");
        }

        /**
         * Copies only keys present in the bundle, so a field whose key is absent keeps the value
         * it already had; with a null bundle nothing changes.
         */
        public void into(SelectCalendarViewColorFiledActivity target) {
            if(this.hasMEventBusId()) {
                target.mEventBusId = this.mEventBusId();
            }

            if(this.hasMSelectColorId()) {
                target.mSelectColorId = this.mSelectColorId();
            }

            if(this.hasMWorkSheetId()) {
                target.mWorkSheetId = this.mWorkSheetId();
            }

            if(this.hasMProjectId()) {
                target.mProjectId = this.mProjectId();
            }

        }
    }
}
