/*
 * Handles the scan fragment's argument bundle and saved state. Because no keys are defined, every
 * operation is effectively empty. saveState returns the given bundle or a new empty one, and
 * restoreState and Parser.into change nothing. Builder.create returns a new fragment whose
 * arguments are an empty bundle.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import android.os.Bundle;

public class TencentQrCodeScanFragmentBundler {

    public static final String TAG = TencentQrCodeScanFragmentBundler.class.getSimpleName();

    public interface Keys {
    }

    public static Bundle saveState(TencentQrCodeScanFragment target, Bundle state) {
        // A null state yields a fresh bundle, so callers always get a non-null result.
        Bundle bundle = state != null ? state : new Bundle();
        return bundle;
    }

    public static void restoreState(TencentQrCodeScanFragment target, Bundle saved) {
        if (saved == null) return;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle args) {
        return new Parser(args);
    }

    public static class Builder {

        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        public TencentQrCodeScanFragment create() {
            TencentQrCodeScanFragment instance = new TencentQrCodeScanFragment();
            instance.setArguments(bundle());
            return instance;
        }
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // True when parse was given null arguments.
            return (bundle == null);
        }

        public void into(TencentQrCodeScanFragment target) {
        }

    }
}
