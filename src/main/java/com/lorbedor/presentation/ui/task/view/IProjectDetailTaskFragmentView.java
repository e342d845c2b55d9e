/*
 * Project task-list contract: load active or finished data, update one item, add a board, insert
 * subtasks and close the host activity.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectDetailTaskFragmentView extends IBaseView {
    void loadData(ProjectDetail projectDetail);

    void updateTaskItem(int position);

    void onAddBoardSuccess(String packageId, int position, String stageId);

    void loadFinishData(ProjectDetail projectDetail);

    /**
     * Subtasks are delivered with their parent task and its position.
     */
    void addSubTasks(Task parentTask, List<Task> datas, int position);

    void finishParentActivity();
}
