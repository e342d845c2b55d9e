/*
 * Callbacks for a project's stage board view. It loads either all boards or one board together
 * with the next one. It gets success or failure results for editing stages, renaming a board,
 * creating a task and setting a stage owner.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import java.util.List;

public interface IProjectTasksStageView extends IBaseView {
    void loadData(List<PresentationProjectBoard> boards);

    void onEditTaskStageSuccess();

    void onEditTaskStageFailed();

    void onModifyBoardNameSuccess(int position, String newName);

    /**
     * position identifies the board whose rename failed, and error_code carries the reason for the
     * failure.
     */
    void onModifyBoardFailed(int position, int error_code);

    void updateStageConfig(ProjectDetail projectDetail);

    void loadOneBoardData(PresentationProjectBoard boardListData, PresentationProjectBoard nextBoardData);

    void taskCreateSuccess(Task task);

    void setStageOwnerSuccess(String boardId, String userId);

    void refreshData();
}
