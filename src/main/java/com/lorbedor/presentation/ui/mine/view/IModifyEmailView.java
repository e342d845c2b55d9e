/*
 * Navigation callbacks for changing an email: back confirmation, password check, email binding,
 * and captcha check for a full email.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyEmailView extends IBaseView {
    void showBackConfirmDialog();
    void gotoPasswordVerifyPage();
    void gotoEmailBindPage();
    void gotoCaptchaVerifyPage(String emailFullNumber);
}
