/*
 * Presenter contract for a task detail screen with no checklist or attachment calls. Compared with
 * INewTaskDetailCheckListPresenter, updateControlValue takes one value string instead of an add or
 * remove pair, and copyTask has fewer options. Edit calls act on the task given through setTaskId
 * or setTask.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface INewTaskDetailPresenter extends IPresenter {
    void setTaskId(String taskId);

    void setTask(Task task);

    void updateControlValue(String taskId, TaskCustomControl control, String value);

    void updateCityControlValue(String taskId, TaskCustomControl control, String zipCode, String address);

    void editTitle(String title);

    void toggleStar();

    void editDescription(String description);

    void editCharger(Contact contact);

    void editLinkParentTask(Task task);

    void editLinkFolder(Project project);

    void editDeadline(String deadline, boolean isShowRemindDialog);

    void exitTask();

    void toggleLock();

    void toggleStatus();

    void deleteTask(boolean isDeleteSubTask);

    Task getTask();

    void getData();

    void apply();

    /**
     * Each flag selects one part of the task to copy; tags, relations and template scope are not
     * options here.
     */
    void copyTask(String parentId, boolean isIncludeAttachments, boolean isIncludeCheckList, boolean isIncludeDescription, boolean isIncludeCharge, boolean isIncludeSubTask);

    void toggleSubTaskStatus(Task selectedSubTaskItem);

    void toggleNotify();

    /**
     * Returns an Observable of the company list for the caller to subscribe to.
     */
    Observable<List<Company>> getCompanies();

    void addSubTask(String subTaskName);

    /**
     * The permission queries answer with a boolean, one for each editable part of the task.
     */
    boolean canEditLock();

    boolean hasPermission();

    boolean canEditTitle();

    boolean canEditDescription();

    boolean canEditStatus();

    boolean canEditDeadline();

    boolean canLinkParent();

    boolean canLinkFolder();

    boolean canExit();

    boolean canEntrust();

    boolean canApplyRejectMember();

    boolean canCopy();

    boolean canDelete();

    boolean canAddSubTask();

    void getCustomControls();
}
