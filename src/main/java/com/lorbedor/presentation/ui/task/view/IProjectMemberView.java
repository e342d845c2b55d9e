/*
 * Callbacks for a project's member screen: it renders the ProjectDetail and asks to confirm
 * removing a member. It refreshes the member list, the person in charge and the admin rows, with
 * or without a row position.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IProjectMemberView extends IBaseView {
    void showRemoveMemberDialog(ProjectMember projectMember);

    void loadData(ProjectDetail projectDetail);

    void refreshMemberForSingleAdd();

    void refreshMembers(List<ProjectMember> projectMembers);

    void refreshCharger(Contact accountId);

    void refreshAdmin(int position, boolean isRemove);

    void refreshAdminNoPos();
}
