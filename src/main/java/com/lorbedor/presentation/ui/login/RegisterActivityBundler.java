/*
 * Builds the launch Intent for RegisterActivity and parses its extras. The activity takes no
 * extras, so the Bundle is always empty and Parser.into does nothing. Builder collects intent
 * flags, optional start options and an enter/exit animation pair. start launches first, then
 * overrides the transition only when the context is an Activity and at least one animation was
 * set.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RegisterActivityBundler {

    public static final String TAG = "RegisterActivityBundler";

    public static Bundle saveState(RegisterActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(RegisterActivity target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull is true instead of failing.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
    }

    public static class Builder {
        /**
         * Flags are ORed together: adding 0x1 and then 0x4 gives 0x5. intent() then uses setFlags,
         * which replaces any flags already on the Intent with this total.
         */
        private int flags = 0;

        /**
         * -1 means "not set"; start skips the transition override only when both animation values
         * are still -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;




        private Builder() {
        }

        public Builder addFlag(int flag) {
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
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The options Bundle is passed only when one was given, which picks between the two
            // startActivity overloads.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition needs an Activity and is called after startActivity so
            // that it applies to this launch.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                Activity activity = (Activity) context;
                activity.overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public void into(RegisterActivity target) {

        }
    }
}
