/*
 * Sends the data layer's requests for home apps, app management, roles, approvals, attendance and
 * login to remote service interfaces, and returns their Observables unchanged. Each public method
 * gets a service interface from the shared ApiServiceProxy through one of four private getters.
 * All but one of them put the session token from GlobalEntity in front of the caller's arguments.
 * The only other state is the two injected collaborators, so the methods can be called in any
 * order. No scheduling, mapping or error handling is added here; whoever subscribes handles those.
 */
package com.lorbedor.data.repository.apk.impl;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.net.apk.IAPKServices;
import com.lorbedor.data.net.approval.IApprovalServices;
import com.lorbedor.data.net.attendance.IAttendanceServices;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.apk.IAPKRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Each method's only job is argument order, so any change to a service signature must be mirrored
 * in the matching call below.
 */
public class APKRepositoryImpl implements IAPKRepository
{
    /**
     * The getters below ask this proxy again on every request; no service instance is cached in a
     * field.
     */
    private ApiServiceProxy mApiServiceProxy;
    /**
     * The token is read when a method is called, not when its Observable is subscribed. A token
     * replaced here reaches the next request that is built, but not Observables already returned.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Both collaborators come from injection, and this constructor is what
     * APKRepositoryImpl_Factory calls.
     */
    @Inject
    public APKRepositoryImpl(ApiServiceProxy apiServiceProxy, final GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<JsonObject> getReqTodoCount() {
        // The token is the only argument, so the count depends entirely on the session held in
        // GlobalEntity.
        return getApprovalService().getReqTodoCount(getToken());
    }

    @Override
    public Observable<ApprovalTodoEntity> getApprovalTodo(String companyId) {
        return getApprovalService().getApprovalTodo(getToken(), companyId);
    }

    @Override
    public Observable<ResponseBody> getMonthlyStatisticsTotal(String rnToken, String
            startTime, String endTime) {
        // This is the one method that ignores the session token and uses the caller's rnToken. The
        // second argument is fixed at -1 for every call, so callers cannot choose it.
        return getAttendanceService().getMonthlyStatisticsTotal(rnToken, -1, startTime, endTime);
    }

    @Override
    public Observable<ApkOutData> getApkList() {
        return getApkServices().getApkList(getToken());
    }

    @Override
    public Observable<ResponseBody> rnLogin(String projectId) {
        // The session token and project id go out unchanged, and the raw ResponseBody comes back
        // for the caller to parse.
        return getLoginService().rnLogin(getToken(), projectId);
    }

    @Override
    public Observable<AppEntitiesOutData> getAppConfig(String accountId, int pageIndex, int
            pageSize) {
        // Paging values are not checked. A pageIndex of 0 or a negative pageSize reaches the
        // service exactly as given.
        return getApkServices().getAppConfig(getToken(), accountId, pageIndex, pageSize);
    }

    @Override
    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String accountId) {
        return getApkServices().getAppFolderTemplate(getToken(), accountId);
    }

    /**
     * The four getters differ only in the interface class they pass to the proxy.
     */
    private IApprovalServices getApprovalService() {
        return mApiServiceProxy.getProxy(IApprovalServices.class);
    }

    private IAttendanceServices getAttendanceService() {
        return mApiServiceProxy.getProxy(IAttendanceServices.class);
    }

    private IAPKServices getApkServices() {
        return mApiServiceProxy.getProxy(IAPKServices.class);
    }

    private ILoginService getLoginService() {
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    /**
     * A null or stale token is forwarded as is; nothing here checks for login.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<HomeAppsData> getHomeApps() {
       return getApkServices().getHomeApps(getToken());

    }

    @Override
    public Observable<List<HomeApp>> searchHomeApps(String keyWord) {
        return getApkServices().searchHomeApps(getToken(), keyWord);
    }

    @Override
    public Observable<Boolean> updateAppSort(String sortData, String appDragAction, String
            projectId) {
        // Null is passed as the last (group) argument. updateAppSortByGroup sends the same service
        // call with the caller's groupId, so the two methods differ only in that value.
        return getApkServices().updateAppSort(getToken(), sortData, appDragAction, projectId, null);
    }

    @Override
    public Observable<Boolean> updateAppSortByGroup(String sortData, String appDragAction, String
            projectId, String groupId) {
        // Passing a null groupId here builds exactly the request that updateAppSort builds.
        return getApkServices().updateAppSort(getToken(), sortData, appDragAction, projectId, groupId);
    }

    @Override
    public Observable<CreateApp> createApp(String appName, String appDesc, String icon, String
            iconColor) {
        // This uses the service's createApp, not createAppByGroup; the grouped variant below adds
        // groupId and groupType.
        return getApkServices().createApp(getToken(), appName, appDesc, icon, iconColor);
    }

    @Override
    public Observable<CreateApp> createAppByGroup(String appName, String appDesc, String icon,
                                          String iconColor, String groupId, int groupType) {
        // groupType is an int passed through untouched; its meaning is defined by the service.
        return getApkServices().createAppByGroup(getToken(), appName, appDesc, icon, iconColor, groupId, groupType);
    }

    @Override
    public Observable<AppDetailData> getAppDetail(String appId) {
        return getApkServices().getAppDetail(getToken(), appId);
    }

    @Override
    public Observable<Boolean> editApp(String projectId, String appId, String appName, String appDesc, String icon,
                                       String iconColor) {
        return getApkServices().editApp(getToken(), projectId, appId, appName, appDesc, icon, iconColor);
    }

    @Override
    public Observable<NewCreateWorkSheet> addWorkSheet(String projectId, String appId, String
            WorkSheetName, String workSheetIconColor) {
        // The worksheet name and icon colour go in the same positions the service declares, after
        // projectId and appId.
        return getApkServices().addWorkSheet(getToken(), projectId, appId, WorkSheetName,
                workSheetIconColor);
    }

    @Override
    public Observable<Boolean> markApp(String appId, boolean mark, String projectId) {
        return getApkServices().markApp(getToken(), appId, mark, projectId);
    }

    @Override
    public Observable<Boolean> quitApp(String appId, String projectId) {
        return getApkServices().quitApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<ArrayList<String>> getIconInfo() {
        return getApkServices().getIconInfo(getToken());
    }

    @Override
    public Observable<ProjectAppIcon> getNewAppIconInfo(String projectId) {
        return getApkServices().getNewAppIconInfo(getToken(), projectId);
    }

    @Override
    public Observable<Boolean> updateAppSectionName(String projectId, String appId, String
            appSectionId) {
        // The third argument is appSectionId, sent after appId.
        return getApkServices().updateAppSectionName(getToken(), projectId, appId, appSectionId);
    }

    @Override
    public Observable<String> addAppSection(String projectId, String appId) {
        return getApkServices().addAppSection(getToken(), projectId, appId);
    }

    @Override
    public Observable<Boolean> deleteApp(String appId, String projectId) {
        return getApkServices().deleteApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<Boolean> updateAppSectionSort(String
            projectId, String workSheetName) {
        return getApkServices().updateAppSectionSort(getToken(), projectId, workSheetName);
    }

    @Override
    public Observable<Boolean> deleteAppSection(String appId, String deleteAppSectionId, String
            targetAppSectionId) {
        // The order matters: the section being deleted comes before the target section id.
        // Swapping the two arguments would still compile, because both are Strings.
        return getApkServices().deleteAppSection(getToken(), appId, deleteAppSectionId, targetAppSectionId);
    }

    @Override
    public Observable<ArrayList<AppRole>> getRolesWithUsers(String projectId) {
        return getApkServices().getRolesWithUsers(getToken(), projectId);
    }

    @Override
    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String artificialArray) {
       return getApkServices().getAppApplyInfo(getToken(), artificialArray);
    }

    @Override
    public Observable<Boolean> removeRoleMembers(String appId, String appRoleId, String accountIds, String departmentIds, String jobIds,
                                                 String depOrgId, String departmentTreeIds, String jobTypeIds) {
       // Eight String ids follow the token. Since they share one type, a misordered argument
       // compiles silently, so keep this order in step with the service.
       return getApkServices().removeRoleMembers(getToken(), appId, appRoleId, accountIds, departmentIds, jobIds, depOrgId, departmentTreeIds, jobTypeIds);
    }

    @Override
    public Observable<Boolean> updateAppOwner(String appId, String appRoleId) {
        return getApkServices().updateAppOwner(getToken(), appId, appRoleId);
    }

    @Override
    public Observable<Boolean> changeRole(String appId, String appModifyRoleId, String appRoleId,
                                          String accountIds, String departmentIds, String jobIds, String depOrgId, String departmentTreeIds, String jobTypeIds) {
        // Two role ids are sent, appModifyRoleId first and then appRoleId, followed by the same
        // member-id group used by addRoleMembers and removeRoleMembers.
        return getApkServices().changeRole(getToken(),appId, appModifyRoleId, appRoleId, accountIds, departmentIds, jobIds, depOrgId, departmentTreeIds, jobTypeIds);
    }

    @Override
    public Observable<Boolean> addRoleMembers(String appId, String appRoleId, String accountIds,
                                              String departmentIds, String jobIds, String orgId,
                                              String departmentTreeIds, String jobTypeIds) {
        // The caller's orgId fills the sixth slot, which the other two role methods call depOrgId.
        return getApkServices().addRoleMembers(getToken(),appId,appRoleId,accountIds,departmentIds,jobIds, orgId,departmentTreeIds,jobTypeIds);
    }

    @Override
    public Observable<Boolean> addAppApply(String appId, String interestType) {
        return getApkServices().addAppApply(getToken(), appId, interestType);
    }

    @Override
    public Observable<Boolean> editAppApplyStatus(String appId, String accountId, int applyRoleId, String
            approved) {
        // applyRoleId is an int while approved is a String; both pass through without conversion.
        return getApkServices().editAppApplyStatus(getToken(), appId, accountId, applyRoleId, approved);
    }

    @Override
    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return getApkServices().getAppsCategoryInfo(getToken());
    }

    @Override
    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String orgId) {
        return getApkServices().getAppsLibraryInfo(getToken(), orgId);
    }

    @Override
    public Observable<HomeApp> installApp(String appId, String projectId) {
        return getApkServices().installApp(getToken(), appId, projectId);
    }

    @Override
    public Observable<AppLibrary> getAppLibraryDetail(String appId) {
        return getApkServices().getAppLibraryDetail(getToken(), appId);
    }

    @Override
    public Observable<Boolean> moveWorkSheetForApp(String appId, String appSectionInfo) {
        return getApkServices().moveWorkSheetForApp(getToken(), appId, appSectionInfo);
    }

    @Override
    public Observable<Integer> getMemberStatus(String appId) {
        // The service supplies the Integer status, and updateMemberStatus below sends an int back
        // for the same appId.
        return getApkServices().getMemberStatus(getToken(), appId);
    }

    @Override
    public Observable<Boolean> updateMemberStatus(String appId, int status) {
        return getApkServices().updateMemberStatus(getToken(), appId, status);
    }

    @Override
    public Observable<Boolean> updateWorkSheetStatus(String appId, String workSheetId, int status) {
        // workSheetId is sent after appId, and status is passed unchecked.
        return getApkServices().updateWorkSheetStatus(getToken(), appId, workSheetId, status);
    }

    @Override
    public Observable<String> copyApp(String appId, String newAppName) {
        // The Observable emits a String from the service, not a Boolean like most of the update
        // calls here.
        return getApkServices().copyApp(getToken(), appId, newAppName);
    }

    @Override
    public Observable<Boolean> updateAppNavStyle(String appId, int navStyle) {
        return getApkServices().updateAppNavStyle(getToken(), appId, navStyle);
    }

    @Override
    public Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId) {
        return getApkServices().getHomeAppV2ByProject(getToken(), projectId);
    }

    @Override
    public Observable<HomeAppGroup> getHomeAppGroupDetail(String projectId, int type, String groupId) {
        // The repository method is getHomeAppGroupDetail, but it delegates to the service's
        // getHomeAppGroup with projectId, type and groupId in that order.
        return getApkServices().getHomeAppGroup(getToken(), projectId, type, groupId);
    }

    @Override
    public Observable<AppSimpleInfo> getAppSimpleInfo(String worksheetId) {
        return getApkServices().getAppSimpleInfo(getToken(), worksheetId);
    }

    @Override
    public Observable<Boolean> markedGroup(String groupId, int mGroupType, String mProjectId, boolean mIsMarked) {
        // The m-prefixed parameters are plain arguments, not fields, and are forwarded in declared
        // order.
        return getApkServices().markedGroup(getToken(), groupId, mGroupType, mProjectId, mIsMarked);
    }
}
