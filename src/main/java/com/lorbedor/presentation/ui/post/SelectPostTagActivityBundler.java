/*
 * Builds launch intents for SelectPostTagActivity and parses its arguments, though the activity
 * takes none. bundle() always returns an empty Bundle and Keys declares nothing. saveState,
 * restoreState and Parser.into add or read no values. Callers chain build() with optional flags,
 * animations and options, then call start or intent. Parser can only report whether a bundle was
 * present at all.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Argument bundler for com.lorbedor.presentation.ui.post.SelectPostTagActivity.
 */
public class SelectPostTagActivityBundler {
    public static final String TAG = "SelectPostTagActivityBundler";

    /**
     * @param target target object
     * @param state possibly saved state Bundle
     * @return state Bundle or new if null
     */
    public static Bundle saveState(SelectPostTagActivity target, Bundle state) {
        // Hands back the given bundle unchanged, or a fresh empty one when it is null, so callers
        // always get a non-null Bundle.
        if (state == null) state = new Bundle();
        return state;
    }

    /**
     * @param target target object
     * @param savedState possibly saved state Bundle
     */
    public static void restoreState(SelectPostTagActivity target, Bundle savedState) {
    }

    /**
     * Builds the intent that starts the target activity. Static build() method initializes
     * new builder.
     */
    public static class Builder {
        private int flags;
        /**
         * -1 marks an animation as unset. start overrides the transition when at least one of the
         * two has been set.
         */
        private int exitAnimRes = -1;
        private int enterAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        /**
         * Adds flags to the intent created by #intent
         */
        public Builder addFlag(int flags) {
            // Flags are ORed together, so repeated calls add up. For example, 0x1 then 0x4 gives
            // 0x5.
            this.flags |= flags;
            return this;
        }

        /**
         * Sets activity enter animation
         */
        public Builder enterAnimRes(final int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        /**
         * Sets activity exit animation
         */
        public Builder exitAnimRes(final int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Activity options, will be passed into Context#startActivity
         *
         * @param options from transitions or activity
         */
        public Builder options(final Bundle options) {
            this.options = options;
            return this;
        }
        /**
         * Creates a bundle holding the arguments of the Builder.
         */
        public Bundle bundle() {
            // No arguments are defined, so the bundle is always empty.
            Bundle bundler = new Bundle();
            return bundler;
        }

        /**
         * Starts activity with given context
         * @param context the context launching new activity
         */
        public void start(Context context) {
            // Options, when present, go to the two-argument startActivity; otherwise the
            // one-argument form is used.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // The transition can only be overridden when the launching context is an Activity,
            // because overridePendingTransition is an Activity method.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

        /**
         * Create an intent from the Builder.
         *
         * @param context A context to create the intent
         * @return the created intent
         */
        public Intent intent(Context context) {
            Intent intent = new Intent(context, SelectPostTagActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value instead of
            // adding to them.
            intent.setFlags(flags);
            return intent;
        }
    }

    public interface Keys {
    }

    /**
     * Parses all arguments into the target activity.
     */
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        public void into(SelectPostTagActivity target) {
        }
        public boolean isNull() {
            // True when parsing started from a null bundle. That includes a null intent, or an
            // intent whose getExtras returned null because it has no extras.
            return bundle == null;
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull is true, instead of throwing.
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }
}
