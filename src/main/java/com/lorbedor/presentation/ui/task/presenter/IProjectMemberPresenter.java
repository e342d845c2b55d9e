/*
 * Presenter contract for project members: it loads the project detail, approves a member, sets the
 * charger, deletes or adds members, and sets admins. Every call that changes members also takes a
 * folder id.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface IProjectMemberPresenter extends IPresenter {
    void getProjectDetailById(String projectId);
    void agreeSingleMember(ProjectMember member, String projectId, String folderId);
    void setProjectCharger(ProjectMember member, String projectId, String folderId);
    /**
     * allowQuitProject travels with the delete, so the implementation receives it together with
     * the member.
     */
    void deleteMember(ProjectMember member, String projectId, boolean allowQuitProject, String folderId);
    void addMember(final List<Contact> members, String projectId, String folderId);
    /**
     * isSetAdmin and addType are passed together with the account and project ids in one call.
     */
    void addProjectAdmin(int addType, final String projectId, final String accountId, boolean isSetAdmin, String folderId);
}
