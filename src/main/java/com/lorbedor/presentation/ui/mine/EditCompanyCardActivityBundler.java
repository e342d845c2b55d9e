/*
 * Moves the arguments of EditCompanyCardActivity, a numeric type, several strings and parcelable
 * models and a flag for the verify-code input, between callers and the activity through Android
 * Bundles. A caller sets any subset on Builder and calls bundle(), intent() or start(), and the
 * activity reads them with parse(...) and Parser.into, which assigns only the keys that are
 * present. saveState and restoreState form a second, separate pair for instance state, keyed by
 * field name. Builder and Parser objects are created per use and share nothing.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.user.GetApprovalUser;

@SuppressWarnings("unused")
public class EditCompanyCardActivityBundler {

    public static final String TAG = "EditCompanyCardActivityBundler";

    /**
     * Extra keys shared by Builder.bundle and Parser; an extra written under any other key is
     * invisible to Parser.
     */
    public interface Keys {
        String TYPE = "type";
        String COMPANY_CODE = "company_code";
        String VERIFY_CODE = "verify_code";
        String COMPANY_ID = "company_id";
        String COMPANY_CARD = "company_card";
        String COMPANY_SETTING = "company_setting";
        String SHOW_VERIFY_CODE_INPUT = "show_verify_code_input";
        String M_APPROVAL_USER = "m_approval_user";
    }

    /**
     * Writes type and the non-null string and parcelable fields into state, creating a Bundle when
     * state is null, and returns the bundle it used.
     */
    public static Bundle saveState(EditCompanyCardActivity target, Bundle state) {
        android.os.Bundle bundle = state;
        if (bundle == null) {
            bundle = new android.os.Bundle();
        }

        // Saved state uses the field names as keys, unlike the intent extras
        bundle.putInt("type", target.type);
        // type is written unconditionally because it is a primitive, while null fields are skipped
        // so that restoreState's containsKey checks leave the target's existing values in place.
        if (target.companyCode != null) {
            bundle.putString("companyCode", target.companyCode);
        }
        if (target.verifyCode != null) {
            bundle.putString("verifyCode", target.verifyCode);
        }
        if (target.companyId != null) {
            bundle.putString("companyId", target.companyId);
        }
        if (target.companyCard != null) {
            bundle.putParcelable("companyCard", target.companyCard);
        }
        if (target.companySetting != null) {
            bundle.putParcelable("companySetting", target.companySetting);
        }
        return bundle;
    }

    /**
     * Reads back the keys saveState writes; a null state leaves the target untouched.
     */
    public static void restoreState(EditCompanyCardActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        // The current type is the default, so a bundle without this key leaves the field as it is.
        target.type = state.getInt("type", target.type);
        // Each string and parcelable read is guarded by containsKey; without it an absent key
        // would set the field to null.
        if (state.containsKey("companyCode")) {
            target.companyCode = ((java.lang.String) state.getString("companyCode"));
        }
        if (state.containsKey("verifyCode")) {
            target.verifyCode = ((java.lang.String) state.getString("verifyCode"));
        }
        if (state.containsKey("companyId")) {
            target.companyId = ((java.lang.String) state.getString("companyId"));
        }
        if (state.containsKey("companyCard")) {
            // The stored object is cast back to its concrete type, so a different parcelable type
            // under this key would raise a ClassCastException.
            target.companyCard = ((com.lorbedor.data.model.local.Company.CompanyCard) state.getParcelable("companyCard"));
        }
        if (state.containsKey("companySetting")) {
            target.companySetting = ((com.lorbedor.data.model.net.company.CompanySetting) state.getParcelable("companySetting"));
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static Parser parse(android.os.Bundle bundle) {
        return new Parser(bundle);
    }

    /**
     * Accepts a null intent and yields a Parser with no bundle, so lookups return null or the
     * supplied default.
     */
    public static Parser parse(android.content.Intent intent) {
        if (intent == null)
            return new Parser(null);
        return parse(intent.getExtras());
    }

    public static class Builder {
        /**
         * Boxed so that an unset type differs from 0: type(0) still writes 0, while never calling
         * type(int) writes no key at all.
         */
        private Integer type;
        private String companyCode;
        private String verifyCode;
        private String companyId;
        private Company.CompanyCard companyCard;
        private com.lorbedor.data.model.net.company.CompanySetting companySetting;
        /**
         * Likewise null until showVerifyCodeInput(boolean) is called, so false and unset are
         * different states.
         */
        private Boolean showVerifyCodeInput;
        private GetApprovalUser mApprovalUser;

        private android.os.Bundle options;
        private int flags;

        // transition

        private int enterAnimRes = -1;

        /**
         * -1 stands for no animation; start() checks both ids against it.
         */
        private int exitAnimRes = -1;

        private Builder() {
        }

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder companyCode(String companyCode) {
            this.companyCode = companyCode;
            return this;
        }

        public Builder verifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        public Builder companyId(String companyId) {
            this.companyId = companyId;
            return this;
        }

        public Builder companyCard(Company.CompanyCard companyCard) {
            this.companyCard = companyCard;
            return this;
        }

        public Builder companySetting(com.lorbedor.data.model.net.company.CompanySetting companySetting) {
            this.companySetting = companySetting;
            return this;
        }

        public Builder showVerifyCodeInput(boolean showVerifyCodeInput) {
            this.showVerifyCodeInput = showVerifyCodeInput;
            return this;
        }

        public Builder mApprovalUser(com.lorbedor.data.model.net.user.GetApprovalUser mApprovalUser) {
            this.mApprovalUser = mApprovalUser;
            return this;
        }

        /**
         * ORs each flag into the set: addFlag(0x2) then addFlag(0x8) gives 0xA, which intent()
         * installs via setFlags.
         */
        public Builder addFlag(int flag) {
            flags |= flag;
            return this;
        }

        public Builder enterAnimRes(int resId) {
            this.enterAnimRes = resId;
            return this;
        }

        public Builder exitAnimRes(int resId) {
            this.exitAnimRes = resId;
            return this;
        }

        public Builder options(android.os.Bundle options) {
            this.options = options;
            return this;
        }

        /**
         * Builds a new Bundle on each call, writing only the fields that were set, so two calls
         * give two separate Bundle objects with the same entries.
         */
        public android.os.Bundle bundle() {
            android.os.Bundle bundle = new android.os.Bundle();

            if (type != null) {
                // The null check above keeps the unboxing of this.type from throwing.
                bundle.putInt(Keys.TYPE, this.type);
            }
            if (companyCode != null) {
                bundle.putString(Keys.COMPANY_CODE, this.companyCode);
            }
            if (verifyCode != null) {
                bundle.putString(Keys.VERIFY_CODE, this.verifyCode);
            }
            if (companyId != null) {
                bundle.putString(Keys.COMPANY_ID, this.companyId);
            }
            if (companyCard != null) {
                bundle.putParcelable(Keys.COMPANY_CARD, companyCard);
            }
            if (companySetting != null) {
                bundle.putParcelable(Keys.COMPANY_SETTING, companySetting);
            }
            if (showVerifyCodeInput != null) {
                bundle.putBoolean(Keys.SHOW_VERIFY_CODE_INPUT, showVerifyCodeInput);
            }
            if (mApprovalUser != null) {
                bundle.putParcelable(Keys.M_APPROVAL_USER, mApprovalUser);
            }
            return bundle;
        }

        /**
         * The intent names EditCompanyCardActivity explicitly and carries bundle()'s extras plus
         * the accumulated flags.
         */
        public android.content.Intent intent(android.content.Context context) {
            android.content.Intent intent = new android.content.Intent(context, EditCompanyCardActivity.class);
            intent.putExtras(bundle());
            intent.setFlags(flags);
            return intent;
        }

        /**
         * Starts the activity, with options as the launch options when given, then overrides the
         * pending transition with both ids if the context is an Activity and either id was set.
         */
        public void start(android.content.Context context) {
            if (options == null) {
                context.startActivity(intent(context));
            } else {
                context.startActivity(intent(context), options);
            }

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

        /**
         * True when built from a null bundle or from an intent without extras; every has* method
         * then returns false.
         */
        public boolean isNull() {
            return bundle == null;
        }

        public boolean hasType() {
            return !isNull() && bundle.containsKey(Keys.TYPE);
        }

        /**
         * The default comes back both when there is no bundle and when the key is missing, so
         * type(3) on an empty bundle returns 3.
         */
        public int type(int _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getInt(Keys.TYPE, _default);
        }

        public boolean hasCompanyCode() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CODE);
        }

        /**
         * Returns null both when there is no bundle and when the key is absent; use
         * hasCompanyCode() where the two cases must be told apart.
         */
        public String companyCode() {
            if (isNull()) {
                return null;
            }
            return ((java.lang.String) bundle.getString(Keys.COMPANY_CODE));
        }

        public boolean hasVerifyCode() {
            return !isNull() && bundle.containsKey(Keys.VERIFY_CODE);
        }

        public String verifyCode() {
            if (isNull()) {
                return null;
            }
            return ((java.lang.String) bundle.getString(Keys.VERIFY_CODE));
        }

        public boolean hasCompanyId() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_ID);
        }

        public String companyId() {
            if (isNull()) {
                return null;
            }
            return ((java.lang.String) bundle.getString(Keys.COMPANY_ID));
        }

        public boolean hasCompanyCard() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_CARD);
        }

        public Company.CompanyCard companyCard() {
            if (isNull()) {
                return null;
            }
            return ((com.lorbedor.data.model.local.Company.CompanyCard) bundle.getParcelable(Keys.COMPANY_CARD));
        }

        public boolean hasCompanySetting() {
            return !isNull() && bundle.containsKey(Keys.COMPANY_SETTING);
        }

        public com.lorbedor.data.model.net.company.CompanySetting companySetting() {
            if (isNull()) {
                return null;
            }
            return ((com.lorbedor.data.model.net.company.CompanySetting) bundle.getParcelable(Keys.COMPANY_SETTING));
        }

        public boolean hasShowVerifyCodeInput() {
            return !isNull() && bundle.containsKey(Keys.SHOW_VERIFY_CODE_INPUT);
        }

        /**
         * Returns _default when the flag was never set, since Builder omits the key in that case.
         */
        public boolean showVerifyCodeInput(boolean _default) {
            if (isNull()) {
                return _default;
            }
            return bundle.getBoolean(Keys.SHOW_VERIFY_CODE_INPUT, _default);
        }

        public boolean hasMApprovalUser() {
            return !isNull() && bundle.containsKey(Keys.M_APPROVAL_USER);
        }

        public GetApprovalUser mApprovalUser() {
            if (isNull()) {
                return null;
            }
            return ((GetApprovalUser) bundle.getParcelable(Keys.M_APPROVAL_USER));
        }

        /**
         * Assigns each field only when its key exists, so a launch that sets only companyId leaves
         * type, the card and the rest at their current values.
         */
        public void into(EditCompanyCardActivity target) {
            if (hasType()) {
                // The field's own value is passed as the default, but hasType() has confirmed the
                // key, so the stored int is what gets assigned.
                target.type = type(target.type);
            }
            if (hasCompanyCode()) {
                target.companyCode = companyCode();
            }
            if (hasVerifyCode()) {
                target.verifyCode = verifyCode();
            }
            if (hasCompanyId()) {
                target.companyId = companyId();
            }
            if (hasCompanyCard()) {
                target.companyCard = companyCard();
            }
            if (hasCompanySetting()) {
                target.companySetting = companySetting();
            }
            if (hasShowVerifyCodeInput()) {
                target.showVerifyCodeInput = showVerifyCodeInput(target.showVerifyCodeInput);
            }
            if (hasMApprovalUser()) {
                target.mApprovalUser = mApprovalUser();
            }
        }
    }
}
