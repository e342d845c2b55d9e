/*
 * Callbacks for a task's structure view: redraw from a local Task, remove a subtask, scroll the
 * subtasks up and show a toast.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ITaskStructureView extends IBaseView {

    void refreshView(Task localTask);

    void removeSubTask();

    void showToast();

    void scrollSubTaskTop();

    void renderIsSubtaskInto();
}
