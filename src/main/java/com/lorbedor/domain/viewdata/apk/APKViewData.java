/*
 * Gives callers RxJava 1 Observables for app, home-screen app, role, section, library and approval
 * data by wrapping an app repository and a local app data source. Most methods return the
 * repository's Observable unchanged. A few reshape what is emitted: getApkList drops entries that
 * have no applications, and the home-app methods strip apps flagged appDisplayHide through
 * removeAppHideApp and flatten project groups into one list. getMonthlyStatisticsTotal chains a
 * login call into a statistics request for the current month. getHomeApps writes its flattened
 * list into the local data source, which getHomeAppFromLocal and getHomeAppFromLocalByKeywords
 * read back; the filtering changes the lists inside the emitted objects, so subscribers see the
 * trimmed data.
 */
package com.lorbedor.domain.viewdata.apk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class APKViewData {
    /**
     * Local store of home apps; getHomeApps writes to it and the two getHomeAppFromLocal methods
     * read from it.
     */
    private final IAppDataSource mIAppDataSource;
    /**
     * Public and not final, so it can be replaced after construction; the statistics chain reads
     * it again only when the login response arrives.
     */
    public IAPKRepository mIAPKRepository;

    public APKViewData(IAPKRepository IAPKRepository, IAppDataSource appDataSource) {
        mIAPKRepository = IAPKRepository;
        mIAppDataSource = appDataSource;
    }

    public Observable<JsonObject> getReqTodoCount() {
        return mIAPKRepository.getReqTodoCount();
    }

    public Observable<ApprovalTodoEntity> getApprovalTodo(String companyId) {
        return mIAPKRepository.getApprovalTodo(companyId);
    }

    /**
     * Reads the cached list only, with no network call, so it holds whatever getHomeApps last
     * stored there.
     */
    public Observable<List<HomeApp>> getHomeAppFromLocal() {
        return mIAppDataSource.getHomeappFromLocal();
    }

    /**
     * A null or empty companyId searches every cached app by keywords; any other value narrows the
     * search to that company. The matching itself is left to the data source.
     */
    public Observable<List<HomeApp>> getHomeAppFromLocalByKeywords(String keyWords, String companyId) {
        if (TextUtils.isEmpty(companyId))
            return mIAppDataSource.getHomeappFromLocal(keyWords);
        else
            return mIAppDataSource.getHomeappFromLocalByCompanyId(keyWords, companyId);
    }

    /**
     * Two requests run in sequence: rnLogin's body must be JSON carrying an access_token, and that
     * token plus a start and end time string go to the statistics request. Called on the 15th, the
     * range runs from the start of the current month to the 14th at 23:59:59. The second body is
     * then parsed into the entity.
     */
    public Observable<MonthlyStatisticsTotalEntity> getMonthlyStatisticsTotal(String projectId) {
        return mIAPKRepository.rnLogin(projectId)
                .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(ResponseBody responseBody) {
                        try {
                            // string() reads and consumes the body, so it can be read only once.
                            // If access_token is absent, get returns null and the call throws; the
                            // catch below turns that into an error.
                            JsonObject jsonObject = new JsonParser().parse(responseBody.string()).getAsJsonObject();
                            String access_token = jsonObject.get("access_token").getAsString();
                            // The start bound uses the same pattern as the formatter further down,
                            // so both bounds share one text format.
                            String fromTimePattern = DateUtil.getBeginDayOfMonth(new Date(), "yyyy-MM-dd HH:mm:ss");
                            // End of yesterday, clamped to the first day when yesterday falls in the previous month
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            // Adding to DAY_OF_YEAR rolls across month and year boundaries. On the
                            // first day of a year this gives the last day of the previous year;
                            // the months then differ (0 against 11), and the add below brings the
                            // calendar back to the first day of the new year.
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            calendar.set(Calendar.MILLISECOND, 999);
                            // Compares against a fresh Calendar (today) rather than the calendar
                            // just moved back a day. On the 1st of a month, yesterday is in the
                            // previous month, so the calendar moves forward to the 1st of the
                            // current month while keeping 23:59:59.999; the end time then never
                            // falls before the start of the current month.
                            if (Calendar.getInstance().get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
                                calendar.add(Calendar.DAY_OF_YEAR, 1);
                            }
                            // The pattern has no milliseconds field, so the 999 set above is
                            // dropped and the end string reads 23:59:59. Formatting uses the
                            // device's default time zone.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String toTimePattern = sdf.format(calendar.getTime());
                            return mIAPKRepository.getMonthlyStatisticsTotal(access_token, fromTimePattern, toTimePattern);
                        } catch (Exception e) {
                            L.e(e);
                            // Any parse or read failure ends here and is passed downstream as an
                            // error carrying the original cause.
                            return Observable.error(e);
                        }
                    }
                })
                .map(new Func1<ResponseBody, MonthlyStatisticsTotalEntity>() {
                    // Unlike the first step, a read or parse failure here is logged and null is
                    // emitted in place of an entity instead of an error. RxJava 1 passes that null
                    // to subscribers, so they must handle it.
                    @Override
                    public MonthlyStatisticsTotalEntity call(ResponseBody responseBody) {
                        try {
                            String reponseStr = responseBody.string();
                            return new Gson().fromJson(reponseStr, MonthlyStatisticsTotalEntity.class);
                        } catch (Exception e) {
                            L.e(e);

                        }
                        return null;
                    }
                });
    }

    /**
     * The filtering happens in place on the emitted object's list. For example, three entries
     * where one has an empty applications list arrive downstream as two. A null ApkOutData passes
     * through unchanged.
     */
    public Observable<ApkOutData> getApkList() {
        return mIAPKRepository.getApkList()
                .map(new Func1<ApkOutData, ApkOutData>() {
                    @Override
                    public ApkOutData call(ApkOutData apkOutData) {
                        if (apkOutData != null) {
                            if (!apkOutData.mApkInfos.isEmpty()) {
                                Iterator<ApkInfo> apkInfoIterator = apkOutData.mApkInfos.iterator();
                                while (apkInfoIterator.hasNext()) {
                                    ApkInfo apkInfo = apkInfoIterator.next();
                                    // An entry is removed for a null list as well as an empty one,
                                    // so downstream code can read applications from every
                                    // remaining entry.
                                    if (apkInfo.applications == null || apkInfo.applications.isEmpty()) {
                                        // Removing through the iterator avoids the
                                        // ConcurrentModificationException that removing from the
                                        // list inside this loop would cause.
                                        apkInfoIterator.remove();
                                    }
                                }
                            }
                        }
                        return apkOutData;
                    }
                });
    }

    public Observable<AppEntitiesOutData> getAppConfig(String appId, int pageIndex, int size) {
        return mIAPKRepository.getAppConfig(appId, pageIndex, size);
    }

    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(final String appId){
        return mIAPKRepository.getAppFolderTemplate(appId);
    }

    /**
     * doOnNext emits the same HomeAppsData object downstream after its lists have been filtered.
     * It also pushes one flattened list to the local cache, in this order: valid-project apps,
     * expired-project apps, alone apps, external apps. Marked apps are filtered but not added to
     * that list.
     */
    public Observable<HomeAppsData> getHomeApps() {
        return mIAPKRepository.getHomeApps()
                .doOnNext(new Action1<HomeAppsData>() {
                    @Override
                    public void call(HomeAppsData homeAppsData) {
                        ArrayList<HomeApp> homeApps = new ArrayList<>();
                        // When the response is null, the checks are skipped and an empty list
                        // still reaches updateHomeApps below.
                        if (homeAppsData != null) {
                            if (homeAppsData.markedApps != null) {
                                removeAppHideApp(homeAppsData.markedApps);
                            }
                            if (homeAppsData.validProject != null) {
                                for (HomeProjectApps homeProjectApps : homeAppsData.validProject) {
                                    for (HomeApp homeApp : homeProjectApps.projectApps) {
                                        // Each app takes its group's project name before hidden
                                        // apps are removed, so every app that reaches the cache
                                        // carries the name of the project it came from.
                                        homeApp.projectName = homeProjectApps.projectName;
                                    }
                                    removeAppHideApp(homeProjectApps.projectApps);
                                    homeApps.addAll(homeProjectApps.projectApps);
                                }
                            }
                            if (homeAppsData.expireProject != null) {
                                for (HomeProjectApps homeProjectApps : homeAppsData.expireProject) {
                                    for (HomeApp homeApp : homeProjectApps.projectApps) {
                                        homeApp.projectName = homeProjectApps.projectName;
                                    }
                                    removeAppHideApp(homeProjectApps.projectApps);
                                    homeApps.addAll(homeProjectApps.projectApps);
                                }
                            }
                            if (homeAppsData.aloneApps != null) {
                                removeAppHideApp(homeAppsData.aloneApps);
                                homeApps.addAll(homeAppsData.aloneApps);
                            }
                            if (homeAppsData.externalApps != null) {
                                removeAppHideApp(homeAppsData.externalApps);
                                homeApps.addAll(homeAppsData.externalApps);
                            }
                        }
                        // This runs for every emission before subscribers receive it, so the cache
                        // is updated even if a subscriber does nothing with the data.
                        mIAppDataSource.updateHomeApps(homeApps);
                    }
                });
    }

    /**
     * Searches through the repository rather than the local cache, so results do not depend on an
     * earlier getHomeApps call.
     */
    public Observable<List<HomeApp>> searchHomeApps(String keywords) {
        return mIAPKRepository.searchHomeApps(keywords);
    }

    /**
     * Uses the same flattening as getHomeApps but never writes to the cache. The list is then
     * narrowed by company and by name. With companyId "p1" and keywords "Sales", an app named
     * "Sales Report" in project p1 is kept; "sales log" in p1 is dropped because contains is
     * case-sensitive; "Sales Plan" in p2 is dropped by the company filter.
     */
    public Observable<List<HomeApp>> getHomeAppsList(final String companyId, final String keyWords) {
        return mIAPKRepository.getHomeApps()
                .flatMap(new Func1<HomeAppsData, Observable<List<HomeApp>>>() {
                    @Override
                    public Observable<List<HomeApp>> call(HomeAppsData homeAppsData) {
                        ArrayList<HomeApp> homeApps = new ArrayList<>();
                        if (homeAppsData != null) {
                            if (homeAppsData.markedApps != null) {
                                removeAppHideApp(homeAppsData.markedApps);
                            }
                            if (homeAppsData.validProject != null) {
                                for (HomeProjectApps homeProjectApps : homeAppsData.validProject) {
                                    for (HomeApp homeApp : homeProjectApps.projectApps) {
                                        homeApp.projectName = homeProjectApps.projectName;
                                    }
                                    removeAppHideApp(homeProjectApps.projectApps);
                                    homeApps.addAll(homeProjectApps.projectApps);
                                }
                            }
                            if (homeAppsData.expireProject != null) {
                                for (HomeProjectApps homeProjectApps : homeAppsData.expireProject) {
                                    for (HomeApp homeApp : homeProjectApps.projectApps) {
                                        homeApp.projectName = homeProjectApps.projectName;
                                    }
                                    removeAppHideApp(homeProjectApps.projectApps);
                                    homeApps.addAll(homeProjectApps.projectApps);
                                }
                            }
                            if (homeAppsData.aloneApps != null) {
                                removeAppHideApp(homeAppsData.aloneApps);
                                homeApps.addAll(homeAppsData.aloneApps);
                            }
                            if (homeAppsData.externalApps != null) {
                                removeAppHideApp(homeAppsData.externalApps);
                                homeApps.addAll(homeAppsData.externalApps);
                            }
                        }
                        // A null or empty companyId skips this filter, so apps from every project,
                        // alone apps and external apps all stay in the list.
                        if (!TextUtils.isEmpty(companyId) && homeApps.size() > 0) {
                            Iterator<HomeApp> iterator = homeApps.iterator();
                            while (iterator.hasNext()) {
                                HomeApp homeApp = iterator.next();
                                // The companyId is matched against each app's projectId, so only
                                // apps whose projectId equals it exactly survive.
                                if (!companyId.equals(homeApp.projectId)) {
                                    iterator.remove();
                                }
                            }
                        }
                        // The keyword filter runs after the company filter and only when keywords
                        // are non-empty; with both empty, the full flattened list is returned.
                        if (!TextUtils.isEmpty(keyWords) && homeApps.size() > 0) {
                            Iterator<HomeApp> iterator = homeApps.iterator();
                            while (iterator.hasNext()) {
                                HomeApp homeApp = iterator.next();
                                if (!homeApp.name.contains(keyWords)) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Emits one list for each HomeAppsData emitted upstream.
                        return Observable.just(homeApps);
                    }
                });
    }

    /**
     * Removes apps flagged appDisplayHide from the given list in place and ignores a null list.
     * Every home-app method here relies on it, so changing it changes what the cache, searches and
     * V2 home data contain.
     */
    private void removeAppHideApp(ArrayList<HomeApp> homeApps) {
        if (homeApps != null) {
            Iterator<HomeApp> appIterator = homeApps.iterator();
            while (appIterator.hasNext()) {
                HomeApp app = appIterator.next();
                if (app.appDisplayHide) {
                    appIterator.remove();
                }
            }
        }
    }

    /**
     * The group variant below takes an extra groupId; this one sends the sort for the project as a
     * whole.
     */
    public Observable<Boolean> updateAppSort(String appIds, String sortType, String projectId) {
        return mIAPKRepository.updateAppSort(appIds, sortType, projectId);
    }

    public Observable<Boolean> updateAppSortByGroup(String appIds, String sortType, String projectId, String groupId) {
        return mIAPKRepository.updateAppSortByGroup(appIds, sortType, projectId, groupId);
    }

    public Observable<CreateApp> createApp(String projectId, String name, String icon, String iconColor) {
        return mIAPKRepository.createApp(projectId, name, icon, iconColor);
    }

    /**
     * The group variant of createApp; the groupId and groupType pair chooses the group the new app
     * is created in.
     */
    public Observable<CreateApp> createAppByGroup(String projectId, String name, String icon, String iconColor, String groupId, int groupType) {
        return mIAPKRepository.createAppByGroup(projectId, name, icon, iconColor, groupId, groupType);
    }

    public Observable<AppDetailData> getAppDetail(String appId) {
        return mIAPKRepository.getAppDetail(appId);
    }

    public Observable<Boolean> editApp(String projectId, String appId, String name, String description, String icon, String iconColor) {
        return mIAPKRepository.editApp(projectId, appId, name, description, icon, iconColor);
    }

    public Observable<NewCreateWorkSheet> addWorkSheet(String appId, String appSectionId, String workSheetName, String workSheetIcon) {
        return mIAPKRepository.addWorkSheet(appId, appSectionId, workSheetName, workSheetIcon);
    }

    public Observable<Boolean> markApp(String appId, boolean isMark, String projectId) {
        return mIAPKRepository.markApp(appId, isMark, projectId);
    }

    public Observable<Boolean> quitApp(String appId, String projectId) {
        return mIAPKRepository.quitApp(appId, projectId);
    }

    public Observable<ArrayList<String>> getIconInfo() {
        return mIAPKRepository.getIconInfo();
    }

    public Observable<ProjectAppIcon> getNewAppIconInfo(String projectId) {
        return mIAPKRepository.getNewAppIconInfo(projectId);
    }

    public Observable<Boolean> updateAppSectionName(String appId, String appSectionId, String name) {
        return mIAPKRepository.updateAppSectionName(appId, appSectionId, name);
    }

    public Observable<String> addAppSection(String appId, String name) {
        return mIAPKRepository.addAppSection(appId, name);
    }

    public Observable<Boolean> deleteApp(String appId, String projectId) {
        return mIAPKRepository.deleteApp(appId, projectId);
    }

    public Observable<Boolean> updateAppSectionSort(String appId, String appSectionIds) {
        return mIAPKRepository.updateAppSectionSort(appId, appSectionIds);
    }

    public Observable<Boolean> deleteAppSection(String appId, String appSectionId, String sourceAppSectionId) {
        return mIAPKRepository.deleteAppSection(appId, appSectionId, sourceAppSectionId);
    }

    public Observable<ArrayList<AppRole>> getRolesWithUsers(String appId) {
        return mIAPKRepository.getRolesWithUsers(appId);
    }

    /**
     * Members are passed as several id strings, one for each kind of member, and handed to the
     * repository unchanged; changeRole and addRoleMembers take the same set.
     */
    public Observable<Boolean> removeRoleMembers(String appId, String roleId, String userIds, String departmentIds, String jobIds, String OrgId, String departmentTreeIds, String projectOrganizeIds) {
        return mIAPKRepository.removeRoleMembers(appId, roleId, userIds, departmentIds, jobIds, OrgId, departmentTreeIds, projectOrganizeIds);
    }

    public Observable<Boolean> updateAppOwner(String appId, String memberId) {
        return mIAPKRepository.updateAppOwner(appId, memberId);
    }

    public Observable<Boolean> changeRole(String appId, String oriRoleId, String targetRoleId, String userIds, String departmentIds,
                                          String jobIds, String OrgId, String departmentTreeIds, String projectOrganizeIds) {
        return mIAPKRepository.changeRole(appId, oriRoleId, targetRoleId, userIds, departmentIds, jobIds, OrgId, departmentTreeIds, projectOrganizeIds);
    }

    public Observable<Boolean> addRoleMembers(String appId, String roleId, String userIds, String departmentIds, String jobIds, String OrgId, String departmentTreeIds, String projectOrganizeIds) {
        return mIAPKRepository.addRoleMembers(appId, roleId, userIds, departmentIds, jobIds, OrgId, departmentTreeIds, projectOrganizeIds);
    }

    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId) {
        return mIAPKRepository.getAppApplyInfo(appId);
    }

    public Observable<Boolean> addAppApply(String appId, String remark) {
        return mIAPKRepository.addAppApply(appId, remark);
    }

    /**
     * The int status is passed through without any check here, so its meaning is set by the
     * repository and server.
     */
    public Observable<Boolean> editAppApplyStatus(String appId, String applyId, int status, String roleId) {
        return mIAPKRepository.editAppApplyStatus(appId, applyId, status, roleId);
    }

    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return mIAPKRepository.getAppsCategoryInfo();
    }

    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId) {
        return mIAPKRepository.getAppsLibraryInfo(categoryId);
    }

    /**
     * Emits the installed app as a HomeApp, but it is not added to the local cache here; a later
     * getHomeApps call refreshes the cache.
     */
    public Observable<HomeApp> installApp(String libraryId, String projectId) {
        return mIAPKRepository.installApp(libraryId, projectId);
    }

    public Observable<AppLibrary> getAppLibraryDetail(String libraryId) {
        return mIAPKRepository.getAppLibraryDetail(libraryId);
    }

    public Observable<Boolean> moveWorkSheetForApp(String appId, String appSectionInfo) {
        return mIAPKRepository.moveWorkSheetForApp(appId, appSectionInfo);
    }

    public Observable<Integer> getMemberStatus(String appId){
        return mIAPKRepository.getMemberStatus(appId);
    }

    public Observable<Boolean> updateMemberStatus(String appId,int status){
        return mIAPKRepository.updateMemberStatus(appId,status);
    }

    public Observable<Boolean> updateWorkSheetStatus(String appId,String worksheetId,int status){
        return mIAPKRepository.updateWorkSheetStatus(appId,worksheetId,status);
    }

    public Observable<String> copyApp(String appId,String appName){
        return mIAPKRepository.copyApp(appId,appName);
    }

    public Observable<Boolean> updateAppNavStyle(String appId,int appNaviStyle){
        return mIAPKRepository.updateAppNavStyle(appId,appNaviStyle);
    }

    /**
     * Strips hidden apps from the marked, external, alone and all-apps lists and from each
     * personal and project group before passing the same object on.
     */
    public Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId) {
        return mIAPKRepository.getHomeAppV2ByProject(projectId)
                .doOnNext(new Action1<HomeAppsOutDataV2>() {
                    @Override
                    public void call(HomeAppsOutDataV2 homeAppsOutData) {
                        // Any exception, including the one thrown when the emitted object is null,
                        // is printed and ignored, so the item is still emitted. It may be only
                        // partly filtered if the failure happens part way through.
                        try {
                            removeAppHideApp(homeAppsOutData.markedApps);
                            removeAppHideApp(homeAppsOutData.externalApps);
                            removeAppHideApp(homeAppsOutData.aloneApps);
                            removeAppHideApp(homeAppsOutData.allApps);
                            if (homeAppsOutData.personalGroups != null) {
                                for (HomeAppGroup appGroup : homeAppsOutData.personalGroups) {
                                    removeAppHideApp(appGroup.mApps);
                                }
                            }
                            if (homeAppsOutData.projectGroups != null) {
                                for (HomeAppGroup appGroup : homeAppsOutData.projectGroups) {
                                    removeAppHideApp(appGroup.mApps);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Unlike getHomeAppV2ByProject, hidden apps in the group detail are not removed here.
     */
    public Observable<HomeAppGroup> getHomeAppGroupDetail(String groupId, int groupType, String projectId) {
        return mIAPKRepository.getHomeAppGroupDetail(groupId, groupType, projectId);
    }

    public Observable<AppSimpleInfo> getAppSimpleInfo(String worksheetPageId) {
        return mIAPKRepository.getAppSimpleInfo(worksheetPageId);
    }

    /**
     * The group is identified by groupId together with its type and project; the boolean sets the
     * marked state.
     */
    public Observable<Boolean> markedGroup(String groupId, int mGroupType, String mProjectId, boolean mIsMarked) {
        return mIAPKRepository.markedGroup(groupId, mGroupType, mProjectId, mIsMarked);
    }

}
