/*
 * Launch and state helper for SelectBlueToothListActivity. The screen takes no arguments, so
 * bundle() is always empty, and saveState, restoreState and Parser.into do nothing beyond their
 * null checks. Builder gathers intent flags, start options and transition animations, then start()
 * launches the activity with them.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class SelectBlueToothListActivityBundler {
    public static final String TAG = SelectBlueToothListActivityBundler.class.getSimpleName();

    public static Builder build() {
        return new Builder();
    }

    public interface Keys {
    }

    public static Bundle saveState(SelectBlueToothListActivity objectToSave, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        return outState;
    }

    public static void restoreState(SelectBlueToothListActivity inState, Bundle savedState) {
        if (savedState == null) {
            return;
        }

    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * A null intent yields a Parser over a null bundle, so callers can test isNull() instead of
     * catching an exception.
     */
    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(final SelectBlueToothListActivity target) {
            if (bundle == null) {
                return;
            }

        }
    }

    public static class Builder {
        private Bundle options;
        private int flags;
        /**
         * -1 means unset. start() overrides the transition when either value is set, passing the
         * other one through even if it is still -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-combined, so calls add up: addFlag(1) then addFlag(4) leaves 5.
            flags |= flag;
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
            Intent intent = new Intent(context, SelectBlueToothListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces whatever flags the intent had, so only those collected by addFlag
            // apply.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // A transition can only be overridden on an Activity; other contexts launch without
            // it.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }
        }
    }
}
