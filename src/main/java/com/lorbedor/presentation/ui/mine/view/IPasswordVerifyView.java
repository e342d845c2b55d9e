/*
 * Outcome of a password check: success passes the old password on.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPasswordVerifyView extends IBaseView {
    void verifySuccess(String oldPassword);
    void showPasswordError();
}
