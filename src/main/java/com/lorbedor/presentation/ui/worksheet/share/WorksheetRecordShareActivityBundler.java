/*
 * Moves WorksheetRecordShareActivity's launch arguments through an Intent. Builder collects
 * optional values, writes only those that were set into a Bundle, and starts the activity with
 * optional flags, options and transition animations. Parser reads the same Keys back, and into
 * copies only the keys that are present onto the activity, so absent ones keep the activity's
 * defaults. saveState and restoreState keep no state.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

/**
 * Bundle adapter for com.lorbedor.presentation.ui.worksheet.share.WorksheetRecordShareActivity
 */
public class WorksheetRecordShareActivityBundler {
    public static final String TAG = "WorksheetRecordShareActivityBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, whose getters return null or the supplied
     * default instead of throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    /**
     * Nothing is stored: the given bundle is returned unchanged, or a fresh empty one when it is
     * null.
     */
    public static Bundle saveState(WorksheetRecordShareActivity activity, Bundle bundle) {
        return (bundle == null) ? new Bundle() : bundle;
    }

    public static void restoreState(WorksheetRecordShareActivity activity, Bundle bundle) {
    }

    public static class Builder {
        private String mId;

        private String mWorksheetId;

        private String mWorksheetName;

        private String mRowId;

        private Class mClass;

        /**
         * Boxed so that an unset value stays null and is left out of the bundle, which keeps the
         * activity's default of true.
         */
        private Boolean mShareStatus;

        private int flags;

        /**
         * -1 means no animation was requested. start overrides the transition only when at least
         * one value was changed.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder mId(String v) {
            this.mId = v;
            return this;
        }

        public Builder mWorksheetId(String v) {
            this.mWorksheetId = v;
            return this;
        }

        public Builder mWorksheetName(String v) {
            this.mWorksheetName = v;
            return this;
        }

        public Builder mRowId(String v) {
            this.mRowId = v;
            return this;
        }

        public Builder mClass(Class v) {
            this.mClass = v;
            return this;
        }

        public Builder mShareStatus(boolean v) {
            this.mShareStatus = v;
            return this;
        }

        /**
         * Each key is written only when its value is non-null, so callers can set any subset. For
         * example, a builder given only mRowId yields a bundle holding just m_row_id.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mClass != null) {
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            if (mId != null) {
                bundle.putString(Keys.M_ID, mId);
            }
            if (mWorksheetId != null) {
                bundle.putString(Keys.M_WORKSHEET_ID, mWorksheetId);
            }
            if (mShareStatus != null) {
                bundle.putBoolean(Keys.M_SHARE_STATUS, mShareStatus);
            }
            if (mWorksheetName != null) {
                bundle.putString(Keys.M_WORKSHEET_NAME, mWorksheetName);
            }
            if (mRowId != null) {
                bundle.putString(Keys.M_ROW_ID, mRowId);
            }
            return bundle;
        }

        /**
         * Flags accumulate with bitwise OR, and intent sets this total as the new Intent's flags.
         */
        public Builder addFlag(int v) {
            flags |= v;
            return this;
        }

        public Builder enterAnimRes(int v) {
            this.enterAnimRes = v;
            return this;
        }

        public Builder exitAnimRes(int v) {
            this.exitAnimRes = v;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorksheetRecordShareActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * The transition override needs an Activity context; with any other Context the animation
         * values are ignored.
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

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        /**
         * The serialized value is cast to Class through Utils.silentCast with null as the
         * fallback, and a missing key also gives null.
         */
        public Class mClass() {
            if (hasMClass()) {
                return Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            }
            else {
                return null;
            }
        }

        public boolean hasMId() {
            return !isNull() && bundle.containsKey(Keys.M_ID);
        }

        public String mId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ID);
        }

        public boolean hasMWorksheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_ID);
        }

        public String mWorksheetId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORKSHEET_ID);
        }

        public boolean hasMShareStatus() {
            return !isNull() && bundle.containsKey(Keys.M_SHARE_STATUS);
        }

        /**
         * defVal is returned both for a null bundle and for a missing key.
         */
        public boolean mShareStatus(boolean defVal) {
            if (isNull()) {
                return defVal;
            }
            return bundle.getBoolean(Keys.M_SHARE_STATUS, defVal);
        }

        public boolean hasMWorksheetName() {
            return !isNull() && bundle.containsKey(Keys.M_WORKSHEET_NAME);
        }

        public String mWorksheetName() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_WORKSHEET_NAME);
        }

        public boolean hasMRowId() {
            return !isNull() && bundle.containsKey(Keys.M_ROW_ID);
        }

        public String mRowId() {
            if (isNull()) {
                return null;
            }
            return bundle.getString(Keys.M_ROW_ID);
        }

        /**
         * Fields are assigned only when their key exists, so into never overwrites an activity
         * value with null or a default. mShareStatus uses the activity's current value as its
         * fallback.
         */
        public void into(WorksheetRecordShareActivity activity) {
            if (hasMClass()) {
                activity.mClass = mClass();
            }
            if (hasMId()) {
                activity.mId = mId();
            }
            if (hasMWorksheetId()) {
                activity.mWorksheetId = mWorksheetId();
            }
            if (hasMShareStatus()) {
                activity.mShareStatus = mShareStatus(activity.mShareStatus);
            }
            if (hasMWorksheetName()) {
                activity.mWorksheetName = mWorksheetName();
            }
            if (hasMRowId()) {
                activity.mRowId = mRowId();
            }
        }
    }

    /**
     * Extra names shared by Builder.bundle and Parser, so both sides must use the same constants.
     */
    public interface Keys {
        String M_ID = "m_id";

        String M_WORKSHEET_ID = "m_worksheet_id";

        String M_WORKSHEET_NAME = "m_worksheet_name";

        String M_ROW_ID = "m_row_id";

        String M_CLASS = "m_class";

        String M_SHARE_STATUS = "m_share_status";
    }
}
