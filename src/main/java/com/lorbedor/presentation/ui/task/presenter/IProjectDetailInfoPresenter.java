/*
 * Presenter contract for a project's detail info. It loads the info by id, and updates the name,
 * description and start and end dates together. It can also change the charger to a contact, or
 * update only the description of a loaded ProjectDetail.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IProjectDetailInfoPresenter extends IPresenter {
    void getProjectDetailById(String projectId);
    void updateProjectDetail(String projectId, String projectName, String projectDescription, String startDate, String endDate);
    void updateProjectCharger(final Contact user, String projectId, String accountId);
    void updateProjectDescription(ProjectDetail projectDetail, String projectDescription);
}
