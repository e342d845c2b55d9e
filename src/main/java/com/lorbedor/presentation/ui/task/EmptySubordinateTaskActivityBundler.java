/*
 * Starts EmptySubordinateTaskActivity with the same Builder and Parser pattern as the other
 * Bundler classes, but the screen takes no arguments. Keys is empty, Builder.bundle always returns
 * an empty Bundle, and Parser.into changes nothing. Only intent flags, activity options and
 * transition animations can be set.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EmptySubordinateTaskActivityBundler {
    public static final String TAG = "EmptySubordinateTaskActivityBundler";

    public interface Keys {
    }

    public static void restoreState(EmptySubordinateTaskActivity target, Bundle savedState) {
    }

    /**
     * Returns the given Bundle unchanged, or a new one when it is null; nothing is saved into it.
     */
    public static Bundle saveState(EmptySubordinateTaskActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser for which isNull is true.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle args) {
            this.bundle = args;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(EmptySubordinateTaskActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler.Builder addFlag(int flag) {
            // Flags are combined with OR, so each call only adds bits and never clears any.
            this.flags |= flag;
            return this;
        }

        public com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler.Builder enterAnimRes(int animRes) {
            this.enterAnimRes = animRes;
            return this;
        }

        public com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler.Builder exitAnimRes(int animRes) {
            this.exitAnimRes = animRes;
            return this;
        }

        public com.lorbedor.presentation.ui.task.EmptySubordinateTaskActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle args = new Bundle();
            return args;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EmptySubordinateTaskActivity.class);
            intent.putExtras(bundle());
            // setFlags overwrites the intent's flags with the combined value.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // With options, the two-argument startActivity is used and passes them along.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions apply only to Activity contexts and only when an animation was set;
            // other contexts start without an override.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
