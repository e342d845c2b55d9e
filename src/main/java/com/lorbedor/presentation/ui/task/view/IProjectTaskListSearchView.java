/*
 * Callback for searching a project's tasks; hasMore flags whether more results remain beyond this
 * batch.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProjectTaskListSearchView extends IBaseView {

    void loadData(ArrayList<Task> tasks, boolean hasMore);

}
