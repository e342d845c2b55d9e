/*
 * Declares a presenter for a task's members: it is bound to a Task through setData, then adds,
 * invites, removes, accepts or rejects members and entrusts the task to a contact.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ITaskMemberPresenter extends IPresenter {

    void setData(Task task);

    void addMembers(List<Contact> members);

    void addMemberFromInvitation(Contact member);

    void removeMember(TaskMember taskMember);

    void entrust(Contact contact);

    void acceptMember(TaskMember taskMember);

    void rejectMember(TaskMember taskMember);

    /**
     * These three queries return booleans directly, so the view can check permissions before
     * calling the matching actions.
     */
    boolean canEntrust();

    boolean canAddMember();

    boolean canDeleteMember();
}
