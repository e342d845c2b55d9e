package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

/**
 * Task-board contract for a project page. It loads the boards, reports board renames and task
 * stage edits, opens the add-task dialog for a board, and inserts created tasks. Positions
 * identify the board rows to update.
 */
public interface IProjectDetailTaskBoardView extends IBaseView {
    void loadData(List<PresentationProjectBoard> data);

    void onModifyBoardNameSuccess(int position, String name);

    void onModifyBoardFailed(int position, int errorCode);

    void showAddTaskDialog(final PresentationProjectBoard boardItem, final int position);

    void onEditTaskStageSuccess();

    void onEditTaskStageFailed();

    /**
     * Gets the board, the created task and its position together, so one board can be updated
     * without refreshData().
     */
    void onCreateTaskSuccess(PresentationProjectBoard boardData, Task task, int position);

    void refreshData();
}
