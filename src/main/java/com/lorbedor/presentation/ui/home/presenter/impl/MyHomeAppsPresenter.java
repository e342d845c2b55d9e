/*
 * Presenter for the home apps screen, forwarding view-data streams to its view. getHomeApps loads
 * the app list; getAppSetting and getAppCompanies both end in renderAppSetting, the first with a
 * stored setting and the second with none. createApp picks a colour locally, so the view learns
 * every value of the new app without reading it back. updateSort saves a new order and reports
 * failure, whether by error or by a false result.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * "My apps": the apps of every company, app creation (refused past the company's app limit,
 * error 300009) and reordering.
 */
public class MyHomeAppsPresenter<T extends IMyHomeAppsView> extends BasePresenter<T> implements IMyHomeAppsPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public MyHomeAppsPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHomeApps() {
        // Uses a full Subscriber, not SimpleSubscriber, so that a load failure reaches the view as
        // refreshFailed.
        mApkViewData.getHomeApps()
                .compose(RxUtil.<HomeAppsData>common(mView))
                .compose(this.<HomeAppsData>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshFailed();
                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    /**
     * Private deployments keep one app setting, read with the companies.
     */
    @Override
    public void getAppSetting() {
        // zip waits for one item from each source and pairs them, so nothing is rendered until
        // both the local setting and the company list have arrived; if either fails, the combined
        // stream fails.
        Observable.zip(mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()), mCompanyViewData.getCompanies(),
                new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                    @Override
                    public AppSettingWithCompanies call(AppSetting appSetting, List<Company> companies) {
                        // The companies are copied into a new ArrayList, so the object handed to
                        // the view does not share the list emitted by the source.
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
    }

    @Override
    public void getAppCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // The setting is null here, so renderAppSetting must accept a missing
                        // setting when only companies are loaded.
                        mView.renderAppSetting(new AppSettingWithCompanies(null, new ArrayList<>(companies)));
                    }
                });
    }

    @Override
    public void createApp(final String projectId, final String name) {
        // The colour is chosen once, before the request, so the same value goes to the server and
        // to createAppSuccess.
        final String color = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, name, "0_lego", color)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the app-limit code gets handling: the view shows a dialog for that
                        // company, and any other error is not reported to the view from here.
                        if (e instanceof APIException && ((APIException) e).errorCode == 300009) {
                            mView.showCreateAppNumberOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null result is dropped without telling the view.
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, name, color);
                        }
                    }
                });
    }

    @Override
    public void updateSort(String apps, String sortType, String projectId) {
        mApkViewData.updateAppSort(apps, sortType, projectId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both an error and a false result end in updateSortFailed, so the view
                        // handles a failed save through one method.
                        mView.updateSortFailed();
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (!success) {
                            mView.updateSortFailed();
                        }
                    }
                });
    }
}
