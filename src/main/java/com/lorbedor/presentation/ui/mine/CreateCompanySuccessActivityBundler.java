/*
 * Carries the arguments of CreateCompanySuccessActivity, a company and a new-or-not flag, in and
 * out of Android Bundles. Callers chain Builder setters and then call bundle(), intent() or
 * start(), and the target screen reads the extras back through parse(...) and Parser.into, which
 * copies only keys that are present. saveState and restoreState are a separate pair for the
 * activity's instance state and must be used together, because they share their own key set.
 * Nothing here keeps state between calls, and each Builder and Parser is a fresh object.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;

@SuppressWarnings("unused")
public class CreateCompanySuccessActivityBundler {

    public static final String TAG = "CreateCompanySuccessActivityBundler";

    /**
     * Extra keys written by Builder.bundle and read by Parser; saveState and restoreState do not
     * use them.
     */
    public interface Keys {
        String M_COMPANY = "m_company";
        String M_IS_NEW = "m_is_new";
    }

    /**
     * Writes the target's two fields into state, or into a new Bundle when state is null, and
     * returns that bundle so the caller gets one back in either case.
     */
    public static Bundle saveState(CreateCompanySuccessActivity target, Bundle state) {
        android.os.Bundle bundle = state;
        if (bundle == null) {
            bundle = new android.os.Bundle();
        }

        // Saved state uses the field names as keys, unlike the intent extras
        if (target.mCompany != null) {
            // A null company is left out rather than stored, so restoreState then keeps whatever
            // the field already holds.
            bundle.putParcelable("mCompany", target.mCompany);
        }
        // The flag is always written, since a primitive boolean cannot be null.
        bundle.putBoolean("mIsNew", target.mIsNew);
        return bundle;
    }

    public static void restoreState(CreateCompanySuccessActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // The containsKey check keeps a missing entry from overwriting mCompany with null.
        if (state.containsKey("mCompany")) {
            target.mCompany = ((Company) state.getParcelable("mCompany"));
        }
        // Passing the current value as the default leaves mIsNew unchanged when the key is absent.
        target.mIsNew = state.getBoolean("mIsNew", target.mIsNew);
    }

    public static CreateCompanySuccessActivityBundler.Builder build() {
        return new CreateCompanySuccessActivityBundler.Builder();
    }

    public static CreateCompanySuccessActivityBundler.Parser parse(android.os.Bundle bundle) {
        return new CreateCompanySuccessActivityBundler.Parser(bundle);
    }

    /**
     * A null intent yields a Parser whose isNull() is true, so every getter returns null or the
     * caller's default instead of throwing.
     */
    public static CreateCompanySuccessActivityBundler.Parser parse(android.content.Intent intent) {
        if (intent == null)
            return new CreateCompanySuccessActivityBundler.Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        private com.lorbedor.data.model.local.Company mCompany;
        /**
         * Boxed so that null means never set; bundle() then omits the key and the receiving
         * activity keeps its own value.
         */
        private Boolean mIsNew;

        private android.os.Bundle options;
        private int flags;

        // transition

        private int enterAnimRes = -1;

        /**
         * -1 marks an animation as unset; start() overrides the transition only when at least one
         * of the two differs from -1.
         */
        private int exitAnimRes = -1;

        private Builder() {
        }

        public CreateCompanySuccessActivityBundler.Builder mCompany(com.lorbedor.data.model.local.Company mCompany) {
            this.mCompany = mCompany;
            return this;
        }

        public CreateCompanySuccessActivityBundler.Builder mIsNew(boolean mIsNew) {
            this.mIsNew = mIsNew;
            return this;
        }

        /**
         * Flags accumulate by bitwise OR: addFlag(0x4) then addFlag(0x1) leaves 0x5, which
         * intent() installs with setFlags, replacing any flags the new intent had.
         */
        public CreateCompanySuccessActivityBundler.Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public CreateCompanySuccessActivityBundler.Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public CreateCompanySuccessActivityBundler.Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public CreateCompanySuccessActivityBundler.Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();

            if (mCompany != null) {
                bundle.putParcelable(Keys.M_COMPANY, mCompany);
            }
            if (mIsNew != null) {
                bundle.putBoolean(Keys.M_IS_NEW, mIsNew);
            }
            return bundle;
        }

        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, CreateCompanySuccessActivity.class);
            // Extras come from bundle(), so only fields set on this Builder travel with the
            // intent.
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                // options goes to startActivity as the launch-options bundle and is not merged
                // into the extras.
                context.startActivity(intent(context), options);
            }

            // The transition override needs an Activity; for any other Context the animation
            // settings have no effect.
            if (context instanceof android.app.Activity) {
                if (enterAnimRes != -1 || exitAnimRes != -1) {

                    ((android.app.Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
                }
            }
        }
    }

    public static class Parser {

        private android.os.Bundle bundle;

        private Parser(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasMCompany() {
            return !isNull() && bundle.containsKey(Keys.M_COMPANY);
        }

        public com.lorbedor.data.model.local.Company mCompany() {
            if (isNull()) {
                return null;
            }
            return ((com.lorbedor.data.model.local.Company) bundle.getParcelable(Keys.M_COMPANY));
        }

        public boolean hasMIsNew() {
            return !isNull() && bundle.containsKey(Keys.M_IS_NEW);
        }

        /**
         * Returns _default both when there are no extras and when the key is absent.
         */
        public boolean mIsNew(boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.M_IS_NEW, _default);
        }

        /**
         * Copies only fields whose keys are present, so values the activity already holds survive
         * an intent that sets just one of them.
         */
        public void into(CreateCompanySuccessActivity target) {
            if (hasMCompany()) {
                target.mCompany = mCompany();
            }
            if (hasMIsNew()) {
                // The current flag is passed as the default, but hasMIsNew has already confirmed
                // the key, so the stored value is what gets assigned.
                target.mIsNew = mIsNew(target.mIsNew);
            }
        }
    }
}
