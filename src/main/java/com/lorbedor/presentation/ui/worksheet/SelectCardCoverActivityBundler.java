/*
 * Carries the three launch arguments of SelectCardCoverActivity through an Intent's extras: an
 * event bus id, a WorkSheetView and a list of control ids to hide. The Builder collects these
 * values and the launch settings, packs the non-null ones into a Bundle under the Keys strings,
 * and starts the activity. On the receiving side, parse wraps the extras in a Parser, and its into
 * copies each value that is present onto the activity's fields. Both sides must use the same Keys
 * constants, or values written by one side are never found by the other.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

public class SelectCardCoverActivityBundler {

    public static final String TAG = "SelectCardCoverActivityBundler";

    /**
     * Writes none of the target's fields. It returns the given state, or a new empty Bundle when
     * state is null, so callers always get a non-null Bundle.
     */
    public static Bundle saveState(SelectCardCoverActivity target, Bundle state) {
	    Bundle bundle = state;
	    if (bundle == null) {
	        bundle = new Bundle();
	    }

	    return bundle;
	}

	public static void restoreState(SelectCardCoverActivity target, Bundle state) {}

    public static Builder build() {

        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, so every has check is false, every getter
     * returns null and into leaves the target untouched.
     */
    public static Parser parse(Intent intent) {
        if(intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMEventBusId() {

            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }

        public String mEventBusId() {
            if(isNull()) return null;
            return bundle.getString(Keys.M_EVENT_BUS_ID);

        }

        public boolean hasMWorkSheetView() {

            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if(isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);

        }

        public boolean hasMHideControlIds() {

            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }

        public ArrayList<String> mHideControlIds() {
            if(isNull()) return null;
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);

        }

        /**
         * Assigns a field only when its key is present, so a missing key keeps the activity's own
         * value instead of overwriting it with null. Example: extras holding only m_event_bus_id
         * change mEventBusId and leave mWorkSheetView and mHideControlIds as they were.
         */
        public void into(SelectCardCoverActivity target) {

            if (hasMEventBusId()) {
                target.mEventBusId = mEventBusId();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMHideControlIds()) {
                target.mHideControlIds = mHideControlIds();
            }
        }
    }

    public static class Builder {

        private Bundle options;
        private String mEventBusId;
        /**
         * -1 marks an animation as not set; start calls overridePendingTransition only when at
         * least one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private WorkSheetView mWorkSheetView;
        private ArrayList<String> mHideControlIds;
        /**
         * Accumulated by addFlag through bitwise OR, so adding 0x1 and then 0x4 gives 0x5; intent
         * applies the result with setFlags.
         */
        private int flags;

        private Builder() {}

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }
        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }
        public Builder mHideControlIds(ArrayList<String> mHideControlIds) {
            this.mHideControlIds = mHideControlIds;
            return this;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes( int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes( int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Null values are left out rather than stored, which lets the Parser's has checks tell an
         * unset argument from one that was set.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mEventBusId != null) {
                bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mHideControlIds != null) {
                bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectCardCoverActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Passes options to startActivity only when they were given. The transition override needs
         * an Activity, so for any other Context the animation settings are ignored.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if (context instanceof 	Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(
                            enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
