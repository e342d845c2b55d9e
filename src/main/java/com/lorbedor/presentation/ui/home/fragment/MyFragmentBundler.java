/*
 * Handles arguments and saved state for MyFragment, which takes none. The Keys interface is empty,
 * saveState only guarantees a non-null Bundle, and restoreState and Parser.into do nothing.
 * Builder.create is the only method that does work: it makes a new fragment and gives it an empty
 * argument Bundle.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyFragmentBundler {

    public static final String TAG = "MyFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(MyFragment fragment, Bundle state) {
        // A null state is replaced by a new empty Bundle, so callers always get a Bundle back.
        state = (state == null) ? new Bundle() : state;
        return state;
    }

    public static void restoreState(MyFragment fragment, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    @SuppressWarnings("unused")
    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public MyFragment create() {
            MyFragment fragment = new MyFragment();
            Bundle args = bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @SuppressWarnings("unused")
    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Lets callers tell a missing argument Bundle apart from an empty one.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(MyFragment fragment) {
        }
    }
}
