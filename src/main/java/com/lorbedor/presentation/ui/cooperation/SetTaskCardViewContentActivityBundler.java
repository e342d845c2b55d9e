/*
 * Launches SetTaskCardViewContentActivity through a builder that collects intent flags, an options
 * bundle and optional enter and exit animations. The activity takes no extras: bundle() is always
 * empty, Parser only reports whether the incoming extras are null, and saveState and restoreState
 * copy nothing.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SetTaskCardViewContentActivityBundler {
    public static final String TAG = "SetTaskCardViewContentActivityBundler";

    /**
     * Gives back the given bundle, or a fresh empty one when state is null. No fields of target
     * are stored.
     */
    public static Bundle saveState(SetTaskCardViewContentActivity target, Bundle state) {
        Bundle b = state;
        if(b == null) {
            b = new Bundle();
        }

        return b;
    }

    public static void restoreState(SetTaskCardViewContentActivity target, Bundle state) {
    }

    public static SetTaskCardViewContentActivityBundler.Builder build() {
        return new Builder();
    }

    public static SetTaskCardViewContentActivityBundler.Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    /**
     * Both a null intent and an intent with no extras end up as a Parser whose isNull() returns
     * true.
     */
    public static SetTaskCardViewContentActivityBundler.Parser parse(Intent intent) {
        if(intent == null) {
            return parse((Bundle)null);
        } else {
            return parse(intent.getExtras());
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public void into(SetTaskCardViewContentActivity target) {
        }
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 marks an unset animation. start() overrides the transition only when at least one of
         * the two differs from it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Each call ORs the flag into the set, so flags accumulate and none is removed.
            this.flags |= flag;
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
            Bundle args = new Bundle();
            return args;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, SetTaskCardViewContentActivity.class);
            intent.putExtras(this.bundle());
            // setFlags overwrites the intent's flags with the collected set.
            intent.setFlags(this.flags);
            return intent;
        }

        public void start(Context context) {
            // The two-argument startActivity is used only when an options bundle was supplied.
            if(this.options == null) {
                context.startActivity(this.intent(context));
            } else {
                context.startActivity(this.intent(context), this.options);
            }

            // Non-Activity contexts cannot override the transition, so they skip this step. An
            // unset side is passed through as -1.
            if(context instanceof Activity && (this.enterAnimRes != -1 || this.exitAnimRes != -1)) {
                ((Activity)context).overridePendingTransition(this.enterAnimRes, this.exitAnimRes);
            }

        }
    }

    public interface Keys {
    }
}
