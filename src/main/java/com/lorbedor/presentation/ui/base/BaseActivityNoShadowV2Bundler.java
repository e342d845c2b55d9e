/*
 * Builds launch intents for BaseActivityNoShadowV2 and reads state back from intents and bundles.
 * The Builder collects flags, transition animations and launch options; start() launches and, from
 * an Activity, applies the animations. No extra keys are defined, so the bundle is always empty
 * and restore/parse copy nothing.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Bundler for {@link BaseActivityNoShadowV2}
 */
public class BaseActivityNoShadowV2Bundler {

    public static final String TAG = "BaseActivityNoShadowV2Bundler";

    public interface Keys {
    }

    /**
     * Each call returns an independent builder.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * A null intent gives a Parser whose isNull() is true.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static void restoreState(BaseActivityNoShadowV2 activity, Bundle savedInstanceState) {
    }

    /**
     * A null outState is replaced by a new empty Bundle, so callers always get a non-null result.
     */
    public static Bundle saveState(BaseActivityNoShadowV2 activity, Bundle outState) {
        if (outState == null){
            return new Bundle();
        }

        return outState;
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(BaseActivityNoShadowV2 activity) {
        }
    }

    public static class Builder {

        private int flags;
        /**
         * -1 means the animation was not set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by OR; addFlag(A) then addFlag(B) yields A|B.
            this.flags |= flag;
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
            return new Bundle();
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseActivityNoShadowV2.class);
            intent.putExtras(bundle());
            // Replaces any flags on the intent with the accumulated set.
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
                // Animations run only from an Activity and only if at least one was set; the unset
                // one is passed as -1.
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
