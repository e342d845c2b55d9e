/*
 * Saves and restores NewCooperationFragmentV5's mOnBoardUpdated flag under the literal key
 * "mOnBoardUpdated". It creates the fragment with an empty arguments Bundle. Parser has no keys to
 * read, so into() leaves the fragment unchanged.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;

public class NewCooperationFragmentV5Bundler {
    public static final String TAG = NewCooperationFragmentV5Bundler.class.getSimpleName();

    public static void restoreState(NewCooperationFragmentV5 fragment, Bundle savedState) {
        // Null saved state on first creation returns early and keeps the field's initial value.
        if (savedState == null) return;

        fragment.mOnBoardUpdated = savedState.getBoolean("mOnBoardUpdated", fragment.mOnBoardUpdated);
    }

    public static Bundle saveState(NewCooperationFragmentV5 fragment, Bundle outState) {
        if (outState == null) outState = new Bundle();

        // This is the same literal key restoreState reads, so renaming one without the other
        // silently loses the flag.
        outState.putBoolean("mOnBoardUpdated", fragment.mOnBoardUpdated);
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public NewCooperationFragmentV5 create() {
            NewCooperationFragmentV5 fragment = new NewCooperationFragmentV5();
            // An empty Bundle is still attached, so the fragment's arguments are not null.
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public interface Keys {
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public void into(NewCooperationFragmentV5 fragment) {

        }
    }
}
