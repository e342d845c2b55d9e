/*
 * Builds the launch Intent for SelectPostAddressActivity and reads incoming extras back. The
 * screen takes no extras, so bundle() is always empty, Parser.into does nothing, and the state
 * methods leave the Bundle untouched. Builder collects Intent flags, optional start options and
 * transition animations, and start() applies them in that order.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectPostAddressActivityBundler {

    public static final String TAG = "SelectPostAddressActivityBundler";

    public interface Keys {

    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null Intent yields a parser whose isNull returns true, rather than throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static void restoreState(SelectPostAddressActivity instance, Bundle savedInstanceState) {

    }

    public static Bundle saveState(SelectPostAddressActivity instance, Bundle state) {
        // Always returns a non-null Bundle, allocating a new one when passed null.
        if (state == null) state = new Bundle();
        return state;
    }

    public static class Builder {
        private int flags;

        /**
         * -1 means unset; start() applies a transition only when at least one of the two is set.
         */
        private int exitAnimRes = -1;

        private int enterAnimRes = -1;

        private Bundle options;

        private Builder() {

        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls accumulate; adding 0x1 and then 0x2 gives
            // 0x3.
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
            final Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            final Intent intent = new Intent(context, SelectPostAddressActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the Intent with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
        if (options == null) {
            context.startActivity(intent(context));
        } else {
            context.startActivity(intent(context), options);
        }
        // Overriding the transition needs an Activity, so with any other Context the animations
        // are ignored. When only one is set, the other is passed as -1.
        if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
            ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public void into(SelectPostAddressActivity instance) {

        }

        public boolean isNull() {
            return bundle == null;
        }

    }

}
