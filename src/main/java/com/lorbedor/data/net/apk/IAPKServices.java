/*
 * Declares the app-management calls as a Retrofit interface. Each method maps to one path under
 * v1/apk/, Retrofit builds the request from the annotations, and a converter turns the response
 * into the declared type. Reads use GET with the token and arguments as query parameters, and
 * changes use POST with a form-encoded body. Each method returns an rx Observable, so an RxJava
 * call adapter must be registered, and the request runs when the caller subscribes. The paths are
 * relative, so they resolve against the base URL, which must end in "/".
 */
package com.lorbedor.data.net.apk;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method takes access_token as its first argument. Retrofit leaves null query and field
 * values out of the request, so a null token sends the call without one.
 */
public interface IAPKServices {

    @GET("v1/apk/get_apk_list")
    Observable<ApkOutData> getApkList(
            @Query("access_token") String access_token);

    /**
     * pageindex and pagesize are primitive ints, so they are always sent. For example, 1 and 20
     * become "pageindex=1&pagesize=20". The number of the first page is chosen by the caller and
     * is not fixed here.
     */
    @GET("v1/apk/get_app_config")
    Observable<AppEntitiesOutData> getAppConfig(
            @Query("access_token") String access_token,
            @Query("app_id") String appId,
            @Query("pageindex") int pageIndex,
            @Query("pagesize") int pageSize);

    @GET("v1/apk/get_app_folder_template")
    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(
            @Query("access_token") String access_token,
            @Query("app_id") String appId);

    /**
     * GET calls such as this one put the token in the URL query, while the POST calls put it in
     * the form body.
     */
    @GET("v1/apk/get_home_apps")
    Observable<HomeAppsData> getHomeApps(
            @Query("access_token") String access_token);

    /**
     * The keyword goes into the URL, and Retrofit percent-encodes it, so spaces or non-ASCII text
     * can be passed as plain strings.
     */
    @GET("v1/apk/search_home_apps")
    Observable<List<HomeApp>> searchHomeApps(
            @Query("access_token") String access_token,
            @Query("key_word") String keyWord);

    /**
     * FormUrlEncoded makes Retrofit send the Field values as a form body, and Retrofit rejects
     * such a method if it has no Field, which access_token prevents on each POST here. sort_data
     * and app_drag_action are passed as ready-made strings, and the interface does no joining or
     * serialisation of them.
     */
    @FormUrlEncoded
    @POST("v1/apk/update_app_sort")
    Observable<Boolean> updateAppSort(
            @Field("access_token") String access_token,
            @Field("sort_data") String sortData,
            @Field("app_drag_action") String appDragAction,
            @Field("project_id") String projectId,
            @Field("group_id") String groupId);

    @FormUrlEncoded
    @POST("v1/apk/create_app")
    Observable<CreateApp> createApp(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("app_name") String appName,
            @Field("icon") String icon,
            @Field("icon_color") String iconColor);

    /**
     * Sends the same fields as createApp plus group_id and group_type. group_type is an int and is
     * always sent, while a null group_id is left out.
     */
    @FormUrlEncoded
    @POST("v1/apk/create_app_by_group")
    Observable<CreateApp> createAppByGroup(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("app_name") String appName,
            @Field("icon") String icon,
            @Field("icon_color") String iconColor,
            @Field("group_id") String groupId,
            @Field("group_type") int groupType);

    @GET("v1/apk/get_app_detail")
    Observable<AppDetailData> getAppDetail(
            @Query("access_token") String access_token,
            @Query("app_id") String appId);

    /**
     * Null values among the name, description, icon or colour are left out of the form body, not
     * sent as empty strings.
     */
    @FormUrlEncoded
    @POST("v1/apk/edit_app")
    Observable<Boolean> editApp(
            @Field("access_token") String access_token,
            @Field("project_id") String projectId,
            @Field("app_id") String appId,
            @Field("app_name") String appName,
            @Field("app_desc") String appDesc,
            @Field("icon") String icon,
            @Field("icon_color") String iconColor);

    /**
     * The parameter spelt WorkSheetName is sent as work_sheet_name, because only the Field name
     * matters in the request.
     */
    @FormUrlEncoded
    @POST("v1/apk/add_work_sheet")
    Observable<NewCreateWorkSheet> addWorkSheet(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_section_id") String appSectionId,
            @Field("work_sheet_name") String WorkSheetName,
            @Field("icon") String icon);

    /**
     * The boolean mark is form-encoded as the text "true" or "false". A null project_id is dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("v1/apk/mark_app")
    Observable<Boolean> markApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("mark") boolean mark,
            @Field("project_id") String projectId);

    @FormUrlEncoded
    @POST("v1/apk/quit_app")
    Observable<Boolean> quitApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("project_id") String projectId);

    /**
     * Retrofit keeps the generic return type, so the converter is asked to build an ArrayList of
     * String from the body.
     */
    @GET("v1/apk/get_icon_info")
    Observable<ArrayList<String>> getIconInfo(
            @Query("access_token") String access_token);

    @GET("v1/apk/get_new_app_icon_info")
    Observable<ProjectAppIcon> getNewAppIconInfo(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    @FormUrlEncoded
    @POST("v1/apk/update_app_section_name")
    Observable<Boolean> updateAppSectionName(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_section_id") String appSectionId,
            @Field("name") String name);

    /**
     * Returns a single String, unlike the Boolean results of the other section calls.
     */
    @FormUrlEncoded
    @POST("v1/apk/add_app_section")
    Observable<String> addAppSection(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("name") String name);

    @FormUrlEncoded
    @POST("v1/apk/delete_app")
    Observable<Boolean> deleteApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("project_id") String projectId);

    /**
     * All section ids travel in one string field, so the caller builds that string before the
     * call.
     */
    @FormUrlEncoded
    @POST("v1/apk/update_app_section_sort")
    Observable<Boolean> updateAppSectionSort(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_section_ids") String appSectionIds);

    /**
     * Sends the id of the section to delete and a target section id as given. A null target is
     * omitted from the body.
     */
    @FormUrlEncoded
    @POST("v1/apk/delete_app_section")
    Observable<Boolean> deleteAppSection(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("delete_app_section_id") String deleteAppSectionId,
            @Field("target_app_section_id") String targetAppSectionId);

    @GET("v1/apk/get_roles_with_users")
    Observable<ArrayList<AppRole>> getRolesWithUsers(
            @Query("access_token") String access_token,
            @Query("app_id") String appId);

    @GET("v1/apk/get_app_apply_info")
    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(
            @Query("access_token") String access_token,
            @Query("app_id") String appId);

    /**
     * Each member kind (accounts, departments, jobs, department trees, job types) is one string
     * field. Kinds passed as null are left out, so a caller can send only the kinds it fills.
     */
    @FormUrlEncoded
    @POST("v1/apk/remove_role_members")
    Observable<Boolean> removeRoleMembers(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_role_id") String appRoleId,
            @Field("account_ids") String accountIds,
            @Field("department_ids") String departmentIds,
            @Field("job_ids") String jobIds,
            @Field("dep_org_id") String depOrgId,
            @Field("department_tree_ids") String departmentTreeIds,
            @Field("job_type_ids") String jobTypeIds);

    @FormUrlEncoded
    @POST("v1/apk/update_app_owner")
    Observable<Boolean> updateAppOwner(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("member_id") String memberId);

    /**
     * Sends two role ids, app_modify_role_id and app_role_id, along with the same member fields as
     * removeRoleMembers, dep_org_id included.
     */
    @FormUrlEncoded
    @POST("v1/apk/change_role")
    Observable<Boolean> changeRole(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_modify_role_id") String appModifyRoleId,
            @Field("app_role_id") String appRoleId,
            @Field("account_ids") String accountIds,
            @Field("department_ids") String departmentIds,
            @Field("job_ids") String jobIds,
            @Field("dep_org_id") String depOrgId,
            @Field("department_tree_ids") String departmentTreeIds,
            @Field("job_type_ids") String jobTypeIds);

    /**
     * Takes the same member fields as removeRoleMembers, but the organisation id goes under org_id
     * rather than dep_org_id.
     */
    @FormUrlEncoded
    @POST("v1/apk/add_role_members")
    Observable<Boolean> addRoleMembers(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_role_id") String appRoleId,
            @Field("account_ids") String accountIds,
            @Field("department_ids") String departmentIds,
            @Field("job_ids") String jobIds,
            @Field("org_id") String orgId,
            @Field("department_tree_ids") String departmentTreeIds,
            @Field("job_type_ids") String jobTypeIds);

    @FormUrlEncoded
    @POST("v1/apk/add_app_apply")
    Observable<Boolean> addAppApply(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("remark") String remark);

    /**
     * status is an int and is always sent as its decimal text. A null role_id is left out.
     */
    @FormUrlEncoded
    @POST("v1/apk/edit_app_apply_status")
    Observable<Boolean> editAppApplyStatus(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("apply_id") String applyId,
            @Field("status") int status,
            @Field("role_id") String roleId);

    @GET("v1/apk/get_apps_category_info")
    Observable<ArrayList<AppCategory>> getAppsCategoryInfo(
            @Query("access_token") String access_token);

    /**
     * A null category id leaves the category_id parameter out of the URL.
     */
    @GET("v1/apk/get_apps_library_info")
    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(
            @Query("access_token") String access_token,
            @Query("category_id") String categoryId);

    @FormUrlEncoded
    @POST("v1/apk/install_app")
    Observable<HomeApp> installApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("project_id") String projectId);

    @GET("v1/apk/get_app_library_detail")
    Observable<AppLibrary> getAppLibraryDetail(
            @Query("access_token") String access_token,
            @Query("library_id") String libraryId);

    @FormUrlEncoded
    @POST("v1/apk/move_work_sheet_for_app")
    Observable<Boolean> moveWorkSheetForApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("app_section_info") String appSectionInfo);

    /**
     * Integer is boxed, so a null from the converter reaches the subscriber instead of failing at
     * conversion, and unboxing it there would throw.
     */
    @GET("v1/apk/get_member_status")
    Observable<Integer> getMemberStatus(
            @Query("access_token") String access_token,
            @Query("app_id") String appId);

    /**
     * status is a primitive int, so it is always present in the body, even when app_id is null.
     */
    @FormUrlEncoded
    @POST("v1/apk/update_member_status")
    Observable<Boolean> updateMemberStatus(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("status") int status);

    /**
     * Like updateMemberStatus, but it also names the worksheet. Its int status is always sent.
     */
    @FormUrlEncoded
    @POST("v1/apk/update_work_sheet_status")
    Observable<Boolean> updateWorkSheetStatus(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("work_sheet_id") String workSheetId,
            @Field("status") int status);

    @FormUrlEncoded
    @POST("v1/apk/copy_app")
    Observable<String> copyApp(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("new_app_name") String newAppName);

    @FormUrlEncoded
    @POST("v1/apk/update_app_nav_style")
    Observable<Boolean> updateAppNavStyle(
            @Field("access_token") String access_token,
            @Field("app_id") String appId,
            @Field("nav_style") int navStyle);

    /**
     * Takes a project id alongside the token, unlike getHomeApps, which takes only the token.
     */
    @GET("v1/apk/get_home_app_v2_by_project")
    Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);

    /**
     * type is an int and is always sent, even when group_id or project_id is null and so left out.
     */
    @GET("v1/apk/get_home_app_group")
    Observable<HomeAppGroup> getHomeAppGroup(
            @Query("access_token") String access_token,
            @Query("group_id") String groupId,
            @Query("type") int type,
            @Query("project_id") String projectId);

    /**
     * Looks the app up by worksheet_id rather than by app_id.
     */
    @GET("v1/apk/get_app_simple_info")
    Observable<AppSimpleInfo> getAppSimpleInfo(
            @Query("access_token") String access_token,
            @Query("worksheet_id") String worksheetId);

    /**
     * The field names here carry an m_ prefix (m_group_type, m_project_id, m_is_marked), unlike
     * the other calls. These exact strings are what the request sends.
     */
    @FormUrlEncoded
    @POST("v1/apk/marked_group")
    Observable<Boolean> markedGroup(
            @Field("access_token") String access_token,
            @Field("group_id") String groupId,
            @Field("m_group_type") int mGroupType,
            @Field("m_project_id") String mProjectId,
            @Field("m_is_marked") boolean mIsMarked);
}
