/*
 * Creates PostFilterTypeFragment instances with an empty argument bundle and provides parse, save
 * and restore hooks. Keys declares no keys, so none of these hooks carries any data.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;

public class PostFilterTypeFragmentBundler {

    public static final String TAG = "PostFilterTypeFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    /**
     * Nothing to restore, because the fragment keeps no saved fields.
     */
    public static void restoreState(PostFilterTypeFragment fragment, Bundle savedInstanceState) {
    }

    public static Bundle saveState(PostFilterTypeFragment fragment, Bundle savedInstanceState) {
        // A null input is replaced with a new empty Bundle, so the result is never null.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        return savedInstanceState;
    }

    public interface Keys {

    }

    public static class Builder {

        private Builder() {
        }

        /**
         * Arguments are set even though empty, so the fragment's arguments Bundle is never null.
         */
        public PostFilterTypeFragment create() {
            PostFilterTypeFragment fragment = new PostFilterTypeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }

        public Bundle bundle() {
            Bundle args = new Bundle();

            return args;
        }

    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when parse received a null Bundle.
         */
        public boolean isNull() {
            return bundle == null;
        }

        /**
         * No-op: there are no argument values to copy.
         */
        public void into(PostFilterTypeFragment fragment) {
        }
    }
}
