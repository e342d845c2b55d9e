/*
 * Declares the call that loads the apps offered as workflow filter choices.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkFlowFilterAppPresenter extends IPresenter {
    void getApps();
}
