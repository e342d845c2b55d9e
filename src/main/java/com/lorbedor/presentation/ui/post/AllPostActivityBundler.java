/*
 * Carries an optional PostFilter to AllPostActivity through Intent extras. A caller gets a Builder
 * from build(), sets the filter, flags, animations and options, and then calls bundle(), intent()
 * or start(). The receiving side calls parse() with the Intent or Bundle and then into(target),
 * which copies the filter onto the activity's mPostFilter field. saveState and restoreState carry
 * no fields: saveState only guarantees that a non-null Bundle comes back, and restoreState does
 * nothing.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.post.model.PostFilter;

public class AllPostActivityBundler {
    public static final String TAG = "AllPostActivityBundler";

    public interface Keys {
        /**
         * Builder.bundle() writes the filter under this key and Parser reads it back under the
         * same key, so changing it changes both sides at once.
         */
        String M_POST_FILTER = "m_post_filter";
    }

    /**
     * Returns the caller's Bundle unchanged, or a new empty one when null is passed; nothing from
     * target is written into it.
     */
    public static Bundle saveState(AllPostActivity target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AllPostActivity target, Bundle state) {
    }

    public static AllPostActivityBundler.Builder build() {
        return new AllPostActivityBundler.Builder();
    }

    public static AllPostActivityBundler.Parser parse(Bundle bundle) {
        return new AllPostActivityBundler.Parser(bundle);
    }

    /**
     * A null intent yields a Parser over null, so isNull() is true, hasMPostFilter() is false and
     * mPostFilter() returns null instead of throwing.
     */
    public static AllPostActivityBundler.Parser parse(Intent intent) {
        if (intent == null) {
            return new AllPostActivityBundler.Parser(null);
        }
        return parse(intent.getExtras());
    }

    public static class Builder {
        private PostFilter mPostFilter;

        /**
         * -1 marks the animation as unset; start() overrides the transition only when at least one
         * of the two values has been changed.
         */
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;
        /**
         * addFlag ORs each flag into this value, so adding the same flag twice has no further
         * effect; intent() then replaces the intent's flags with it through setFlags.
         */
        private int flags;
        private Bundle options;

        private Builder() {
        }

        public AllPostActivityBundler.Builder mPostFilter(PostFilter mPostFilter) {
            this.mPostFilter = mPostFilter;
            return this;
        }

        public AllPostActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public AllPostActivityBundler.Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public AllPostActivityBundler.Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        /**
         * {@link android.app.Activity#startActivity(Intent, Bundle)}
         */
        public AllPostActivityBundler.Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null filter leaves the key absent, so the parser reports no filter and into()
            // keeps the target's existing field value.
            if (mPostFilter != null) {
                bundle.putParcelable(Keys.M_POST_FILTER, mPostFilter);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, AllPostActivity.class);
            // bundle() builds a new Bundle on each call, so every intent gets its own extras
            // object.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            // When options are set, they go through the two-argument startActivity overload.
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // overridePendingTransition exists only on Activity, so with any other Context the
            // animation values are ignored.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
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

        public boolean hasMPostFilter() {
            // Checks for the key itself, so a filter that was never put reads as absent rather
            // than as a stored null.
            return !isNull() && bundle.containsKey(Keys.M_POST_FILTER);
        }

        public PostFilter mPostFilter() {
            if (isNull()) {
                return null;
            }
            return bundle.getParcelable(Keys.M_POST_FILTER);
        }

        /**
         * Assigns only when the key is present; otherwise the target keeps whatever mPostFilter
         * held before.
         */
        public void into(AllPostActivity target) {
            if (hasMPostFilter()) {
                target.mPostFilter = mPostFilter();
            }
        }
    }
}
