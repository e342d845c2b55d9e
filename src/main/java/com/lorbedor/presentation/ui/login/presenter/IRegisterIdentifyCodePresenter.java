/*
 * Contract for the verify-code step. It resends codes, with a voice variant, for registration or
 * modification. It reports whether an account is an email, and either verifies a code with a
 * password or applies a modification with the code.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterIdentifyCodePresenter extends IPresenter {
    void sendVoiceIdentifyCode(String countryCode, String strAccount, String ticket, String randstr);

    void sendRegisterCode(String countryCode, String strAccount, String ticket, String randstr);

    void sendModifyCode(String countryCode, String strAccount, String ticket, String randstr);

    boolean isEmailAccount(String countryCode, String strAccount);

    void verifyIdentifyCode(String account, String password, String identifyCode);

    void doModify(String countryCode, String account, String identifyCode);
}
