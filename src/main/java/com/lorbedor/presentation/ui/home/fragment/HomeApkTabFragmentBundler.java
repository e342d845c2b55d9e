/*
 * Supplies argument and state helpers for HomeApkTabFragment, which has no keys. build().create()
 * makes the fragment with an empty argument bundle, and parse wraps whatever bundle it is given.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class HomeApkTabFragmentBundler {

    public static final String TAG = "HomeApkTabFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(HomeApkTabFragment target, Bundle inState) {
        // The caller's bundle is reused when one is given, and otherwise a new one is made.
        // Nothing is written to it, so it comes back with the same contents.
        Bundle state = inState != null ? inState : new Bundle();
        return state;
    }

    public static void restoreState(HomeApkTabFragment target, Bundle inState) {
    }

    public static HomeApkTabFragmentBundler.Builder build() {
        return new HomeApkTabFragmentBundler.Builder();
    }

    public static HomeApkTabFragmentBundler.Parser parse(Bundle bundle) {
        return new HomeApkTabFragmentBundler.Parser(bundle);
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * create always attaches a fresh empty bundle as the fragment's arguments.
         */
        public HomeApkTabFragment create() {
            HomeApkTabFragment fragment = new HomeApkTabFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // isNull is true only when parse was given null.
            return bundle == null;
        }

        public void into(HomeApkTabFragment target) {
        }
    }
}
