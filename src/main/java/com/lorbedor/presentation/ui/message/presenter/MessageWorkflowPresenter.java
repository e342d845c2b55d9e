/*
 * Feeds the workflow inbox through the paging of MessageBasePresenter, which calls loadData for
 * each page, and fetches the pending count separately from WorkflowViewData. The view hears about
 * both through its own callbacks.
 */
package com.lorbedor.presentation.ui.message.presenter;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Workflow inbox, with the count of approvals waiting for the user in its header.
 */
public class MessageWorkflowPresenter<T extends IMessageWorkflowView> extends MessageBasePresenter<T> {

    private final WorkflowViewData mWorkflowViewData;

    public MessageWorkflowPresenter(MessageViewData messageViewData, WorkflowViewData workflowViewData, IChatDataSource chatDataSource) {
        super(messageViewData, chatDataSource, "workflow");
        mWorkflowViewData = workflowViewData;
    }

    @Override
    protected void loadData() {
        // Hands the query for the current pageIndex, PAGE_SIZE messages long, to the base class's
        // loadPage.
        loadPage(mMessageViewData.getInboxWorkflow(pageIndex, PAGE_SIZE));
    }

    public void getPendingCount() {
        // The view is told the outcome either way: on failure, after SimpleSubscriber's own error
        // handling, it gets false with a count of 0, so the header still receives a result. The
        // subscription is bound to the presenter's destroy event.
        mWorkflowViewData.getPendingCount()
                .compose(RxUtil.<Integer>common(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        mView.loadPendingCountResult(true, count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.loadPendingCountResult(false, 0);
                    }
                });
    }
}
