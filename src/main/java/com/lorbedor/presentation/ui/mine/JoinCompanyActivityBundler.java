/*
 * Carries JoinCompanyActivity's single launch argument, mIsRegister, from the caller to the
 * activity. The Builder stores it as a nullable Boolean so that an unset value writes no key, then
 * builds and starts the intent with any flags, options and animations. On the receiving side,
 * parse() and Parser.into() copy the value onto the activity field only when the key exists.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class JoinCompanyActivityBundler {
    public static final String TAG = "JoinCompanyActivityBundler";

    public static void restoreState(JoinCompanyActivity target, Bundle savedState) {
    }

    public static Bundle saveState(JoinCompanyActivity target, Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }
        return outState;
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(Bundle bundle) {
        return new Parser(bundle);
    }

    public static Parser parse(Intent intent) {
        if (intent == null) {
            return new Parser(null);
        }
        return parse(intent.getExtras());
    }

    public interface Keys {
        String M_IS_REGISTER = "m_is_register";
    }

    public static class Builder {
        /**
         * Boxed rather than primitive so that "not set" stays distinct from false; bundle() leaves
         * the key out while it is null.
         */
        private Boolean mIsRegister;

        private int flags;
        private Bundle options;
        private int enterAnimRes = -1;
        private int exitAnimRes = -1;

        private Builder() {

        }

        public Builder mIsRegister(boolean mIsRegister) {
            this.mIsRegister = mIsRegister;
            return this;
        }

        public Builder addFlag(int flags) {
            this.flags |= flags;
            return this;
        }

        public Builder enterAnimRes(int enterAnimRes) {
            this.enterAnimRes = enterAnimRes;
            return this;
        }

        public Builder exitAnimRes(int exitAnimRes) {
            this.exitAnimRes = exitAnimRes;
            return this;
        }

        public Builder options(Bundle options) {
            this.options = options;
            return this;
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (mIsRegister != null) {
                // Unboxed only after the null check above.
                bundle.putBoolean("m_is_register", mIsRegister);
            }
            return bundle;
        }

        public Intent intent(Context context) {
            Intent intent = new Intent(context, JoinCompanyActivity.class);
            intent.putExtras(bundle());
            // setFlags replaces any existing flags with the OR of every addFlag call.
            intent.setFlags(flags);
            return intent;
        }

        public void start(Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }
            // Animations apply only to an Activity context and only when at least one of them
            // differs from -1.
            if (context instanceof Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {
                    ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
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

        @SuppressWarnings("PointlessBooleanExpression")
        public boolean hasMIsRegister() {
            return !isNull() && bundle.containsKey("m_is_register");
        }

        /**
         * The fallback is returned both when there is no bundle and when the key is missing, e.g.
         * mIsRegister(false) on empty extras gives false.
         */
        public boolean mIsRegister(boolean fallback) {
            if (isNull()) return fallback;
            return (boolean) bundle.getBoolean(Keys.M_IS_REGISTER, fallback);
        }

        public void into(JoinCompanyActivity target) {
            if (isNull()) return;
            // The field's current value serves as the fallback, so the read cannot reset it to
            // some other default.
            if (hasMIsRegister()) target.mIsRegister = mIsRegister(target.mIsRegister);
        }
    }
}
