/*
 * Packs an optional old-password string into a Bundle for NewPasswordFragment and reads it back.
 * Builder holds the value; bundle() writes it under Keys.M_OLD_PASSWORD, and create() attaches
 * that Bundle as the fragment's arguments. Parser wraps a received Bundle, and into() copies the
 * value onto the fragment's mOldPassword field.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

public class NewPasswordFragmentBundler {
    public static final String TAG = "NewPasswordFragmentBundler";

    public interface Keys {
        String M_OLD_PASSWORD = "m_old_password";
    }

    /**
     * Stores nothing from the fragment; it only makes sure the caller gets a non-null Bundle,
     * creating an empty one when state is null.
     */
    public static Bundle saveState(NewPasswordFragment target, Bundle state) {
        return state == null ? new Bundle() : state;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle data) {
        return new Parser(data);
    }

    /**
     * Has an empty body, so saved state never changes the fragment.
     */
    public static void restoreState(NewPasswordFragment inst, Bundle state) {}

    public static class Builder {
        private String mOldPassword;

        private Builder() {
        }

        public Builder mOldPassword(String mOldPassword) {
            this.mOldPassword = mOldPassword;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            // A null password leaves the key out entirely, so Parser.hasMOldPassword() later
            // reports false instead of finding a null entry.
            if (mOldPassword != null) {
                bundle.putString(Keys.M_OLD_PASSWORD, mOldPassword);
            }
            return bundle;
        }

        public NewPasswordFragment create() {
            NewPasswordFragment fragment = new NewPasswordFragment();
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

        public boolean hasMOldPassword() {
            return !isNull() && bundle.containsKey(Keys.M_OLD_PASSWORD);
        }

        public String mOldPassword() {
            if (isNull()) return null;
            return bundle.getString(Keys.M_OLD_PASSWORD);
        }

        public void into(NewPasswordFragment inst) {
            // Copies only when the key exists, so a missing argument keeps whatever mOldPassword
            // the fragment already holds.
            if (hasMOldPassword()) {
                inst.mOldPassword = mOldPassword();
            }
        }
    }
}
