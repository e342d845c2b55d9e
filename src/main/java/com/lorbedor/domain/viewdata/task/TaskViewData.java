/*
 * Sits between the task screens and the repositories. List methods unpack a TaskFilter into the
 * long argument lists the task repository takes, with tag and contact lists turned into
 * comma-joined ids. Create methods do the same for TaskCreateOptions and format dates as strings.
 * A few calls also change the local Task objects after the server call succeeds, so screens can
 * redraw without reloading. The permission checks only read fields of the Task passed in and make
 * no calls.
 */
package com.lorbedor.domain.viewdata.task;

import android.text.TextUtils;

import com.dalteza.utils.DateUtil;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectFile;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Tasks and projects for the screens: passes each call to the task repository, turning the
 * screens' objects (Task, TaskFilter, TaskCreateOptions) into the ids and fields the API takes,
 * and answers what the current user may do with a task.
 *
 * Task.permission: 1 the user is the task's charger, 2 an administrator of it; other values give
 * only what membership (is_member) allows, and a locked task (is_lock) is closed to plain members.
 */
public class TaskViewData extends BaseViewData<Task> {

    /**
     * Every Observable method in this class goes through this repository.
     */
    private final ITaskRepository mTaskRepository;
    private final IDiscussionRepository mDiscussionRepository;
    /**
     * Supplies the current user's id to addSubTask, exitTask and canDeleteProjectComment. It is
     * asked on each call rather than cached here.
     */
    private final GlobalEntity mGlobalEntity;

    public TaskViewData(ITaskRepository taskRepository, IDiscussionRepository discussionRepository, GlobalEntity globalEntity) {
        mTaskRepository = taskRepository;
        mDiscussionRepository = discussionRepository;
        mGlobalEntity = globalEntity;
    }

    // ---- task lists ----

    /**
     * The colleague of a shared-tasks filter (filter.other) goes in the repository's task slot.
     */
    public Observable<List<Task>> getTaskList(int pageIndex, int pageSize, TaskFilter filter) {
        // Arguments follow the repository's order, which puts pageSize before pageIndex; swapping
        // them would request the wrong page. The tag VMs become a comma-joined id string, or null
        // when none are chosen.
        return mTaskRepository.getTaskList(filter.projectId, pageSize, pageIndex, filter.keywords, filter.tFolderId, filter.sort,
                filter.status, filter.other, filter.stageId, tagIds(filter.mTagVMList), filter.filterType, filter.mChargeIds,
                filter.getSelectOptions(), filter.isStar);
    }

    public Observable<List<TaskClassify>> getTaskListByClassify(int pageIndex, int pageSize, TaskFilter filter) {
        // Classify and sort reach the repository as strings through String.valueOf, and the null
        // fills a slot this method never sets. pageSize again comes before pageIndex.
        return mTaskRepository.getTaskListByClassify(filter.projectId, pageSize, pageIndex, filter.keywords, filter.tFolderId,
                filter.status, filter.filterType, null, filter.mChargeIds, tagIds(filter.mTagVMList),
                String.valueOf(filter.classifys), String.valueOf(filter.sort), filter.isStar);
    }

    /**
     * The tasks of all folders in one list, in folder order; each task keeps its folder.
     */
    public Observable<List<Task>> getTaskListByFolder(int pageIndex, int pageSize, TaskFilter filter) {
        // Same filter mapping as getTaskListByClassify, except that sort stays a number and goes
        // last, after isStar.
        return mTaskRepository.getTaskListByFolder(filter.projectId, pageSize, pageIndex, filter.keywords, filter.tFolderId,
                filter.status, filter.filterType, null, filter.mChargeIds, tagIds(filter.mTagVMList),
                String.valueOf(filter.classifys), filter.isStar, filter.sort)
                .map(new Func1<List<TaskFolder>, List<Task>>() {
                    @Override
                    public List<Task> call(List<TaskFolder> folders) {
                        // Flattening keeps folder order: folders holding A, B and then C give [A,
                        // B, C]. A null result gives an empty list.
                        List<Task> tasks = new ArrayList<>();
                        if (folders != null) {
                            for (TaskFolder folder : folders) {
                                // A folder whose task list is null adds nothing and does not stop
                                // the loop.
                                if (folder.tasks == null) {
                                    continue;
                                }
                                for (Task task : folder.tasks) {
                                    // A folder already set on a task is kept; only tasks without
                                    // one get the folder they came in.
                                    if (task.folder == null) {
                                        task.folder = folder;
                                    }
                                    tasks.add(task);
                                }
                            }
                        }
                        return tasks;
                    }
                });
    }

    /**
     * True when no classify holds a task.
     */
    public boolean isEmpty(List<TaskClassify> taskClassifyList) {
        // A null or empty list counts as empty, as do classifies whose task list is null or empty.
        // The first classify that holds a task ends the search.
        if (taskClassifyList != null) {
            for (TaskClassify classify : taskClassifyList) {
                if (classify.tasks != null && !classify.tasks.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The project's stages with their tasks, in the order the project screens pass the values.
     */
    public Observable<ProjectDetail> getTaskListOfProject(String projectId, String companyId, long pageIndex, int pageSize,
                                                          String stageId, int status, List<TaskTagVM> tags, String ancestorStageId,
                                                          String taskTagIds, int sort, String keywords, boolean ascending,
                                                          String selectOptions, boolean isBoard, String chargeIds,
                                                          int filterType, boolean includeFiled) {
        // The tag VM list is joined into ids and sent before ancestorStageId. taskTagIds, a string
        // the caller has already joined, is sent separately as it is.
        return mTaskRepository.getProjectTaskList(projectId, companyId, pageIndex, pageSize, stageId, status, tagIds(tags),
                ancestorStageId, taskTagIds, sort, keywords, ascending, selectOptions, isBoard, chargeIds, filterType, includeFiled);
    }

    public Observable<List<Task>> getDirectChildrenTasks(Task task, int sort) {
        // The null fills the repository's second slot, which this method never sets.
        return mTaskRepository.getDirectChildrenTasks(task.task_id, null, sort);
    }

    /**
     * Tasks of the task's folder that may become its parent.
     */
    public Observable<List<Task>> getAvailableTasks(Task task, String keywords) {
        // A task with no folder sends a null folder id, so the repository is not limited to one
        // folder.
        return mTaskRepository.getAvailableTasks(task.folder != null ? task.folder.folder_id : null, task.task_id, keywords);
    }

    public Observable<List<Task>> getUnlinkedTasks(String companyId, int pageIndex, int pageSize, String stageId, int status,
                                                   List<TaskTagVM> tags, int sort) {
        // Here pageIndex comes before pageSize, unlike getTaskList.
        return mTaskRepository.getUnlinkedTaskByProjectId(companyId, pageIndex, pageSize, stageId, status, tagIds(tags), sort);
    }

    // ---- one task ----

    public Observable<Task> getTaskDetail(String taskId) {
        // The second argument is always null from this class.
        return mTaskRepository.getTaskDetail(taskId, null);
    }

    public Observable<Task> addTask(TaskCreateOptions options) {
        // Each unset option becomes null: no company, charger, folder or stage gives a null id, no
        // members a null id list, and a missing deadline or start time a null date string. In this
        // call the deadline is passed before the start time. The 0 and the trailing nulls fill
        // slots this method never sets, and itemId is passed as it is.
        return mTaskRepository.addTask(
                options.company != null ? options.company.companyId : null,
                options.title,
                options.chargeUser != null ? options.chargeUser.contactId : null,
                contactIds(options.members),
                options.folder != null ? options.folder.folder_id : null,
                options.stage != null ? options.stage.stage_id : null,
                dateStr(options.deadline),
                0,
                dateStr(options.startTime),
                options.description,
                null,
                null,
                null,
                options.itemId,
                null,
                false);
    }

    /**
     * A sub-task of parent, in its project, folder and stage, charged to the current user.
     */
    /**
     * A task made from a post, with the options chosen on the create screen.
     */
    public Observable<ConvertCalendarToTask> convertPostToTask(Post post, TaskCreateOptions options) {
        // Here the start time is passed before the deadline, the reverse of addTask. Every slot
        // the create screen has no option for is sent as null.
        return mTaskRepository.convertPostToTask(post.postId, options.title,
                options.chargeUser != null ? options.chargeUser.contactId : null, contactIds(options.members),
                options.folder != null ? options.folder.folder_id : null, options.stage != null ? options.stage.stage_id : null,
                dateStr(options.startTime), dateStr(options.deadline), options.description, null, null, null, null,
                options.company != null ? options.company.companyId : null);
    }

    /**
     * A task made from a calendar event, with the options chosen on the create screen.
     */
    public Observable<ConvertCalendarToTask> convertCalendarToTask(ScheduleDetail calendar, TaskCreateOptions options) {
        // The calendar event's id goes first. The chosen start time is sent twice: in the fourth
        // slot and again just before the deadline.
        return mTaskRepository.convertCalendarToTask(calendar.id, options.folder != null ? options.folder.folder_id : null,
                options.company != null ? options.company.companyId : null, dateStr(options.startTime), options.title,
                options.chargeUser != null ? options.chargeUser.contactId : null, contactIds(options.members),
                options.stage != null ? options.stage.stage_id : null, null, null, null, dateStr(options.startTime),
                dateStr(options.deadline), options.description, null);
    }

    private static String dateStr(Date date) {
        // A null date stays null, so that field is sent with no value. Otherwise the date is
        // formatted with the pattern yyyy-MM-dd HH:mm:ss.
        return date != null ? DateUtil.getChinaDateStr(date, "yyyy-MM-dd HH:mm:ss") : null;
    }

    public Observable<Task> addSubTask(String title, Task parent) {
        // The sub-task is charged to the current user; everything else is as in addSubTaskV2.
        return addSubTaskV2(title, parent, mGlobalEntity.getCurUserId());
    }

    /**
     * The new sub-task is also added to parent.sub_tasks, which the detail screen draws from.
     */
    public Observable<Task> addSubTaskV2(String title, final Task parent, String chargeAccountId) {
        // The parent supplies the project, folder and stage, and its task id goes in the parent
        // slot, so the new task shares them with its parent. A parent without a folder sends a
        // null folder id.
        return mTaskRepository.addTask(parent.project_id, title, chargeAccountId, null,
                parent.folder != null ? parent.folder.folder_id : null, parent.stage_id, null, 0, null, null, null,
                parent.task_id, null, null, null, false)
                .doOnNext(new rx.functions.Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        // Runs once per emitted task, before subscribers see it. sub_count rises
                        // by one per added task to stay in step with the list. parent.sub_tasks
                        // must be a non-null list, or this throws.
                        parent.sub_tasks.add(task);
                        parent.sub_count++;
                    }
                });
    }

    public Observable<Void> deleteTask(Task task, boolean isSubTask) {
        // isSubTask passes through unchanged; the third slot is always null.
        return mTaskRepository.deleteTask(task.task_id, isSubTask, null);
    }

    public Observable<Void> duplicateATask(Task task, String title, boolean copyDescription, boolean copyFolder, boolean copyMembers,
                                           boolean copyTags, boolean copyDeadline, boolean copySubTasks, boolean copyAttachments,
                                           boolean copyCheckList, String chargeUserAccountId) {
        // The copy flags are reordered into the repository's order, so a new flag must be placed
        // by its position in the repository call, not in this signature. The project id is taken
        // from the source task.
        return mTaskRepository.duplicateATask(task.project_id, task.task_id, chargeUserAccountId, copyMembers, copyAttachments, title,
                copyFolder, copyCheckList, copyDescription, copyTags, copySubTasks, copyDeadline);
    }

    /**
     * The current user leaves the task.
     */
    public Observable<Void> exitTask(Task task) {
        // Same server call as removeAMemberFromATask, made with the current user's id. Unlike that
        // method, task.members is not updated here.
        return mTaskRepository.removeAMemberFromATask(task.task_id, mGlobalEntity.getCurUserId(), null);
    }

    public Observable<Boolean> updateTaskStatus(Task task, int status) {
        return mTaskRepository.updateTaskStatus(task.task_id, status, null);
    }

    public Observable<Boolean> updateTaskStatusWithSub(Task task, int status, boolean withSubTasks, boolean clearActualStartTime) {
        // withSubTasks and clearActualStartTime swap places on the way to the repository, and the
        // null sits between status and them.
        return mTaskRepository.updateTaskStatusWithSub(task.task_id, status, null, clearActualStartTime, withSubTasks);
    }

    public Observable<Void> updateTaskClassify(Task task, int classify) {
        return mTaskRepository.updateTaskClassify(task.task_id, classify, null);
    }

    public Observable<Void> updateTaskChargerProperty(Task task, Contact charger) {
        // charger must not be null; only its contactId is sent.
        return mTaskRepository.updateTaskChargerProperty(task.task_id, charger.contactId);
    }

    public Observable<Void> updateTaskDeadline(Task task, String deadline, boolean withSubTasks) {
        return mTaskRepository.updateTaskDeadline(task.task_id, deadline, withSubTasks);
    }

    public Observable<Void> updateTaskDescription(Task task, String description) {
        return mTaskRepository.updateTaskDescription(task.task_id, description);
    }

    public Observable<Void> updateTaskFolderId(Task task, Project folder) {
        // A null folder sends a null folder id.
        return mTaskRepository.updateTaskFolderId(task.task_id, folder != null ? folder.folder_id : null);
    }

    public Observable<Void> updateTaskName(Task task, String name) {
        return mTaskRepository.updateTaskName(task.task_id, name);
    }

    public Observable<Void> updateTaskParentId(Task task, Task parent) {
        // A null parent sends a null parent id.
        return mTaskRepository.updateTaskParentId(task.task_id, parent != null ? parent.task_id : null);
    }

    public Observable<Void> updateTaskLocked(Task task, boolean isLocked) {
        return mTaskRepository.updateTaskLocked(task.task_id, isLocked, null);
    }

    public Observable<Void> updateTaskMemberNotice(Task task, boolean isNotice) {
        return mTaskRepository.updateTaskMemberNotice(task.task_id, isNotice, null);
    }

    public Observable<Void> updateTaskMemberStar(Task task, boolean isStar) {
        return mTaskRepository.updateTaskMemberStar(task.task_id, isStar, null);
    }

    public Observable<Boolean> updateControlValueWitoutAttachment(String taskId, String controlId, String value, boolean isOptionsArray) {
        return mTaskRepository.updateControlValueWithOutAttachment(taskId, controlId, value, isOptionsArray);
    }

    // ---- members ----

    public Observable<Void> addMembersToATask(final Task task, final List<Contact> contacts) {
        // An empty or null contact list is sent as null ids.
        return mTaskRepository.addMembersToATask(task.task_id, task.project_id, contactIds(contacts))
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // the task's members, which its member page redraws from, take the added ones
                        for (Contact contact : contacts) {
                            // Runs only after the server call completes, so an error leaves the
                            // local list untouched. contacts is read at that moment, and each one
                            // is wrapped as a new TaskMember.
                            task.members.add(new TaskMember(contact));
                        }
                    }
                });
    }

    public Observable<Void> addMembersToATask(String taskId, String projectId, ArrayList<Contact> contacts) {
        // For callers that hold only ids. No local Task exists here, so nothing is updated after
        // the call.
        return mTaskRepository.addMembersToATask(taskId, projectId, contactIds(contacts));
    }

    public Observable<Void> removeAMemberFromATask(final Task task, final TaskMember member) {
        // member leaves the local list only after the call completes. List.remove matches by
        // equals, so the object passed must be equal to the one in task.members, or nothing is
        // removed.
        return mTaskRepository.removeAMemberFromATask(task.task_id, member.contactId, null)
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // the task's members, which its member page redraws from, lose the removed one
                        task.members.remove(member);
                    }
                });
    }

    /**
     * Accepts (status 0) or refuses a member's request to join.
     */
    public Observable<Void> updateJoiningStatusOnTask(Task task, int status, TaskMember member) {
        // Only the member's contactId is sent, with the status passed through as it is.
        return mTaskRepository.updateJoiningStatusOnTask(task.task_id, status, member.contactId);
    }

    // ---- projects ----

    public Observable<CreateProjectResponse> createProject(String name, String chargeUserId, int visibility, String groupIds,
                                                           String companyId, String templateId, String appId) {
        // The repository's folder methods back the project methods here: createFolder,
        // getFolderDetailById, getFolderLog and updateFolderDes. Arguments keep their order.
        return mTaskRepository.createFolder(name, chargeUserId, visibility, groupIds, companyId, templateId, appId);
    }

    public Observable<Void> addProjectAdmin(String accountId, String projectId, boolean isAdmin, String companyId) {
        // accountId moves from first to third place, since the repository takes the project id
        // first.
        return mTaskRepository.addProjectAdmin(projectId, isAdmin, accountId, companyId);
    }

    public Observable<List<Project>> getFieldProjects(String companyId) {
        return mTaskRepository.getFiledFolderByProjectId(companyId);
    }

    public Observable<List<Project>> getHiddenProjectsById(String companyId) {
        return mTaskRepository.getHiddenFolderByProjectId(companyId);
    }

    public Observable<List<Project>> getProjectsByDirectoryId(String companyId, String directoryId) {
        return mTaskRepository.getProjectsByFolderId(directoryId, null);
    }

    public Observable<FolderAndFileCollection> getProjectAndDirectoryByCompanyId(String companyId) {
        return mTaskRepository.getFolderAndFileByCompanyId(companyId);
    }

    public Observable<ProjectDetail> getProjectDetailById(String projectId) {
        return mTaskRepository.getFolderDetailById(projectId);
    }

    public Observable<List<ProjectBoard>> getProjectBoardsById(String folderId, String projectId) {
        return mTaskRepository.getProjectBoards(folderId, projectId);
    }

    public Observable<List<ProjectLog>> getProjectLogs(String projectId, int pageIndex, int pageSize, String companyId) {
        return mTaskRepository.getFolderLog(projectId, pageIndex, pageSize, companyId);
    }

    public Observable<List<ProjectTemplate>> getProjectTemplate(String templateType) {
        return mTaskRepository.getTemplatesByTemplateTypeName(templateType);
    }

    public Observable<List<ProjectTemplateTypeData>> getTemplateTypeData() {
        return mTaskRepository.getProjectTemplateTypeData();
    }

    public Observable<Void> moveProjectToFile(String projectId, String directoryId, String companyId) {
        return mTaskRepository.moveProjectToFolder(projectId, directoryId, companyId);
    }

    public Observable<Void> updateProjectDescription(ProjectDetail projectDetail, String description) {
        // The project detail's folder_id is the id sent.
        return mTaskRepository.updateFolderDes(projectDetail.folder_id, description);
    }

    // ---- tags and comments ----

    public Observable<List<TaskTagVM>> getAllTags() {
        // Both tag lists are converted to TaskTagVM lists by VMUtil before subscribers see them.
        return mTaskRepository.getAllTags().compose(VMUtil.<TaskTag, TaskTagVM>toVMList(TaskTagVM.class));
    }

    public Observable<List<TaskTagVM>> getTags(String projectId, String folderId, int type, String keywords) {
        return mTaskRepository.getTags(projectId, folderId, type, keywords).compose(VMUtil.<TaskTag, TaskTagVM>toVMList(TaskTagVM.class));
    }

    public Observable<TaskCommentData> getTaskTopics(int pageIndex, int pageSize, String taskId, boolean asAdmin) {
        // pageSize again comes before pageIndex, and the null fills an unset slot.
        return mTaskRepository.getTaskTopics(taskId, pageSize, pageIndex, null, asAdmin);
    }

    /**
     * Only the author deletes a comment.
     */
    public boolean canDeleteComment(Discussion comment) {
        // The comment is first wrapped in a DiscussionVM, so the author check runs on the same
        // type as project comments. A null from the wrapping counts as not deletable.
        DiscussionVM vm = VMUtil.toVM(comment, DiscussionVM.class);
        return vm != null && canDeleteProjectComment(vm);
    }

    public boolean canDeleteProjectComment(DiscussionVM comment) {
        Contact user = comment.getUser();
        // A comment with no user is never deletable. TextUtils.equals treats two nulls as equal,
        // so a null contactId matches only a null current user id.
        return user != null && TextUtils.equals(user.contactId, mGlobalEntity.getCurUserId());
    }

    // ---- what the current user may do with a task ----

    private static boolean isCharger(Task task) {
        // Only permission 1; a value of 2 does not count.
        return task.permission == 1;
    }

    private static boolean isManager(Task task) {
        return task.permission == 1 || task.permission == 2;
    }

    /**
     * Managers always edit; members edit while the task is not locked.
     */
    private static boolean canEdit(Task task) {
        // Example: with permission 2, a locked task can be edited; a member with another
        // permission value cannot edit the same locked task; a non-member with another value can
        // never edit.
        return isManager(task) || (task.is_member && !task.is_lock);
    }

    public boolean canEditTitle(Task task) {
        // All eleven edit-style checks from here to canAddMember share canEdit, so changing its
        // rule changes every one of them at once.
        return canEdit(task);
    }

    public boolean canEditDescription(Task task) {
        return canEdit(task);
    }

    public boolean canEditDeadline(Task task) {
        return canEdit(task);
    }

    public boolean canEditStatus(Task task) {
        return canEdit(task);
    }

    public boolean canEditRelevance(Task task) {
        return canEdit(task);
    }

    public boolean canEditTaskAttachments(Task task) {
        return canEdit(task);
    }

    public boolean canEditCheckDetailList(Task task) {
        return canEdit(task);
    }

    public boolean canAddSubTask(Task task) {
        return canEdit(task);
    }

    public boolean canLinkFolder(Task task) {
        return canEdit(task);
    }

    public boolean canLinkParent(Task task) {
        return canEdit(task);
    }

    public boolean canAddMember(Task task) {
        return canEdit(task);
    }

    /**
     * Locking is the charger's.
     */
    public boolean canEditLock(Task task) {
        // Only permission 1; an administrator with permission 2 is refused.
        return isCharger(task);
    }

    public boolean canEntrust(Task task) {
        // Entrusting, deleting, removing members and answering join requests all need permission 1
        // or 2. Lock state and membership play no part.
        return isManager(task);
    }

    public boolean canDelete(Task task) {
        return isManager(task);
    }

    public boolean canDeleteMember(Task task) {
        return isManager(task);
    }

    public boolean canApplyRejectMember(Task task) {
        return isManager(task);
    }

    public boolean canCopy(Task task) {
        // Copying ignores the lock, so any member may copy a locked task.
        return isManager(task) || task.is_member;
    }

    /**
     * A member leaves; the charger must hand the task over first.
     */
    public boolean canExit(Task task) {
        // A member with permission 2 may leave. One with permission 1 may not, whatever is_member
        // says.
        return task.is_member && !isCharger(task);
    }

    // ---- passed through unchanged ----

    public Observable<AddCheckDetailList> addCheckDetailList(String detailedItemList, String taskId, String detailedListName) {
        // Every method from here to updateUserStatusOfSetting hands its arguments to the
        // repository method of the same name, in the same order, and returns that observable as it
        // is. The one exception is addProjectMember below.
        return mTaskRepository.addCheckDetailList(detailedItemList, taskId, detailedListName);
    }

    public Observable<AddCheckItemList> addCheckItems(String checkItemId, String checkItemName) {
        return mTaskRepository.addCheckItems(checkItemId, checkItemName);
    }

    public Observable<ProjectBoard> addProjectBoard(String projectId, String boardName, int boardType, String sourceValue) {
        return mTaskRepository.addProjectBoard(projectId, boardName, boardType, sourceValue);
    }

    public Observable<Void> addProjectMember(String ids, String projectId, String reason) {
        // ids and projectId swap places, since the repository takes the project id first.
        return mTaskRepository.addProjectMember(projectId, ids, reason);
    }

    public Observable<Boolean> appendPostToTask(String taskId, String postId) {
        return mTaskRepository.appendPostToTask(taskId, postId);
    }

    public Observable<Void> applyForJoiningATask(String projectId) {
        return mTaskRepository.applyForJoiningATask(projectId);
    }

    public Observable<Void> applyToBeProjectMember(String projectId, String addIds, String reason) {
        return mTaskRepository.applyToBeProjectMember(projectId, addIds, reason);
    }

    public Observable<CreateProjectFolderResponse> createProjectFolder(String projectId, int type, String folderName, String stageId) {
        return mTaskRepository.createProjectFolder(projectId, type, folderName, stageId);
    }

    public Observable<Void> deleteProject(String projectId, boolean force, String reason) {
        return mTaskRepository.deleteProject(projectId, force, reason);
    }

    public Observable<Void> deleteProjectBoard(String projectId, String boardType, String reason) {
        return mTaskRepository.deleteProjectBoard(projectId, boardType, reason);
    }

    public Observable<Boolean> duplicateFolder(String newProjectId, String folderId, String newTaskFolderName, boolean includePrincipal, boolean includeAttachment, boolean includeTaskExtField, String newOwnerId, boolean isAddChasks, boolean isAddChecklist, boolean isAddDetail, boolean isAddTag, boolean isAddStage) {
        return mTaskRepository.duplicateFolder(newProjectId, folderId, newTaskFolderName, includePrincipal, includeAttachment, includeTaskExtField, newOwnerId, isAddChasks, isAddChecklist, isAddDetail, isAddTag, isAddStage);
    }

    public Observable<Boolean> editLinkAttachment(String attachmentId, String linkName, String linkUrl) {
        return mTaskRepository.editLinkAttachment(attachmentId, linkName, linkUrl);
    }

    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int sourceId, int pageIndex) {
        return mTaskRepository.getAttachmentsFromAFolder(projectId, sourceId, pageIndex);
    }

    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        return mTaskRepository.getCheckDetailList(taskId);
    }

    public Observable<ArrayList<ProvinceCity>> getCityArea(String cityid) {
        return mTaskRepository.getCityArea(cityid);
    }

    public Observable<String> getDefaultProjectOfSetting() {
        return mTaskRepository.getDefaultProjectOfSetting();
    }

    public Observable<Node> getDetailByUrl(String keywords) {
        return mTaskRepository.getDetailByUrl(keywords);
    }

    public Observable<List<TaskMember>> getFolderTaskCharges(String folderId) {
        return mTaskRepository.getFolderTaskCharges(folderId);
    }

    public Observable<FolderTaskGanttData> getFolderTaskGantt(String projectId) {
        return mTaskRepository.getFolderTaskGantt(projectId);
    }

    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String keyword, String taskId, int sourceId, int destinationId) {
        return mTaskRepository.getFoldersForCreateTask(keyword, taskId, sourceId, destinationId);
    }

    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId) {
        return mTaskRepository.getIdForItemConvertTask(itemId);
    }

    public Observable<Node> getNodeDetail(String taskId) {
        return mTaskRepository.getNodeDetail(taskId);
    }

    public Observable<ArrayList<ProvinceCity>> getProvice() {
        return mTaskRepository.getProvice();
    }

    public Observable<List<RelevanceControl>> getRelationSources(int typeId, int projectId, String searchName, String taskId, int appid, int pageIndex) {
        return mTaskRepository.getRelationSources(typeId, projectId, searchName, taskId, appid, pageIndex);
    }

    public Observable<List<SubordniteTaskSetting>> getSettings(String projectId) {
        return mTaskRepository.getSettings(projectId);
    }

    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String projectKey, String teamId, String taskId) {
        return mTaskRepository.getSubordinateTaskGantt(projectId, projectKey, teamId, taskId);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String newOwnerId, String taskId, String fileIds) {
        return mTaskRepository.addTaskAttachments(newOwnerId, taskId, fileIds);
    }

    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId) {
        return mTaskRepository.getTaskAttachmentsNew(taskId);
    }

    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isFieldVersion) {
        return mTaskRepository.getTaskControls(taskId, isFieldVersion);
    }

    public Observable<List<TaskLog>> getTaskLog(int order, int type, String taskId) {
        return mTaskRepository.getTaskLog(order, type, taskId);
    }

    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectid, boolean includeFiled) {
        return mTaskRepository.getTaskOptionsInFolder(projectid, includeFiled);
    }

    public Observable<List<Project>> getTopProject() {
        return mTaskRepository.getTopProject();
    }

    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String projectId, String userId, int status, boolean includeFiled) {
        return mTaskRepository.getTwoTypeTaskCount(projectId, userId, status, includeFiled);
    }

    public Observable<Void> makeProjectArchived(String taskId, boolean isArchived, String reason) {
        return mTaskRepository.makeProjectArchived(taskId, isArchived, reason);
    }

    public Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String reason) {
        return mTaskRepository.makeProjectHidden(projectId, isHidden, reason);
    }

    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String reason) {
        return mTaskRepository.makeProjectToTop(projectId, isTop, reason);
    }

    public Observable<Void> modifyProjectBoard(String projectId, String sourceValue, String boardName, String boardType, String reason) {
        return mTaskRepository.modifyProjectBoard(projectId, sourceValue, boardName, boardType, reason);
    }

    public Observable<Void> quitProject(String projectId, String newChargerId, boolean isDelete, String reason) {
        return mTaskRepository.quitProject(projectId, newChargerId, isDelete, reason);
    }

    public Observable<Boolean> removeCheckDetailList(String checklistId) {
        return mTaskRepository.removeCheckDetailList(checklistId);
    }

    public Observable<Boolean> removeCheckItem(String checkItemId) {
        return mTaskRepository.removeCheckItem(checkItemId);
    }

    public Observable<Boolean> saveAsMyFolderTemplate(String projectId) {
        return mTaskRepository.saveAsMyFolderTemplate(projectId);
    }

    public Observable<Boolean> saveTaskTags(String taskId, String taskTagIds) {
        return mTaskRepository.saveTaskTags(taskId, taskTagIds);
    }

    public Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId) {
        return mTaskRepository.selectWorkingMember(projectId);
    }

    public Observable<Boolean> setStageOwner(String taskId, String ancestorId, String destinationId) {
        return mTaskRepository.setStageOwner(taskId, ancestorId, destinationId);
    }

    public Observable<Boolean> updateCheckDetailListName(String checklistId, String checkListName) {
        return mTaskRepository.updateCheckDetailListName(checklistId, checkListName);
    }

    public Observable<Boolean> updateCheckItemIndex(String checkItemId, String checkItemIndex, String oldCheckItemIndex) {
        return mTaskRepository.updateCheckItemIndex(checkItemId, checkItemIndex, oldCheckItemIndex);
    }

    public Observable<Boolean> updateCheckItemName(String checkItemId, String newString) {
        return mTaskRepository.updateCheckItemName(checkItemId, newString);
    }

    public Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean check) {
        return mTaskRepository.updateCheckItemStatus(checkItemId, check);
    }

    public Observable<Boolean> updateCompleteTime(String taskId, String openId) {
        return mTaskRepository.updateCompleteTime(taskId, openId);
    }

    public Observable<Boolean> updateFolderStageConfig(String projectId, int currentstate) {
        return mTaskRepository.updateFolderStageConfig(projectId, currentstate);
    }

    public Observable<Void> updateFolderTemplateScope(String folderId, boolean isPublic) {
        return mTaskRepository.updateFolderTemplateScope(folderId, isPublic);
    }

    public Observable<Void> updateProjectDetail(String projectId, String projectName, String description, String startTime, String endTime) {
        return mTaskRepository.updateProjectDetail(projectId, projectName, description, startTime, endTime);
    }

    public Observable<Void> updateProjectVisibility(String projectId, String reason, int visibility, String projectType) {
        return mTaskRepository.updateProjectVisibility(projectId, reason, visibility, projectType);
    }

    public Observable<Boolean> updateTaskActualStartTime(String taskId, String actualStartTime) {
        return mTaskRepository.updateTaskActualStartTime(taskId, actualStartTime);
    }

    public Observable<Boolean> updateTaskStage(String taskId, String ancestorId, String destinationId, String newOwnerId) {
        return mTaskRepository.updateTaskStage(taskId, ancestorId, destinationId, newOwnerId);
    }

    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String taskId, String startTime, String deadline, boolean isSubOrderUpdate, String reason) {
        return mTaskRepository.updateTaskStartEndTime(taskId, startTime, deadline, isSubOrderUpdate, reason);
    }

    public Observable<Boolean> updateUserStatusOfSetting(String projectId, String nodeId, boolean enabled) {
        return mTaskRepository.updateUserStatusOfSetting(projectId, nodeId, enabled);
    }

    /**
     * A null or empty list gives null. Otherwise each tag's data id is collected in list order and
     * joined with commas; tags without data are skipped, so three tags with ids a and b and one
     * without data give "a,b".
     */
    private static String tagIds(List<TaskTagVM> tags) {
        if (tags == null || tags.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (TaskTagVM tag : tags) {
            if (tag.getData() != null) {
                ids.add(tag.getData().mTagId);
            }
        }
        return TextUtils.join(",", ids);
    }

    /**
     * A null or empty list gives null. Otherwise every contact's id is included in list order,
     * with no skipping, so contacts with ids x and y give "x,y".
     */
    private static String contactIds(List<? extends Contact> contacts) {
        if (contacts == null || contacts.isEmpty()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (Contact contact : contacts) {
            ids.add(contact.contactId);
        }
        return TextUtils.join(",", ids);
    }
}
