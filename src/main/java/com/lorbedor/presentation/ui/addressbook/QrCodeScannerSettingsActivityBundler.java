/*
 * Builds and starts the Intent that opens QrCodeScannerSettingsActivity, and wraps incoming extras
 * in a Parser. build() returns a Builder on which flags, launch options and enter and exit
 * animations are chained; start() then creates the Intent through intent() and bundle(), launches
 * it and applies any animations. The extras bundle carries no keys, as the empty Keys interface
 * shows. parse() takes a Bundle or an Intent, and isNull() reports whether extras were present.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class QrCodeScannerSettingsActivityBundler {

    public static final String TAG = QrCodeScannerSettingsActivityBundler.class.getSimpleName();

    public interface Keys {
    }

    public static void restoreState(QrCodeScannerSettingsActivity target, Bundle state) {

    }

    public static Bundle saveState(QrCodeScannerSettingsActivity target, Bundle state) {
        // Replacing a null state means the caller always gets back a Bundle it can write into.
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
        // A null Intent yields a Parser over null, so isNull() is true rather than a crash; an
        // Intent with no extras gives the same, since getExtras() returns null then.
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

        public void into(QrCodeScannerSettingsActivity target) {
        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 stands for unset; start() calls overridePendingTransition only if at least one of the
         * two is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Each call ORs its flag in, so flags accumulate: 0x10000000 and then 0x04000000
            // leaves 0x14000000.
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
            Intent intent = new Intent(context, QrCodeScannerSettingsActivity.class);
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
            // The override follows startActivity so it affects this launch; it exists only on
            // Activity, so other Contexts skip it, and a side left unset goes through as -1.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }

}
