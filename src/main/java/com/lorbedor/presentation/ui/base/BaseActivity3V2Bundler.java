/*
 * Builds intents that open BaseActivity3V2 and wraps a Bundle or an Intent's extras in a Parser.
 * Builder accumulates flags, optional start options and enter and exit animations. start launches
 * the activity and, only for Activity contexts where an animation was set, overrides the
 * transition. The Keys interface is empty, and bundle, restoreState and Parser.into transfer no
 * values, so a launch carries only the flags.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseActivity3V2Bundler {
    public static final String TAG = "BaseActivity3V2Bundler";

    public interface Keys {

    }

    /**
     * Passes back the incoming state unchanged, or a fresh empty Bundle when null; the target is
     * not read.
     */
    public static Bundle saveState(BaseActivity3V2 target, Bundle state) {
        Bundle savedState = state;
        if (savedState == null) {
            savedState = new Bundle();
        }

        return savedState;
    }

    public static void restoreState(BaseActivity3V2 target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Null intents and intents without extras both yield a Parser whose isNull returns true.
     */
    public static Parser parse(Intent intent) {
        if (null == intent) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * -1 means unset for each animation, and that is the sentinel start compares against.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public Builder addFlag(int f) {
            // Bitwise OR keeps earlier flags, so each call adds to the set instead of replacing
            // it.
            this.flags |= f;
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
            Bundle b = new Bundle();
            return b;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivity3V2.class);
            intent.putExtras(bundle());
            // Replaces the intent's flags with the accumulated value, which is zero if no flag was
            // added.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Start options, when present, go through the two-argument startActivity overload.
            if (null == options)
                context.startActivity(intent(context));
            else
                context.startActivity(intent(context), options);
            // The transition override is Activity-only and has to come directly after
            // startActivity to affect this launch.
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
            // Reports whether there was no bundle to read, for example because the intent was null
            // or had no extras.
            return bundle == null;
        }

        public void into(BaseActivity3V2 target) {

        }

    }
}
