/*
 * Presenter contract for a screen with task, post, knowledge and schedule lists: it checks company
 * loading, reads app settings, creates a task for a company and toggles a task's status at a list
 * position and tab.
 */
package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewCooperationV5Presenter extends IPresenter{
    boolean isCompanyLoaded();
    void getAppSetting();//获取应用设置

    void showAddTaskDialog();

    void createTask(Company company, String content);

    void refreshTaskList();

    void toogleTaskStatus(Task task, int position, int tabType);

    void refreshPostList();

    void refreshKnowledgeList();

    void refreshScheduleList();
}
