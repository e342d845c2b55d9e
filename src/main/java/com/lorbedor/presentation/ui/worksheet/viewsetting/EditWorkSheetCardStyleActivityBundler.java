package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;

/**
 * Packs and unpacks the launch extras of EditWorkSheetCardStyleActivity; each field travels under
 * its own key in Keys, and a field left null in the Builder is never written to the Bundle.
 */
public class EditWorkSheetCardStyleActivityBundler {

    public static final String TAG = "EditWorkSheetCardStyleActivityBundler";

    /**
     * The keys used in the Bundle
     */
    public interface Keys {
        /**
         * Key strings are shared by Builder.bundle() and Parser, so renaming one on only one side
         * makes the value arrive missing rather than fail.
         */
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_EVENT_BUS_ID = "m_event_bus_id";
        String M_HIDE_CONTROL_IDS = "m_hide_control_ids";
        String M_APP_ID = "m_app_id";
    }

    /**
     * Initialize a Parser with the given Bundle
     */
    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Initialize a Parser with the given Intent
     */
    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser whose getters all return null and whose has* checks all
        // return false, instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Initialize a Builder to be used in {@link Activity#startActivity(Intent, Bundle)}
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * This method should be in
     * {@link Activity#onSaveInstanceState(Bundle)}
     * to save the state of the bundler
     */
    public static Bundle saveState(EditWorkSheetCardStyleActivity activity, Bundle outState) {
        // No field is kept across recreation here; the Bundle is only created when missing so the
        // caller always gets a non-null one back.
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    /**
     * This method should be in
     * {@link Activity#onRestoreInstanceState(Bundle)}
     * to restore the state of the bundler
     */
    public static void restoreState(EditWorkSheetCardStyleActivity activity, Bundle inState) {

    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * @return true if the bundle was null
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * @return true if it's not {@link #isNull()} and the bundle has this key
         */
        public boolean hasMWorkSheetView() {
            // Each has* check guards the matching getter in into(), so a key absent from the
            // extras leaves the activity field at its current value.
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }


        /**
         * @return Returns always null if {@link #isNull()} is true
         */
        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            // Also null when the key is absent, so null from this getter does not tell a missing
            // bundle from a missing key.
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * @return true if it's not {@link #isNull()} and the bundle has this key
         */
        public boolean hasMEventBusId() {
            return !isNull() && bundle.containsKey(Keys.M_EVENT_BUS_ID);
        }


        /**
         * @return Returns always null if {@link #isNull()} is true
         */
        public String mEventBusId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_EVENT_BUS_ID);
        }

        /**
         * @return true if it's not {@link #isNull()} and the bundle has this key
         */
        public boolean hasMHideControlIds() {
            return !isNull() && bundle.containsKey(Keys.M_HIDE_CONTROL_IDS);
        }


        /**
         * @return Returns always null if {@link #isNull()} is true
         */
        public ArrayList<String> mHideControlIds() {
            if (isNull()) {
                return null;
            }
            return bundle.getStringArrayList(Keys.M_HIDE_CONTROL_IDS);
        }

        /**
         * @return true if it's not {@link #isNull()} and the bundle has this key
         */
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }


        /**
         * @return Returns always null if {@link #isNull()} is true
         */
        public String mAppId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_APP_ID);
        }

        /**
         * Inject the Bundle in to the target object
         * @param target the instance where the Bundle fields will be set
         */
        public void into(EditWorkSheetCardStyleActivity target) {
            // Only keys present in the Bundle are assigned; since bundle() skips nulls, a null
            // passed to the Builder never overwrites a field default.
            if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
            if (hasMEventBusId()) target.mEventBusId = mEventBusId();
            if (hasMHideControlIds()) target.mHideControlIds = mHideControlIds();
            if (hasMAppId()) target.mAppId = mAppId();
        }

    }

    public static class Builder {
        private WorkSheetView mWorkSheetView;
        private String mEventBusId;
        private ArrayList<String> mHideControlIds;
        private String mAppId;

        private Bundle options;
        private int flags;
        /**
         * -1 means no custom animation; start() only calls overridePendingTransition when at least
         * one of the two was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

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


        /**
         * <p/>
         * Add an addition flag to the intent
         */
        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls accumulate and none can be removed once
            // added.
            this.flags |= flag;
            return this;
        }

        /**
         * When using a custom transition animation then you might prefer to set the resources 
         * here instead of #addFlag(Intent.FLAG_ACTIVITY_NO_ANIMATION)}
         * In order to avoid overriding the animation resources when starting the activity then!
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Use this in conjunction with the enter transition animation 
         * Resource ID, see {@link #enterAnimRes(int)}
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * The options to be used in {@link Activity#startActivity(Intent, Bundle)}
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * @return Builds and returns a Bundle
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            // The list is stored by reference in the Bundle; changes the caller makes to it before
            // the Intent is sent may show up in the extras.
            if (mHideControlIds != null) bundle.putStringArrayList(Keys.M_HIDE_CONTROL_IDS, mHideControlIds);
            if (mAppId != null) bundle.putString(Keys.M_APP_ID, mAppId);
            return bundle;
        }

        /**
         * @return Returns the Intent with the Bundles
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditWorkSheetCardStyleActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated value, 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the Activity with the passed Bundle and options
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition override needs an Activity; started from any other Context the
            // animation resources are ignored.
            if (context instanceof Activity) {
                // If only one resource was set the other is passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

}
