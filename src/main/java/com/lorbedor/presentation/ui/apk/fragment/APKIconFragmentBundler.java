package com.lorbedor.presentation.ui.apk.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.net.apk.ApkInfo;

/**
 * Packs and unpacks the arguments of {@link APKIconFragment}.
 * @see com.lorbedor.presentation.ui.apk.fragment.APKIconFragment
 */
public class APKIconFragmentBundler {
    public static final String TAG = "APKIconFragmentBundler";

    /**
     * The keys used while adding property to a bundle in {@link Builder} and getting property from a bundle using {@link Parser}
     */
    public interface Keys {
        String M_APK_INFO = "m_apk_info";
    }

    /**
     * Builder for creating the arguments bundle of APKIconFragment.
     */
    public static class Builder {
        private ApkInfo mApkInfo;
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null mApkInfo leaves the key out, so the Parser does not assign the field and it
            // stays null.
            if (this.mApkInfo != null) {
                bundle.putParcelable(Keys.M_APK_INFO, this.mApkInfo);

            }
            return bundle;
        }

        public Builder mApkInfo(ApkInfo mApkInfo) {
            this.mApkInfo = mApkInfo;
            return this;
        }

        public APKIconFragment create() {
            APKIconFragment fragment = new APKIconFragment();
            fragment.setArguments(this.bundle());
            return fragment;
        }
    }

    /**
     * Parser for extracting the arguments from a {@link Bundle}.
     */
    public static class Parser {
        private Bundle bundle;
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return this.bundle == null;
        }

        public boolean hasMApkInfo() {
            return !this.isNull() && this.bundle.containsKey(Keys.M_APK_INFO);
        }

        public ApkInfo mApkInfo() {
            // Returns null when there is no bundle or when the key is missing.
            return this.isNull()?null: (ApkInfo)this.bundle.getParcelable(Keys.M_APK_INFO);
        }

        public void into(APKIconFragment fragment) {
            // The field is only assigned when the key exists, so any value already set stays in
            // place.
            if(this.hasMApkInfo()) {
                fragment.mApkInfo = this.mApkInfo();
            }
        }
    }

    public static Builder build() {
        return new Builder();
    }

    /**
     * Nothing is saved; a null outState is replaced with an empty bundle so callers always get a
     * non-null result.
     */
    public static Bundle saveState(APKIconFragment fragment, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }


        return outState;
    }

    public static void restoreState(APKIconFragment fragment, Bundle savedState) {
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }
}
