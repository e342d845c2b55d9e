/*
 * Declares the presenter contract for a project's stage board: loading the project detail and all
 * its tasks, adding, renaming, reordering and deleting stages, setting a stage owner, creating
 * tasks on a board, paging one board's tasks and applying a task filter. Most methods return void,
 * so their outcome does not come back as a return value.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

public interface IProjectTasksStageViewPresenter extends IPresenter {

    ProjectDetail getProjectDetail();

    void getProjectDetailById(String id);

    void deleteProjectBoard(String folderId, String stageId, int position,String companyId);

    /**
     * The parameters are old index, new index, folder id, stage id, name, sort string and company
     * id, in the same order as NewProjectBoardSettingPresenter.modifyProjectBoard.
     */
    void modifyProjectBoard(int oldPosition, int newPosition, String folderId, String stageId, String name, String sort, String companyId);

    void modifyProjectBoardName(int position, String folderId, String stageId, String name, String companyId);

    void addProjectBoard(String folderId, String stageName,int sort, String companyId);

    void setStageOwner(String folderId,String stageId,String ownerId);

    void getAllTasksOfProject(String projectId,String companyId);

    void createTask(PresentationProjectBoard board, TaskCreateOptions options, int position);

    void loadMoreByBoard(PresentationProjectBoard presentationBoard);

     TaskFilter getTaskFilter();
     /**
      * getTaskFilter reads the current filter, and onEventProjectFilter receives a replacement
      * one.
      */
     void onEventProjectFilter(TaskFilter taskFilter);

    /**更新任务阶段*/
    void updateTaskStage(String taskId, String stageId,String projectId,String folderId);
}
