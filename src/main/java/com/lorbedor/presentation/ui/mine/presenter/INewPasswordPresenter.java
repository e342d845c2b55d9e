/*
 * Presenter contract for changing the password from old, new and confirmation values.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewPasswordPresenter extends IPresenter {
    void modifyPassword(String oldPwd, String newPwd, String confirmPwd);
}
