/*
 * Presenter contract for managing the members of an app's roles. Members are of four kinds:
 * contacts, company jobs, departments and project roles. Each kind has a call to add it to a role,
 * move it to another role and remove it. The three department calls also take an
 * includeSubDepartment flag, so whether child departments count is chosen on every add, move and
 * remove. Besides these, the app can be left, handed to a new owner contact, and its company
 * fetched by project id.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListPresenter extends IPresenter {

    void addRoleMembers(String appId, String roleId, List<Contact> contacts);

    void removeJobMembers(String appId, String roleId, String jobId);

    void addJobs(String appId, String roleId, ArrayList<CompanyJob> companyJobs);

    /**
     * Unlike the other remove calls this takes no role id; the contact is named by account id and
     * project.
     */
    void removeRoleMembers(String appId, String accountId, String projectId);

    void changeRole(String appId, String roleId, String projectId, AppRole.AppRoleMember member);

    void addRoleDepartments(final String appId, final String roleId, final ArrayList<SelectDepartment> selectDepartment,String projectId, boolean includeSubDepartment);

    void changeDepartmentRole(String appId, String roleId, String projectId, SelectDepartment selectDepartment, String toRole, boolean includeSubDepartment);

    void removeDepartmentMembers(String appId, String departmentId, String roleId, String projectId, boolean includeSubDepartment);

    void changeJobRole(String appId, String roleId, String projectId, CompanyJob companyJob);

    void changeProjectRolesRole(String appId, String roleId, String projectId, ProjectRole projectRoles);

    void removeProjectRoleMembers(String appId, String roleId, String projectRoleId);

    void addProjectRoles(String appId, String roleId, ArrayList<ProjectRole> projectRoles);

    void quitApp(AppDetailData appDetailData);

    void updateAppOwner(String appId, Contact contact);

    void getCompanyById(String projectId);
}
