/*
 * Declares the presenter behind a task detail screen. It identifies the task by id or by object,
 * loads its data, and edits the title, description, charger, deadline, folder and parent links,
 * subtasks, and the star, lock and notify flags. A separate group of boolean can* queries lets the
 * view decide which controls to enable, apart from the edit calls themselves. copyTask takes flags
 * that choose which parts of the task are copied, and getCompanies returns an Observable list of
 * companies.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface ITaskDetailPresenter extends IPresenter {

    void setTaskId(String taskId);

    void setTask(Task task);

    void getData();

    Task getTask();

    void toggleStatus();


    void editTitle(String title);

    void editDescription(String description);

    void editCharger(Contact contact);

    void editDeadline(String deadline, boolean hasTime);

    /**
     * The confirm flag allows a first call without confirmation and a second call with it.
     */
    void deleteTask(boolean confirm);

    void editLinkFolder(Project project);

    void editLinkParentTask(Task parentTask);

    void toggleSubTaskStatus(Task subTask);

    void addSubTask(String subTaskName);

    void toggleStar();


    void toggleLock();

    void toggleNotify();

    void exitTask();

    /**
     * The boolean queries from here on return answers directly rather than through callbacks.
     */
    boolean hasPermission();

    void apply();

    boolean canEditTitle();

    boolean canEditDescription();

    boolean canEntrust();

    boolean canDelete();

    boolean canEditDeadline();

    boolean canLinkFolder();

    boolean canLinkParent();

    boolean canEditStatus();

    boolean canAddSubTask();

    boolean canEditLock();

    boolean canCopy();

    void copyTask(String result, boolean copyDesc, boolean copyExecutor, boolean copyFile, boolean copyTag, boolean chooseMember);

    boolean canExit();

    Observable<List<Company>> getCompanies();

    boolean canApplyRejectMember();

}
