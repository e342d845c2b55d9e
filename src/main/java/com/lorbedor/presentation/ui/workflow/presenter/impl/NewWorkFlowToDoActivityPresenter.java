/*
 * Fetches the workflow to-do count from WorkflowViewData and hands it to the view to refresh its
 * tab counts. The single request runs through RxUtil.common with the view and is tied to the
 * presenter's destroy event.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class NewWorkFlowToDoActivityPresenter<T extends INewWorkFlowToDoActivityView> extends BasePresenter<T> implements INewWorkFlowToDoActivityPresenter {

    /**
     * Injected source of the count request; it is never reassigned.
     */
    private final WorkflowViewData mWorkFlowViewData;


    public NewWorkFlowToDoActivityPresenter(WorkflowViewData workFlowViewData) {
        mWorkFlowViewData = workFlowViewData;
    }

    @Override
    public void getWorkFlowCount() {
        // Only onNext is overridden, so the view is touched only when a count arrives, and a
        // failed request leaves the tab counts as they were.
        mWorkFlowViewData.getWorkFlowNewToDoCount()
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkFlowUnreadCount>() {
                    @Override
                    public void onNext(WorkFlowUnreadCount entity) {
                        mView.refreshTabCount(entity);
                    }
                });
    }


}
