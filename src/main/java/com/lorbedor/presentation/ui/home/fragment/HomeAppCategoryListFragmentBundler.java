/*
 * Supplies argument and state helpers for HomeAppCategoryListFragment, which defines no keys. The
 * Builder creates the fragment with an empty argument bundle, and the Parser only reports whether
 * it was handed a bundle. saveState and restoreState carry no fields.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class HomeAppCategoryListFragmentBundler {

    public static final String TAG = "HomeAppCategoryListFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(HomeAppCategoryListFragment target, Bundle inState) {
        // If inState is null, a new Bundle is returned in its place, so callers always receive a
        // non-null result.
        Bundle state = inState != null ? inState : new Bundle();
        return state;
    }

    public static void restoreState(HomeAppCategoryListFragment target, Bundle inState) {
    }

    public static HomeAppCategoryListFragmentBundler.Builder build() {
        return new HomeAppCategoryListFragmentBundler.Builder();
    }

    public static HomeAppCategoryListFragmentBundler.Parser parse(Bundle bundle) {
        return new HomeAppCategoryListFragmentBundler.Parser(bundle);
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public HomeAppCategoryListFragment create() {
            // The fragment is built with its no-argument constructor and then given the empty
            // bundle as its arguments.
            HomeAppCategoryListFragment fragment = new HomeAppCategoryListFragment();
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
            // isNull reports whether parse was called with a null bundle.
            return bundle == null;
        }

        public void into(HomeAppCategoryListFragment target) {
        }
    }
}
