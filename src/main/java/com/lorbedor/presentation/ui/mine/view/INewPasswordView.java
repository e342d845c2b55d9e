/*
 * Results of entering a new password: format or confirmation errors, clearing those errors, and
 * success.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewPasswordView extends IBaseView {
    void showPasswordFormatError();
    void showPasswordConfirmError();
    void resetFormError();
    void showModifySuccess();
}
