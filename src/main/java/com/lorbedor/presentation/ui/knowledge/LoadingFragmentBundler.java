/*
 * Builds LoadingFragment instances and saves or restores their arguments, but no argument keys are
 * declared, so every bundle stays empty. The builder attaches a fresh empty Bundle as the
 * fragment's arguments. saveState returns the given bundle unchanged, or a new one when it is
 * null. restoreState and Parser.into leave the fragment untouched.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

public class LoadingFragmentBundler {
    public static final String TAG = "LoadingFragmentBundler";

    public interface Keys {

    }

    /**
     * Restore fields with @Arg annotation from bundle.
     */
    public static void restoreState(final LoadingFragment target, final Bundle source) {

    }

    /**
     * Save fields with @Arg annotation to bundle, or create one if necessary.
     * @return a Bundle with fields with @Arg annotation
     */
    public static Bundle saveState(final LoadingFragment target, final Bundle source) {
        final Bundle bundle = source != null ? source : new Bundle();

        return bundle;
    }

    /**
     * Construct fragment builder.
     */
    public static Builder build() {
        return new Builder();
    }

    /**
     * Construct parser from a bundle.
     */
    public static Parser parse(final Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private Builder() {
        }

        public LoadingFragment create() {
            final LoadingFragment fragment = new LoadingFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Bundle bundle() {
            final Bundle bundle = new Bundle();

            return bundle;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(final Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // Reports only whether a bundle was supplied, since there is nothing in it to read.
            return bundle == null;
        }

        public void into(final LoadingFragment target) {

        }
    }
}
