/*
 * Launch helper for OwnPushTestActivity. The activity takes no extras, so Keys is empty, bundle()
 * returns an empty Bundle and Parser.into() does nothing. Builder only accumulates Intent flags,
 * an optional options Bundle and enter and exit animation ids. start() launches with or without
 * options; then, when the context is an Activity and either animation was set, it overrides the
 * pending transition.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OwnPushTestActivityBundler {
    public static final String TAG = "OwnPushTestActivityBundler";

    public interface Keys {
    }

    /**
     * Adds nothing to the Bundle; a null state is replaced by an empty one, so callers always get
     * a Bundle back.
     */
    public static Bundle saveState(OwnPushTestActivity target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }

    public static Parser parse(Intent intent) {
        // A null Intent still yields a usable Parser, one whose isNull() returns true.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    /**
     * Empty body: there is no saved state to restore.
     */
    public static void restoreState(OwnPushTestActivity inst, Bundle state) {}

    public static class Builder {
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Bitwise OR keeps the earlier flags, so repeated calls accumulate.
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int animRes) {
            enterAnimRes = animRes;
            return this;
        }

        public Builder exitAnimRes(int animRes) {
            exitAnimRes = animRes;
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
            Intent intent = new Intent(context, OwnPushTestActivity.class);
            intent.putExtras(bundle());
            // The accumulated flags overwrite any flags the Intent already had.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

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

        public void into(OwnPushTestActivity inst) {}
    }
}
