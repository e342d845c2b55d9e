/*
 * Defines the data-layer contract for apps: home app lists and groups, folder templates, creating,
 * editing, copying and deleting apps and sections, sorting, role membership, join requests, icons
 * and counts. Every method returns an RxJava Observable, so results and failures arrive through
 * the subscriber. No method takes an access token or a request body, so callers pass only ids and
 * plain values. Most writes emit a Boolean, and creating calls emit the new object or its id.
 */
package com.lorbedor.data.repository.apk;

import com.google.gson.JsonObject;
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
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IAPKRepository {
    Observable<AppDetailData> getAppDetail(String appId);

    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String template);

    /**
     * Paging is passed explicitly, and the meaning of the page index is left to the
     * implementation.
     */
    Observable<AppEntitiesOutData> getAppConfig(String apkId, int pageIndex, int pageSize);

    Observable<HomeAppsData> getHomeApps();

    Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId);

    Observable<ArrayList<String>> getIconInfo();

    /**
     * updateMemberStatus and getMemberStatus carry the same integer status for a project, one as a
     * write and one as a read.
     */
    Observable<Boolean> updateMemberStatus(String projectId, int status);

    Observable<Integer> getMemberStatus(String projectId);

    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String projectId);

    Observable<Boolean> addAppApply(String projectId, String roleId);

    /**
     * The status integer and reason string are passed as given, so the caller must supply values
     * the backend accepts.
     */
    Observable<Boolean> editAppApplyStatus(String projectId, String applyId, int status, String reason);

    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String type);

    Observable<ArrayList<AppRole>> getRolesWithUsers(String appId);

    Observable<ApkOutData> getApkList();

    Observable<Boolean> markApp(String apkId, boolean mark, String remark);

    /**
     * The order is a single string rather than a list, so the caller must encode it before
     * calling.
     */
    Observable<Boolean> updateAppSort(String projectId, String appSort, String remark);

    Observable<JsonObject> getReqTodoCount();

    Observable<NewCreateWorkSheet> addWorkSheet(String appId, String groupId, String name, String icon);

    Observable<Boolean> updateWorkSheetStatus(String itemId, String worksheetId, int worksheetType);

    Observable<Boolean> updateAppOwner(String appId, String ownerId);

    Observable<CreateApp> createApp(String projectId, String iconUrl, String color, String name);

    Observable<Boolean> deleteApp(String apkId, String projectId);

    Observable<Boolean> deleteAppSection(String apkId, String groupId, String projectId);

    /**
     * The new section order is likewise passed as one pre-encoded string.
     */
    Observable<Boolean> updateAppSectionSort(String apkId, String groups);

    Observable<Boolean> updateAppSectionName(String apkId, String groupId, String name);

    Observable<ProjectAppIcon> getNewAppIconInfo(String projectId);

    Observable<String> copyApp(String apkId, String name);

    Observable<Boolean> editApp(String projectId, String property, String iconUrl, String color, String name, String id);

    Observable<HomeApp> installApp(String apkId, String apkGroup);

    Observable<String> addAppSection(String groupId, String name);

    Observable<Boolean> updateAppNavStyle(String apkId, int navStyle);

    /**
     * removeRoleMembers, addRoleMembers and changeRole take the same eight strings in the same
     * order, including the two route-name parameters. changeRole adds targetRoleId, so arguments
     * must keep this positional order.
     */
    Observable<Boolean> removeRoleMembers(String type, String urlName, String urlName2, String accountId, String opType, String projectId, String apkId, String roleId);

    Observable<Boolean> addRoleMembers(String type, String urlName, String urlName2, String accountId, String opType, String projectId, String apkId, String roleId);

    Observable<Boolean> changeRole(String type, String urlName, String urlName2, String accountId, String opType, String projectId, String apkId, String roleId, String targetRoleId);

    /**
     * Works like updateAppSort but adds groupId, so the order applies to the apps of one group.
     */
    Observable<Boolean> updateAppSortByGroup(String projectId, String appSort, String remark, String groupId);

    Observable<List<HomeApp>> searchHomeApps(String keywords);

    Observable<AppSimpleInfo> getAppSimpleInfo(String appId);

    Observable<Boolean> moveWorkSheetForApp(String appSectionId, String workSheetId);

    /**
     * Takes a page index but no page size, so the page size is fixed by the implementation.
     */
    Observable<HomeAppGroup> getHomeAppGroupDetail(String projectId, int pageIndex, String groupId);

    Observable<ArrayList<AppCategory>> getAppsCategoryInfo();

    Observable<AppLibrary> getAppLibraryDetail(String itemId);

    Observable<ApprovalTodoEntity> getApprovalTodo(String appId);

    Observable<Boolean> quitApp(String apkId, String groupId);

    /**
     * isPersonal is an integer flag rather than a boolean, and accountIds is one string holding
     * several accounts.
     */
    Observable<CreateApp> createAppByGroup(String name, String iconUrl, String color, String accountIds, String projectId, int isPersonal);

    /**
     * groupId is an int here, while every other group id in this interface is a String.
     */
    Observable<Boolean> markedGroup(String apkId, int groupId, String groupRemark, boolean description);

    /**
     * Emits the raw okhttp ResponseBody rather than a parsed model, so the caller must read and
     * close it.
     */
    Observable<ResponseBody> rnLogin(String httpBearerToken);

    /**
     * Also returns an unparsed ResponseBody, and its three arguments are strings formatted by the
     * caller.
     */
    Observable<ResponseBody> getMonthlyStatisticsTotal(String tableId, String startTime, String selectDateStr);
}
