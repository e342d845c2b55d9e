/*
 * Carries the launch arguments of WorkSheetTableViewFullActivity through an Android Bundle: an app
 * id, an AppWorkSheet, a WorkSheetView and two booleans. build() returns a Builder that collects
 * values and then yields a Bundle or an Intent, or launches at once. parse() wraps incoming extras
 * in a Parser whose into() copies every present key onto the activity. The only shared state is
 * the set of strings in Keys, which both sides use, so writes and reads stay matched while both go
 * through Keys.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

public class WorkSheetTableViewFullActivityBundler {

    public static final String TAG = "WorkSheetTableViewFullActivityBundler";

    /**
     * Restores the state into the given target object.
     *
     * @param target target object to restore into
     * @param state  bundle to read from
     */
    public static void restoreState(WorkSheetTableViewFullActivity target, Bundle state) {
        // Reads nothing from state and writes nothing to target, so calling it has no effect.
        return;
    }

    /**
     * Puts all bindable/bundle-able fields into the returning bundle object. Pass in previous state bundle, or
     * null if there isn't one (a new one will be created.
     *
     * @param target   target to read the values from
     * @param inBundle bundle to put values to (if null a new one is created)
     * @return bundle with object values
     */
    public static Bundle saveState(WorkSheetTableViewFullActivity target, Bundle inBundle) {
        final Bundle state;
        // With no incoming bundle a fresh empty one is returned; otherwise the caller's bundle is
        // returned unchanged, and no field of target is stored in it.
        if (inBundle == null) {
            state = new Bundle();
        } else {
            state = inBundle;
        }

        return state;
    }


    public interface Keys {
        /**
         * Same string as the M_APP_ID key of WorkSheetSunRowFullActivityBundler, so both parsers
         * read one app id from a shared bundle.
         */
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
        String M_CAN_ADD_RECORD = "m_can_add_record";
        String IS_APP_EXPIRE = "is_app_expire";
    }


    /**
     * A simple builder to have a fluent API to construct an Intent or bundle
     */
    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Intent intent) {
        // A null Intent, like one whose getExtras() returns null, ends in a Parser over null that
        // reports every key as absent.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }


    public static class Builder {

        /**
         * OR of every flag passed to addFlag, starting at 0; intent() applies it as the whole flag
         * set.
         */
        private int flags;
        /**
         * -1 marks an animation as not set; start() overrides the transition only when either
         * value differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private String mAppId;
        private AppWorkSheet mAppWorkSheet;
        private WorkSheetView mWorkSheetView;
        /**
         * Boxed so that an unset value stays null and bundle() leaves the key out, rather than
         * writing false.
         */
        private Boolean mCanAddRecord;
        private Boolean isAppExpire;


        private Builder() {

        }

        public Builder mAppId(String mAppId) {
            this.mAppId = mAppId;
            return this;
        }

        public Builder mAppWorkSheet(AppWorkSheet mAppWorkSheet) {
            this.mAppWorkSheet = mAppWorkSheet;
            return this;
        }

        public Builder mWorkSheetView(WorkSheetView mWorkSheetView) {
            this.mWorkSheetView = mWorkSheetView;
            return this;
        }

        public Builder mCanAddRecord(boolean mCanAddRecord) {
            this.mCanAddRecord = mCanAddRecord;
            return this;
        }

        public Builder isAppExpire(boolean isAppExpire) {
            this.isAppExpire = isAppExpire;
            return this;
        }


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
         * Writes only non-null fields into a new Bundle, so the receiving Parser's has methods
         * report true only for arguments the caller set.
         */
        public Bundle bundle() {
            Bundle b = new Bundle();
            if (mAppId != null) {
                b.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                // AppWorkSheet and WorkSheetView go in as Parcelables, so both types must
                // implement Parcelable for these calls to compile.
                b.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                b.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            if (mCanAddRecord != null) {
                b.putBoolean(Keys.M_CAN_ADD_RECORD, mCanAddRecord);
            }
            if (isAppExpire != null) {
                b.putBoolean(Keys.IS_APP_EXPIRE, isAppExpire);
            }

            return b;
        }

        public Intent intent(Context context) {
            // Extras are built fresh from the current Builder state each time intent() runs, and
            // setFlags replaces any prior flags.
            Intent i = new Intent(context, WorkSheetTableViewFullActivity.class);
            i.putExtras(bundle());
            i.setFlags(flags);
            return i;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // Options, when set, are passed to the two-argument startActivity.
                context.startActivity(intent(context), options);
            }

            // The override runs only for an Activity context and right after startActivity. With
            // only exitAnimRes(b) set, the call becomes overridePendingTransition(-1, b).
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }

    /**
     * Read-only view over a Bundle that may be null; every accessor checks isNull() first, so
     * absent extras never throw.
     */
    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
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

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) {
                return null;
            }
            // Returns null for a null bundle or an absent key; the generic return type of
            // getParcelable supplies the AppWorkSheet type.
            return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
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

        public boolean hasMCanAddRecord() {
            return !isNull() && bundle.containsKey(Keys.M_CAN_ADD_RECORD);
        }

        /**
         * def is returned when the bundle is null or the key is absent; for example,
         * mCanAddRecord(false) on an empty bundle returns false.
         */
        public boolean mCanAddRecord(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.M_CAN_ADD_RECORD, def);
        }

        public boolean hasIsAppExpire() {
            return !isNull() && bundle.containsKey(Keys.IS_APP_EXPIRE);
        }

        public boolean isAppExpire(boolean def) {
            if (isNull()) {
                return def;
            }
            return bundle.getBoolean(Keys.IS_APP_EXPIRE, def);
        }


        /**
         * Injects the available values to the given target object
         *
         * @param target will be injected
         */
        public void into(WorkSheetTableViewFullActivity target) {
            // Assigns only fields whose key is present, leaving the activity's existing values in
            // place for every argument the caller did not set.
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
            if (hasMCanAddRecord()) {
                // The field's current value serves as the default, but because the key is known to
                // be present, the stored value is what gets assigned.
                target.mCanAddRecord = mCanAddRecord(target.mCanAddRecord);
            }
            if (hasIsAppExpire()) {
                target.isAppExpire = isAppExpire(target.isAppExpire);
            }
        }
    }
}
