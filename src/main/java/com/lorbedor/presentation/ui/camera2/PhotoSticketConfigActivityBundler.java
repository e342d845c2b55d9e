/*
 * Builds the launch Intent for PhotoSticketConfigActivity and wraps incoming extras for reading.
 * build() returns a Builder that collects intent flags, an optional options Bundle and enter/exit
 * animation resources; intent() or start() then turns them into an Intent. parse() wraps either a
 * saved-state Bundle or an Intent's extras in a Parser. The Keys interface declares no keys, so
 * the extras bundle the Builder produces carries no entries.
 */
package com.lorbedor.presentation.ui.camera2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PhotoSticketConfigActivityBundler {
    public static final String TAG = "PhotoSticketConfigActivityBundler";

    public interface Keys {
    }

    public static PhotoSticketConfigActivityBundler.Builder build() {
        return new PhotoSticketConfigActivityBundler.Builder();
    }

    public static PhotoSticketConfigActivityBundler.Parser parse(Bundle savedInstanceState) {
        return new PhotoSticketConfigActivityBundler.Parser(savedInstanceState);
    }

    public static PhotoSticketConfigActivityBundler.Parser parse(Intent intent) {
        // A null Intent still yields a Parser, built on a null bundle, so callers can test
        // isNull() instead of handling null themselves.
        return intent == null ? new PhotoSticketConfigActivityBundler.Parser((Bundle) null) : parse(intent.getExtras());
    }

    public static void restoreState(PhotoSticketConfigActivity activity, Bundle state) {
    }

    public static Bundle saveState(PhotoSticketConfigActivity activity, Bundle outState) {
        // A null outState is replaced by a fresh Bundle, so the caller always gets a non-null
        // result back.
        Bundle state = outState == null ? new Bundle() : outState;
        return state;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(PhotoSticketConfigActivity activity) {

        }
    }

    public static class Builder {
        /**
         * -1 marks an animation as not set; start() overrides the transition only when at least
         * one of the two has been changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public PhotoSticketConfigActivityBundler.Builder addFlag(int flag) {
            // Flags are OR'd together, so repeated calls accumulate: adding flag A and then flag B
            // keeps both bits set.
            this.flags |= flag;
            return this;
        }

        public PhotoSticketConfigActivityBundler.Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public PhotoSticketConfigActivityBundler.Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
            return this;
        }

        public PhotoSticketConfigActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PhotoSticketConfigActivity.class);
            intent.putExtras(this.bundle());
            // setFlags replaces any flags already on the Intent with the accumulated set rather
            // than merging with them.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // overridePendingTransition exists only on Activity, so when started from any other
            // Context the animation settings have no effect.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
