/*
 * Builds launch intents for StarTaskListActivity that carry one optional boolean extra, and reads
 * that extra back on the receiving side. A Builder collects the boolean, the intent flags,
 * optional transition animations and launch options. bundle() and intent() assemble the Intent,
 * and start() launches it. A Parser wraps an extras Bundle that may be null, and into() copies the
 * boolean onto the activity only when its key is present. saveState and restoreState keep no
 * fields; saveState only makes sure a non-null Bundle comes back.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class StarTaskListActivityBundler {
    public static final String TAG = "StarTaskListActivityBundler";

    /**
     * Returns the given state unchanged, or a fresh empty Bundle when it is null, so callers can
     * always write into the result.
     */
    public static Bundle saveState(final StarTaskListActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    /**
     * Restores nothing, because no field of the activity is kept in saved state.
     */
    public static void restoreState(final StarTaskListActivity target, final Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    /**
     * Parses the extras of the given intent; a null intent yields an empty parser.
     */
    public static Parser parse(Intent source) {
        if (source == null) {
            return parse((Bundle) null);
        }
        return parse(source.getExtras());
    }

    /**
     * Single key shared by Builder.bundle() and Parser, so the extra that is written and the extra
     * that is read always match.
     */
    public interface Keys {
        String IS_SUBORDINATE = "is_subordinate";
    }

    public static class Parser {
        /**
         * May be null; each accessor checks isNull() first and returns a fallback instead of
         * throwing.
         */
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasIsSubordinate() {
            return !isNull() && bundle.containsKey(Keys.IS_SUBORDINATE);
        }

        /**
         * Returns defaultValue both when there is no bundle and when the key is absent, since
         * getBoolean falls back to it as well.
         */
        public boolean isSubordinate(boolean defaultValue) {
            if (this.isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_SUBORDINATE, defaultValue);
        }

        /**
         * Leaves target.isSubordinate untouched when the key is absent; when the key is present,
         * the field's current value serves only as the fallback.
         */
        public void into(final StarTaskListActivity target) {
            if (hasIsSubordinate()) {
                target.isSubordinate = isSubordinate(target.isSubordinate);
            }
        }
    }

    public static class Builder {
        /**
         * Boxed so that null means never set, in which case no extra is written; calling
         * isSubordinate(false) still writes an explicit false.
         */
        private Boolean isSubordinate;
        /**
         * Accumulated with OR, so addFlag(0x10) followed by addFlag(0x20) yields 0x30; with no
         * calls it stays 0.
         */
        private int flags;
        /**
         * -1 marks an animation as not set; start() overrides the transition only when at least
         * one of the two differs from -1.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        private Bundle options;

        private Builder() {
        }

        public Builder isSubordinate(final boolean isSubordinate) {
            this.isSubordinate = isSubordinate;
            return this;
        }

        /**
         * Adds a flag to the launch Intent.
         */
        public Builder addFlag(int flag) {
            this.flags |= flag;
            return this;
        }

        /**
         * Sets {@link Activity#overridePendingTransition(int, int)} on start activity.
         */
        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }


        /**
         * Sets {@link Activity#overridePendingTransition(int, int)} on start activity.
         */
        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * Sets {@link Bundle} for {@link Context#startActivity(android.content.Intent, android.os.Bundle)}.
         */
        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (this.isSubordinate != null) {
                bundle.putBoolean(Keys.IS_SUBORDINATE, isSubordinate);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, StarTaskListActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any flags already on the intent with the accumulated value rather
            // than adding to them.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // Without options, the single-argument startActivity is used; otherwise the options
            // Bundle is passed along.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity, so for any other Context the enter and
            // exit animation settings are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }

    }


}
