package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Packs and unpacks the launch extras of NewSelectCoverModeActivity; keys are listed in Keys and
 * must match on both sides.
 */
public class NewSelectCoverModeActivityBundler {

    public static final String TAG = "NewSelectCoverModeActivityBundler";

    /**
     * The keys used in the Bundle
     */
    public interface Keys {
        String M_EVENT_BUS_ID = "m_event_bus_id";
        /**
         * The key text is spelled the same as the field and must stay unchanged, or values put
         * under the old text are no longer found.
         */
        String M_CONVER_TYPE = "m_conver_type";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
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
    public static Bundle saveState(NewSelectCoverModeActivity activity, Bundle outState) {
        // Nothing is saved across recreation; only a non-null Bundle is guaranteed.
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
    public static void restoreState(NewSelectCoverModeActivity activity, Bundle inState) {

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
        public boolean hasMConverType() {
            return !isNull() && bundle.containsKey(Keys.M_CONVER_TYPE);
        }


        /**
         * @param defaultValue The value returned if {@link #isNull()} is true or if the Bundle doesn't
         *                     have key {@link Keys#M_CONVER_TYPE}
         * @return the Bundle value for key {@link Keys#M_CONVER_TYPE}
         */
        public int mConverType(int defaultValue) {
            // Unlike the object getters this returns the caller's default instead of null, because
            // an int cannot be null.
            if (isNull()) {
                return defaultValue;
            }
            return bundle.getInt(Keys.M_CONVER_TYPE, defaultValue);
        }

        /**
         * @return true if it's not {@link #isNull()} and the bundle has this key
         */
        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }


        /**
         * @return Returns always null if {@link #isNull()} is true
         */
        public WorkSheetView mWorkSheetView() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Inject the Bundle in to the target object
         * @param target the instance where the Bundle fields will be set
         */
        public void into(NewSelectCoverModeActivity target) {
            if (hasMEventBusId()) target.mEventBusId = mEventBusId();
            // The target's current value is passed as the default, so a missing key, already ruled
            // out by hasMConverType, would leave it as is.
            if (hasMConverType()) target.mConverType = mConverType(target.mConverType);
            if (hasMWorkSheetView()) target.mWorkSheetView = mWorkSheetView();
        }

    }

    public static class Builder {
        private String mEventBusId;
        /**
         * Boxed so that "never set" can be told apart from 0; only a set value is written to the
         * Bundle.
         */
        private Integer mConverType;
        private WorkSheetView mWorkSheetView;

        private Bundle options;
        private int flags;
        /**
         * -1 means unset; start() overrides the transition only when one of the two differs from
         * -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder mEventBusId(String mEventBusId) {
            this.mEventBusId = mEventBusId;
            return this;
        }

        public Builder mConverType(int mConverType) {
            this.mConverType = mConverType;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }


        /**
         * <p/>
         * Add an addition flag to the intent
         */
        public Builder addFlag(int flag) {
            // Flags accumulate by OR across calls.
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
            if (mEventBusId != null) bundle.putString(Keys.M_EVENT_BUS_ID, mEventBusId);
            // Unboxed here; a type of 0 set explicitly is still written, unlike an unset one.
            if (mConverType != null) bundle.putInt(Keys.M_CONVER_TYPE, mConverType);
            if (mWorkSheetView != null) bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            return bundle;
        }

        /**
         * @return Returns the Intent with the Bundles
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, NewSelectCoverModeActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the Intent with the accumulated value, 0 if none were added.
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
            // Only an Activity can override the pending transition; for other Contexts the
            // animation resources have no effect.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

}
