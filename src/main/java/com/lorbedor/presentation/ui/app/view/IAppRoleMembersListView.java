/*
 * View contract for role membership, with add, change and remove callbacks for four kinds of
 * member: contacts, departments, jobs and project roles. Additions arrive as lists of the model
 * type, changes as a single model object, and removals only as string identifiers. It also
 * receives the company setting and the contact that became app owner.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListView extends IBaseView {
    void removeRoleMembersSuccess(String accountId);

    /**
     * Added members come as a List of Contact, while departments, jobs and project roles come as
     * ArrayLists of their own types.
     */
    void addRoleMemberSuccess(List<Contact> data);

    void changeRoleSuccess(AppRole.AppRoleMember appRoleMember);

    void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> data,boolean isAll, boolean removeMembers);

    /**
     * Unlike the other removal callbacks, this one takes a projectId alongside the departmentId.
     */
    void removeRoleDepartmentSuccess(String departmentId, String projectId);

    void changeDepartmentRoleSuccess(SelectDepartment department, boolean removeMembers);

    void addJobsSuccess(ArrayList<CompanyJob> data);

    void removeRoleJobSuccess(String jobId);

    void changeJobRoleSuccess(CompanyJob job);

    void renderCompanySetting(CompanySetting companySetting);

    void updateAppOwnerSuccess(Contact contact);

    void addProjectRoles(ArrayList<ProjectRole> data);

    void changeProjectRoleSuccess(ProjectRole projectRole);

    void removeProjectRoleSuccess(String role);
}
