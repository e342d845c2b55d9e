/*
 * Builds and starts the Intent that opens QRScanActivity, and wraps incoming extras in a Parser. A
 * caller takes a Builder from build(), chains flags, launch options and transition animations,
 * then calls start(), which makes the Intent through intent() and bundle(), launches it and
 * applies any animations afterwards. The bundle put on the Intent holds no keys, matching the
 * empty Keys interface. parse() accepts a Bundle or an Intent, and isNull() on the result tells
 * whether any extras arrived.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QRScanActivityBundler {

    public static final String TAG = QRScanActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    public static void restoreState(QRScanActivity target, Bundle state) {

    }

    public static Bundle saveState(QRScanActivity target, Bundle state) {
        // A null state is swapped for a fresh Bundle, so callers can always put into the returned
        // value.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser over null, so isNull() returns true instead of throwing; an
        // Intent without extras ends the same way, since getExtras() then returns null.
        return intent == null ? new Parser(null) : parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(QRScanActivity target) {
        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 means unset; start() overrides the transition only when at least one of the two
         * differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are combined by bitwise OR, so repeated calls add up: 0x10000000 then
            // 0x04000000 gives 0x14000000.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, QRScanActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // The transition is overridden right after startActivity so it applies to this launch;
            // only an Activity has this call, so other Contexts skip it, and an unset side is
            // passed on as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
