/*
 * Builds launch intents for GoToSystemNotifySettingActivity and offers a Parser for its extras,
 * though this screen has no arguments to carry. Callers chain build(), optional flag, animation
 * and option setters, then start(); the Builder turns that state into an Intent whose extras
 * bundle is always empty. Parsing and state save/restore keep the same entry points as the other
 * bundlers but move no values.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class GoToSystemNotifySettingActivityBundler {
    public static final String TAG = "GoToSystemNotifySettingActivityBundler";

    public static void restoreState(GoToSystemNotifySettingActivity target, Bundle savedState) {
    }

    /**
     * Returns the given bundle, or a fresh one when it is null, so callers can always write into
     * the result.
     */
    public static Bundle saveState(GoToSystemNotifySettingActivity target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true, instead of failing on getExtras().
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Builder addFlag(int flags) {
            // Flags accumulate by OR, so addFlag(A).addFlag(B) sets both, and nothing here removes
            // a flag once added.
            this.flags |= flags;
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
            Intent intent = new Intent(context, GoToSystemNotifySettingActivity.class);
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
            // overridePendingTransition exists only on Activity, so with any other context the
            // animation settings are ignored.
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


        public void into(GoToSystemNotifySettingActivity target) {
            if (isNull()) return;
        }
    }
}
