/*
 * Builds the launch intent for TransmissionCenterActivity, which takes no extras. The Builder
 * carries only intent flags, start options and transition animations, and bundle() always returns
 * an empty Bundle. start() launches the intent, with the options if given, and applies any
 * animations when the context is an Activity. Parser and the state methods carry nothing, so
 * into() and restoreState leave the activity unchanged.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TransmissionCenterActivityBundler {
    public static final String TAG = "TransmissionCenterActivityBundler";



    public static TransmissionCenterActivityBundler.Builder build() {
        return new TransmissionCenterActivityBundler.Builder();
    }

    /**
     * Returns the incoming state unchanged, or a new empty Bundle when it is null.
     */
    public static Bundle saveState(TransmissionCenterActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(TransmissionCenterActivity target, Bundle state) {
        return;
    }

    public static TransmissionCenterActivityBundler.Parser parse(Bundle bundle) {
        return new TransmissionCenterActivityBundler.Parser(bundle);
    }

    public static TransmissionCenterActivityBundler.Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true.
        return intent == null ? new TransmissionCenterActivityBundler.Parser((Bundle)null) : parse(intent.getExtras());
    }

    public static class Builder {
        private Bundle options;
        private int flags;

        /**
         * -1 marks an animation as unset; start overrides the transition only if at least one is
         * set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }


        public TransmissionCenterActivityBundler.Builder addFlag(int flag) {
            // Flags combine by OR; for example, 1 then 4 gives 5.
            this.flags |= flag;
            return this;
        }

        public TransmissionCenterActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public TransmissionCenterActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public TransmissionCenterActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, TransmissionCenterActivity.class);
            intent.putExtras(this.bundle());
            // setFlags overwrites the intent's flags with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is used only when one was supplied.
            if (this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // The transition override needs an Activity context; with any other context the launch
            // happens without it.
            if (context instanceof Activity) {
                if (this.enterAnimRes != -1 || this.exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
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
            return this.bundle == null;
        }

        /**
         * There are no fields to copy, so this leaves the target unchanged.
         */
        public void into(TransmissionCenterActivity target) {}
    }

    public interface Keys {
    }
}
