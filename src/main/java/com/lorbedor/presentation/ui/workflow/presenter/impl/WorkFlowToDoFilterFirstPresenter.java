/*
 * Fetches the home apps through APKViewData and passes them to the view's renderApps, after
 * WorkSheetControlUtils.getAllHomeAppsByData converts the HomeAppsData response. The request is
 * composed with RxUtil.common(mView) and bindToDestroyEvent() before it is subscribed.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowToDoFilterFirstView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.Subscriber;

public class WorkFlowToDoFilterFirstPresenter<T extends IWorkFlowToDoFilterFirstView> extends BasePresenter<T> implements IWorkFlowToDoFilterFirstPresenter {

    private final WorkflowViewData mWorkFlowViewData;
    private final APKViewData mApkViewData;
    
    public WorkFlowToDoFilterFirstPresenter(WorkflowViewData workFlowViewData, APKViewData apkViewData) {
        mWorkFlowViewData = workFlowViewData;
        mApkViewData = apkViewData;
    }

    @Override
    public void getAppAndProcess() {
        mApkViewData.getHomeApps()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeAppsData appsData) {
                        // Each emitted response is converted as a whole and then rendered.
                        // onCompleted and onError make no call to the view from this subscriber.
                        mView.renderApps(WorkSheetControlUtils.getAllHomeAppsByData(appsData));
                    }
                });
    }
}
