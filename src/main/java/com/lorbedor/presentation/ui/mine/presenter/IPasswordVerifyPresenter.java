/*
 * Presenter contract for checking a password the user enters.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPasswordVerifyPresenter extends IPresenter {
    void checkPassword(String password);
}
