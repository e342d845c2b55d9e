/*
 * Declares the single call that loads apps together with their processes.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkFlowToDoFilterFirstPresenter extends IPresenter {

    void getAppAndProcess();
}
