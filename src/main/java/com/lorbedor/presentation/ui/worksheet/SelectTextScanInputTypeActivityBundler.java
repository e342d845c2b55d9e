/*
 * Builds the launch intent for SelectTextScanInputTypeActivity and reads its single argument back
 * out. A caller uses build(), optionally sets mCurrentScanType, flags, options and transition
 * animations, then calls start. The receiving side calls parse on the intent or bundle, and into
 * copies the value onto the activity. Both sides use the key in Keys, so it must stay the same for
 * the hand-off to work.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("unused")
public class SelectTextScanInputTypeActivityBundler {
    public static final String TAG = "SelectTextScanInputTypeActivityBundler";

    public interface Keys {
        String M_CURRENT_SCAN_TYPE = "m_current_scan_type";
    }

    /**
     * Does nothing, and saveState writes nothing, so mCurrentScanType is neither stored in nor
     * restored from saved state here.
     */
    public static void restoreState(SelectTextScanInputTypeActivity target, Bundle state) {
    }

    public static Bundle saveState(SelectTextScanInputTypeActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser over a null bundle, whose reads all fall back to defaults
     * rather than throwing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCurrentScanType() {
            return !isNull() && bundle.containsKey(Keys.M_CURRENT_SCAN_TYPE);
        }

        /**
         * Returns defaultVal both when there is no bundle and when the key is missing.
         */
        public int mCurrentScanType(int defaultVal) {
            if (isNull()) {
                return defaultVal;
            }
            return bundle.getInt(Keys.M_CURRENT_SCAN_TYPE, defaultVal);
        }

        /**
         * Only overwrites the field when the key is present. An intent built without
         * mCurrentScanType leaves the activity's own value, which is 0 for an unset int field.
         */
        public void into(SelectTextScanInputTypeActivity target) {
            if (hasMCurrentScanType()) {
                target.mCurrentScanType = mCurrentScanType(target.mCurrentScanType);
            }
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * Boxed so that null means not set; bundle then omits the key entirely instead of writing
         * 0.
         */
        private Integer mCurrentScanType;

        private Builder() {
        }

        public Builder mCurrentScanType(int mCurrentScanType) {
            this.mCurrentScanType = mCurrentScanType;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR, so calling addFlag twice with different flags keeps both.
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
            if (mCurrentScanType != null) {
                bundle.putInt(Keys.M_CURRENT_SCAN_TYPE, mCurrentScanType);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectTextScanInputTypeActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * options, when given, are passed along with the start call. The transition override
         * applies only when context is an Activity and at least one animation resource was changed
         * from -1.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
