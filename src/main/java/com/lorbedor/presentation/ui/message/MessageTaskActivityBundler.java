/*
 * Builds Intents that open MessageTaskActivity and offers parse, save and restore hooks for it,
 * though the activity carries no extras. Keys is empty, bundle() returns an empty Bundle, and
 * Parser.into, saveState and restoreState move no fields. A Builder from build() collects intent
 * flags, launch options and transition animations, and start() uses them all in one launch.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageTaskActivityBundler {

    public static final String TAG = "MessageTaskActivityBundler";

    public interface Keys {

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null Intent gives a Parser over a null Bundle, so isNull() reports true instead of
     * failing.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return parse((Bundle) null);
        }

        return parse(intent.getExtras());
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private android.os.Bundle options;

        private Builder() {
        }

        public Builder addFlag(int f) {
            // Flags are ORed, so repeated calls add up; for example, addFlag(0x4).addFlag(0x8)
            // leaves 0xC.
            flags |= f;
            return this;
        }

        public Builder enterAnimRes(int res) {
            this.enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            this.exitAnimRes = res;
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
            Intent intent = new Intent(context, MessageTaskActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the Intent, so the builder's accumulated flags are
            // the full set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Transitions are overridden only for an Activity context and only when at least one
            // animation was set, right after startActivity as Android requires.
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

        public boolean isNull() {
            return bundle == null;
        }

        public void into(MessageTaskActivity target) {

        }
    }

    @SuppressWarnings("unchecked")
    public static Bundle saveState(MessageTaskActivity target, Bundle state) {
        Bundle bundle = state;
        // Returns the caller's Bundle, or a new empty one when it is null; nothing is written into
        // it.
        if (bundle == null) {
            bundle = new Bundle();
        }
        
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public static void restoreState(MessageTaskActivity target, Bundle state) {
        if (state == null) {
            return;
        }

    }
}
