/*
 * Carries the launch arguments of WorkSheetCalendarSchedulingActivity through an Intent and back.
 * Builder collects an app id, a worksheet and a view, and bundle() writes only the non-null ones
 * under the Keys names. intent() adds the collected flags to that bundle, and start() launches it
 * with or without an options bundle. On the receiving side, parse(Intent) or parse(Bundle) wraps
 * the extras, and Parser.into copies each key present onto the activity's fields. saveState and
 * restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

/**
 * Launch helper for WorkSheetCalendarSchedulingActivity: app id, worksheet and view.
 */
public class WorkSheetCalendarSchedulingActivityBundler {
    public static final String TAG = "WorkSheetCalendarSchedulingActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent gives a parser whose isNull is true, so every getter returns null and into
     * leaves the target untouched. An intent without extras yields a null bundle and behaves the
     * same.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Builder and Parser both use these names, so renaming a key on one side breaks the round
     * trip.
     */
    public interface Keys {
        String M_APP_ID = "m_app_id";
        String M_APP_WORK_SHEET = "m_app_work_sheet";
        String M_WORK_SHEET_VIEW = "m_work_sheet_view";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * This tests presence, not the value. Builder never stores a null, so a present key always
         * carries a value.
         */
        public boolean hasMAppId() {
            return !isNull() && bundle.containsKey(Keys.M_APP_ID);
        }

        public String mAppId() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_APP_ID);
        }

        public boolean hasMAppWorkSheet() {
            return !isNull() && bundle.containsKey(Keys.M_APP_WORK_SHEET);
        }

        /**
         * Bundle.getParcelable returns null when the key is absent or maps to another type.
         */
        public AppWorkSheet mAppWorkSheet() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_APP_WORK_SHEET);
        }

        public boolean hasMWorkSheetView() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_VIEW);
        }

        public WorkSheetView mWorkSheetView() {
            if (isNull()) return null;
            return bundle.getParcelable(Keys.M_WORK_SHEET_VIEW);
        }

        /**
         * Only keys present in the bundle overwrite fields.
         */
        public void into(WorkSheetCalendarSchedulingActivity target) {
            if (hasMAppId()) {
                target.mAppId = mAppId();
            }
            if (hasMAppWorkSheet()) {
                target.mAppWorkSheet = mAppWorkSheet();
            }
            if (hasMWorkSheetView()) {
                target.mWorkSheetView = mWorkSheetView();
            }
        }
    }

    /**
     * No field is saved: this returns the given bundle, or a new empty one when it is null, and
     * never returns null.
     */
    public static Bundle saveState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Nothing is restored; a null state returns at once, and any other state is ignored.
     */
    public static void restoreState(WorkSheetCalendarSchedulingActivity target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    /**
     * Unset values are left out of the bundle, so the parser reports them as absent.
     */
    public static class Builder {
        private String mAppId;

        private AppWorkSheet mAppWorkSheet;

        private WorkSheetView mWorkSheetView;

        /**
         * When this is non-null, start passes it as the second argument of startActivity.
         */
        private Bundle options;

        private int flags;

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

        /**
         * Flags are ORed together, so calls add up: addFlag(1) followed by addFlag(4) leaves flags
         * equal to 5.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppId != null) {
                bundle.putString(Keys.M_APP_ID, mAppId);
            }
            if (mAppWorkSheet != null) {
                bundle.putParcelable(Keys.M_APP_WORK_SHEET, mAppWorkSheet);
            }
            if (mWorkSheetView != null) {
                bundle.putParcelable(Keys.M_WORK_SHEET_VIEW, mWorkSheetView);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetCalendarSchedulingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the collected set, which is 0
            // when addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Each call builds a fresh intent from the builder's current values, so later setter calls
         * affect the next start.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
        }

    }
}
