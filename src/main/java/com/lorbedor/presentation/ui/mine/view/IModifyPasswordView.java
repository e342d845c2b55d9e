/*
 * Navigation callbacks for changing a password; the new-password page receives the old password.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyPasswordView extends IBaseView {
    void showBackConfirmDialog();
    void gotoVerifyPasswordPage();
    void gotoNewPasswordPage(String oldPassword);
}
