/*
 * Builds the Intent that opens PushSettingsActivity and parses or saves its state, though the
 * screen takes no extras. Builder collects intent flags, optional transition animations and launch
 * options, and start launches the activity and then applies the animations. Parser, saveState and
 * restoreState have no fields to move.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushSettingsActivityBundler{

    public static final String TAG = "PushSettingsActivityBundler";


    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse got no bundle, including a null Intent or an intent without extras.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * Empty, since there are no keys to copy into the activity.
         */
        public void into(PushSettingsActivity i) {

        }
    }

    public interface Keys {
    }

    public static class Builder {

        private int flags;

        /**
         * -1 means "not set"; start overrides the transition only when at least one of the two has
         * been changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        /**
         * Flags are OR-ed together, so repeated calls add up; for example 0x1 and then 0x4 give
         * 0x5.
         */
        public Builder addFlag(int flag) {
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
            Intent intent = new Intent(context, PushSettingsActivity.class);

            intent.putExtras(bundle());
            // setFlags replaces any flags on the intent with the accumulated value, which is 0 if
            // addFlag was never called.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // The startActivity overload that takes a Bundle is used only when options were set.
            if (options == null) context.startActivity(intent(context));
            else context.startActivity(intent(context), options);
            // overridePendingTransition exists only on Activity, so a non-Activity context
            // launches without a custom animation; if only one res is set, the other is passed as
            // -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        // A null intent yields a Parser with a null bundle, so isNull reports true instead of
        // throwing.
        return (intent != null) ? parse(intent.getExtras()) : new Parser(null);
    }

    public static Bundle saveState(PushSettingsActivity i, Bundle state) {
        // A fresh Bundle is created when none is passed, so the returned bundle is never null.
        if (state == null) state = new Bundle();

        return state;
    }

    public static void restoreState(PushSettingsActivity i, Bundle state) {
    }
}
