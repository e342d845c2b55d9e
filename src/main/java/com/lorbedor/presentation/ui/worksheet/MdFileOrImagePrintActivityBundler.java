/*
 * Builds the launch intent for MdFileOrImagePrintActivity and provides hooks for state and extras,
 * none of which carry any keys. Builder collects intent flags, activity options and transition
 * animations, and start then launches the activity. Parser wraps the extras but writes nothing
 * into the target.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MdFileOrImagePrintActivityBundler {
    public static final String TAG = "MdFileOrImagePrintActivityBundler";

    public interface Keys {
    }

    /**
     * Returns the given bundle, or a new one when it is null, without adding anything to it.
     */
    public static Bundle saveState(MdFileOrImagePrintActivity target,
            Bundle state) {
        if (state == null) {
            state = new Bundle();
        }

        return state;
    }

    public static void restoreState(MdFileOrImagePrintActivity target,
            Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle extras) {
        return new Parser(extras);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser whose isNull reports true.
        if (intent == null) return new Parser(null);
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

        public void into(MdFileOrImagePrintActivity target) {
        }
    }

    public static class Builder {

        private Bundle options;
        private int flags;
        /**
         * A value of -1 marks an animation as unset; start overrides the transition only when at
         * least one of the two animations was set.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are ORed together, so repeated calls accumulate; intent then replaces any
            // flags on the intent with this combined value.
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
            // This bundle is always empty, because Keys defines no extras.
            Bundle bundle = new Bundle();
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, MdFileOrImagePrintActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Options are passed to startActivity only when they have been set.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // Transitions can be overridden only on an Activity; any other Context starts the
            // screen without them.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    Activity activity = (Activity) context;
                    activity.overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }
}
