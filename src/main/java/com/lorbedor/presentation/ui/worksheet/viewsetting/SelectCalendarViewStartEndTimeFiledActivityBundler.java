/*
 * Carries the arguments of SelectCalendarViewStartEndTimeFiledActivity through an Intent's extras:
 * two strings, a string list of ids to remove and an int select type. Builder collects the values,
 * bundle() writes only those that were set under the key strings listed in Keys, and intent() and
 * start() wrap that bundle to launch the activity. Parser reads the same keys back, and into()
 * copies each key that is present onto the activity's fields. saveState and restoreState keep no
 * fields, so only the launch extras carry these values.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectCalendarViewStartEndTimeFiledActivityBundler {
    public static final String TAG = "SelectCalendarViewStartEndTimeFiledActivityBundler";

    /**
     * Persists nothing: it only guarantees a non-null Bundle, creating one when state is null and
     * otherwise returning the same instance unchanged.
     */
    public static Bundle saveState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, matching saveState, which writes nothing.
     */
    public static void restoreState(SelectCalendarViewStartEndTimeFiledActivity target, Bundle state) {
    }

    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder build() {
        return new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder();
    }

    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parse(Bundle data) {
        return new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Parser(data);
    }

    /**
     * A null Intent, or one without extras, yields a Parser over a null Bundle, so every has*
     * check returns false and getters return null or the caller's default.
     */
    public static com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Parser parse(Intent intent) {
        return intent == null?new com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Parser((Bundle)null):parse(intent.getExtras());
    }

    public static class Builder {
        private String mCurrentId;
        private ArrayList<String> mNeedRemoveIds;
        private String mEventBusId;
        /**
         * Boxed so that an unset type can be told apart from 0: while it is null, bundle() omits
         * the key and the activity's int field keeps its own value, 0 by default, which the
         * activity treats as start-time mode.
         */
        private Integer mSelectType;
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

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder mCurrentId(String mCurrentId) {
            this.mCurrentId = mCurrentId;
            return this;
        }

        /**
         * Keeps the list reference itself; nothing is put into a Bundle until bundle() runs, so
         * changes made to the list before that call are included.
         */
        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder mNeedRemoveIds(ArrayList<String> mNeedRemoveIds) {
            this.mNeedRemoveIds = mNeedRemoveIds;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder mSelectType(int mSelectType) {
            this.mSelectType = Integer.valueOf(mSelectType);
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate by OR, so addFlag(0x1) then addFlag(0x2) gives 0x3; intent() then
            // replaces any flags on the Intent with this combined value.
            this.flags |= flag;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewStartEndTimeFiledActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Only values that were set are written, so each unset one leaves its key absent and the
         * matching Parser.has* check reports false for it.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if(this.mCurrentId != null) {
                bundle.putString("m_current_id", this.mCurrentId);
            }

            if(this.mNeedRemoveIds != null) {
                // Stored as a string array list so Parser reads it back with getStringArrayList
                // under the same key.
                bundle.putStringArrayList("m_need_remove_ids", this.mNeedRemoveIds);
            }

            if(this.mEventBusId != null) {
                bundle.putString("m_event_bus_id", this.mEventBusId);
            }

            if(this.mSelectType != null) {
                bundle.putInt("m_select_type", this.mSelectType.intValue());
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCalendarViewStartEndTimeFiledActivity.class);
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
            // any other Context the animation settings are ignored, and an unset one of the pair
            // is passed as -1.
            if(context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }

    /**
     * Holds the same key strings as the literals in Builder.bundle and Parser; those methods
     * repeat the strings, so renaming a key means changing all three places.
     */
    public interface Keys {
        String M_CURRENT_ID = "m_current_id";
        String M_NEED_REMOVE_IDS = "m_need_remove_ids";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_SELECT_TYPE = "m_select_type";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMCurrentId() {
            return !this.isNull() && this.bundle.containsKey("m_current_id");
        }

        public String mCurrentId() {
            return this.isNull()?null:this.bundle.getString("m_current_id");
        }

        public boolean hasMNeedRemoveIds() {
            return !this.isNull() && this.bundle.containsKey("m_need_remove_ids");
        }

        /**
         * Returns null when the bundle is null, when the key is missing, or when the stored value
         * is not a string list.
         */
        public ArrayList<String> mNeedRemoveIds() {
            return this.isNull()?null:this.bundle.getStringArrayList("m_need_remove_ids");
        }

        public boolean hasMEventBusId() {
            return !this.isNull() && this.bundle.containsKey("m_event_bus_id");
        }

        public String mEventBusId() {
            return this.isNull()?null:this.bundle.getString("m_event_bus_id");
        }

        public boolean hasMSelectType() {
            return !this.isNull() && this.bundle.containsKey("m_select_type");
        }

        /**
         * The caller supplies the fallback, which is returned when the bundle is null, the key is
         * absent or the value is not an int; with no key and defaultVal 0 the result is 0.
         */
        public int mSelectType(int defaultVal) {
            return this.isNull()?defaultVal:this.bundle.getInt("m_select_type", defaultVal);
        }

        /**
         * Copies only keys present in the bundle, so a field whose key is absent keeps the value
         * it already had; with a null bundle nothing changes.
         */
        public void into(SelectCalendarViewStartEndTimeFiledActivity target) {
            if(this.hasMCurrentId()) {
                target.mCurrentId = this.mCurrentId();
            }

            if(this.hasMNeedRemoveIds()) {
                target.mNeedRemoveIds = this.mNeedRemoveIds();
            }

            if(this.hasMEventBusId()) {
                target.mEventBusId = this.mEventBusId();
            }

            if(this.hasMSelectType()) {
                // Passing the target's current value as the fallback keeps it unchanged when the
                // stored value cannot be read as an int.
                target.mSelectType = this.mSelectType(target.mSelectType);
            }

        }
    }
}
