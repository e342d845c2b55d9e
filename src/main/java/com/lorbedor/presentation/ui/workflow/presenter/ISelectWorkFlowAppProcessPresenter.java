/*
 * Declares the call that loads the process list of one app within a project.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkFlowAppProcessPresenter extends IPresenter {

    void getProcessList(String projectId,String appId);
}
