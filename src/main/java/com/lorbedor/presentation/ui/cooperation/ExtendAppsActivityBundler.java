/*
 * Launches ExtendAppsActivity, which takes no extras. Builder gathers intent flags, transition
 * animations and start options, builds an explicit Intent with an empty extras Bundle and starts
 * it. Parser wraps an incoming Bundle but has nothing to copy into the activity. saveState and
 * restoreState keep no state and Keys is empty, so a caller controls only how the activity is
 * started.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ExtendAppsActivityBundler {
    public static final String TAG = ExtendAppsActivityBundler.class.getSimpleName();

    public static void restoreState(ExtendAppsActivity activity, Bundle savedState) {
    }

    public static Bundle saveState(ExtendAppsActivity activity, Bundle outState) {
        if (outState == null) outState = new Bundle();

        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent gives a Parser whose isNull() is true.
        if (intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        /**
         * -1 means unset, and start() overrides the transition only when either id was changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder addFlag(int flag) {
            // Flags combine by OR and become the Intent's flags in intent(). Without addFlag they
            // are 0.
            this.flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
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
            Intent intent = new Intent(context, ExtendAppsActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options != null) {
                context.startActivity(intent(context), options);
            } else {
                context.startActivity(intent(context));
            }

            // Transitions can only be overridden from an Activity, so any other Context starts
            // without them.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        /**
         * With no fields to fill, this does nothing for any bundle, null included.
         */
        public void into(ExtendAppsActivity activity) {

        }
    }
}
