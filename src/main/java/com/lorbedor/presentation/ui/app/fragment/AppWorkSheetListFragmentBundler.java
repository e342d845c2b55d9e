/*
 * Carries a HomeApp into the worksheet list fragment through its arguments Bundle. Builder stores
 * the value, and bundle() puts it under M_HOME_APP only when it is non-null. create() sets that
 * bundle as a new fragment's arguments. Parser reads it back from a possibly null Bundle, and into
 * assigns mHomeApp only when the key exists. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.HomeApp;

@SuppressWarnings("ALL")
public class AppWorkSheetListFragmentBundler {

    public static final String TAG = "AppWorkSheetListFragmentBundler";

    /**
     * The same key is used for writing in bundle() and for reading in Parser.
     */
    public interface Keys {
        String M_HOME_APP = "m_home_app";
    }

    /**
     * Hands back the given bundle, or a new empty one when it is null.
     */
    public static Bundle saveState(AppWorkSheetListFragment target, Bundle savedState) {
        Bundle state = savedState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppWorkSheetListFragment target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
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
            // A null HomeApp leaves the key out, so into keeps the fragment's existing mHomeApp.
            if (mHomeApp != null) {
                bundle.putParcelable(Keys.M_HOME_APP, mHomeApp);
            }
            return bundle;
        }
        public AppWorkSheetListFragment create() {
            AppWorkSheetListFragment fragment = new AppWorkSheetListFragment();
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
            // A null bundle gives null; with a bundle, getParcelable also gives null for a missing
            // key.
            if(isNull()){
                return null;
            }
            HomeApp value = bundle.getParcelable(Keys.M_HOME_APP);
            return value;
        }


        public void into(AppWorkSheetListFragment target) {
            // Presence is checked first, so a bundle without the key does not overwrite the field.
            if(hasMHomeApp()){
                target.mHomeApp = mHomeApp();
            }
        }
    }
}
