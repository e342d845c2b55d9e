/*
 * Loads the processes of one app in a project and passes the result to the view for rendering. The
 * request goes through RxUtil.common with the view and is tied to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowAppProcessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class SelectWorkFlowAppProcessPresenter<T extends ISelectWorkFlowAppProcessView> extends BasePresenter<T> implements ISelectWorkFlowAppProcessPresenter {
    /**
     * Injected source of the process list; it is never reassigned.
     */
    private final WorkflowViewData mWorkFlowViewData;

    public SelectWorkFlowAppProcessPresenter(WorkflowViewData viewData) {
        mWorkFlowViewData = viewData;
    }

    @Override
    public void getProcessList(String projectId, String appId) {
        // appId is passed first and projectId second, the reverse of this method's own parameter
        // order.
        mWorkFlowViewData.getAppProcessList(appId, projectId)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkFlowProcessOutData>() {
                    // Only onNext acts; completion and errors make no view call here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkFlowProcessOutData workFlowProcessOutData) {
                        mView.renderAppProcessData(workFlowProcessOutData);
                    }
                });
    }
}
