/*
 * Carries ModifyEmailActivity's launch flag and step counter. Builder puts the optional
 * is_for_bind boolean into an Intent and starts the activity with optional flags, options and
 * transition animations. Parser reads the flag back from an Intent or Bundle and copies it onto
 * the activity. saveState and restoreState keep mStep across recreation under the "mStep" key.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyEmailActivityBundler {
    public static final String TAG = "ModifyEmailActivityBundler";

    public interface Keys {
        String IS_FOR_BIND = "is_for_bind";
    }

    public static Builder build() {
        return new Builder();
    }

    public static ModifyEmailActivityBundler.Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull is true, so every read falls back to its
        // default.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static ModifyEmailActivityBundler.Parser parse(Bundle bundle) {
        return new ModifyEmailActivityBundler.Parser(bundle);
    }

    public static void restoreState(ModifyEmailActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // If the key is absent, the activity keeps its current step.
        target.mStep = savedState.getInt("mStep", target.mStep);
    }

    public static Bundle saveState(ModifyEmailActivity target, Bundle state) {
        Bundle bundle = state;
        // Works with or without a caller-supplied bundle and returns whichever one it wrote into.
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

        public boolean isForBind(boolean def) {
            if (isNull()) return def;
            return bundle.getBoolean(Keys.IS_FOR_BIND, def);
        }

        /**
         * The field is overwritten only when the key is present, so a missing extra keeps the
         * activity's own default of false.
         */
        public void into(ModifyEmailActivity target) {
            if (hasIsForBind()) {
                target.isForBind = isForBind(target.isForBind);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means "never set". In that case bundle() writes no key.
         */
        private Boolean isForBind;
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public ModifyEmailActivityBundler.Builder isForBind(boolean val) {
            isForBind = val;
            return this;
        }

        public ModifyEmailActivityBundler.Builder addFlag(int flag) {
            // Flags accumulate: adding two flags ORs both into the intent.
            flags |= flag;
            return this;
        }

        public ModifyEmailActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public ModifyEmailActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public ModifyEmailActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForBind != null) bundle.putBoolean(Keys.IS_FOR_BIND, isForBind);
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyEmailActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }
            // The transition override is applied only for an Activity context, and only if at
            // least one animation was set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
