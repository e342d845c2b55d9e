/*
 * Carries the launch arguments of WorkSheetRecordHistoryListActivity through a Bundle: a Class,
 * two String ids, an int and two booleans, under the keys in Keys. Builder records values with
 * chained setters and writes only those that were set when bundle(), intent() or start() runs.
 * parse() wraps an incoming Intent or Bundle, and Parser.into copies each present value onto the
 * activity's fields, leaving absent ones at their current values. The Class value travels as a
 * Serializable and is read back through Utils.silentCast. saveState and restoreState move no
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetRecordHistoryListActivityBundler {
    public static final String TAG = "WorkSheetRecordHistoryListActivityBundler";

    public static void restoreState(WorkSheetRecordHistoryListActivity target, Bundle savedState) {
    }

    /**
     * Writes nothing. It only replaces a null state with a new empty Bundle, so the result is
     * never null.
     */
    public static Bundle saveState(WorkSheetRecordHistoryListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    /**
     * These strings are shared by Builder.bundle() and Parser. M_IS_FROM_AP_K must keep exactly
     * this spelling on both sides, or the value is silently lost.
     */
    public interface Keys {
        String M_CLASS = "m_class";

        String M_ID = "m_id";

        String M_WORKSHEET_ID = "m_worksheet_id";

        String M_GET_TYPE = "m_get_type";

        String M_IS_FROM_AP_K = "m_is_from_ap_k";

        String M_INTO_SETTING_ACTIVITY = "m_into_setting_activity";

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent and an intent with no extras both produce a Parser over a null bundle, whose
     * getters return null or the caller's default.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Values are boxed so that null means "not set"; bundle() omits those keys, and the activity's
     * fields then keep their own initial values.
     */
    public static class Builder {
        private Class mClass;

        private String mId;

        private String mWorksheetId;

        /**
         * Integer rather than int, so an unset value can be left out of the bundle while 0 is
         * still written as a real value.
         */
        private Integer mGetType;

        private Boolean mIsFromAPK;

        private Boolean mIntoSettingActivity;

        private Bundle options;

        private int flags;

        /**
         * -1 means no animation was chosen; start() overrides the transition only if at least one
         * of the two is not -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        // default constructor
        private Builder() {
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mId(String mId) {
            this.mId = mId;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mWorksheetId(String mWorksheetId) {
            this.mWorksheetId = mWorksheetId;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mGetType(int mGetType) {
            this.mGetType = mGetType;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mIsFromAPK(boolean mIsFromAPK) {
            this.mIsFromAPK = mIsFromAPK;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder mIntoSettingActivity(boolean mIntoSettingActivity) {
            this.mIntoSettingActivity = mIntoSettingActivity;
            return this;
        }

        /**
         * Add Intent flag
         */
        public WorkSheetRecordHistoryListActivityBundler.Builder addFlag(int flag) {
            // Flags are combined with OR: addFlag(2) then addFlag(8) leaves 10, and adding 8 again
            // still leaves 10.
            flags |= flag;
            return this;
        }

        /**
         * Sets animation on starting Activity
         */
        public WorkSheetRecordHistoryListActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Sets animation on exiting Activity
         */
        public WorkSheetRecordHistoryListActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public WorkSheetRecordHistoryListActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Returns a {@link Bundle} with all of the options set on this {@link Builder}
         */
        public Bundle bundle() {
            // A fresh Bundle on each call, built from the fields as they are at that moment.
            Bundle bundler = new Bundle();

            // Class implements Serializable, so it is stored with putSerializable; Parser.mClass
            // reads it back under the same key.
            if (mClass != null) {
                bundler.putSerializable(WorkSheetRecordHistoryListActivityBundler.Keys.M_CLASS, mClass);
            }

            if (mId != null) {
                bundler.putString(WorkSheetRecordHistoryListActivityBundler.Keys.M_ID, mId);
            }

            if (mWorksheetId != null) {
                bundler.putString(WorkSheetRecordHistoryListActivityBundler.Keys.M_WORKSHEET_ID, mWorksheetId);
            }

            // Unboxed by putInt and written whenever the setter was called, including with 0.
            if (mGetType != null) {
                bundler.putInt(WorkSheetRecordHistoryListActivityBundler.Keys.M_GET_TYPE, mGetType);
            }

            if (mIsFromAPK != null) {
                bundler.putBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_IS_FROM_AP_K, mIsFromAPK);
            }

            if (mIntoSettingActivity != null) {
                bundler.putBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_INTO_SETTING_ACTIVITY, mIntoSettingActivity);
            }

            return bundler;
        }

        /**
         * An {@link Intent} with the {@link Bundle} returned by {@link Builder#bundle()}
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetRecordHistoryListActivity.class);
            intent.putExtras(bundle());
            // Replaces any flags on the Intent with the ones gathered by addFlag.
            intent.setFlags(this.flags);
            return intent;
        }

        /**
         * Simply calls <code>context.startActivity()</code>
         */
        public void start(Context context) {
            // The options bundle is passed only when it was set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity and must follow startActivity; from any
            // other Context the animation values have no effect.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    /**
     * Reads from a possibly null Bundle. Each accessor guards against null, so reading never
     * throws on a missing bundle.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_CLASS);
        }

        /**
         * Unlike the other getters, this checks hasMClass rather than isNull, so a null bundle or
         * missing key gives null without calling getSerializable. A present value is handed to
         * Utils.silentCast with the field name, the canonical name of Class, a null fallback and
         * this bundler's tag, and its result is returned.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast(
                        "mClass", 
                        bundle.getSerializable(WorkSheetRecordHistoryListActivityBundler.Keys.M_CLASS), 
                        Class.class.getCanonicalName(), 
                        null, 
                        "WorkSheetRecordHistoryListActivityBundler");
            } else {
                return null;
            }
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetRecordHistoryListActivityBundler.Keys.M_ID);
            }
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) {
                return null;
            } else {
                return bundle.getString(WorkSheetRecordHistoryListActivityBundler.Keys.M_WORKSHEET_ID);
            }
        }

        public boolean hasMGetType() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_GET_TYPE);
        }

        /**
         * Returns defaultValue when the bundle is null or the key is absent, and Bundle.getInt
         * also falls back to it for a non-int value; for example, with no M_GET_TYPE key,
         * mGetType(3) returns 3.
         */
        public int mGetType(int defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getInt(WorkSheetRecordHistoryListActivityBundler.Keys.M_GET_TYPE, defaultValue);
            }
        }

        public boolean hasMIsFromAPK() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_IS_FROM_AP_K);
        }

        public boolean mIsFromAPK(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_IS_FROM_AP_K, defaultValue);
            }
        }

        public boolean hasMIntoSettingActivity() {
            return !isNull() && bundle.containsKey(WorkSheetRecordHistoryListActivityBundler.Keys.M_INTO_SETTING_ACTIVITY);
        }

        public boolean mIntoSettingActivity(boolean defaultValue) {
            if (isNull()) {
                return defaultValue;
            } else {
                return bundle.getBoolean(WorkSheetRecordHistoryListActivityBundler.Keys.M_INTO_SETTING_ACTIVITY, defaultValue);
            }
        }

        /**
         * Assigns only the fields whose keys are present, so with a null bundle target is left
         * untouched.
         */
        public void into(WorkSheetRecordHistoryListActivity target) {

            if (hasMClass()) {
                target.mClass = mClass();
            }

            if (hasMId()) {
                target.mId = mId();
            }

            if (hasMWorksheetId()) {
                target.mWorksheetId = mWorksheetId();
            }

            if (hasMGetType()) {
                // The current field value is the default, so a key holding a non-int value leaves
                // mGetType as it was instead of setting it to 0.
                target.mGetType = mGetType(target.mGetType);
            }

            if (hasMIsFromAPK()) {
                target.mIsFromAPK = mIsFromAPK(target.mIsFromAPK);
            }

            if (hasMIntoSettingActivity()) {
                target.mIntoSettingActivity = mIntoSettingActivity(target.mIntoSettingActivity);
            }
        }
    }

}
