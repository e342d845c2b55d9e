/*
 * Builds and reads the arguments Bundle for RegisterAccountFragment, whose only key is
 * is_for_modify. Builder writes the key only if isForModify was called, so an unset flag leaves no
 * key and the fragment keeps its field default. Parser.into copies the value only when the key is
 * present. saveState and restoreState carry no fields; saveState only makes sure a non-null Bundle
 * is returned.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterAccountFragmentBundler {

    public static final String TAG = "RegisterAccountFragmentBundler";

    public static Bundle saveState(RegisterAccountFragment target, Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public static void restoreState(RegisterAccountFragment target, Bundle savedState) {
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public interface Keys {
        String IS_FOR_MODIFY = "is_for_modify";
    }

    public static class Builder {
        /**
         * Boxed so that null can mean "not set", which bundle() uses to leave the key out.
         */
        private Boolean isForModify;


        private Builder() {
        }

        public Builder isForModify(boolean value) {
            this.isForModify = value;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (isForModify!=null) {
                bundle.putBoolean(Keys.IS_FOR_MODIFY, isForModify);
            }
            return bundle;
        }

        /**
         * The fragment receives the Bundle from bundle() as its arguments.
         */
        public RegisterAccountFragment create() {
            RegisterAccountFragment frag = new RegisterAccountFragment();
            frag.setArguments(bundle());
            return frag;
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

        public boolean hasIsForModify() {
            // The literal is the same string as Keys.IS_FOR_MODIFY.
            return !isNull() && bundle.containsKey("is_for_modify");
        }

        public boolean isForModify(boolean defaultValue) {
            if(isNull()) return defaultValue;
            return bundle.getBoolean(Keys.IS_FOR_MODIFY, defaultValue);
        }

        public void into(RegisterAccountFragment target) {
            if (hasIsForModify()) {
                // The field's current value is passed as the fallback, even though hasIsForModify
                // has already confirmed the key exists.
                target.isForModify = isForModify(target.isForModify);
            }
        }
    }
}
