/*
 * View contract extending IBaseView that receives pages of to-do entities for the first load and
 * for load-more. Each page comes with a boolean flag, and the contract also covers load-more
 * errors and a to-do count.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkflowTodoView extends IBaseView {

    void loadData(ArrayList<WorkflowTodoEntity> data, boolean shouldReloadData);

    void loadMoreData(ArrayList<WorkflowTodoEntity> data, boolean shouldAddData);

    void loadMoreError(Throwable e);

    void loadTodoCount(int count);
}
