/*
 * Loads the home app list through APKViewData and passes it to the view to render. The request
 * uses RxUtil.commonWithDialogDelay with the view and is tied to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscriber;

public class SelectWorkFlowFilterAppPresenter<T extends ISelectWorkFlowFilterAppView> extends BasePresenter<T> implements ISelectWorkFlowFilterAppPresenter {

    /**
     * Injected source of the app list; it is never reassigned.
     */
    private final APKViewData mApkViewData;

    public SelectWorkFlowFilterAppPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getApps() {
        mApkViewData.getHomeApps()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors only trigger a debug log call that does not include the exception,
                    // and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }
}
