/*
 * Declares the single call that sends a verification code to a new email address.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IBindEmailPresenter extends IPresenter {
    void sendModifyCode(String email, String ticket,String randstr);
}
