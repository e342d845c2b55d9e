/*
 * Creates and starts the Intent for PrivacySettingActivity and supplies the matching save, restore
 * and parse hooks for that screen. build() returns a Builder whose setters return the builder
 * itself for chaining; start() turns it into an Intent through intent() and bundle(), launches it,
 * and applies custom animations when launched from an Activity. Because Keys is empty, the extras
 * and saved state carry nothing, and parse() only records whether a bundle was present.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PrivacySettingActivityBundler {
    public static final String TAG = "PrivacySettingActivityBundler";

    public interface Keys {
    }

    /**
     * A null state is replaced by a fresh Bundle, so the caller always gets a usable object back.
     */
    public static Bundle saveState(PrivacySettingActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * Both animation ids start at -1, the value that start() treats as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // OR keeps the flags added earlier, and passing the same flag twice changes nothing.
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
            // Returns a new, empty Bundle on each call, so extras are never shared between
            // Intents.
            Bundle state = new Bundle();
            return state;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, PrivacySettingActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options are set, they go to the two-argument startActivity together with the
            // Intent.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // If either animation was set, both ids are passed, and an unset one stays -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static void restoreState(PrivacySettingActivity target, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser over null; getExtras can also return null, which gives the
        // same result.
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

        public void into(PrivacySettingActivity target) {
        }
    }
}
