/*
 * Moves a HomeApp into and out of the fragment's argument Bundle. Builder collects an optional
 * HomeApp, bundle() puts it under the m_home_app key only when it is non-null, and create() makes
 * an AppBottomGuideStyleFragment with that bundle as its arguments. On the reading side, parse
 * wraps a bundle in a Parser whose into copies the value onto the fragment's mHomeApp field,
 * leaving the field untouched when the bundle is null or lacks the key.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

public class AppBottomGuideStyleFragmentBundler {

    public static final String TAG = "AppBottomGuideStyleFragmentBundler";

    public static void restoreState(AppBottomGuideStyleFragment target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
    }

    /**
     * Returns the given state, or a new empty Bundle when it is null, so the caller always gets a
     * non-null Bundle.
     */
    public static Bundle saveState(AppBottomGuideStyleFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String M_HOME_APP = "m_home_app";
    }

    public static class Builder {

        private HomeApp mHomeApp;

        private Builder() {
        }

        public Builder mHomeApp(HomeApp mHomeApp) {
            this.mHomeApp = mHomeApp;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mHomeApp != null) {
                bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
            }
            return bundle;
        }

        public AppBottomGuideStyleFragment create() {
            AppBottomGuideStyleFragment fragment = new AppBottomGuideStyleFragment();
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
            return bundle == null;
        }

        public boolean hasMHomeApp() {
            return !isNull() && bundle.containsKey(Keys.M_HOME_APP);
        }

        public HomeApp mHomeApp() {
            if (isNull()) {
                return null;
            }
            return (HomeApp) bundle.getParcelable(Keys.M_HOME_APP);
        }

        public void into(AppBottomGuideStyleFragment target) {
            // Checking the key first keeps a fragment's existing mHomeApp when no value was
            // supplied.
            if (hasMHomeApp()) {
                target.mHomeApp = mHomeApp();
            }
        }
    }
}
