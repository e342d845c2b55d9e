/*
 * Builds and reads the launch intent for WorkSheetDetailActivity, which carries the worksheet id
 * as a String under "m_work_sheet_id". The launching side chains Builder setters and ends with
 * start, intent or bundle; the activity side calls parse on its intent and then into to set
 * mWorkSheetId. saveState and restoreState store and restore nothing: the first only returns a
 * non-null Bundle and the second is empty.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WorkSheetDetailActivityBundler {
    public static final String TAG = "WorkSheetDetailActivityBundler";

    public static Bundle saveState(WorkSheetDetailActivity activity, Bundle state) {
        if (null == state) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(WorkSheetDetailActivity activity, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }

    /**
     * getExtras may return null, and a null intent is handled the same way, giving a Parser whose
     * isNull is true and whose getters return null.
     */
    public static Parser parse(Intent intent) {
        if (null == intent) {
            return new Parser(null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public interface Keys {
        String M_WORK_SHEET_ID = "m_work_sheet_id";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle savedState) {
            this.bundle = savedState;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        /**
         * Checks that the key is present rather than that the value is non-null, so into does not
         * overwrite the activity's field when the id was never put in.
         */
        public boolean hasMWorkSheetId() {
            return !isNull() && bundle.containsKey(Keys.M_WORK_SHEET_ID);
        }

        public String mWorkSheetId() {
            if (isNull()) {
                return null;
            }
            // getString returns null for a missing key, so mWorkSheetId() alone cannot tell an
            // absent id from a null one; hasMWorkSheetId can.
            return bundle.getString(Keys.M_WORK_SHEET_ID);
        }

        public void into(WorkSheetDetailActivity activity) {
            if (hasMWorkSheetId()) {
                activity.mWorkSheetId = mWorkSheetId();
            }
        }
    }

    public static class Builder {
        private int flags;
        private String mWorkSheetId;
        /**
         * -1 marks an animation as unset; a transition override happens in start as soon as either
         * of the two values is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder mWorkSheetId(String mWorkSheetId) {
            this.mWorkSheetId = mWorkSheetId;
            return this;
        }

        public Builder addFlag(int flag) {
            // Bitwise OR keeps earlier flags, for example adding 0x1 and then 0x4 leaves 0x5.
            flags |= flag;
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

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null id is not written, so the receiving Parser reports the key as absent instead
            // of holding a null entry.
            if (this.mWorkSheetId != null) {
                bundle.putString(Keys.M_WORK_SHEET_ID, this.mWorkSheetId);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, WorkSheetDetailActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the new intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        @SuppressLint("NewApi")
        public void start(Context context) {
            // Without options, the one-argument startActivity is used; the options overload is the
            // one that needs the NewApi suppression.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Only an Activity context can override the pending transition; with an Application or
            // Service context the animation values are silently ignored.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1)
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
