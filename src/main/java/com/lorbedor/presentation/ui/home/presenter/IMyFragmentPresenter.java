/*
 * Declares two argument-less void calls, updateUserInfo and logout.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyFragmentPresenter extends IPresenter {

    void updateUserInfo();

    void logout();
}
