package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;

/**
 * Reads and writes the fragment's arguments and saved state, but declares no keys, so no step
 * moves any data. saveState returns the given bundle or a new empty one, restoreState and
 * Parser.into do nothing, and create builds a fragment whose arguments are an empty bundle.
 */
public class DownloadedFragmentBundler {

    public static final String TAG = "DownloadedFragmentBundler";

    public interface Keys {
    }

    public static Bundle saveState(DownloadedFragment frg, Bundle state) {
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }

        return bundle;
    }

    public static void restoreState(DownloadedFragment frg, Bundle state) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {

        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();

            return bundle;
        }

        public DownloadedFragment create() {
            DownloadedFragment frag = new DownloadedFragment();

            frag.setArguments(bundle());
            return frag;
        }
    }

    public static Parser parse(Bundle arguments) {
        return new Parser(arguments);
    }

    public static class Parser {

        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * True when the fragment had no arguments bundle at all.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public void into(DownloadedFragment frag) {

        }
    }
}
