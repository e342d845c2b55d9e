package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeGroupDetailView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * One app group of a company: its apps, creating an app in it (refused past the company's app
 * limit, error 300009) and reordering its apps.
 */
public class HomeGroupDetailPresenter<T extends IHomeGroupDetailView> extends BasePresenter<T> implements IHomeGroupDetailPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public HomeGroupDetailPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getGroupDetail(HomeAppGroup homeAppGroup, String projectId) {
        mView.postRefresh(true);
        mApkViewData.getHomeAppGroupDetail(homeAppGroup.id, homeAppGroup.groupType, projectId)
                .compose(RxUtil.<HomeAppGroup>common(mView))
                .compose(this.<HomeAppGroup>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppGroup>() {
                    @Override
                    public void onCompleted() {
                        mView.postRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefresh(false);
                    }

                    @Override
                    public void onNext(HomeAppGroup group) {
                        if (group.mApps == null) {
                            group.mApps = new ArrayList<>();
                        }
                        mView.renderHomeGroup(group);
                    }
                });
    }

    @Override
    public void createApp(String projectId, String name) {
        create(projectId, name, null);
    }

    @Override
    public void createGroupApp(String projectId, String name, HomeAppGroup homeGroup) {
        create(projectId, name, homeGroup);
    }

    private void create(final String projectId, final String name, final HomeAppGroup homeGroup) {
        final String color = HomeAppUtils.getRandomColorStr();
        Observable<CreateApp> request = homeGroup == null
                ? mApkViewData.createApp(projectId, name, "0_lego", color)
                : mApkViewData.createAppByGroup(projectId, name, "0_lego", color, homeGroup.id, homeGroup.groupType);
        request.compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009) {
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, name, color, homeGroup);
                        }
                    }
                });
    }

    /**
     * As on the apps page: private deployments read the stored setting with the companies, the
     * others offer only the company the page shows.
     */
    @Override
    public void getAppSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
            Observable.zip(mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()), mCompanyViewData.getCompanies(),
                    new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                        @Override
                        public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                            return new AppSettingWithCompanies(appSetting, new ArrayList<>(companies));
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
            ArrayList<Company> companies = new ArrayList<>();
            companies.add(mView.getSelectCompany());
            mView.renderAppSetting(new AppSettingWithCompanies(null, companies));
        }
    }

    @Override
    public void updateSort(String apps, String sortType, String projectId, HomeAppGroup homeAppGroup) {
        Observable<Boolean> request = homeAppGroup == null || TextUtils.isEmpty(homeAppGroup.id)
                ? mApkViewData.updateAppSort(apps, sortType, projectId)
                : mApkViewData.updateAppSortByGroup(apps, sortType, projectId, homeAppGroup.id);
        request.compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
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
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.updateSortSuccess();
                        } else {
                            mView.updateSortFailed();
                        }
                    }
                });
    }
}
