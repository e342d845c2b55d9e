/*
 * Board-stage settings contract: the presenter supplies the boards and reports stage changes,
 * deletion, renaming, addition and errors, mostly by list position.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectBoardSettingView extends IBaseView {
    void setData(List<ProjectBoard> projectBoards);

    void onModifyStage(int position, int type);

    void onDestroyStageSuccess(int sourceStageId);

    void onModifyStageName(int position, String name);

    void onModifyError(int position, int errorCode);

    void onAddStageSuccess(String name, int parentBoardId, String boardId);

}
