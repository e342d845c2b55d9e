/*
 * Builds intents that start SecuritySettingActivity and reads intent extras back for it, for an
 * activity that takes no arguments. Builder collects intent flags, launch options and transition
 * animations, and start sends the intent. Parser wraps the extras bundle. restoreState, saveState
 * and into carry no keys, which is why Keys is empty.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;

public class SecuritySettingActivityBundler {
    public static final String TAG = "SecuritySettingActivityBundler";

    public interface Keys {
    }

    public static void restoreState(@NonNull SecuritySettingActivity target, Bundle savedInstanceState) {
    }

    public static Bundle saveState(@NonNull SecuritySettingActivity target, Bundle outState) {
        // Returns the caller's bundle unchanged, or a new empty one when it is null, so callers
        // never get null back.
        Bundle state = outState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Intent intent) {
        // A null intent and an intent without extras both give a Parser whose isNull is true.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(@NonNull SecuritySettingActivity target) {
        }

    }

    public static class Builder {

        private Bundle options;
        private int flags;
        /**
         * -1 marks an animation as unset; start checks for it.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR: adding 0x10 and then 0x04 gives 0x14.
            flags = flags | flag;
            return this;
        }

        public Builder enterAnimRes(@AnimRes int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(@AnimRes int exitAnimRes) {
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

        public Intent intent(@NonNull Context context) {
            Intent intent = new Intent(context, SecuritySettingActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags the intent already had with the accumulated set.
            intent.setFlags(flags);
            return intent;
        }

        public void start(@NonNull Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // The options bundle is passed to startActivity as the launch options.
                context.startActivity(intent(context), options);
            }
            // Transitions are applied only when the context is an Activity and at least one
            // animation was set. From any other context they are skipped.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }

    }

}
