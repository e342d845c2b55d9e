/*
 * Intent builder and parser for DebugInfoActivity, which takes no extras. Builder collects launch
 * flags, optional animations and options; intent or start then creates an Intent aimed at the
 * activity. parse wraps a Bundle or the Intent extras in a Parser whose into, like restoreState,
 * has nothing to copy. saveState only guarantees a non-null Bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class DebugInfoActivityBundler {

    public static final String TAG = "DebugInfoActivityBundler";

    /**
     * Empty because the activity declares no arguments.
     */
    public interface Keys {
     }

    public static Builder build() { return new Builder(); }

    public static void restoreState(DebugInfoActivity debugInfoActivity, Bundle savedInstanceState) {
        }

    public static Parser parse(Bundle bundle) { return new Parser(bundle); }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
            }

        // getExtras() returns null when the intent carries no extras, so isNull reports true in
        // that case as well as for a null intent.
        return parse(intent.getExtras());
        }

    public static Bundle saveState(DebugInfoActivity debugInfoActivity, Bundle outState) {
        return outState == null ? new Bundle() : outState;
        }

    public static class Builder {

        private int flags;

        /**
         * -1 means unset; start overrides the transition only when at least one animation differs
         * from -1.
         */
        private int enterAnimRes = -1;

        private int exitAnimRes = -1;

        private Bundle options;

        private Builder() {}

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR; for example, addFlag(0x1) then addFlag(0x4) gives
            // 0x5.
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
            Bundle bundle = new Bundle();
            return bundle;
            }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, DebugInfoActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value, which
            // is 0 if none were added.
            intent.setFlags(flags);
            return intent;
            }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
                }
                else
            {
                context.startActivity(intent(context), options);
            }

            // The animation is applied only when context is an Activity; if only one animation is
            // set, the other is passed as -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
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

        public void into(DebugInfoActivity debugInfoActivity) {
            }
        }
    }
