/*
 * Declares the task and project data operations; each result or error reaches the caller through
 * an RxJava 1 Observable rather than a direct return. The operations cover folders and projects,
 * paged task lists, task fields and members, comments and attachments, custom controls, templates,
 * boards, Gantt data, and checklists with their items. Most identifiers are passed as Strings, and
 * many mutations take a trailing reason String. Results typed Observable<Void> carry no usable
 * value, since null is Void's only value, so callers can act only on completion or error.
 */
package com.lorbedor.data.repository.task;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.data.model.local.TaskFolder;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.CreateProjectFolderResponse;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.FolderAndFileCollection;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectComment;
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
import com.lorbedor.data.model.net.task.TaskWithUpdate;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface ITaskRepository {

    /**
     * Takes the member ids as one String rather than a list, so several ids must already be packed
     * into a single value.
     */
    Observable<CreateProjectResponse> createFolder(String projectId, String folderName, int type, String stageId, String ownerId, String memberIds, String folderDes);

    /**
     * Puts the int type before the folder name, the reverse of createFolder; the compiler catches
     * that swap because the types differ.
     */
    Observable<CreateProjectFolderResponse> createProjectFolder(String projectId, int type, String folderName, String stageId);

    /**
     * Has the same shape as createProjectFolder. projectName and stageId are adjacent Strings, so
     * swapping them still compiles.
     */
    Observable<CreateProjectFolderResponse> createProjectDirectory(String projectId, int type, String projectName, String stageId);

    Observable<List<Project>> getFiledFolderByProjectId(String projectId);

    Observable<List<Project>> getHiddenFolderByProjectId(String projectId);

    Observable<List<Project>> getTopProject();

    Observable<Void> applyForJoiningATask(String projectId);

    /**
     * Shares its shape with makeProjectToTop and makeProjectArchived: an id, a boolean that sets
     * or clears the state, and a reason String.
     */
    Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String reason);

    Observable<Void> makeProjectToTop(String projectId, boolean isTop, String reason);

    Observable<Void> makeProjectArchived(String taskId, boolean isArchived, String reason);

    Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId);

    Observable<List<Project>> getProjectsByFolderId(String folderId, String keyword);

    /**
     * Takes the start and end times as Strings, while the list queries below take startTime as a
     * long.
     */
    Observable<Void> updateProjectDetail(String projectId, String projectName, String description, String startTime, String endTime);

    Observable<Void> updateFolderDes(String projectId, String projectDes);

    Observable<Void> moveProjectToFolder(String projectId, String newFolderId, String reason);

    /**
     * Combines a replacement charger id with an isDelete flag and a reason, all in one call.
     */
    Observable<Void> quitProject(String projectId, String newChargerId, boolean isDelete, String reason);

    /**
     * includeFiled also appears in getProjectTaskList and getTaskOptionsInFolder.
     */
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String projectId, String userId, int status, boolean includeFiled);

    /**
     * Its first ten parameters match getTaskListByFolder in type and order. The two differ in
     * their sort parameters (sortField with isAsc here, sortByTime with sortKey there) and in
     * element type.
     */
    Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long startTime, int pageIndex,
                                                         String keywords, String folderId, int status, int filterType, String taskId,
                                                         String userId, String tagIds, String classifyType, String sortField, boolean isAsc);

    /**
     * Takes seventeen positional parameters. ancestorTaskId is a String and ancestorId an int, and
     * many adjacent Strings mean that a misordered call can still compile. The result is a single
     * ProjectDetail, not a list.
     */
    Observable<ProjectDetail> getProjectTaskList(String projectId, String folderId, long startTime, int pageIndex,
                                                        String keywords, int status, String userId, String stageId,
                                                        String taskTagIds, int tabId, String subTabId, boolean ascending,
                                                        String classifyType, boolean isRefresh,
                                                        String ancestorTaskId, int ancestorId ,boolean includeFiled);


    Observable<List<TaskFolder>> getTaskListByFolder(String projectId, long startTime, int pageIndex,
                                                     String keywords, String folderId, int status, int filterType, String taskId,
                                                     String userId, String tagIds, String classifyType, boolean sortByTime,
                                                     int sortKey);

    Observable<List<TaskTag>> getAllTags();

    Observable<Void> deleteProject(String projectId, boolean force, String reason);

    Observable<List<TaskTag>> getTags(String id, String name, int type, String projectId);

    /**
     * Takes three String ids in a row, so their order is enforced only by position.
     */
    Observable<Boolean> updateTaskStage(String taskId, String ancestorId, String destinationId, String newOwnerId);

    Observable<Boolean> updateCompleteTime(String taskId, String openId);

    Observable<Boolean> updateTaskStatus(String taskId, int status, String newOwner);

    Observable<Boolean> updateTaskActualStartTime(String taskId, String actualStartTime);

    Observable<Void> updateTaskParentId(String taskId, String parentId);

    Observable<Void> updateTaskClassify(String taskId, int classifyStatus, String classifyType);

    Observable<Void> updateTaskChargerProperty(String taskId, String userId);

    Observable<Void> updateTaskMemberColor(String taskId, int color, String userId);

    Observable<Void> updateTaskFolderId(String taskId, String folderId);

    /**
     * Takes the same first three arguments as updateTaskStatus, then adds isAsc and updateAll.
     */
    Observable<Boolean> updateTaskStatusWithSub(String taskId, int status, String newOwner, boolean isAsc, boolean updateAll);

    Observable<Void> updateTaskName(String taskId, String taskName);

    Observable<Node> getDetailByUrl(String keywords);

    Observable<Node> getUserExitRoot(String projectId);

    Observable<Boolean> updateUserStatusOfSetting(String projectId, String nodeId, boolean enabled);

    Observable<List<SubordniteTaskSetting>> getSettings(String projectId);

    /**
     * besorted is an int while sort is a String; timeSpan is a long and refresh comes last.
     */
    Observable<List<Task>> getTaskList(String projectId, long timeSpan, int pageIndex, String kw, String id, int sortIndex, int status,
                                             String taskId, String filterDepartmentId, String filterName, int besorted, String sort, String filterTaskType, boolean refresh);

    Observable<List<Task>> getDirectChildrenTasks(String taskId, String keywords, int status);

    Observable<Boolean> followUserofSetting(String projectId, String nodeId);

    Observable<Boolean> unfollowUserofSetting(String projectId, String nodeId);

    /**
     * Returns the concrete ArrayList type, as getCityArea does, rather than List.
     */
    Observable<ArrayList<ProvinceCity>> getProvice();

    Observable<ArrayList<ProvinceCity>> getCityArea(String cityid);

    /**
     * Pages with both pageIndex and pageSize, while most other paged queries here take only
     * pageIndex.
     */
    Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String keywords, boolean isNews, int pageIndex, int pageSize);

    Observable<Task> getTaskDetail(String taskId, String taskName);

    Observable<Node> getNodeDetail(String taskId);

    Observable<List<ProjectLog>> getFolderLog(String folderId, int sortIndex, int pageIndex, String sort);

    Observable<Void> updateTaskLocked(String taskId, boolean isLocked, String reason);

    /**
     * projectId is an int here, unlike the String project ids elsewhere in this interface.
     */
    Observable<List<RelevanceControl>> getRelationSources(int typeId, int projectId, String searchName, String taskId, int appid, int pageIndex);

    /**
     * delRows is a boxed Boolean, so callers can pass null, unlike the primitive flags elsewhere.
     */
    Observable<Void> deleteTaskTopic(String topicId, String taskId,Boolean delRows);

    /**
     * sortIndex is an int and orderBy a String; the boolean comes last.
     */
    Observable<TaskCommentData> getTaskTopics(String taskId, int sortIndex ,int pageIndex, String orderBy,boolean AsAdmin);

    Observable<List<TaskMember>> getFolderTaskCharges(String folderId);

    /**
     * Takes the same first six parameters as sendTaskReply, adds a reason, and emits a
     * ProjectComment instead of a TaskComment.
     */
    Observable<ProjectComment> sendProjectReply(String projectId, String message, String userId, String parentId, String attachmentData, String mentionedData, String reason);

    Observable<TaskComment> sendTaskReply(String projectId, String message, String userId, String parentId, String attachmentData, String mentionedData);

    Observable<Void> deleteProjectComment(String projectId, String commentId, String reason);

    /**
     * Takes sixteen parameters, with deadline placed before startTime. isStar is a boxed Boolean
     * while notice is a primitive boolean. Runs of adjacent Strings mean that a misordered
     * argument compiles silently.
     */
    Observable<Task> addTask(String projectId, String taskName, String chargerId, String memberIds, String folderId, String stageId, String deadline, int color, String startTime, String description, Boolean isStar, String parentId, String tagIds, String postId, String attachmentData, boolean notice);

    /**
     * fileIds is one String. The emitted ArrayList holds one TaskpreviewImagesModel element per
     * entry.
     */
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String newOwnerId, String taskId, String fileIds);

    Observable<Boolean> editLinkAttachment(String attachmentId, String linkName, String linkUrl);

    Observable<Void> deleteTask(String taskId, boolean force, String reason);

    /**
     * Takes eight positional boolean copy flags, with newTaskName between the second and third, so
     * two transposed flags still compile.
     */
    Observable<Void> duplicateATask(String projectId, String taskId, String newOwnerId, boolean copyPrincipal, boolean copyAttachment, String newTaskName, boolean copyTaskExtField, boolean copyChecklist, boolean copyDetail, boolean copyTag, boolean copyChildTask, boolean copyStage);

    Observable<List<ProjectDetail>> getFoldersForCreateTask(String keyword, String taskId, int sourceId, int destinationId);

    /**
     * Takes both times as Strings plus an isSubOrderUpdate flag, and emits an
     * UpdateTaskStartEndTimeData rather than Void.
     */
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String taskId, String startTime, String deadline, boolean isSubOrderUpdate, String reason);

    /**
     * Takes two separate id Strings, one for each member kind; removeAMemberFromATask mirrors this
     * shape.
     */
    Observable<Void> addMembersToATask(String taskId, String addDearlineMemberIds, String addExecutorIds);

    Observable<Void> removeAMemberFromATask(String taskId, String removeDearLineUserId, String removeExecutorUserId);

    Observable<Void> updateTaskMemberStar(String taskId, boolean isStar, String reason);

    Observable<Void> updateTaskMemberNotice(String taskId, boolean isOpen, String reason);

    Observable<Boolean> setStageOwner(String taskId, String ancestorId, String destinationId);

    /**
     * Emits Void, so it returns no attachment data; getTaskAttachmentsNew emits an ArrayList of
     * TaskpreviewImagesModel instead.
     */
    Observable<Void> getTaskAttachments(String taskId);

    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId);

    Observable<Boolean> removeTaskAttachment(String taskId, String attachmentId);

    Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isFieldVersion);

    /**
     * Takes a String type and emits a list of TaskpreviewImagesModel.
     * updateControlValueWithOutAttachment takes isFieldVersion instead and emits only a Boolean.
     */
    Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String newValue, String type);

    Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String newValue, boolean isFieldVersion);

    Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String reason);

    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectid, boolean includeFiled);

    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData();

    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String filter);

    Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int sourceId, int pageIndex);

    Observable<Boolean> appendPostToTask(String taskId, String postId);

    /**
     * position, pageIndex, taskType and destinationId are all ints, interleaved with String ids.
     */
    Observable<List<Task>> getUnlinkedTaskByProjectId(String projectId, int position, int pageIndex, String key, int taskType, String taskId, int destinationId);

    Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String msg);

    Observable<Boolean> updateFolderStageConfig(String projectId, int currentstate);

    Observable<Boolean> saveAsMyFolderTemplate(String projectId);

    Observable<String> getDefaultProjectOfSetting();

    Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId);

    /**
     * Takes fourteen String parameters, with startTime before deadline, the reverse of addTask.
     * The compiler cannot catch misordered arguments here.
     */
    Observable<ConvertCalendarToTask> convertPostToTask(String postId, String taskName, String chargerId, String memberIds, String folderId, String stageId, String startTime, String deadline, String description, String parentId, String tagIds, String attachmentData, String mentionedData, String reason);

    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment();

    Observable<Void> applyToBeProjectMember(String projectId, String addIds, String reason);

    Observable<ProjectDetail> getFolderDetailById(String projectId);

    Observable<Void> updateTaskDeadline(String projectId, String hascontent, boolean newlySet);

    Observable<Void> updateJoiningStatusOnTask(String taskId, int sourceType, String reason);

    Observable<Void> updateTaskDescription(String taskId, String description);

    /**
     * The two int parameters come before taskId, unlike most methods here, which lead with the id.
     */
    Observable<List<TaskLog>> getTaskLog(int order, int type, String taskId);

    Observable<Void> addProjectMember(String projectId, String ids, String reason);

    Observable<Void> addProjectAdmin(String projectId, boolean isAdmin, String accountId, String reason);

    /**
     * projectIds is a single String that can name several projects.
     */
    Observable<List<ProjectBoard>> getProjectBoards(String projectIds, String accountId);

    /**
     * boardType is an int here but a String in deleteProjectBoard and modifyProjectBoard.
     */
    Observable<ProjectBoard> addProjectBoard(String projectId, String boardName, int boardType, String sourceValue);

    Observable<Void> deleteProjectBoard(String projectId, String boardType, String reason);

    Observable<Void> modifyProjectBoard(String projectId, String sourceValue, String boardName, String boardType, String reason);

    Observable<FolderTaskGanttData> getFolderTaskGantt(String projectId);

    /**
     * Takes four String ids and emits one SubordinateTaskGanttData.
     */
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String projectKey, String teamId, String taskId);

    Observable<Void> updateProjectVisibility(String projectId, String reason, int visibility, String projectType);

    Observable<ScheduleComment> addScheduleComment(String type, String projectName, String taskId, String message, String userNoticeIds, String accountId, String fileIds);

    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String keyword, int pageIndex, int pageSize);

    Observable<Boolean> saveTaskTags(String taskId, String taskTagIds);

    Observable<Void> updateFolderTemplateScope(String folderId, boolean isPublic);

    /**
     * Takes eight positional boolean flags, with newOwnerId between the third and fourth. It emits
     * a Boolean, whereas duplicateATask emits Void.
     */
    Observable<Boolean> duplicateFolder(String newProjectId, String folderId, String newTaskFolderName, boolean includePrincipal, boolean includeAttachment, boolean includeTaskExtField, String newOwnerId, boolean isAddChasks, boolean isAddChecklist, boolean isAddDetail, boolean isAddTag, boolean isAddStage);

    /**
     * All fifteen parameters are Strings, the first named string, so argument order is enforced
     * only by position.
     */
    Observable<ConvertCalendarToTask> convertCalendarToTask(String string, String folderId, String auth, String start, String title, String newOwnerId, String handlePath, String newTaskFolderName, String message, String returnSrc, String parentId, String startDate, String deadline, String description, String reason);

    Observable<List<Task>> getAvailableTasks(String folderId, String projectId, String auth);

    Observable<List<ProjectDetail>> getAvailableFolders(String keyword, String fileCabinetFolderId, int stages, int status);

    /**
     * The item list arrives as one String together with the list's name, and the created checklist
     * is emitted as an AddCheckDetailList.
     */
    Observable<AddCheckDetailList> addCheckDetailList(String detailedItemList, String taskId, String detailedListName);

    Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId);

    Observable<AddCheckItemList> addCheckItems(String checkItemId, String checkItemName);

    Observable<Boolean> removeCheckItem(String checkItemId);

    Observable<Boolean> removeCheckDetailList(String checklistId);

    /**
     * Checklist and item positions are passed as Strings, not ints; updateCheckItemIndex takes
     * both the new and the old index.
     */
    Observable<Boolean> updateCheckDetailListIndex(String checklistId, String checkListIndex);

    Observable<Boolean> updateCheckDetailListName(String checklistId, String checkListName);

    Observable<Boolean> updateCheckItemName(String checkItemId, String newString);

    /**
     * Sets the item's checked state from a boolean and emits a Boolean result.
     */
    Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean check);

    Observable<Boolean> updateCheckItemIndex(String checkItemId, String checkItemIndex, String oldCheckItemIndex);
}
