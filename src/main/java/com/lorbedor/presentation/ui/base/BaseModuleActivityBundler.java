/*
 * Launch and state helpers for BaseModuleActivity that carry no extras. Builder creates an Intent
 * aimed at BaseModuleActivity with an empty extras bundle and the accumulated flags, and start
 * launches it, with options when set and a transition override when either animation was given.
 * saveState only guarantees a non-null Bundle, and restoreState and Parser.into change nothing.
 */
package com.lorbedor.presentation.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings({"UnusedDeclaration", "deprecation"})
public class BaseModuleActivityBundler {
    public static final String TAG = "BaseModuleActivityBundler";

    public static Bundle saveState(BaseModuleActivity target, Bundle state) {
        // A null state is replaced with a new empty Bundle, so callers always get a non-null
        // result.
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }


    public static void restoreState(BaseModuleActivity target, Bundle savedInstanceState) {
        // no ops
    }


    public static Builder build() {
        return new Builder();
    }


    public static Parser parse(Bundle savedState) {
        return new Parser(savedState);
    }


    public static Parser parse(Intent intent) {
        // A null Intent yields a Parser whose isNull() is true, the same as a null extras bundle.
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private int flags;
        private Bundle options;
        /**
         * -1 means no animation was chosen. start overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int enterAnimRes = -1, exitAnimRes = -1;

        private Builder() {
        }

        public Builder addFlag(int flag) {
            // Flags are OR-ed together, so repeated calls add flags and never remove them.
            flags |= flag;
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
            Bundle b = new Bundle();
            return b;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, BaseModuleActivity.class);
            // The extras bundle is always empty because bundle() adds nothing.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }


        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // Options are forwarded to startActivity only when they were set; otherwise the
                // plain overload is used.
                context.startActivity(intent(context), options);
            }
            // The transition can only be overridden when the context is an Activity. For other
            // contexts the animation fields are ignored.
            if (context instanceof Activity && (enterAnimRes != -1 || exitAnimRes != -1)) {
                ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
            }

        }
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle source) {
            bundle = source;

        }

        public boolean isNull() {
            return bundle == null;
        }


        public void into(BaseModuleActivity target) {
            // A null bundle returns at once, and a non-null one also leaves the target unchanged.
            if (bundle == null) {
                return;
            }


        }
    }
}
