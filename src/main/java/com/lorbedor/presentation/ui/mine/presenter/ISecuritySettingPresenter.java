/*
 * Presenter contract for security settings: loading data, sending an email verification message
 * with ticket and randstr, and a company unregister check.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISecuritySettingPresenter extends IPresenter {
    void initData();

    void sendEmailVerifyMsg(String ticket, String randstr);

    void checkAllCompanyUnRegister();
}
