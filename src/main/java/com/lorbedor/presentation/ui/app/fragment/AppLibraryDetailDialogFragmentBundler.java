/*
 * Passes the library dialog's inputs in a Bundle: an AppLibrary as a Parcelable and a Class as a
 * Serializable. Builder records the optional values, bundle() writes only the non-null ones, and
 * create() sets them as a new fragment's arguments. Parser reads them back from a possibly null
 * Bundle, and into copies only the keys that are present. saveState and restoreState keep no
 * fields.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppLibrary;

import in.workarounds.bundler.annotations.Utils;

@SuppressWarnings("ALL")
public class AppLibraryDetailDialogFragmentBundler {

    public static final String TAG = "AppLibraryDetailDialogFragmentBundler";

    /**
     * Builder and Parser both depend on these key strings, so they must stay in step.
     */
    public interface Keys {
        String M_APP_LIBRARY = "m_app_library";
        String M_CLASS = "m_class";
    }

    /**
     * Returns the given bundle, or a fresh empty one; nothing is stored.
     */
    public static Bundle saveState(AppLibraryDetailDialogFragment target, Bundle savedState) {
        Bundle state = savedState;
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(AppLibraryDetailDialogFragment target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle source) {
        return new Parser(source);
    }

    public static class Builder {
        private AppLibrary mAppLibrary;

        private Class mClass;

        private Builder() {
        }

        public Builder mAppLibrary(AppLibrary mAppLibrary) {
            this.mAppLibrary = mAppLibrary;
            return this;
        }

        public Builder mClass(Class mClass) {
            this.mClass = mClass;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mAppLibrary != null) {
                bundle.putParcelable(Keys.M_APP_LIBRARY, mAppLibrary);
            }
            if (mClass != null) {
                // Class is Serializable, so it fits in the bundle without any wrapper.
                bundle.putSerializable(Keys.M_CLASS, mClass);
            }
            return bundle;
        }
        public AppLibraryDetailDialogFragment create() {
            AppLibraryDetailDialogFragment fragment = new AppLibraryDetailDialogFragment();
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

        public boolean hasMAppLibrary() {
            // This also requires a non-null bundle, so it is safe to call after parse(null).
            return !isNull() && bundle.containsKey(Keys.M_APP_LIBRARY);
        }

        public AppLibrary mAppLibrary() {
            if(isNull()){
                return null;
            }
            // getParcelable returns null when the key is absent, so no separate presence check is
            // needed here.
            AppLibrary value = bundle.getParcelable(Keys.M_APP_LIBRARY);
            return value;
        }

        public boolean hasMClass() {
            return !isNull() && bundle.containsKey(Keys.M_CLASS);
        }

        public Class mClass() {
            // Unlike mAppLibrary(), this checks the key itself, returning null for a missing key
            // before any cast.
            if (!hasMClass()) {
                return null;
            }
            // The stored value is cast to Class through Utils.silentCast, given null as the
            // fallback and TAG for its log.
            Class value = Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG);
            return value;
        }


        /**
         * Only present keys overwrite fields; a missing key keeps whatever the fragment already
         * holds.
         */
        public void into(AppLibraryDetailDialogFragment target) {
            if(hasMAppLibrary()){
                target.mAppLibrary = mAppLibrary();
            }
            if(hasMClass()){
                target.mClass = mClass();
            }
        }
    }
}
