/*
 * Builds and reads the launch extras for EditCooperationCardActivity. Builder collects an optional
 * forbid-suites string, intent flags, transition animations and start options, then turns them
 * into an explicit Intent and starts it. Parser wraps a Bundle or an Intent's extras and copies
 * the string into the activity when the key is present. Keys holds the one extra name both sides
 * share. saveState and restoreState keep no fields, so the launch extra is the only data passed.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class EditCooperationCardActivityBundler {
    public static final String TAG = EditCooperationCardActivityBundler.class.getSimpleName();

    public static void restoreState(EditCooperationCardActivity activity, Bundle savedState) {
    }

    public static Bundle saveState(EditCooperationCardActivity activity, Bundle outState) {
        // A null outState is replaced with a fresh Bundle, so callers always get a non-null result
        // even though nothing is written to it.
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
        // A null intent yields a Parser over null, so isNull() is true and the getters return null
        // instead of throwing.
        if (intent == null) return new Parser(null);

        return parse(intent.getExtras());
    }

    public static class Builder {
        private String forbidSuitesStr;
        private int flags;
        /**
         * -1 means unset, so start() overrides the transition only if at least one of the two ids
         * was given.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {

        }

        public Builder forbidSuitesStr(String forbidSuitesStr) {
            this.forbidSuitesStr = forbidSuitesStr;
            return this;
        }

        public Builder addFlag(int flag) {
            // Flags accumulate by bitwise OR, so two addFlag calls keep both. With no call the
            // value stays 0.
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

            // The key is written only for a non-null string, so Parser.hasForbidSuitesStr() can
            // tell an unset value from a set one.
            if (forbidSuitesStr != null) {
                bundle.putString(Keys.FORBID_SUITES_STR, forbidSuitesStr);
            }

            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, EditCooperationCardActivity.class);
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

            // overridePendingTransition needs an Activity and must follow startActivity, so a
            // plain Context starts without the custom animation.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public interface Keys {
        public static final String FORBID_SUITES_STR = "forbid_suites_str";
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasForbidSuitesStr() {
            // This tests the key, not the value, so a key stored with a null string still counts
            // as present.
            return !isNull() && bundle.containsKey(Keys.FORBID_SUITES_STR);
        }

        public String forbidSuitesStr() {
            if (isNull()) return null;

            return bundle.getString(Keys.FORBID_SUITES_STR);
        }

        /**
         * The field is overwritten only when the key exists, so the activity's own default
         * survives a launch without the string.
         */
        public void into(EditCooperationCardActivity activity) {

            if (hasForbidSuitesStr()) {
                activity.forbidSuitesStr = forbidSuitesStr();
            }

        }
    }
}
