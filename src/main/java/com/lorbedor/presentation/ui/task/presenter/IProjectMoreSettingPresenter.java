/*
 * Presenter contract for a project's extra settings: visibility with group ids, loading detail and
 * companies, deletion, copying, quitting, archive, hidden and top flags, and saving the project as
 * the user's own template.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectMoreSettingPresenter extends IPresenter {
    void updateProjectVisibility(String projectId, String groupIds, int visibility, String folderId);
    void getProjectDetailById(String id);

    void deleteProject(ProjectDetail projectDetail, boolean allowDelete);

    void getAllCompanies();

    /**
     * copyFolder takes the new name, the target company id and one flag for each part to copy:
     * tasks, members, logs, charge, stages, views, documents and comments.
     */
    void copyFolder(String id,String newName,String folderId,boolean isCopyTask,boolean isCopyMember,boolean isCopyLog,String companyId,boolean isCopyCharge,boolean isCopyStage,
                    boolean isCopyView,boolean isCopyDocument,boolean isCopyComment);
    void quitProject(String accountId, final String projectId, final boolean allowQuitProject, String folderId);
    /**
     * The archive, hidden and top calls each take a source id, the new boolean state and the
     * project id.
     */
    void makeProjectArchived(String sourceId, boolean isArchived, String projectId);
    void makeProjectHidden(String sourceId, boolean isHidden, String projectId);
    void makeProjectToTop(String sourceId, boolean isTop, String projectId);
    /**
     * 生成自己的模板
     */
    void saveAsMyTemplate(String projectId);
}
