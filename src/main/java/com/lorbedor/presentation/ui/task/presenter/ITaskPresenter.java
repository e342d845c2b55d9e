/*
 * Declares a presenter for the task home: company settings, unread count, company list and default
 * project setting.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskPresenter extends IPresenter {


    void getSettings(String companyId);

    void updateUnreadCount();

    void getCompanyList();

    void getDefaultProjectSetting();
}
