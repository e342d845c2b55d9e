/*
 * Creates ContactSearchFragment instances and parses their arguments, though the fragment declares
 * no arguments. The Builder attaches an empty Bundle, the Parser only reports whether a bundle
 * exists, and the save and restore hooks add or read nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;

public class ContactSearchFragmentBundler {

    public interface Keys {
        // none arguments declared
    }

    public static final String TAG = "ContactSearchFragmentBundler";

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static class Builder {

        private Builder() {}

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }

        /**
         * The fragment always gets an empty, non-null arguments Bundle.
         */
        public ContactSearchFragment create() {
            ContactSearchFragment fragment = new ContactSearchFragment();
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

        /**
         * No arguments exist, so there is nothing to copy into the fragment.
         */
        public void into(ContactSearchFragment fragment) {}
    }

    public static Bundle saveState(ContactSearchFragment fragment, Bundle state) {
        // Returns the given bundle, or a new empty one when it is null.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public static void restoreState(ContactSearchFragment fragment, Bundle savedState) {
    }
}
