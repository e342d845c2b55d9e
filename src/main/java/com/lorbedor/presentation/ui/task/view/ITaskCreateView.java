/*
 * Callbacks for the task creation screen, with one render method per field. It navigates to the
 * company, folder and member pickers and opens a time dialog and a stage list dialog. On success
 * it receives the created task, and it can open the task detail page by id.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;

public interface ITaskCreateView extends IBaseView {

    void renderCompany();

    void renderFolder();

    void renderMembers();

    void renderTitle();

    void renderStartTime();

    void renderDeadline();

    void renderChargeUser();

    void renderStage();

    void renderDescription();

    void onCreateSuccess(Task task);

    void gotoCompanyListPage();

    void gotoFolderListPage();

    /**
     * isStartTime chooses which of the two times the dialog edits: the start time or the deadline.
     */
    void showDeadlineDialog(boolean isStartTime);

    void gotoMembersPage();

    void goToTaskDetailActivity(String taskId);

    void showStageListDialog();

    int getType();

    void onContactSelectResultEvent(ContactSelectResultEvent event);

    void onEventTaskMemberChanged(EventTaskMemberChanged event);
    
    void onCompanySelected(CompanySelectEvent event);

    void onEventLinkProjectSelected(EventLinkProjectSelected event);
}
