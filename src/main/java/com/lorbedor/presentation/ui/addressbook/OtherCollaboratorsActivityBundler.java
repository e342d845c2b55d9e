/*
 * Creates and parses launch intents for OtherCollaboratorsActivity. A Builder from build() gathers
 * intent flags, an optional options Bundle and enter/exit animation resources, and start() fires
 * the intent from a Context. parse() turns an Intent or Bundle into a Parser whose isNull() tells
 * whether any extras arrived. With no keys declared, bundle() produces an empty extras Bundle and
 * into() assigns nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class OtherCollaboratorsActivityBundler {

    public static final String TAG = "OtherCollaboratorsActivityBundler";

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Guarding null here avoids calling getExtras() on a null intent. An intent lacking extras
     * also yields a null-backed Parser.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) return new Parser(null);
        return parse(intent.getExtras());
    }

    public static void restoreState(OtherCollaboratorsActivity target, Bundle state) {

    }

    /**
     * Hands back the given state, or a fresh Bundle when it is null, so the result is never null.
     */
    public static Bundle saveState(OtherCollaboratorsActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static class Builder {
        private int flags;
        /**
         * Both animation fields start at -1, the value start() treats as not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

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
            Intent intent = new Intent(context, OtherCollaboratorsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Chooses the startActivity overload: the two-argument form is used only when options
            // were supplied.
            if(options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            if (context instanceof Activity) {
                // The transition is overridden when either animation was set, and only when the
                // context is an Activity, since that method is not on Context.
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

        public void into(OtherCollaboratorsActivity target) {

        }
    }

    public interface Keys {
    }

}
