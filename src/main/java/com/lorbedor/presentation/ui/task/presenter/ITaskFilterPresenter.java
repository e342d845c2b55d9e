/*
 * Declares a presenter for the task filter: company data and unstarted or finished counts.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ITaskFilterPresenter extends IPresenter{

    void initCompanyData();

    void getTaskUnStartFinishCount(boolean refresh);
}
