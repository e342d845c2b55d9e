/*
 * Each method here becomes one request under v1/task when its Observable is subscribed. GET
 * methods put their arguments in the query string, and FormUrlEncoded POST methods put them in a
 * form body. Each first parameter is access_token, the name ProxyHandler.replaceToken searches for
 * when it repeats a call after a token refresh. Null String arguments are left out of the request,
 * primitive int, long and boolean arguments are always written, and boxed Boolean arguments are
 * left out when null. Lists of ids travel as a single String that the caller builds.
 */
package com.lorbedor.data.net.task;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The task and project API that TaskRepositoryImpl calls: one endpoint for each repository
 * method, sending the access token and the method's arguments.
 */
public interface ITaskService {

    /**
     * type is always sent; group_ids, project_id, template_id and app_id are left out when null.
     * app_id is a String here, while the post service sends its app_id as an int.
     */
    @FormUrlEncoded
    @POST("v1/task/create_folder")
    Observable<CreateProjectResponse> createFolder(
            @Field("access_token") String access_token,
            @Field("folder_name") String folderName,
            @Field("owner_id") String ownerId,
            @Field("type") int type,
            @Field("group_ids") String groupIds,
            @Field("project_id") String projectId,
            @Field("template_id") String templateId,
            @Field("app_id") String appId);

    /**
     * create_project_folder and create_project_directory take the same arguments, except that the
     * name goes out as folder_name here and as project_name there; both return
     * CreateProjectFolderResponse.
     */
    @FormUrlEncoded
    @POST("v1/task/create_project_folder")
    Observable<CreateProjectFolderResponse> createProjectFolder(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("type") int type,
            @Field("folder_name") String folderName,
            @Field("stage_id") String stageId);

    /**
     * type is an int and always sent; a null stage_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/task/create_project_directory")
    Observable<CreateProjectFolderResponse> createProjectDirectory(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("type") int type,
            @Field("project_name") String projectName,
            @Field("stage_id") String stageId);

    /**
     * Returns List<Project> for one project_id, like get_hidden_folder_by_project_id below; the
     * two differ only in path.
     */
    @GET("v1/task/get_filed_folder_by_project_id")
    Observable<List<Project>> getFiledFolderByProjectId(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    @GET("v1/task/get_hidden_folder_by_project_id")
    Observable<List<Project>> getHiddenFolderByProjectId(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * Sends nothing but the token.
     */
    @GET("v1/task/get_top_project")
    Observable<List<Project>> getTopProject(
            @Query("access_token") String access_token);

    /**
     * Only a project id besides the token.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_for_joining_atask")
    Observable<Void> applyForJoiningATask(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId);

    /**
     * is_hidden is a primitive boolean, so false is written explicitly; make_project_to_top
     * follows the same pattern with is_top. A null reason is left out.
     */
    @FormUrlEncoded
    @POST("v1/task/make_project_hidden")
    Observable<Void> makeProjectHidden(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("is_hidden") boolean isHidden,
            @Field("reason") String reason);

    @FormUrlEncoded
    @POST("v1/task/make_project_to_top")
    Observable<Void> makeProjectToTop(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("is_top") boolean isTop,
            @Field("reason") String reason);

    /**
     * Sends its id as task_id, unlike the two calls above, which send project_id.
     */
    @FormUrlEncoded
    @POST("v1/task/make_project_archived")
    Observable<Void> makeProjectArchived(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("is_archived") boolean isArchived,
            @Field("reason") String reason);

    /**
     * Returns a TeamWorkMemberCollection for the project rather than a plain list.
     */
    @GET("v1/task/select_working_member")
    Observable<TeamWorkMemberCollection> selectWorkingMember(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * A null keyword is left out of the query.
     */
    @GET("v1/task/get_projects_by_folder_id")
    Observable<List<Project>> getProjectsByFolderId(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("keyword") String keyword);

    /**
     * Sends folder_id, not project_id, along with the new charge user, name, description and
     * company.
     */
    @FormUrlEncoded
    @POST("v1/task/update_project_detail")
    Observable<Void> updateProjectDetail(
            @Field("access_token") String access_token,
            @Field("charge_user_id") String chargeUserId,
            @Field("folder_name") String folderName,
            @Field("folder_id") String folderId,
            @Field("description") String description,
            @Field("company_id") String companyId);

    /**
     * The description travels as project_des even though it is addressed by folder_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_des")
    Observable<Void> updateFolderDes(
            @Field("access_token") String access_token,
            @Field("folder_id") String folderId,
            @Field("project_des") String projectDes);

    /**
     * Sends the destination as new_folder_id alongside the project and company.
     */
    @FormUrlEncoded
    @POST("v1/task/move_project_to_folder")
    Observable<Void> moveProjectToFolder(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("new_folder_id") String newFolderId,
            @Field("company_id") String companyId);

    /**
     * is_delete is primitive and always sent; account_id names the member who leaves.
     */
    @FormUrlEncoded
    @POST("v1/task/quit_project")
    Observable<Void> quitProject(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("account_id") String accountId,
            @Field("is_delete") boolean isDelete,
            @Field("reason") String reason);

    /**
     * status is an int and include_filed a primitive boolean, so both are always sent.
     */
    @GET("v1/task/get_two_type_task_count")
    Observable<TwoTypeTaskCount> getTwoTypeTaskCount(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("user_id") String userId,
            @Query("status") int status,
            @Query("include_filed") boolean includeFiled);

    /**
     * Takes the same filters as get_task_list_by_folder, but sorts by the String sort_field where
     * that one uses the int sort_key. pagesize is a long and pageindex an int; both reach the URL
     * as plain decimal text.
     */
    @GET("v1/task/get_task_list_by_classify")
    Observable<List<TaskClassify>> getTaskListByClassify(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pagesize") long pageSize,
            @Query("pageindex") int pageIndex,
            @Query("keywords") String keywords,
            @Query("folder_id") String folderId,
            @Query("status") int status,
            @Query("filter_type") int filterType,
            @Query("task_id") String taskId,
            @Query("user_id") String userId,
            @Query("tag_ids") String tagIds,
            @Query("classify_type") String classifyType,
            @Query("sort_field") String sortField,
            @Query("is_star") boolean isStar);

    /**
     * pageindex is a long and pagesize an int here, the reverse of the two classify and folder
     * lists. status, sort, ascending, is_board, filter_type and include_filed are primitives, so
     * each is always sent and a default has to be passed explicitly.
     */
    @GET("v1/task/get_project_task_list")
    Observable<ProjectDetail> getProjectTaskList(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("project_id") String projectId,
            @Query("pageindex") long pageIndex,
            @Query("pagesize") int pageSize,
            @Query("stage_id") String stageId,
            @Query("status") int status,
            @Query("tag_ids") String tagIds,
            @Query("ancestor_stage_id") String ancestorStageId,
            @Query("task_tag_ids") String taskTagIds,
            @Query("sort") int sort,
            @Query("keywords") String keywords,
            @Query("ascending") boolean ascending,
            @Query("select_options") String selectOptions,
            @Query("is_board") boolean isBoard,
            @Query("charge_ids") String chargeIds,
            @Query("filter_type") int filterType,
            @Query("include_filed") boolean includeFiled);

    /**
     * Returns List<TaskFolder>; is_star and sort_key are primitives and always sent.
     */
    @GET("v1/task/get_task_list_by_folder")
    Observable<List<TaskFolder>> getTaskListByFolder(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pagesize") long pageSize,
            @Query("pageindex") int pageIndex,
            @Query("keywords") String keywords,
            @Query("folder_id") String folderId,
            @Query("status") int status,
            @Query("filter_type") int filterType,
            @Query("task_id") String taskId,
            @Query("user_id") String userId,
            @Query("tag_ids") String tagIds,
            @Query("classify_type") String classifyType,
            @Query("is_star") boolean isStar,
            @Query("sort_key") int sortKey);

    /**
     * Takes only the token, while get_tags below narrows by project, folder, type and keywords.
     */
    @GET("v1/task/get_all_tags")
    Observable<List<TaskTag>> getAllTags(
            @Query("access_token") String access_token);

    /**
     * force is a primitive boolean, so false is sent rather than omitted.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_project")
    Observable<Void> deleteProject(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("force") boolean force,
            @Field("reason") String reason);

    /**
     * type is an int and always sent; project_id, folder_id and keywords are each left out when
     * null.
     */
    @GET("v1/task/get_tags")
    Observable<List<TaskTag>> getTags(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("folder_id") String folderId,
            @Query("type") int type,
            @Query("keywords") String keywords);

    /**
     * Moves a task to stage_id, with company_id and folder_id sent alongside.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_stage")
    Observable<Boolean> updateTaskStage(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("stage_id") String stageId,
            @Field("company_id") String companyId,
            @Field("folder_id") String folderId);

    /**
     * Sends an open_id next to the task id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_complete_time")
    Observable<Boolean> updateCompleteTime(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("open_id") String openId);

    /**
     * update_task_status_with_sub below sends the same fields plus clear_actual_start_time and
     * update_all.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status")
    Observable<Boolean> updateTaskStatus(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("status") int status,
            @Field("new_owner") String newOwner);

    /**
     * The start time goes out as a String, exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_actual_start_time")
    Observable<Boolean> updateTaskActualStartTime(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("actual_start_time") String actualStartTime);

    /**
     * A null parent_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_parent_id")
    Observable<Void> updateTaskParentId(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("parent_id") String parentId);

    /**
     * classify_status is an int and always sent; classify_type is a String.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_classify")
    Observable<Void> updateTaskClassify(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("classify_status") int classifyStatus,
            @Field("classify_type") String classifyType);

    /**
     * Sets the charger by user_id for one task.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_charger_property")
    Observable<Void> updateTaskChargerProperty(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("user_id") String userId);

    /**
     * color is an int and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_color")
    Observable<Void> updateTaskMemberColor(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("color") int color,
            @Field("user_id") String userId);

    /**
     * Reassigns one task to folder_id.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_folder_id")
    Observable<Void> updateTaskFolderId(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("folder_id") String folderId);

    /**
     * Both extra flags are primitive booleans, so each request states them explicitly.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_status_with_sub")
    Observable<Boolean> updateTaskStatusWithSub(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("status") int status,
            @Field("new_owner") String newOwner,
            @Field("clear_actual_start_time") boolean clearActualStartTime,
            @Field("update_all") boolean updateAll);

    /**
     * Sends the task id and the new name as form fields.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_name")
    Observable<Void> updateTaskName(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("task_name") String taskName);

    /**
     * Looks a Node up by keywords alone.
     */
    @GET("v1/task/get_detail_by_url")
    Observable<Node> getDetailByUrl(
            @Query("access_token") String access_token,
            @Query("keywords") String keywords);

    /**
     * Same path ending and arguments as IPostService.getUserExitRoot, but under v1/task.
     */
    @GET("v1/task/get_user_exit_root")
    Observable<Node> getUserExitRoot(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * enabled is a primitive boolean and always sent; follow_userof_setting and
     * unfollow_userof_setting below send the same project_id and node_id without it.
     */
    @FormUrlEncoded
    @POST("v1/task/update_user_status_of_setting")
    Observable<Boolean> updateUserStatusOfSetting(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("node_id") String nodeId,
            @Field("enabled") boolean enabled);

    /**
     * Returns the list that update_user_status_of_setting and the follow endpoints act on, keyed
     * by project_id.
     */
    @GET("v1/task/get_settings")
    Observable<List<SubordniteTaskSetting>> getSettings(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * pagesize is a long and pageindex an int; sort, status, filter_type and is_star are
     * primitives and always sent. The remaining String filters are each left out when null.
     */
    @GET("v1/task/get_task_list")
    Observable<List<Task>> getTaskList(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pagesize") long pageSize,
            @Query("pageindex") int pageIndex,
            @Query("keywords") String keywords,
            @Query("folder_id") String folderId,
            @Query("sort") int sort,
            @Query("status") int status,
            @Query("other") String other,
            @Query("stage_id") String stageId,
            @Query("tag_ids") String tagIds,
            @Query("filter_type") int filterType,
            @Query("charge_ids") String chargeIds,
            @Query("select_options") String selectOptions,
            @Query("is_star") boolean isStar);

    /**
     * sort is an int and always sent; a null keywords is dropped.
     */
    @GET("v1/task/get_direct_children_tasks")
    Observable<List<Task>> getDirectChildrenTasks(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId,
            @Query("keywords") String keywords,
            @Query("sort") int sort);

    /**
     * Sends the same fields as unfollow_userof_setting; the two differ only in path.
     */
    @FormUrlEncoded
    @POST("v1/task/follow_userof_setting")
    Observable<Boolean> followUserofSetting(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("node_id") String nodeId);

    @FormUrlEncoded
    @POST("v1/task/unfollow_userof_setting")
    Observable<Boolean> unfollowUserofSetting(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("node_id") String nodeId);

    /**
     * Returns ArrayList rather than List, so Gson builds that concrete class; get_city_area below
     * does the same.
     */
    @GET("v1/task/get_provice")
    Observable<ArrayList<ProvinceCity>> getProvice(
            @Query("access_token") String access_token);

    /**
     * The parameter name is cityid, without an underscore.
     */
    @GET("v1/task/get_city_area")
    Observable<ArrayList<ProvinceCity>> getCityArea(
            @Query("access_token") String access_token,
            @Query("cityid") String cityid);

    /**
     * is_news is primitive, so false is sent explicitly; paging is by pageindex and pagesize.
     */
    @GET("v1/task/get_comments_by_folder_id")
    Observable<List<ProjectComment>> getCommentsByFolderId(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("keywords") String keywords,
            @Query("is_news") boolean isNews,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * Sends task_name alongside task_id; a null task_name is dropped.
     */
    @GET("v1/task/get_task_detail")
    Observable<Task> getTaskDetail(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId,
            @Query("task_name") String taskName);

    /**
     * Returns a Node, as getDetailByUrl and getUserExitRoot do.
     */
    @GET("v1/task/get_node_detail")
    Observable<Node> getNodeDetail(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId);

    /**
     * Pages by pageindex and pagesize, with project_id after them.
     */
    @GET("v1/task/get_folder_log")
    Observable<List<ProjectLog>> getFolderLog(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize,
            @Query("project_id") String projectId);

    /**
     * is_locked is primitive and always sent; reason is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_locked")
    Observable<Void> updateTaskLocked(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("is_locked") boolean isLocked,
            @Field("reason") String reason);

    /**
     * type and source_type are ints and always sent; keywords is dropped when null.
     */
    @GET("v1/task/get_relation_sources")
    Observable<List<RelevanceControl>> getRelationSources(
            @Query("access_token") String access_token,
            @Query("type") int type,
            @Query("source_type") int sourceType,
            @Query("source_id") String sourceId,
            @Query("keywords") String keywords,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * del_rows is a boxed Boolean, so passing null leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task_topic")
    Observable<Void> deleteTaskTopic(
            @Field("access_token") String access_token,
            @Field("topic_id") String topicId,
            @Field("task_id") String taskId,
            @Field("del_rows") Boolean delRows);

    /**
     * as_admin is primitive and always sent; order_by is a String left out when null.
     */
    @GET("v1/task/get_task_topics")
    Observable<TaskCommentData> getTaskTopics(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId,
            @Query("pagesize") int pageSize,
            @Query("pageindex") int pageIndex,
            @Query("order_by") String orderBy,
            @Query("as_admin") boolean AsAdmin);

    /**
     * Only the folder id besides the token.
     */
    @GET("v1/task/get_folder_task_charges")
    Observable<List<TaskMember>> getFolderTaskCharges(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId);

    /**
     * send_task_reply below takes the same fields except reason, and returns TaskComment instead
     * of ProjectComment.
     */
    @FormUrlEncoded
    @POST("v1/task/send_project_reply")
    Observable<ProjectComment> sendProjectReply(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("message") String message,
            @Field("user_id") String userId,
            @Field("parent_id") String parentId,
            @Field("attachment_data") String attachmentData,
            @Field("mentioned_data") String mentionedData,
            @Field("reason") String reason);

    /**
     * Its message lives under project_id, like the project reply above.
     */
    @FormUrlEncoded
    @POST("v1/task/send_task_reply")
    Observable<TaskComment> sendTaskReply(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("message") String message,
            @Field("user_id") String userId,
            @Field("parent_id") String parentId,
            @Field("attachment_data") String attachmentData,
            @Field("mentioned_data") String mentionedData);

    /**
     * Identifies the comment by project_id plus comment_id.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_project_comment")
    Observable<Void> deleteProjectComment(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("comment_id") String commentId,
            @Field("reason") String reason);

    /**
     * is_star is a boxed Boolean and is left out when null, whereas notice is primitive and always
     * sent; color is an int and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task")
    Observable<Task> addTask(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("task_name") String taskName,
            @Field("charger_id") String chargerId,
            @Field("member_ids") String memberIds,
            @Field("folder_id") String folderId,
            @Field("stage_id") String stageId,
            @Field("deadline") String deadline,
            @Field("color") int color,
            @Field("start_time") String startTime,
            @Field("description") String description,
            @Field("is_star") Boolean isStar,
            @Field("parent_id") String parentId,
            @Field("tag_ids") String tagIds,
            @Field("post_id") String postId,
            @Field("attachment_data") String attachmentData,
            @Field("notice") boolean notice);

    /**
     * Returns ArrayList<TaskpreviewImagesModel>, the same type as get_task_attachments_new.
     */
    @FormUrlEncoded
    @POST("v1/task/add_task_attachments")
    Observable<ArrayList<TaskpreviewImagesModel>> addTaskAttachments(
            @Field("access_token") String access_token,
            @Field("new_owner_id") String newOwnerId,
            @Field("task_id") String taskId,
            @Field("file_ids") String fileIds);

    /**
     * Addresses the attachment by its own id, with no task id.
     */
    @FormUrlEncoded
    @POST("v1/task/edit_link_attachment")
    Observable<Boolean> editLinkAttachment(
            @Field("access_token") String access_token,
            @Field("attachment_id") String attachmentId,
            @Field("link_name") String linkName,
            @Field("link_url") String linkUrl);

    /**
     * Same force and reason shape as delete_project.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_task")
    Observable<Void> deleteTask(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("force") boolean force,
            @Field("reason") String reason);

    /**
     * All eight copy_ flags are primitive booleans, so each request states every one of them;
     * new_task_name is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_atask")
    Observable<Void> duplicateATask(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("task_id") String taskId,
            @Field("new_owner_id") String newOwnerId,
            @Field("copy_members") boolean copyMembers,
            @Field("copy_attachment") boolean copyAttachment,
            @Field("new_task_name") String newTaskName,
            @Field("copy_folder") boolean copyFolder,
            @Field("copy_checklist") boolean copyChecklist,
            @Field("copy_detail") boolean copyDetail,
            @Field("copy_tag") boolean copyTag,
            @Field("copy_child_task") boolean copyChildTask,
            @Field("copy_deadline") boolean copyDeadline);

    /**
     * source_id and destination_id are ints and always sent.
     */
    @GET("v1/task/get_folders_for_create_task")
    Observable<List<ProjectDetail>> getFoldersForCreateTask(
            @Query("access_token") String access_token,
            @Query("keyword") String keyword,
            @Query("task_id") String taskId,
            @Query("source_id") int sourceId,
            @Query("destination_id") int destinationId);

    /**
     * is_sub_order_update is primitive and always sent; returns UpdateTaskStartEndTimeData rather
     * than a plain flag.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_start_end_time")
    Observable<UpdateTaskStartEndTimeData> updateTaskStartEndTime(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("start_time") String startTime,
            @Field("deadline") String deadline,
            @Field("is_sub_order_update") boolean isSubOrderUpdate,
            @Field("reason") String reason);

    /**
     * Adds by add_executor_ids; remove_amember_from_atask below removes by two separate user id
     * fields.
     */
    @FormUrlEncoded
    @POST("v1/task/add_members_to_atask")
    Observable<Void> addMembersToATask(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("project_id") String projectId,
            @Field("add_executor_ids") String addExecutorIds);

    /**
     * Either removal id may be null and is then dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_amember_from_atask")
    Observable<Void> removeAMemberFromATask(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("remove_dear_line_user_id") String removeDearLineUserId,
            @Field("remove_executor_user_id") String removeExecutorUserId);

    /**
     * is_star is primitive here and always sent, unlike the boxed is_star of add_task.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_star")
    Observable<Void> updateTaskMemberStar(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("is_star") boolean isStar,
            @Field("reason") String reason);

    /**
     * Same shape as update_task_member_star, with is_open in place of is_star.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_member_notice")
    Observable<Void> updateTaskMemberNotice(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("is_open") boolean isOpen,
            @Field("reason") String reason);

    /**
     * Assigns owner_id to one stage of the project.
     */
    @FormUrlEncoded
    @POST("v1/task/set_stage_owner")
    Observable<Boolean> setStageOwner(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("stage_id") String stageId,
            @Field("owner_id") String ownerId);

    /**
     * get_task_attachments_new below takes the same arguments and returns
     * ArrayList<TaskpreviewImagesModel>.
     */
    @GET("v1/task/get_task_attachments")
    Observable<Void> getTaskAttachments(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId);

    @GET("v1/task/get_task_attachments_new")
    Observable<ArrayList<TaskpreviewImagesModel>> getTaskAttachmentsNew(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId);

    /**
     * Addresses the attachment by task_id plus attachment_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_attachment")
    Observable<Boolean> removeTaskAttachment(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("attachment_id") String attachmentId);

    /**
     * is_field_version is primitive and always sent.
     */
    @GET("v1/task/get_task_controls")
    Observable<List<TaskCustomControl>> getTaskControls(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId,
            @Query("is_field_version") boolean isFieldVersion);

    /**
     * Returns a list of TaskpreviewImagesModel and sends a String type;
     * update_control_value_with_out_attachment below returns Boolean and sends is_options_array
     * instead.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value")
    Observable<List<TaskpreviewImagesModel>> updateControlValue(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("control_id") String controlId,
            @Field("new_value") String newValue,
            @Field("type") String type);

    /**
     * is_options_array is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_control_value_with_out_attachment")
    Observable<Boolean> updateControlValueWithOutAttachment(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("control_id") String controlId,
            @Field("new_value") String newValue,
            @Field("is_options_array") boolean isOptionsArray);

    /**
     * Clears the attachment of one control, identified by task_id plus control_id.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_task_control_attachment")
    Observable<Void> removeTaskControlAttachment(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("control_id") String controlId,
            @Field("reason") String reason);

    /**
     * The parameter name is projectid, without an underscore; include_filed is always sent.
     */
    @GET("v1/task/get_task_options_in_folder")
    Observable<List<TaskOptionsInFolder>> getTaskOptionsInFolder(
            @Query("access_token") String access_token,
            @Query("projectid") String projectid,
            @Query("include_filed") boolean includeFiled);

    /**
     * Takes only the token; its results are the template type names that
     * get_templates_by_template_type_name queries.
     */
    @GET("v1/task/get_project_template_type_data")
    Observable<List<ProjectTemplateTypeData>> getProjectTemplateTypeData(
            @Query("access_token") String access_token);

    @GET("v1/task/get_templates_by_template_type_name")
    Observable<List<ProjectTemplate>> getTemplatesByTemplateTypeName(
            @Query("access_token") String access_token,
            @Query("template_type") String templateType);

    /**
     * source_id is an int; there is a pageindex but no pagesize.
     */
    @GET("v1/task/get_attachments_from_afolder")
    Observable<List<ProjectFile>> getAttachmentsFromAFolder(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("source_id") int sourceId,
            @Query("pageindex") int pageIndex);

    /**
     * Links one post to one task.
     */
    @FormUrlEncoded
    @POST("v1/task/append_post_to_task")
    Observable<Boolean> appendPostToTask(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("post_id") String postId);

    /**
     * Pages by pageindex and pagesize; status and sort are ints and always sent.
     */
    @GET("v1/task/get_unlinked_task_by_project_id")
    Observable<List<Task>> getUnlinkedTaskByProjectId(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize,
            @Query("stage_id") String stageId,
            @Query("status") int status,
            @Query("tag_ids") String tagIds,
            @Query("sort") int sort);

    /**
     * Returns one FolderAndFileCollection for the project.
     */
    @GET("v1/task/get_folder_and_file_by_company_id")
    Observable<FolderAndFileCollection> getFolderAndFileByCompanyId(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * currentstate is an int and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_stage_config")
    Observable<Boolean> updateFolderStageConfig(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("currentstate") int currentstate);

    /**
     * Only the project id besides the token.
     */
    @FormUrlEncoded
    @POST("v1/task/save_as_my_folder_template")
    Observable<Boolean> saveAsMyFolderTemplate(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId);

    /**
     * The result arrives as a String.
     */
    @GET("v1/task/get_default_project_of_setting")
    Observable<String> getDefaultProjectOfSetting(
            @Query("access_token") String access_token);

    /**
     * Looks up by item_id and returns ItemConvertTaskData.
     */
    @GET("v1/task/get_id_for_item_convert_task")
    Observable<ItemConvertTaskData> getIdForItemConvertTask(
            @Query("access_token") String access_token,
            @Query("item_id") String itemId);

    /**
     * Returns ConvertCalendarToTask, the same type as convert_calendar_to_task; any null String
     * field is dropped from the form.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_post_to_task")
    Observable<ConvertCalendarToTask> convertPostToTask(
            @Field("access_token") String access_token,
            @Field("post_id") String postId,
            @Field("task_name") String taskName,
            @Field("charger_id") String chargerId,
            @Field("member_ids") String memberIds,
            @Field("folder_id") String folderId,
            @Field("stage_id") String stageId,
            @Field("start_time") String startTime,
            @Field("deadline") String deadline,
            @Field("description") String description,
            @Field("parent_id") String parentId,
            @Field("tag_ids") String tagIds,
            @Field("attachment_data") String attachmentData,
            @Field("mentioned_data") String mentionedData,
            @Field("reason") String reason);

    /**
     * Takes only the token.
     */
    @GET("v1/task/get_tasks_new_or_with_new_comment")
    Observable<List<TaskWithUpdate>> getTasksNewOrWithNewComment(
            @Query("access_token") String access_token);

    /**
     * add_ids is a single String of ids; reason is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/task/apply_to_be_project_member")
    Observable<Void> applyToBeProjectMember(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("add_ids") String addIds,
            @Field("reason") String reason);

    /**
     * Returns ProjectDetail, the same type as get_project_task_list, but takes only project_id.
     */
    @GET("v1/task/get_folder_detail_by_id")
    Observable<ProjectDetail> getFolderDetailById(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * with_sub_tasks is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_deadline")
    Observable<Void> updateTaskDeadline(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("deadline") String deadline,
            @Field("with_sub_tasks") boolean withSubTasks);

    /**
     * status is an int and always sent; account_id names whose status changes.
     */
    @FormUrlEncoded
    @POST("v1/task/update_joining_status_on_task")
    Observable<Void> updateJoiningStatusOnTask(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("status") int status,
            @Field("account_id") String accountId);

    /**
     * Sends the task id and the new description as form fields.
     */
    @FormUrlEncoded
    @POST("v1/task/update_task_description")
    Observable<Void> updateTaskDescription(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("description") String description);

    /**
     * pageindex and pagesize come before task_id here.
     */
    @GET("v1/task/get_task_log")
    Observable<List<TaskLog>> getTaskLog(
            @Query("access_token") String access_token,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize,
            @Query("task_id") String taskId);

    /**
     * ids is a single String; reason is dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/task/add_project_member")
    Observable<Void> addProjectMember(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("ids") String ids,
            @Field("reason") String reason);

    /**
     * is_admin is primitive, so one endpoint both grants and revokes.
     */
    @FormUrlEncoded
    @POST("v1/task/add_project_admin")
    Observable<Void> addProjectAdmin(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("is_admin") boolean isAdmin,
            @Field("account_id") String accountId,
            @Field("company_id") String companyId);

    /**
     * Lists boards by folder_id and project_id; the board endpoints below address a board as
     * stage_id.
     */
    @GET("v1/task/get_project_boards")
    Observable<List<ProjectBoard>> getProjectBoards(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("project_id") String projectId);

    /**
     * sort is an int here, while modify_project_board below takes sort as a String; both reach the
     * form as text.
     */
    @FormUrlEncoded
    @POST("v1/task/add_project_board")
    Observable<ProjectBoard> addProjectBoard(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("board_name") String boardName,
            @Field("sort") int sort,
            @Field("company_id") String companyId);

    /**
     * Addresses the board by stage_id within the project.
     */
    @FormUrlEncoded
    @POST("v1/task/delete_project_board")
    Observable<Void> deleteProjectBoard(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("stage_id") String stageId,
            @Field("company_id") String companyId);

    /**
     * A null stage_name or sort is dropped, so only the fields passed are sent.
     */
    @FormUrlEncoded
    @POST("v1/task/modify_project_board")
    Observable<Void> modifyProjectBoard(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("stage_id") String stageId,
            @Field("stage_name") String stageName,
            @Field("sort") String sort,
            @Field("company_id") String companyId);

    /**
     * Only the project id besides the token.
     */
    @GET("v1/task/get_folder_task_gantt")
    Observable<FolderTaskGanttData> getFolderTaskGantt(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    @GET("v1/task/get_subordinate_task_gantt")
    Observable<SubordinateTaskGanttData> getSubordinateTaskGantt(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId,
            @Query("account_ids") String projectKey,
            @Query("start_time") String teamId,
            @Query("end_time") String taskId);

    /**
     * visibility is an int and always sent; group_ids is a single String.
     */
    @FormUrlEncoded
    @POST("v1/task/update_project_visibility")
    Observable<Void> updateProjectVisibility(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("group_ids") String groupIds,
            @Field("visibility") int visibility,
            @Field("company_id") String companyId);

    /**
     * type is a String here, unlike the int type of most other endpoints; file_ids and
     * user_notice_ids are single Strings.
     */
    @FormUrlEncoded
    @POST("v1/task/add_schedule_comment")
    Observable<ScheduleComment> addScheduleComment(
            @Field("access_token") String access_token,
            @Field("type") String type,
            @Field("project_name") String projectName,
            @Field("task_id") String taskId,
            @Field("message") String message,
            @Field("user_notice_ids") String userNoticeIds,
            @Field("account_id") String accountId,
            @Field("file_ids") String fileIds);

    /**
     * Has no task id: it pages by keyword, pageindex and pagesize.
     */
    @GET("v1/task/get_task_comment_attachments")
    Observable<List<TaskCommentAttachment>> getTaskCommentAttachments(
            @Query("access_token") String access_token,
            @Query("keyword") String keyword,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    /**
     * task_tag_ids is one String holding the set to save.
     */
    @FormUrlEncoded
    @POST("v1/task/save_task_tags")
    Observable<Boolean> saveTaskTags(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("task_tag_ids") String taskTagIds);

    /**
     * is_public is primitive and always sent.
     */
    @FormUrlEncoded
    @POST("v1/task/update_folder_template_scope")
    Observable<Void> updateFolderTemplateScope(
            @Field("access_token") String access_token,
            @Field("folder_id") String folderId,
            @Field("is_public") boolean isPublic);

    /**
     * The eight include_ and is_add_ switches are primitive booleans, so each request states them
     * all.
     */
    @FormUrlEncoded
    @POST("v1/task/duplicate_folder")
    Observable<Boolean> duplicateFolder(
            @Field("access_token") String access_token,
            @Field("new_project_id") String newProjectId,
            @Field("folder_id") String folderId,
            @Field("new_task_folder_name") String newTaskFolderName,
            @Field("include_principal") boolean includePrincipal,
            @Field("include_attachment") boolean includeAttachment,
            @Field("include_task_ext_field") boolean includeTaskExtField,
            @Field("new_owner_id") String newOwnerId,
            @Field("is_add_chasks") boolean isAddChasks,
            @Field("is_add_checklist") boolean isAddChecklist,
            @Field("is_add_detail") boolean isAddDetail,
            @Field("is_add_tag") boolean isAddTag,
            @Field("is_add_stage") boolean isAddStage);

    /**
     * Sends both start and start_date; any null String among the many fields is dropped from the
     * form.
     */
    @FormUrlEncoded
    @POST("v1/task/convert_calendar_to_task")
    Observable<ConvertCalendarToTask> convertCalendarToTask(
            @Field("access_token") String access_token,
            @Field("calendar_id") String calendarId,
            @Field("folder_id") String folderId,
            @Field("project_id") String projectId,
            @Field("start") String start,
            @Field("title") String title,
            @Field("new_owner_id") String newOwnerId,
            @Field("member_ids") String memberIds,
            @Field("stage_id") String stageId,
            @Field("message") String message,
            @Field("return_src") String returnSrc,
            @Field("parent_id") String parentId,
            @Field("start_date") String startDate,
            @Field("deadline") String deadline,
            @Field("description") String description,
            @Field("reason") String reason);

    /**
     * A null keywords is dropped from the query.
     */
    @GET("v1/task/get_available_tasks")
    Observable<List<Task>> getAvailableTasks(
            @Query("access_token") String access_token,
            @Query("folder_id") String folderId,
            @Query("task_id") String taskId,
            @Query("keywords") String keywords);

    /**
     * stages and status are ints and always sent.
     */
    @GET("v1/task/get_available_folders")
    Observable<List<ProjectDetail>> getAvailableFolders(
            @Query("access_token") String access_token,
            @Query("keyword") String keyword,
            @Query("file_cabinet_folder_id") String fileCabinetFolderId,
            @Query("stages") int stages,
            @Query("status") int status);

    /**
     * previous_checklist_id may be null and is then left out.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_detail_list")
    Observable<AddCheckDetailList> addCheckDetailList(
            @Field("access_token") String access_token,
            @Field("task_id") String taskId,
            @Field("name") String name,
            @Field("previous_checklist_id") String previousChecklistId);

    /**
     * Returns ArrayList<CheckDetailList>, so Gson builds that concrete class.
     */
    @GET("v1/task/get_check_detail_list")
    Observable<ArrayList<CheckDetailList>> getCheckDetailList(
            @Query("access_token") String access_token,
            @Query("task_id") String taskId);

    /**
     * names is a single String covering all the new items.
     */
    @FormUrlEncoded
    @POST("v1/task/add_check_items")
    Observable<AddCheckItemList> addCheckItems(
            @Field("access_token") String access_token,
            @Field("checklist_id") String checklistId,
            @Field("names") String names);

    /**
     * Addresses the item by check_item_id alone.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_item")
    Observable<Boolean> removeCheckItem(
            @Field("access_token") String access_token,
            @Field("check_item_id") String checkItemId);

    /**
     * Addresses the checklist by checklist_id alone.
     */
    @FormUrlEncoded
    @POST("v1/task/remove_check_detail_list")
    Observable<Boolean> removeCheckDetailList(
            @Field("access_token") String access_token,
            @Field("checklist_id") String checklistId);

    /**
     * The index travels as a String, not an int.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_index")
    Observable<Boolean> updateCheckDetailListIndex(
            @Field("access_token") String access_token,
            @Field("checklist_id") String checklistId,
            @Field("check_list_index") String checkListIndex);

    /**
     * Sends the checklist id and its new name.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_detail_list_name")
    Observable<Boolean> updateCheckDetailListName(
            @Field("access_token") String access_token,
            @Field("checklist_id") String checklistId,
            @Field("check_list_name") String checkListName);

    /**
     * The new name goes out as new_string.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_name")
    Observable<Boolean> updateCheckItemName(
            @Field("access_token") String access_token,
            @Field("check_item_id") String checkItemId,
            @Field("new_string") String newString);

    /**
     * check is primitive, so both checking and unchecking are sent explicitly.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_status")
    Observable<Boolean> updateCheckItemStatus(
            @Field("access_token") String access_token,
            @Field("check_item_id") String checkItemId,
            @Field("check") boolean check);

    /**
     * Both the new and the old index are Strings.
     */
    @FormUrlEncoded
    @POST("v1/task/update_check_item_index")
    Observable<Boolean> updateCheckItemIndex(
            @Field("access_token") String access_token,
            @Field("check_item_id") String checkItemId,
            @Field("check_item_index") String checkItemIndex,
            @Field("old_check_item_index") String oldCheckItemIndex);
}
