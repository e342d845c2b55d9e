/*
 * Builds the Intent that starts PrivateApiHistoryActivity and reads its extras, for a screen that
 * takes no arguments. The Keys interface is empty, bundle() returns an empty Bundle, and
 * Parser.into and restoreState do nothing. saveState only makes sure the caller gets a non-null
 * Bundle. Builder collects intent flags, an optional options Bundle and optional transition
 * animations, and start then launches the activity with them.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivateApiHistoryActivityBundler {

    public static final String TAG = "PrivateApiHistoryActivityBundler";

    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser whose isNull() returns true instead of failing.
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

    public static Bundle saveState(PrivateApiHistoryActivity target, Bundle state) {
        Bundle bundle = state;

        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(PrivateApiHistoryActivity target, Bundle state) {


    }


    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(PrivateApiHistoryActivity target) {

        }
    }


    public static class Builder {

        private int flags;
        /**
         * -1 means no animation was given. start overrides the transition only if at least one of
         * the two was set, and passes both stored values.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add up: 1 then 4 gives 5. intent() then
            // applies them with setFlags, which replaces any flags already on that Intent.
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

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PrivateApiHistoryActivity.class);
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

            // overridePendingTransition exists only on Activity, so a non-activity context starts
            // the screen without custom animations.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
