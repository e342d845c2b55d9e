/*
 * Builds intents that open NewContactActivity and reads them back. A Builder collects launch
 * flags, optional start options and transition animations, and start() launches the activity. A
 * Parser wraps the incoming extras Bundle so a caller can check isNull() before into(). No
 * argument keys are defined, so the extras bundle it writes is empty and into() copies nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NewContactActivityBundler {

    public static final String TAG = "NewContactActivityBundler";

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent and an intent without extras both end up as a Parser over null, since
     * getExtras() returns null when no extras were put.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static void restoreState(NewContactActivity target, Bundle state) {

    }

    /**
     * Returns the caller's bundle unchanged, or a new empty one when state is null, so callers get
     * a non-null Bundle back on both paths.
     */
    public static Bundle saveState(NewContactActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset; start() only overrides the transition when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        /**
         * Flags are OR-ed together, so adding the same flag twice leaves flags unchanged, and a
         * flag once added cannot be removed.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int res) {
            enterAnimRes = res;
            return this;
        }

        public Builder exitAnimRes(int res) {
            exitAnimRes = res;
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
            Intent intent = new Intent(context, NewContactActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces rather than merges, so the intent carries exactly the flags
            // gathered by addFlag.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // overridePendingTransition exists only on Activity, so launching from another
            // Context, such as an application context, skips the animation.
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

        public void into(NewContactActivity target) {

        }
    }

    public interface Keys {
    }

}
