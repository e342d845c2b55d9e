/*
 * Declares the single call that loads the workflow to-do count.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewWorkFlowToDoActivityPresenter extends IPresenter {

    void getWorkFlowCount();
}
