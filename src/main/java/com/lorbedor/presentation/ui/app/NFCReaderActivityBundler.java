/*
 * Builds and parses launch intents for the NFC reader screen. The screen takes no extras, so Keys
 * is empty, bundle() is always empty, and Parser.into and restoreState do nothing. Builder
 * collects intent flags, an options bundle and transition animations, and start applies them in
 * this order: it launches the activity, then overrides the transition.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NFCReaderActivityBundler {
    public static final String TAG = "NFCReaderActivityBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent yields a Parser whose isNull() is true rather than a NullPointerException.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(NFCReaderActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, NFCReaderActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the value built by addFlag, which ORs
            // its arguments together: addFlag(1).addFlag(4) gives 5.
            intent.setFlags(flags);
            return intent;
        }

        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        public void start(Context context) {
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // The transition override needs an Activity context and at least one set animation; if
            // only one is set, the other is passed as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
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
    }

    public static void restoreState(NFCReaderActivity target, Bundle data) {
    }

    /**
     * Creates a bundle when none is given, so callers always get a non-null result, but nothing is
     * written into it.
     */
    public static Bundle saveState(NFCReaderActivity target, Bundle data) {
        if (data == null) data = new Bundle();
        return data;
    }
}
