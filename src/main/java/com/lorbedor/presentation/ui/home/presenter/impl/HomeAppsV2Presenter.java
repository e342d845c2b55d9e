/*
 * Drives the home apps screen: it picks the current company, loads that company's apps, creates
 * apps, reads app settings and saves app order, handing each result to an IMyHomeAppsV2View.
 * Company choice starts from a Company saved as JSON in preferences, which is checked against the
 * cached company list or a fresh network list. Each list gets an extra entry built from string
 * resources, so that choice can always be selected. getHomeApps maps that entry, or no company, to
 * an empty project id, and prunes marked groups before rendering. Each request is composed with an
 * RxUtil transformer and bindToDestroyEvent, and the view is updated from subscriber callbacks.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsV2View;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class HomeAppsV2Presenter<T extends IMyHomeAppsV2View> extends BasePresenter<T> implements IHomeAppsV2Presenter {

    /**
     * Source of home app data, app creation and both kinds of sort update.
     */
    private final APKViewData mApkViewData;
    /**
     * Source of company lists, both cached (getCompanies) and from the network
     * (getCompaniesFromNet), and of the local app setting.
     */
    private final CompanyViewData mCompanyViewData;

    public HomeAppsV2Presenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    /**
     * Chooses the company to show. A saved company is reused only when fromNet is false and the
     * saved id still appears in the cached list; otherwise the choice is made from a network
     * fetch.
     */
    @Override
    public void getCurrentCompanyShow(final boolean fromNet) {
        // The empty default means nothing was saved, so parsing is skipped and company stays null.
        String saveCompanyJson = util().preferenceManager().uGet("my_home_app_company_json", "");
        Company company = null;
        if (!TextUtils.isEmpty(saveCompanyJson)) {
            Gson gson = new Gson();
            // Malformed JSON is caught and printed, leaving company null, which sends control down
            // the network path below.
            try {
                Company saveCompany = gson.fromJson(saveCompanyJson, Company.class);
                company = saveCompany;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set before either branch; the onError handlers in this flow set it back to false.
        mView.postRefreshing(true);
        // A null company is passed on as it is, and the network path then selects the first
        // company in the fetched list.
        if (company == null || fromNet) {
            getCompaniesAndDataFromNet(company);
        } else {
            final Company finalCompany = company;
            if (finalCompany != null) {
                // The cached list is checked first; a network fetch follows only when the saved id
                // is missing from it.
                mCompanyViewData.getCompanies()
                        .compose(RxUtil.<List<Company>>common(mView))
                        .compose(this.<List<Company>>bindToDestroyEvent())
                        .subscribe(new Subscriber<List<Company>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.postRefreshing(false);
                            }

                            @Override
                            public void onNext(List<Company> companies) {
                                // A null list becomes empty so that the extra entry can still be
                                // appended and matched.
                                if (null == companies) {
                                    companies = new ArrayList<>();
                                }
                                // Appended last from resource strings, so a saved selection
                                // carrying that entry's id is found here as well.
                                companies.add(
                                        new Company(util().res().getString(R.string.company_outside_id),
                                                util().res().getString(R.string.cooperation_outside)));
                                boolean contains = false;
                                Company exitCompany = finalCompany;
                                // Matches by companyId and keeps the list's instance, so the view
                                // gets the cached Company rather than the one parsed from
                                // preferences. For example, saved id B in [A, B, extra] renders
                                // the cached B.
                                for (Company company : companies) {
                                    if (company.companyId.equals(finalCompany.companyId)) {
                                        contains = true;
                                        exitCompany = company;
                                        break;
                                    }
                                }
                                if (contains) {
                                    mView.renderCompany(exitCompany, companies);
                                } else {
                                    // A saved id absent from the cache goes to the network list,
                                    // where it is matched again or replaced by the first company.
                                    getCompaniesAndDataFromNet(finalCompany);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches companies from the network and selects the entry whose id matches company's id, or
     * else the first entry in the list.
     */
    private void getCompaniesAndDataFromNet(final Company company) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // A null list becomes empty so the append and the selection below still
                        // run.
                        if (null == companies) {
                            companies = new ArrayList<>();
                        }
                        // After this append the list has at least one entry, so a selection is
                        // taken from it even when the server returns nothing; an empty server list
                        // leaves only this entry, and it is selected.
                        companies.add(
                                new Company(util().res().getString(R.string.company_outside_id),
                                        util().res().getString(R.string.cooperation_outside)));
                        boolean contains = false;
                        Company selectCompany = null;
                        // Example with fetched [A, B] plus the extra entry: saved B selects B,
                        // saved Z selects A, and a null company selects A.
                        if (company != null) {
                            for (Company comp : companies) {
                                if (comp.companyId.equals(company.companyId)) {
                                    selectCompany = comp;
                                    contains = true;
                                    break;
                                }
                            }
                            if (!contains && companies.size() > 0) {
                                selectCompany = companies.get(0);
                            }
                        } else {
                            if (companies.size() > 0) {
                                selectCompany = companies.get(0);
                            }
                        }
                        mView.renderCompany(selectCompany, companies);
                    }
                });
    }

    /**
     * Reads the cached company list, adds the extra entry and hands the whole list to the view's
     * selection UI without choosing a company.
     */
    @Override
    public void getCompaniesAndSelect() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error leads to no view callback in this subscriber.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        companies.add(
                                new Company(util().res().getString(R.string.company_outside_id),
                                        util().res().getString(R.string.cooperation_outside)));
                        mView.showCompaniesSelect(companies);
                    }
                });
    }

    /**
     * Loads home apps for a company, prunes the marked groups and renders the result.
     */
    @Override
    public void getHomeApps(final Company company) {
        String projectId = "";
        // A null company or the resource-defined extra entry maps to an empty project id; any
        // other company sends its own companyId.
        if (company == null || util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            projectId = "";
        } else {
            projectId = company.companyId;
        }
        mApkViewData.getHomeAppV2ByProject(projectId)
                .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsOutDataV2>() {
                    @Override
                    public void onCompleted() {
                        // The refresh indicator is cleared on both completion and error, so a
                        // failed load also stops it.
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(HomeAppsOutDataV2 homeAppsOutDataV2) {
                        // Pruning changes the response in place before the view sees it.
                        removeEmptyMarkGroups(homeAppsOutDataV2, company);
                        mView.renderHomeAppsData(homeAppsOutDataV2);
                    }
                });
    }

    /**
     * 过滤掉不存在或应用为0的标记分组
     */
    private void removeEmptyMarkGroups(HomeAppsOutDataV2 homeAppsOutDataV2, Company company) {
        if (homeAppsOutDataV2.markedGroupIds != null && homeAppsOutDataV2.markedGroupIds.size() > 0) {
            // An explicit Iterator lets ids be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<String> iterator = homeAppsOutDataV2.markedGroupIds.iterator();
            while (iterator.hasNext()) {
                String markGroupId = iterator.next();
                HomeAppGroup appGroup = homeAppsOutDataV2.getGroupById(markGroupId);
                // An id with no matching group is removed from the marked list only.
                if (appGroup == null) {
                    iterator.remove();
                    continue;
                }
                // For example, marked [g1, g2, g3] where g1 is missing, g2 has no apps and g3 has
                // two leaves [g3], and g2's group is also removed from the response.
                if (appGroup != null && (appGroup.appIds == null || appGroup.appIds.isEmpty())) {
                    homeAppsOutDataV2.removeGroupById(markGroupId);
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void createApp(final String projectId, final String appName) {
        // The color is generated once and captured, so the value sent with the request is the same
        // one passed to createAppSuccess.
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, appName, "0_lego", color)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with errorCode 300009 reaches the view, through
                        // showCreateAppNumberOverDialog; other failures produce no callback here.
                        if(e instanceof APIException && ((APIException) e).errorCode == 300009){
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null result is ignored. createAppSuccess receives a null group here,
                        // whereas createGroupApp passes its HomeAppGroup.
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, appName, color, null);
                        }
                    }
                });
    }

    /**
     * Same flow as createApp, but the request also carries the group's id and groupType. homeGroup
     * is dereferenced at once, so it must not be null.
     */
    @Override
    public void createGroupApp(final String projectId, final String appName, final HomeAppGroup homeGroup) {
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createAppByGroup(projectId, appName, "0_lego", color, homeGroup.id, homeGroup.groupType)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof APIException && ((APIException) e).errorCode == 300009){
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, appName, color, homeGroup);
                        }
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // When OemTypeEnumBiz.isPrivate() is true, the current user's local AppSetting is paired
        // with the cached company list. Otherwise the result is built locally with no AppSetting
        // and only the view's selected company.
        if (OemTypeEnumBiz.isPrivate()) {
            // zip waits for one item from each source and combines them, and the list is cast to
            // ArrayList before wrapping.
            Observable.zip(
                    mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()),
                    mCompanyViewData.getCompanies(),
                    new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                        @Override
                        public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                            return new AppSettingWithCompanies(appSetting, (ArrayList<Company>) companies);
                        }
                    })
                    .compose(RxUtil.<AppSettingWithCompanies>common(mView))
                    .compose(this.<AppSettingWithCompanies>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<AppSettingWithCompanies>() {
                        @Override
                        public void onNext(AppSettingWithCompanies appSettingWithCompanies) {
                            mView.renderAppSetting(appSettingWithCompanies);
                        }
                    });
        } else {
            // No request is made in this branch: mAppSetting stays null and the list holds exactly
            // the one entry returned by getSelectCompany.
            AppSettingWithCompanies appSettingWithCompanies = new AppSettingWithCompanies();
            appSettingWithCompanies.mAppSetting = null;
            appSettingWithCompanies.mCompanies = new ArrayList<>();
            appSettingWithCompanies.mCompanies.add(mView.getSelectCompany());
            mView.renderAppSetting(appSettingWithCompanies);
        }
    }

    /**
     * Saves a new app order. The three strings go to the data layer unchanged and in order, and
     * which call is used depends on whether homeGroup has an id.
     */
    @Override
    public void updateSort(String id, String oldId, String newId, HomeAppGroup homeGroup) {
        // A null group, or one whose id is empty such as "", takes the updateAppSort call.
        if(homeGroup ==null || TextUtils.isEmpty(homeGroup.id)){
            mApkViewData.updateAppSort(id, oldId, newId)
                    .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.updateSortFailed();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result is reported the same way as an error; a true result
                            // needs no view callback.
                            if (!aBoolean) {
                                mView.updateSortFailed();
                            }
                        }
                    });
        }else {
            // The grouped call adds homeGroup.id as a fourth argument, and its failure handling
            // matches the branch above.
            mApkViewData.updateAppSortByGroup(id, oldId, newId,homeGroup.id)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.updateSortFailed();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (!aBoolean) {
                                mView.updateSortFailed();
                            }
                        }
                    });
        }
    }

}
