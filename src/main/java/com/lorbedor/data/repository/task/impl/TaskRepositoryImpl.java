/*
 * Implements the task repository by forwarding each call to the task service obtained from
 * ApiServiceProxy. The current token from GlobalEntity is inserted as the first argument, and
 * every other argument follows in the order received. Each public method takes the same three
 * steps: get the service, read the token, and return the service's Observable unchanged. No method
 * validates, caches, retries or maps results, so null, empty or failing input behaves however the
 * service and its Observable make it behave. The repository never subscribes, so the caller
 * decides when the returned Observable runs and on which thread.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.task.ITaskService;
import com.lorbedor.data.repository.task.ITaskRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Passes each task and project call to the task service, adding the current token. The service
 * proxy is fetched on every call, as the other repositories do.
 */
public class TaskRepositoryImpl implements ITaskRepository {

    /**
     * Holds the proxy rather than the service itself, so each call asks it for the ITaskService
     * afresh through getTaskService.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * The session token is read from here only through getToken, once per repository call.
     */
    private final GlobalEntity mGlobalEntity;

    /**
     * Built by dependency injection with both collaborators. Neither is checked for null, so a
     * null one shows up as a NullPointerException at the first repository call rather than here.
     */
    @Inject
    public TaskRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * No result is stored in a field. Every method therefore uses whatever getProxy returns at the
     * moment it is called, and any change in what the proxy hands out applies from the next call.
     */
    private ITaskService getTaskService() {
        return mApiServiceProxy.getProxy(ITaskService.class);
    }

    /**
     * The token is read when a repository method builds its request, and that String value is
     * handed to the service then. An Observable created before the token changes keeps the old
     * value even if it is subscribed later, so call the repository method again to pick up a new
     * token. A null token is passed on unchanged.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<CreateProjectResponse> createFolder(String projectId, String folderName, int type, String stageId, String ownerId, String memberIds, String folderDes) {
        // The service receives token, projectId, folderName, type, stageId, ownerId, memberIds and
        // folderDes in that order. memberIds is a single String, so the caller must already have
        // combined several members into whatever form the service accepts.
        return getTaskService().createFolder(getToken(), projectId, folderName, type, stageId, ownerId, memberIds, folderDes);
    }

    /**
     * The order here is projectId, type, folderName, stageId. In createFolder the name comes
     * before type, so follow each signature separately when calling or editing.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectFolder(String projectId, int type, String folderName, String stageId) {
        return getTaskService().createProjectFolder(getToken(), projectId, type, folderName, stageId);
    }

    /**
     * Same shape as createProjectFolder but calls the service's createProjectDirectory. Its third
     * argument, projectName, goes in the same position where createProjectFolder passes
     * folderName.
     */
    @Override
    public Observable<CreateProjectFolderResponse> createProjectDirectory(String projectId, int type, String projectName, String stageId) {
        return getTaskService().createProjectDirectory(getToken(), projectId, type, projectName, stageId);
    }

    /**
     * Returns the filed folders of one project as a list of Project. An empty list or an error
     * comes from the service unchanged.
     */
    @Override
    public Observable<List<Project>> getFiledFolderByProjectId(String projectId) {
        return getTaskService().getFiledFolderByProjectId(getToken(), projectId);
    }

    /**
     * Takes the same single id as getFiledFolderByProjectId but calls the service's hidden-folder
     * request instead.
     */
    @Override
    public Observable<List<Project>> getHiddenFolderByProjectId(String projectId) {
        return getTaskService().getHiddenFolderByProjectId(getToken(), projectId);
    }

    /**
     * The only value sent is the token added here; the caller supplies nothing.
     */
    @Override
    public Observable<List<Project>> getTopProject() {
        return getTaskService().getTopProject(getToken());
    }

    /**
     * A Void result has no content to read, so callers act on completion or on error.
     */
    @Override
    public Observable<Void> applyForJoiningATask(String projectId) {
        return getTaskService().applyForJoiningATask(getToken(), projectId);
    }

    /**
     * The flag is sent as given, so the same method serves both directions of the change. reason
     * is sent along with it whatever its value, including null.
     */
    @Override
    public Observable<Void> makeProjectHidden(String projectId, boolean isHidden, String reason) {
        return getTaskService().makeProjectHidden(getToken(), projectId, isHidden, reason);
    }

    @Override
    public Observable<Void> makeProjectToTop(String projectId, boolean isTop, String reason) {
        return getTaskService().makeProjectToTop(getToken(), projectId, isTop, reason);
    }

    /**
     * Its first parameter is named taskId, while the neighbouring calls take projectId. It is sent
     * in the same first position either way.
     */
    @Override
    public Observable<Void> makeProjectArchived(String taskId, boolean isArchived, String reason) {
        return getTaskService().makeProjectArchived(getToken(), taskId, isArchived, reason);
    }

    @Override
    public Observable<TeamWorkMemberCollection> selectWorkingMember(String projectId) {
        return getTaskService().selectWorkingMember(getToken(), projectId);
    }

    /**
     * keyword is forwarded as received, so an empty or null keyword reaches the service as such;
     * any filtering by it happens there.
     */
    @Override
    public Observable<List<Project>> getProjectsByFolderId(String folderId, String keyword) {
        return getTaskService().getProjectsByFolderId(getToken(), folderId, keyword);
    }

    /**
     * startTime and endTime are Strings here, unlike the long startTime used by the task list
     * queries. No conversion is done, so callers must supply the text form the service expects.
     */
    @Override
    public Observable<Void> updateProjectDetail(String projectId, String projectName, String description, String startTime, String endTime) {
        return getTaskService().updateProjectDetail(getToken(), projectId, projectName, description, startTime, endTime);
    }

    @Override
    public Observable<Void> updateFolderDes(String projectId, String projectDes) {
        return getTaskService().updateFolderDes(getToken(), projectId, projectDes);
    }

    @Override
    public Observable<Void> moveProjectToFolder(String projectId, String newFolderId, String reason) {
        return getTaskService().moveProjectToFolder(getToken(), projectId, newFolderId, reason);
    }

    @Override
    public Observable<Void> quitProject(String projectId, String newChargerId, boolean isDelete, String reason) {
        // newChargerId, isDelete and reason travel together in one request. The repository does
        // not check that a new charger is given before quitting.
        return getTaskService().quitProject(getToken(), projectId, newChargerId, isDelete, reason);
    }

    /**
     * For example, getTwoTypeTaskCount("p1", "u1", 0, false) becomes
     * service.getTwoTypeTaskCount(token, "p1", "u1", 0, false). status and includeFiled are not
     * interpreted here.
     */
    @Override
    public Observable<TwoTypeTaskCount> getTwoTypeTaskCount(String projectId, String userId, int status, boolean includeFiled) {
        return getTaskService().getTwoTypeTaskCount(getToken(), projectId, userId, status, includeFiled);
    }

    @Override
    public Observable<List<TaskClassify>> getTaskListByClassify(String projectId, long startTime, int pageIndex, String keywords, String folderId, int status, int filterType, String taskId, String userId, String tagIds, String classifyType, String sortField, boolean isAsc) {
        // Thirteen query values follow the token by position, and the service method takes them
        // under the same names in the same order. Adding or reordering one means changing the
        // interface, this call and the service together.
        return getTaskService().getTaskListByClassify(getToken(), projectId, startTime, pageIndex, keywords, folderId, status, filterType, taskId, userId, tagIds, classifyType, sortField, isAsc);
    }

    /**
     * Like getTaskListByClassify, but it returns one ProjectDetail rather than a list and also
     * takes isRefresh, the two ancestor values and includeFiled. pageIndex and startTime are not
     * adjusted, so the caller's values go out exactly as given.
     */
    @Override
    public Observable<ProjectDetail> getProjectTaskList(String projectId, String folderId, long startTime, int pageIndex, String keywords, int status, String userId, String stageId, String taskTagIds, int tabId, String subTabId, boolean ascending, String classifyType, boolean isRefresh, String ancestorTaskId, int ancestorId, boolean includeFiled) {
        return getTaskService().getProjectTaskList(getToken(), projectId, folderId, startTime, pageIndex, keywords, status, userId, stageId, taskTagIds, tabId, subTabId, ascending, classifyType, isRefresh, ancestorTaskId, ancestorId, includeFiled);
    }

    /**
     * Differs from getTaskListByClassify in its last two values: it takes a boolean sortByTime and
     * an int sortKey instead of a sortField String and isAsc. Results come back as TaskFolder
     * items rather than TaskClassify.
     */
    @Override
    public Observable<List<TaskFolder>> getTaskListByFolder(String projectId, long startTime, int pageIndex, String keywords, String folderId, int status, int filterType, String taskId, String userId, String tagIds, String classifyType, boolean sortByTime, int sortKey) {
        return getTaskService().getTaskListByFolder(getToken(), projectId, startTime, pageIndex, keywords, folderId, status, filterType, taskId, userId, tagIds, classifyType, sortByTime, sortKey);
    }

    @Override
    public Observable<List<TaskTag>> getAllTags() {
        // Sends only the token. getTags below narrows the request by id, name, type and projectId.
        return getTaskService().getAllTags(getToken());
    }

    @Override
    public Observable<Void> deleteProject(String projectId, boolean force, String reason) {
        // force and reason go to the service unchanged. The repository adds no confirmation step
        // of its own before a delete.
        return getTaskService().deleteProject(getToken(), projectId, force, reason);
    }

    @Override
    public Observable<List<TaskTag>> getTags(String id, String name, int type, String projectId) {
        return getTaskService().getTags(getToken(), id, name, type, projectId);
    }

    @Override
    public Observable<Boolean> updateTaskStage(String taskId, String ancestorId, String destinationId, String newOwnerId) {
        // updateTaskStage also sends newOwnerId. setStageOwner further down sends the same first
        // three values without it.
        return getTaskService().updateTaskStage(getToken(), taskId, ancestorId, destinationId, newOwnerId);
    }

    @Override
    public Observable<Boolean> updateCompleteTime(String taskId, String openId) {
        return getTaskService().updateCompleteTime(getToken(), taskId, openId);
    }

    @Override
    public Observable<Boolean> updateTaskStatus(String taskId, int status, String newOwner) {
        // updateTaskStatusWithSub below is the same request with two more flags, isAsc and
        // updateAll, sent after newOwner.
        return getTaskService().updateTaskStatus(getToken(), taskId, status, newOwner);
    }

    @Override
    public Observable<Boolean> updateTaskActualStartTime(String taskId, String actualStartTime) {
        // actualStartTime is a String, passed on without parsing or formatting.
        return getTaskService().updateTaskActualStartTime(getToken(), taskId, actualStartTime);
    }

    @Override
    public Observable<Void> updateTaskParentId(String taskId, String parentId) {
        // A null parentId is passed to the service unchanged; its meaning there is not defined in
        // this class.
        return getTaskService().updateTaskParentId(getToken(), taskId, parentId);
    }

    @Override
    public Observable<Void> updateTaskClassify(String taskId, int classifyStatus, String classifyType) {
        return getTaskService().updateTaskClassify(getToken(), taskId, classifyStatus, classifyType);
    }

    @Override
    public Observable<Void> updateTaskChargerProperty(String taskId, String userId) {
        return getTaskService().updateTaskChargerProperty(getToken(), taskId, userId);
    }

    @Override
    public Observable<Void> updateTaskMemberColor(String taskId, int color, String userId) {
        // color is an int forwarded as given, and no range is enforced before the request.
        return getTaskService().updateTaskMemberColor(getToken(), taskId, color, userId);
    }

    @Override
    public Observable<Void> updateTaskFolderId(String taskId, String folderId) {
        return getTaskService().updateTaskFolderId(getToken(), taskId, folderId);
    }

    @Override
    public Observable<Boolean> updateTaskStatusWithSub(String taskId, int status, String newOwner, boolean isAsc, boolean updateAll) {
        return getTaskService().updateTaskStatusWithSub(getToken(), taskId, status, newOwner, isAsc, updateAll);
    }

    @Override
    public Observable<Void> updateTaskName(String taskId, String taskName) {
        return getTaskService().updateTaskName(getToken(), taskId, taskName);
    }

    @Override
    public Observable<Node> getDetailByUrl(String keywords) {
        // The single keywords value is the only query argument. The result is a Node from the
        // knowledge model, not a task type.
        return getTaskService().getDetailByUrl(getToken(), keywords);
    }

    @Override
    public Observable<Node> getUserExitRoot(String projectId) {
        return getTaskService().getUserExitRoot(getToken(), projectId);
    }

    @Override
    public Observable<Boolean> updateUserStatusOfSetting(String projectId, String nodeId, boolean enabled) {
        // enabled is sent as given, so one method covers switching the setting both on and off.
        return getTaskService().updateUserStatusOfSetting(getToken(), projectId, nodeId, enabled);
    }

    @Override
    public Observable<List<SubordniteTaskSetting>> getSettings(String projectId) {
        return getTaskService().getSettings(getToken(), projectId);
    }

    @Override
    public Observable<List<Task>> getTaskList(String projectId, long timeSpan, int pageIndex, String kw, String id, int sortIndex, int status, String taskId, String filterDepartmentId, String filterName, int besorted, String sort, String filterTaskType, boolean refresh) {
        // Uses the short names kw and id and forwards them by position like the rest. Several
        // String parameters sit next to each other, so two of them can be swapped without a
        // compile error; keep the order exactly when editing.
        return getTaskService().getTaskList(getToken(), projectId, timeSpan, pageIndex, kw, id, sortIndex, status, taskId, filterDepartmentId, filterName, besorted, sort, filterTaskType, refresh);
    }

    @Override
    public Observable<List<Task>> getDirectChildrenTasks(String taskId, String keywords, int status) {
        return getTaskService().getDirectChildrenTasks(getToken(), taskId, keywords, status);
    }

    @Override
    public Observable<Boolean> followUserofSetting(String projectId, String nodeId) {
        // followUserofSetting and unfollowUserofSetting take the same two ids and differ only in
        // which service method they call.
        return getTaskService().followUserofSetting(getToken(), projectId, nodeId);
    }

    @Override
    public Observable<Boolean> unfollowUserofSetting(String projectId, String nodeId) {
        return getTaskService().unfollowUserofSetting(getToken(), projectId, nodeId);
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getProvice() {
        // Province and city lists come back as ArrayList rather than List, because the overridden
        // interface declares that concrete type.
        return getTaskService().getProvice(getToken());
    }

    @Override
    public Observable<ArrayList<ProvinceCity>> getCityArea(String cityid) {
        return getTaskService().getCityArea(getToken(), cityid);
    }

    @Override
    public Observable<List<ProjectComment>> getCommentsByFolderId(String folderId, String keywords, boolean isNews, int pageIndex, int pageSize) {
        // Both pageIndex and pageSize come from the caller. Nothing here supplies defaults, so a
        // zero or negative value is sent as it is.
        return getTaskService().getCommentsByFolderId(getToken(), folderId, keywords, isNews, pageIndex, pageSize);
    }

    @Override
    public Observable<Task> getTaskDetail(String taskId, String taskName) {
        // Both taskId and taskName are sent, in that order, even when the caller knows only one of
        // them.
        return getTaskService().getTaskDetail(getToken(), taskId, taskName);
    }

    @Override
    public Observable<Node> getNodeDetail(String taskId) {
        return getTaskService().getNodeDetail(getToken(), taskId);
    }

    @Override
    public Observable<List<ProjectLog>> getFolderLog(String folderId, int sortIndex, int pageIndex, String sort) {
        return getTaskService().getFolderLog(getToken(), folderId, sortIndex, pageIndex, sort);
    }

    @Override
    public Observable<Void> updateTaskLocked(String taskId, boolean isLocked, String reason) {
        // isLocked is sent as given together with reason, so locking and unlocking go through this
        // one call.
        return getTaskService().updateTaskLocked(getToken(), taskId, isLocked, reason);
    }

    @Override
    public Observable<List<RelevanceControl>> getRelationSources(int typeId, int projectId, String searchName, String taskId, int appid, int pageIndex) {
        // typeId, projectId and appid are ints here, although projectId is a String in most other
        // calls. Callers holding a String id must convert it first.
        return getTaskService().getRelationSources(getToken(), typeId, projectId, searchName, taskId, appid, pageIndex);
    }

    @Override
    public Observable<Void> deleteTaskTopic(String topicId, String taskId, Boolean delRows) {
        // delRows is a boxed Boolean, so this method accepts null and passes it on. How the
        // service treats null is outside this class.
        return getTaskService().deleteTaskTopic(getToken(), topicId, taskId, delRows);
    }

    @Override
    public Observable<TaskCommentData> getTaskTopics(String taskId, int sortIndex, int pageIndex, String orderBy, boolean AsAdmin) {
        // AsAdmin is forwarded as a plain flag; the repository does not check the caller's role.
        return getTaskService().getTaskTopics(getToken(), taskId, sortIndex, pageIndex, orderBy, AsAdmin);
    }

    @Override
    public Observable<List<TaskMember>> getFolderTaskCharges(String folderId) {
        return getTaskService().getFolderTaskCharges(getToken(), folderId);
    }

    @Override
    public Observable<ProjectComment> sendProjectReply(String projectId, String message, String userId, String parentId, String attachmentData, String mentionedData, String reason) {
        // Carries reason as an extra last argument. sendTaskReply below has no reason and returns
        // a TaskComment instead of a ProjectComment. In both, attachmentData and mentionedData are
        // Strings the caller must build.
        return getTaskService().sendProjectReply(getToken(), projectId, message, userId, parentId, attachmentData, mentionedData, reason);
    }

    @Override
    public Observable<TaskComment> sendTaskReply(String projectId, String message, String userId, String parentId, String attachmentData, String mentionedData) {
        return getTaskService().sendTaskReply(getToken(), projectId, message, userId, parentId, attachmentData, mentionedData);
    }

    @Override
    public Observable<Void> deleteProjectComment(String projectId, String commentId, String reason) {
        return getTaskService().deleteProjectComment(getToken(), projectId, commentId, reason);
    }

    @Override
    public Observable<Task> addTask(String projectId, String taskName, String chargerId, String memberIds, String folderId, String stageId, String deadline, int color, String startTime, String description, Boolean isStar, String parentId, String tagIds, String postId, String attachmentData, boolean notice) {
        // Sixteen values follow the token. isStar is a boxed Boolean and notice a primitive
        // boolean, so only isStar can be null. deadline comes before startTime here, the reverse
        // of updateTaskStartEndTime.
        return getTaskService().addTask(getToken(), projectId, taskName, chargerId, memberIds, folderId, stageId, deadline, color, startTime, description, isStar, parentId, tagIds, postId, attachmentData, notice);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(String newOwnerId, String taskId, String fileIds) {
        // newOwnerId comes before taskId here. fileIds is one String holding all the files to
        // attach.
        return getTaskService().addTaskAttachments(getToken(), newOwnerId, taskId, fileIds);
    }

    @Override
    public Observable<Boolean> editLinkAttachment(String attachmentId, String linkName, String linkUrl) {
        return getTaskService().editLinkAttachment(getToken(), attachmentId, linkName, linkUrl);
    }

    @Override
    public Observable<Void> deleteTask(String taskId, boolean force, String reason) {
        // Same pattern as deleteProject: force and reason are sent unchanged with the task id.
        return getTaskService().deleteTask(getToken(), taskId, force, reason);
    }

    @Override
    public Observable<Void> duplicateATask(String projectId, String taskId, String newOwnerId, boolean copyPrincipal, boolean copyAttachment, String newTaskName, boolean copyTaskExtField, boolean copyChecklist, boolean copyDetail, boolean copyTag, boolean copyChildTask, boolean copyStage) {
        // The copy flags are sent one by one in a fixed order, with newTaskName between
        // copyAttachment and copyTaskExtField. Swapping two boolean arguments still compiles, so
        // match the service signature exactly.
        return getTaskService().duplicateATask(getToken(), projectId, taskId, newOwnerId, copyPrincipal, copyAttachment, newTaskName, copyTaskExtField, copyChecklist, copyDetail, copyTag, copyChildTask, copyStage);
    }

    @Override
    public Observable<List<ProjectDetail>> getFoldersForCreateTask(String keyword, String taskId, int sourceId, int destinationId) {
        // sourceId and destinationId are ints, sent after keyword and taskId.
        return getTaskService().getFoldersForCreateTask(getToken(), keyword, taskId, sourceId, destinationId);
    }

    @Override
    public Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(String taskId, String startTime, String deadline, boolean isSubOrderUpdate, String reason) {
        // Returns UpdateTaskStartEndTimeData rather than Void, so callers get a result object
        // back. isSubOrderUpdate is forwarded without interpretation.
        return getTaskService().updateTaskStartEndTime(getToken(), taskId, startTime, deadline, isSubOrderUpdate, reason);
    }

    @Override
    public Observable<Void> addMembersToATask(String taskId, String addDearlineMemberIds, String addExecutorIds) {
        // addDearlineMemberIds and addExecutorIds are separate id Strings sent in that order.
        // removeAMemberFromATask below takes one user id of each kind in the same order.
        return getTaskService().addMembersToATask(getToken(), taskId, addDearlineMemberIds, addExecutorIds);
    }

    @Override
    public Observable<Void> removeAMemberFromATask(String taskId, String removeDearLineUserId, String removeExecutorUserId) {
        return getTaskService().removeAMemberFromATask(getToken(), taskId, removeDearLineUserId, removeExecutorUserId);
    }

    @Override
    public Observable<Void> updateTaskMemberStar(String taskId, boolean isStar, String reason) {
        // isStar is forwarded with reason; updateTaskMemberNotice below has the same shape with
        // isOpen.
        return getTaskService().updateTaskMemberStar(getToken(), taskId, isStar, reason);
    }

    @Override
    public Observable<Void> updateTaskMemberNotice(String taskId, boolean isOpen, String reason) {
        return getTaskService().updateTaskMemberNotice(getToken(), taskId, isOpen, reason);
    }

    @Override
    public Observable<Boolean> setStageOwner(String taskId, String ancestorId, String destinationId) {
        return getTaskService().setStageOwner(getToken(), taskId, ancestorId, destinationId);
    }

    @Override
    public Observable<Void> getTaskAttachments(String taskId) {
        return getTaskService().getTaskAttachments(getToken(), taskId);
    }

    @Override
    public Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(String taskId) {
        // Returns the attachments as an ArrayList of TaskpreviewImagesModel, the same type that
        // addTaskAttachments yields.
        return getTaskService().getTaskAttachmentsNew(getToken(), taskId);
    }

    @Override
    public Observable<Boolean> removeTaskAttachment(String taskId, String attachmentId) {
        return getTaskService().removeTaskAttachment(getToken(), taskId, attachmentId);
    }

    @Override
    public Observable<List<TaskCustomControl>> getTaskControls(String taskId, boolean isFieldVersion) {
        return getTaskService().getTaskControls(getToken(), taskId, isFieldVersion);
    }

    @Override
    public Observable<List<TaskpreviewImagesModel>> updateControlValue(String taskId, String controlId, String newValue, String type) {
        // Takes a type String and returns a list of TaskpreviewImagesModel.
        // updateControlValueWithOutAttachment below takes isFieldVersion instead and returns only
        // a Boolean.
        return getTaskService().updateControlValue(getToken(), taskId, controlId, newValue, type);
    }

    @Override
    public Observable<Boolean> updateControlValueWithOutAttachment(String taskId, String controlId, String newValue, boolean isFieldVersion) {
        return getTaskService().updateControlValueWithOutAttachment(getToken(), taskId, controlId, newValue, isFieldVersion);
    }

    @Override
    public Observable<Void> removeTaskControlAttachment(String taskId, String controlId, String reason) {
        return getTaskService().removeTaskControlAttachment(getToken(), taskId, controlId, reason);
    }

    @Override
    public Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(String projectid, boolean includeFiled) {
        // The lower-case projectid is sent in the same first position as projectId elsewhere,
        // followed by includeFiled.
        return getTaskService().getTaskOptionsInFolder(getToken(), projectid, includeFiled);
    }

    @Override
    public Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData() {
        return getTaskService().getProjectTemplateTypeData(getToken());
    }

    @Override
    public Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(String filter) {
        return getTaskService().getTemplatesByTemplateTypeName(getToken(), filter);
    }

    @Override
    public Observable<List<ProjectFile>> getAttachmentsFromAFolder(String projectId, int sourceId, int pageIndex) {
        // sourceId is an int, and pageIndex is forwarded unchanged.
        return getTaskService().getAttachmentsFromAFolder(getToken(), projectId, sourceId, pageIndex);
    }

    @Override
    public Observable<Boolean> appendPostToTask(String taskId, String postId) {
        return getTaskService().appendPostToTask(getToken(), taskId, postId);
    }

    @Override
    public Observable<List<Task>> getUnlinkedTaskByProjectId(String projectId, int position, int pageIndex, String key, int taskType, String taskId, int destinationId) {
        // position, pageIndex, taskType and destinationId are ints mixed between the String values
        // key and taskId. Keep the order exactly when calling.
        return getTaskService().getUnlinkedTaskByProjectId(getToken(), projectId, position, pageIndex, key, taskType, taskId, destinationId);
    }

    @Override
    public Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(String msg) {
        // msg is the only query argument, and its content is built entirely by the caller.
        return getTaskService().getFolderAndFileByCompanyId(getToken(), msg);
    }

    @Override
    public Observable<Boolean> updateFolderStageConfig(String projectId, int currentstate) {
        return getTaskService().updateFolderStageConfig(getToken(), projectId, currentstate);
    }

    @Override
    public Observable<Boolean> saveAsMyFolderTemplate(String projectId) {
        return getTaskService().saveAsMyFolderTemplate(getToken(), projectId);
    }

    @Override
    public Observable<String> getDefaultProjectOfSetting() {
        // The default project comes back as a plain String, not as a Project.
        return getTaskService().getDefaultProjectOfSetting(getToken());
    }

    @Override
    public Observable<ItemConvertTaskData> getIdForItemConvertTask(String itemId) {
        return getTaskService().getIdForItemConvertTask(getToken(), itemId);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertPostToTask(String postId, String taskName, String chargerId, String memberIds, String folderId, String stageId, String startTime, String deadline, String description, String parentId, String tagIds, String attachmentData, String mentionedData, String reason) {
        // Here startTime comes before deadline, the reverse of addTask. mentionedData and reason
        // are the last two values.
        return getTaskService().convertPostToTask(getToken(), postId, taskName, chargerId, memberIds, folderId, stageId, startTime, deadline, description, parentId, tagIds, attachmentData, mentionedData, reason);
    }

    @Override
    public Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment() {
        // Sends only the token and returns the task list with its update details.
        return getTaskService().getTasksNewOrWithNewComment(getToken());
    }

    @Override
    public Observable<Void> applyToBeProjectMember(String projectId, String addIds, String reason) {
        return getTaskService().applyToBeProjectMember(getToken(), projectId, addIds, reason);
    }

    @Override
    public Observable<ProjectDetail> getFolderDetailById(String projectId) {
        return getTaskService().getFolderDetailById(getToken(), projectId);
    }

    @Override
    public Observable<Void> updateTaskDeadline(String projectId, String hascontent, boolean newlySet) {
        // hascontent is a String and newlySet a boolean. Both are sent unchanged after projectId.
        return getTaskService().updateTaskDeadline(getToken(), projectId, hascontent, newlySet);
    }

    @Override
    public Observable<Void> updateJoiningStatusOnTask(String taskId, int sourceType, String reason) {
        return getTaskService().updateJoiningStatusOnTask(getToken(), taskId, sourceType, reason);
    }

    @Override
    public Observable<Void> updateTaskDescription(String taskId, String description) {
        return getTaskService().updateTaskDescription(getToken(), taskId, description);
    }

    @Override
    public Observable<List<TaskLog>> getTaskLog(int order, int type, String taskId) {
        // The int order and type come before taskId, unlike most calls here, where the id comes
        // first.
        return getTaskService().getTaskLog(getToken(), order, type, taskId);
    }

    @Override
    public Observable<Void> addProjectMember(String projectId, String ids, String reason) {
        return getTaskService().addProjectMember(getToken(), projectId, ids, reason);
    }

    @Override
    public Observable<Void> addProjectAdmin(String projectId, boolean isAdmin, String accountId, String reason) {
        return getTaskService().addProjectAdmin(getToken(), projectId, isAdmin, accountId, reason);
    }

    @Override
    public Observable<List<ProjectBoard>> getProjectBoards(String projectIds, String accountId) {
        // projectIds is a single String, so a caller asking for several projects combines them
        // before the call.
        return getTaskService().getProjectBoards(getToken(), projectIds, accountId);
    }

    @Override
    public Observable<ProjectBoard> addProjectBoard(String projectId, String boardName, int boardType, String sourceValue) {
        // boardType is an int here, while deleteProjectBoard and modifyProjectBoard take it as a
        // String. No mapping between the two is done, so callers convert it themselves.
        return getTaskService().addProjectBoard(getToken(), projectId, boardName, boardType, sourceValue);
    }

    @Override
    public Observable<Void> deleteProjectBoard(String projectId, String boardType, String reason) {
        return getTaskService().deleteProjectBoard(getToken(), projectId, boardType, reason);
    }

    @Override
    public Observable<Void> modifyProjectBoard(String projectId, String sourceValue, String boardName, String boardType, String reason) {
        // sourceValue is sent before boardName, whereas addProjectBoard sends boardName first.
        return getTaskService().modifyProjectBoard(getToken(), projectId, sourceValue, boardName, boardType, reason);
    }

    @Override
    public Observable<FolderTaskGanttData> getFolderTaskGantt(String projectId) {
        return getTaskService().getFolderTaskGantt(getToken(), projectId);
    }

    @Override
    public Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(String projectId, String projectKey, String teamId, String taskId) {
        // Four String ids are sent in the order projectId, projectKey, teamId, taskId.
        return getTaskService().getSubordinateTaskGantt(getToken(), projectId, projectKey, teamId, taskId);
    }

    @Override
    public Observable<Void> updateProjectVisibility(String projectId, String reason, int visibility, String projectType) {
        // reason is the second argument here, before visibility and projectType, rather than last
        // as in most calls that take one.
        return getTaskService().updateProjectVisibility(getToken(), projectId, reason, visibility, projectType);
    }

    @Override
    public Observable<ScheduleComment> addScheduleComment(String type, String projectName, String taskId, String message, String userNoticeIds, String accountId, String fileIds) {
        // type is the first query value and fileIds the last. The result is a ScheduleComment from
        // the schedule model.
        return getTaskService().addScheduleComment(getToken(), type, projectName, taskId, message, userNoticeIds, accountId, fileIds);
    }

    @Override
    public Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(String keyword, int pageIndex, int pageSize) {
        // keyword, pageIndex and pageSize are forwarded without defaults.
        return getTaskService().getTaskCommentAttachments(getToken(), keyword, pageIndex, pageSize);
    }

    @Override
    public Observable<Boolean> saveTaskTags(String taskId, String taskTagIds) {
        return getTaskService().saveTaskTags(getToken(), taskId, taskTagIds);
    }

    @Override
    public Observable<Void> updateFolderTemplateScope(String folderId, boolean isPublic) {
        return getTaskService().updateFolderTemplateScope(getToken(), folderId, isPublic);
    }

    @Override
    public Observable<Boolean> duplicateFolder(String newProjectId, String folderId, String newTaskFolderName, boolean includePrincipal, boolean includeAttachment, boolean includeTaskExtField, String newOwnerId, boolean isAddChasks, boolean isAddChecklist, boolean isAddDetail, boolean isAddTag, boolean isAddStage) {
        // includePrincipal, includeAttachment and includeTaskExtField come before newOwnerId, and
        // the isAdd flags come after it. In duplicateATask, by contrast, newOwnerId comes before
        // every copy flag.
        return getTaskService().duplicateFolder(getToken(), newProjectId, folderId, newTaskFolderName, includePrincipal, includeAttachment, includeTaskExtField, newOwnerId, isAddChasks, isAddChecklist, isAddDetail, isAddTag, isAddStage);
    }

    @Override
    public Observable<ConvertCalendarToTask> convertCalendarToTask(String string, String folderId, String auth, String start, String title, String newOwnerId, String handlePath, String newTaskFolderName, String message, String returnSrc, String parentId, String startDate, String deadline, String description, String reason) {
        // Fifteen values follow the token, many of them adjacent Strings. The repository does not
        // label them, so a swapped pair reaches the service unnoticed.
        return getTaskService().convertCalendarToTask(getToken(), string, folderId, auth, start, title, newOwnerId, handlePath, newTaskFolderName, message, returnSrc, parentId, startDate, deadline, description, reason);
    }

    @Override
    public Observable<List<Task>> getAvailableTasks(String folderId, String projectId, String auth) {
        // auth is sent after folderId and projectId as a plain String.
        return getTaskService().getAvailableTasks(getToken(), folderId, projectId, auth);
    }

    @Override
    public Observable<List<ProjectDetail>> getAvailableFolders(String keyword, String fileCabinetFolderId, int stages, int status) {
        // stages and status are ints sent after the two String values.
        return getTaskService().getAvailableFolders(getToken(), keyword, fileCabinetFolderId, stages, status);
    }

    @Override
    public Observable<AddCheckDetailList> addCheckDetailList(String detailedItemList, String taskId, String detailedListName) {
        // detailedItemList comes before taskId. It is a single String, so the caller builds the
        // whole item list before the call.
        return getTaskService().addCheckDetailList(getToken(), detailedItemList, taskId, detailedListName);
    }

    @Override
    public Observable<ArrayList<CheckDetailList>> getCheckDetailList(String taskId) {
        return getTaskService().getCheckDetailList(getToken(), taskId);
    }

    @Override
    public Observable<AddCheckItemList> addCheckItems(String checkItemId, String checkItemName) {
        return getTaskService().addCheckItems(getToken(), checkItemId, checkItemName);
    }

    @Override
    public Observable<Boolean> removeCheckItem(String checkItemId) {
        return getTaskService().removeCheckItem(getToken(), checkItemId);
    }

    @Override
    public Observable<Boolean> removeCheckDetailList(String checklistId) {
        return getTaskService().removeCheckDetailList(getToken(), checklistId);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListIndex(String checklistId, String checkListIndex) {
        // checkListIndex is sent as a String, not an int, so the caller formats the position.
        return getTaskService().updateCheckDetailListIndex(getToken(), checklistId, checkListIndex);
    }

    @Override
    public Observable<Boolean> updateCheckDetailListName(String checklistId, String checkListName) {
        return getTaskService().updateCheckDetailListName(getToken(), checklistId, checkListName);
    }

    @Override
    public Observable<Boolean> updateCheckItemName(String checkItemId, String newString) {
        return getTaskService().updateCheckItemName(getToken(), checkItemId, newString);
    }

    @Override
    public Observable<Boolean> updateCheckItemStatus(String checkItemId, boolean check) {
        // check is sent as given, so one call both checks and unchecks an item.
        return getTaskService().updateCheckItemStatus(getToken(), checkItemId, check);
    }

    @Override
    public Observable<Boolean> updateCheckItemIndex(String checkItemId, String checkItemIndex, String oldCheckItemIndex) {
        // Both the new and the old index are sent as Strings, new first. Swapping them still
        // compiles and reaches the service unchanged.
        return getTaskService().updateCheckItemIndex(getToken(), checkItemId, checkItemIndex, oldCheckItemIndex);
    }
}
