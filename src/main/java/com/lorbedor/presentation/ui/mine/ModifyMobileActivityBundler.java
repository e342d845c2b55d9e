/*
 * Builds and reads launch extras for ModifyMobileActivity and persists its step counter. Builder
 * collects an optional is_for_bind flag, intent flags, start options and animation resources, and
 * start() fires the Intent. Parser wraps an incoming Bundle and writes is_for_bind into the
 * activity only when present. saveState and restoreState round-trip mStep through the "mStep" key.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyMobileActivityBundler {
    public static final String TAG = "ModifyMobileActivityBundler";

    public interface Keys {
        String IS_FOR_BIND = "is_for_bind";
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        // Delegates to the Bundle overload. A missing extras bundle leaves the Parser empty.
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(ModifyMobileActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // The current value is the fallback, so a bundle without "mStep" changes nothing.
        target.mStep = savedState.getInt("mStep", target.mStep);
    }

    public static Bundle saveState(ModifyMobileActivity target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("mStep", target.mStep);
        return bundle;
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsForBind() {
            return !isNull() && bundle.containsKey(Keys.IS_FOR_BIND);
        }

        /**
         * Returns def both for a null bundle and for a missing key.
         */
        public boolean isForBind(boolean def) {
            if (isNull()) return def;
            return bundle.getBoolean(Keys.IS_FOR_BIND, def);
        }

        public void into(ModifyMobileActivity target) {
            if (hasIsForBind()) {
                target.isForBind = isForBind(target.isForBind);
            }
        }
    }

    public static class Builder {
        /**
         * Null until isForBind is called, so an unset builder adds no extra.
         */
        private Boolean isForBind;
        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder isForBind(boolean val) {
            isForBind = val;
            return this;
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
            // Only keys that were explicitly set are written, which lets Parser.into tell "absent"
            // from "false".
            if (isForBind != null) bundle.putBoolean(Keys.IS_FOR_BIND, isForBind);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyMobileActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null) {
                // Options, when given, go to the two-argument startActivity. Otherwise the plain
                // form is used.
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // Overrides the transition right after starting the activity, and only for Activity
            // contexts with an animation set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
