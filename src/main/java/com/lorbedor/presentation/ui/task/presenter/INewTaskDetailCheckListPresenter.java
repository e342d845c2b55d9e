/*
 * Presenter contract for a task detail screen that also covers checklists, custom controls,
 * attachments, sub-tasks and linked parent tasks or folders. Edit calls such as editTitle and
 * toggleStar take no task id, so they act on the task given through setTaskId or setTask. The can
 * methods and hasPermission return booleans that the view can query directly, and getCompanies
 * hands back an Observable instead of rendering a result.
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

public interface INewTaskDetailCheckListPresenter extends IPresenter {
    void setTaskId(String taskId);

    void setTask(Task task);

    /**
     * addValue is added to the control's value, or removed from it when isDelete is true; the
     * relevance variant below has the same shape.
     */
    void updateControlValue(String taskId, TaskCustomControl control, String addValue, boolean isDelete);

    /**
     * City controls take a zip code and an address instead of a single value.
     */
    void updateCityControlValue(String taskId, TaskCustomControl control, String zipCode, String address);

    void updateRelevanceControlValue(String taskId, TaskCustomControl control, String addValue, boolean isDelete);

    void getProjectDetailByFolderId(String folderId);

    void getCustomControls();

    void editTitle(String title);

    void getIdForItemConvertTask(String itemId);

    void getNodeDetail(String nodeId);

    void getTaskAttachments();

    void getCheckDetailList();

    void updateCheckItemIndex(String itemId, String previousItemId, String cid);

    void toggleStar();

    void editDescription(String description);

    void editCharger(Contact contact);

    void editLinkParentTask(Task task);

    void editLinkFolder(Project project);

    void editDeadline(String deadline, boolean isShowRemindDialog);

    void exitTask();

    void updateCheckItemName(String id, String name);

    /**
     * The new detail goes under currentCheckItemId, and position gives its place in the list.
     */
    void addCheckDetail(String detailDescription, String currentCheckItemId, int position);

    void updateCheckItemStatus(String id, boolean isCompleted);

    void removeCheckDetailList(int position, String id);

    void removeCheckItem(String id);

    void addCheckItems(String name, String previousId);

    void updateCheckName(String id, String name);

    void updateStartEndTime(String title, String startTime, String endTime, boolean isResetLine, String parentId);

    void updateCompleteTime(String completeTime);

    void updateTaskActualStartTime(String actualStartTime, boolean isStart);

    void toggleLock();

    void toggleStatus();

    void toggleStatusWithSub();

    void deleteTask(boolean isDeleteSubTask);

    Task getTask();

    void apply();

    /**
     * Each include flag selects one part of the task to copy; the overload below adds a
     * resetProjectId flag and is otherwise the same.
     */
    void copyTask(String parentId, boolean isIncludeAttachments, boolean isIncludeCheckList, boolean isIncludeDescription, boolean isIncludeCharge, boolean isIncludeSubTask, boolean isIncludeTags, boolean isIncludeRelation, String templateScope);

    void copyTask(String parentId, boolean isIncludeAttachments, boolean isIncludeCheckList, boolean isIncludeDescription, boolean isIncludeCharge, boolean isIncludeSubTask, boolean isIncludeTags, boolean isIncludeRelation, String templateScope, boolean resetProjectId);

    void toggleSubTaskStatus(Task selectedSubTaskItem);

    void toggleNotify();

    /**
     * Returns an Observable of the company list for the caller to subscribe to.
     */
    Observable<List<Company>> getCompanies();

    void addSubTask(String subTaskName);

    /**
     * The permission queries from here on answer with a boolean, one for each editable part of the
     * task.
     */
    boolean canEditLock();

    boolean hasPermission();

    boolean canEditTitle();

    boolean canEditAttachments();

    boolean canEditDescription();

    boolean canEditCheckDetailList();

    boolean canEditStatus();

    boolean canEditDeadline();

    boolean canEditRelevance();

    boolean canLinkParent();

    boolean canLinkFolder();

    boolean canExit();

    boolean canEntrust();

    boolean canApplyRejectMember();

    boolean canCopy();

    boolean canDelete();

    boolean canAddSubTask();

    void getData();
}
