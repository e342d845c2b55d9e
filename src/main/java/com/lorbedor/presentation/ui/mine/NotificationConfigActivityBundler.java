/*
 * Builds the Intent that opens NotificationConfigActivity and parses whatever extras it arrives
 * with. The activity takes no arguments, so Keys is empty, bundle() always yields an empty Bundle
 * and Parser.into() copies nothing. The Builder's real work is collecting launch flags, an options
 * Bundle and transition animations, which start() applies around startActivity.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationConfigActivityBundler {
    public static final String TAG = "NotificationConfigActivityBundler";

    public interface Keys {
    }

    public static Bundle saveState(NotificationConfigActivity target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }

    public static Parser parse(Intent intent) {
        // A null Intent gives a Parser whose isNull() is true instead of failing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static void restoreState(NotificationConfigActivity inst, Bundle state) {}

    public static class Builder {
        /**
         * -1 marks an animation as not chosen; start() overrides the transition only when at least
         * one of the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;
        private int flags;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so addFlag(0x1) then addFlag(0x4) leaves 0x5.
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
            Intent intent = new Intent(context, NotificationConfigActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces the Intent's flags with the accumulated set rather than adding to
            // them.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so a plain Context starts the
            // screen with its default transition.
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

        public void into(NotificationConfigActivity inst) {}
    }
}
