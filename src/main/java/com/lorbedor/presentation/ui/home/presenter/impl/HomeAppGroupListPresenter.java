/*
 * Loads a project's home app groups and flips a group's marked state, passing each result to an
 * IHomeAppGroupListView. Both calls start from APKViewData, compose RxUtil and bindToDestroyEvent,
 * and reach the view only from subscriber callbacks.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppGroupListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class HomeAppGroupListPresenter<T extends IHomeAppGroupListView> extends BasePresenter<T> implements IHomeAppGroupListPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public HomeAppGroupListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    /**
     * Fetches through getHomeAppV2ByProject and renders the whole response. The refresh indicator
     * is cleared only on completion, and onError makes no view call.
     */
    @Override
    public void getHomeApps(String projectId) {
        mApkViewData.getHomeAppV2ByProject(projectId)
                .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsOutDataV2>() {
                    @Override
                    public void onCompleted() {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeAppsOutDataV2 homeAppsOutDataV2) {
                        mView.renderHomeAppsData(homeAppsOutDataV2);
                    }
                });
    }

    @Override
    public void markAppGroup(final HomeAppGroup appGroup, String projectId) {
        // Sends the opposite of appGroup.isMarked, so a group with isMarked true is sent with
        // false. The group object is not changed here; markGroupResult receives it together with
        // the Boolean result.
        mApkViewData.markedGroup(appGroup.id,appGroup.groupType,projectId, !appGroup.isMarked)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.markGroupResult(appGroup, aBoolean);
                    }
                });
    }
}
