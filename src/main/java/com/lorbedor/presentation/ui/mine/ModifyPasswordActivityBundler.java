/*
 * Gives ModifyPasswordActivity the same launch and state helpers as the other flows, but with no
 * extras. Builder carries only intent flags, start options and animations, and Parser has nothing
 * to copy. saveState and restoreState keep mStep under the "mStep" key.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ModifyPasswordActivityBundler {
    public static final String TAG = "ModifyPasswordActivityBundler";

    /**
     * Empty: the activity takes no launch arguments.
     */
    public interface Keys {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(ModifyPasswordActivity target, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        // A missing key leaves mStep unchanged.
        target.mStep = savedState.getInt("mStep", target.mStep);
    }

    public static Bundle saveState(ModifyPasswordActivity target, Bundle state) {
        Bundle bundle = state;
        // If the caller passes null, a new bundle is created and returned.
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

        /**
         * Nothing to inject, so this does nothing.
         */
        public void into(ModifyPasswordActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 marks an animation as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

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
            // Always empty, so putExtras adds nothing.
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, ModifyPasswordActivity.class);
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
            // Animations apply only when the context is an Activity and at least one resource was
            // set.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
