/*
 * Declares the call that loads the workflow to-do list, with load and ignoreCache flags.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkflowTodoPresenter extends IPresenter {

    void getTodoList(boolean load, boolean ignoreCache);

}
