/*
 * Presenter contract for sending an apply request and for loading and saving the current user's
 * department and career title. It also returns the user's name synchronously.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendApplyVerifyPresenter extends IPresenter {
    void sendApply(String verifyContent, String responsibilities);

    void getCurrentUserWorkInfo();

    void saveUserWorkInfo(String department, String careerTitle);

    /**
     * 获取当前用户昵称
     */
    String getCurrentUserName();
}
