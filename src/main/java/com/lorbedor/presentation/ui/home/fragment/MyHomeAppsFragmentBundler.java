/*
 * Holds argument and state helpers for MyHomeAppsFragment, which has no arguments or saved fields
 * to carry. saveState returns the given bundle or a new empty one, restoreState and Parser.into do
 * nothing beyond their null checks, and Builder.create returns a new fragment whose arguments are
 * an empty bundle.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;

public class MyHomeAppsFragmentBundler {

    public static final String TAG = "MyHomeAppsFragmentBundler";

    public static Bundle saveState(MyHomeAppsFragment target, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(MyHomeAppsFragment target, Bundle state) {
        if (state == null) {
            return;
        }
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // Reports whether parse was given a null bundle.
            return bundle == null;
        }

        public void into(MyHomeAppsFragment target) {
            if (bundle == null) {
                return;
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
            // empty
        }

        public MyHomeAppsFragment create() {
            MyHomeAppsFragment object = new MyHomeAppsFragment();
            // Even with no keys the fragment gets a non-null, empty arguments bundle.
            object.setArguments(bundle());
            return object;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }
    }

    public interface Keys {
    }
}
