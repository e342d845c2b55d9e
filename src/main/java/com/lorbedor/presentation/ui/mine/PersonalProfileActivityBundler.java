/*
 * Builds and launches the Intent that opens PersonalProfileActivity, and offers matching state
 * save/restore and extras-parsing hooks. A caller gets a Builder from build(), chains flag,
 * animation and options setters, then calls start(), which builds the Intent through intent() and
 * bundle() and launches it. On the receiving side, parse() wraps either a Bundle or an Intent's
 * extras in a Parser. Keys declares no entries, so the bundles passed around here carry no values.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PersonalProfileActivityBundler {
    public static final String TAG = "PersonalProfileActivityBundler";

    public interface Keys {
    }

    /**
     * Returns the given bundle, or a new empty one when it is null, so callers can always write
     * into the result; nothing from the target is stored in it.
     */
    public static Bundle saveState(PersonalProfileActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 means "not set"; start() overrides the transition only when at least one of the two
         * animations is not -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags build up with bitwise OR, so repeated calls combine instead of replacing each
            // other; adding 0x4 and then 0x10 leaves 0x14.
            this.flags |= flag;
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
            Bundle state = new Bundle();
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PersonalProfileActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the combined set, which is
            // zero if addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With no options the one-argument startActivity is used; otherwise the options bundle
            // is passed along with the Intent.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so a plain Context such as an
            // application context launches with the default animation.
            if (context instanceof Activity) {
                // If only the enter animation was set, the exit value is still passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static void restoreState(PersonalProfileActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull() reports true, instead of throwing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle state) {
            this.bundle = state;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(PersonalProfileActivity target) {
        }
    }
}
