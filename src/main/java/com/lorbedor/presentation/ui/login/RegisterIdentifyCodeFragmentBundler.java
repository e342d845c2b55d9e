/*
 * Carries the fragment's six arguments in a Bundle. Builder collects values, writes only the ones
 * that were set into a Bundle under the keys listed in Keys, and create() attaches that Bundle to
 * a new fragment. Parser reads a Bundle back, and into() copies each key that is present onto the
 * fragment's fields. saveState and restoreState carry no fields: saveState only makes sure a
 * non-null Bundle is returned, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

public class RegisterIdentifyCodeFragmentBundler {
    public static final String TAG = "RegisterIdentifyCodeFragmentBundler";
    
    public static Bundle saveState(RegisterIdentifyCodeFragment injectionTarget, Bundle state) {
        // Returns the given state unchanged, or a new empty Bundle when state is null; nothing
        // from injectionTarget is written.
        Bundle bundle = state;
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }
    
    public static void restoreState(RegisterIdentifyCodeFragment injectionTarget, Bundle state) {
    }
    
    public static RegisterIdentifyCodeFragmentBundler.Builder build() {
        return new RegisterIdentifyCodeFragmentBundler.Builder();
    }
    
    public static RegisterIdentifyCodeFragmentBundler.Parser parse(Bundle state) {
        return new RegisterIdentifyCodeFragmentBundler.Parser(state);
    }
    
    /**
     * Bindings for variables in com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment
     */
    public static interface Keys {
        /**
         * Builder.bundle and the Parser methods repeat these strings as literals, so changing a
         * key here alone changes nothing that is written or read.
         */
        String COUNTRY_CODE = "country_code";
        String ACCOUNT = "account";
        String IS_FOR_MODIFY = "is_for_modify";
        String NOT_NEED_VOICE_CODE = "not_need_voice_code";
        String TICKET = "ticket";
        String RANDSTR = "randstr";
    }
    
    /**
     * Class for building the arguments of com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment
     */
    public static class Builder {
        private String countryCode;
    
        private String account;
    
        /**
         * Boxed so that an unset flag stays null and its key is left out of the bundle, instead of
         * being written as false.
         */
        private Boolean isForModify;
    
        private Boolean notNeedVoiceCode;
    
        private String ticket;
    
        private String randstr;
    
        /**
         * Private, so instances come only from build().
         */
        private Builder() {
        }
        
        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }
    
        public Builder account(String account) {
            this.account = account;
            return this;
        }
    
        public Builder isForModify(boolean isForModify) {
            this.isForModify = isForModify;
            return this;
        }
    
        public Builder notNeedVoiceCode(boolean notNeedVoiceCode) {
            this.notNeedVoiceCode = notNeedVoiceCode;
            return this;
        }
    
        public Builder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }
    
        public Builder randstr(String randstr) {
            this.randstr = randstr;
            return this;
        }
        
        /**
         * Writes only the values that were set. For example,
         * build().countryCode("1").account("x").bundle() holds two keys, and a later Parser
         * reports hasIsForModify() as false.
         */
        public Bundle bundle() {
            Bundle bundle = new Bundle();
            if (countryCode != null) {
                bundle.putString("country_code", countryCode);
            }
            if (account != null) {
                bundle.putString("account", account);
            }
            if (isForModify != null) {
                bundle.putBoolean("is_for_modify", isForModify);
            }
            if (notNeedVoiceCode != null) {
                bundle.putBoolean("not_need_voice_code", notNeedVoiceCode);
            }
            if (ticket != null) {
                bundle.putString("ticket", ticket);
            }
            if (randstr != null) {
                bundle.putString("randstr", randstr);
            }
            return bundle;
        }
        
        /**
         * Arguments are attached right after construction, before the fragment can be added
         * anywhere, which is when setArguments is allowed.
         */
        public RegisterIdentifyCodeFragment create() {
            RegisterIdentifyCodeFragment fragment = new RegisterIdentifyCodeFragment();
            fragment.setArguments(bundle());
            return fragment;
        }
    }
    
    /**
     * Class for extracting variables used in
     * com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment
     */
    public static class Parser {
        /**
         * May be null; every accessor checks isNull first, so a null bundle reads as empty.
         */
        private Bundle bundle;
        
        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }
        
        public boolean isNull() {
            return bundle == null;
        }
        
        public boolean hasCountryCode() {
            return !isNull() && bundle.containsKey("country_code");
        }
    
        /**
         * Returns null both for a null bundle and for a missing key; hasCountryCode tells these
         * cases apart.
         */
        public String countryCode() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString("country_code");
        }
    
        public boolean hasAccount() {
            return !isNull() && bundle.containsKey("account");
        }
    
        public String account() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString("account");
        }
    
        public boolean hasIsForModify() {
            return !isNull() && bundle.containsKey("is_for_modify");
        }
    
        /**
         * defaultReturn is returned for a null bundle and, through getBoolean, for a missing key.
         */
        public boolean isForModify(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            
            return bundle.getBoolean("is_for_modify", defaultReturn);
        }
    
        public boolean hasNotNeedVoiceCode() {
            return !isNull() && bundle.containsKey("not_need_voice_code");
        }
    
        public boolean notNeedVoiceCode(boolean defaultReturn) {
            if (isNull()) {
                return defaultReturn;
            }
            
            return bundle.getBoolean("not_need_voice_code", defaultReturn);
        }
    
        public boolean hasTicket() {
            return !isNull() && bundle.containsKey("ticket");
        }
    
        public String ticket() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString("ticket");
        }
    
        public boolean hasRandstr() {
            return !isNull() && bundle.containsKey("randstr");
        }
    
        public String randstr() {
            if (isNull()) {
                return null;
            }
            
            return bundle.getString("randstr");
        }
    
        /**
         * Copies only the keys that are present, so the fragment keeps its current values for the
         * rest; for the two flags, the current field value is also passed as the default. For
         * example, a bundle with only account set changes account and leaves countryCode, both
         * flags, ticket and randstr as they were.
         */
        public void into(RegisterIdentifyCodeFragment injectionTarget) {
            if (hasCountryCode()) {
                injectionTarget.countryCode = countryCode();
            }
            if (hasAccount()) {
                injectionTarget.account = account();
            }
            if (hasIsForModify()) {
                injectionTarget.isForModify = isForModify(injectionTarget.isForModify);
            }
            if (hasNotNeedVoiceCode()) {
                injectionTarget.notNeedVoiceCode = notNeedVoiceCode(injectionTarget.notNeedVoiceCode);
            }
            if (hasTicket()) {
                injectionTarget.ticket = ticket();
            }
            if (hasRandstr()) {
                injectionTarget.randstr = randstr();
            }
        }
    }
}
