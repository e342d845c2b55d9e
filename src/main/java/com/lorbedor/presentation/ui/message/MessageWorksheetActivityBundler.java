/*
 * Builds launch intents and handles saved state for MessageWorksheetActivity. No keys are
 * declared, so the bundles carry no extras and Parser writes nothing into the activity. Builder
 * only gathers intent flags, transition animations and launch options, which start applies in
 * turn. parse accepts either a Bundle or an Intent; a null Intent gives a Parser whose isNull is
 * true.
 */
package com.lorbedor.presentation.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MessageWorksheetActivityBundler {
    public static final String TAG = "MessageWorksheetActivityBundler";

    public interface Keys {
    }


    /**
     * Returns the given bundle, or a new one when it is null, without adding any entries.
     */
    public static Bundle saveState(MessageWorksheetActivity injectionTarget, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }



        return bundle;
    }

    public static void restoreState(MessageWorksheetActivity injectionTarget, Bundle state) {
        if (state == null) {
            return;
        }

    }


    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle arg) {
        return new Parser(arg);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        /**
         * -1 means no animation, so the transition is overridden only when at least one of the two
         * is set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }


        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add to each other, and intent replaces
            // the intent's flags with the result.
            flags |= flag;
            return this;
        }
        public Builder enterAnimRes(int resId) {
            enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            exitAnimRes = resId;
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
            Intent intent = new Intent(context, MessageWorksheetActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Launch options are passed only when they were set. overridePendingTransition needs an
         * Activity, so animations are skipped for other Context types.
         */
        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            if(context instanceof Activity) {
                if(enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public void into(MessageWorksheetActivity injectionTarget) {

        }
    }
}
