/*
 * Loads the paged to-do list and keeps the paging state between calls. A refresh resets to page 1
 * and, for the uncompleted list, also fetches the pending count for loadTodoCount. A load-more
 * request advances the page and passes the result to loadMoreData. Pages hold 20 entries, and a
 * shorter page marks the list as exhausted.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorkflowTodoPresenter<T extends IWorkflowTodoView> extends BasePresenter<T> implements IWorkflowTodoPresenter {

    /**
     * 1-based number of the last page requested. loadMore increments it before the request and
     * rolls it back on error.
     */
    private int mPageIndex = 1;
    /**
     * Starts true and is recomputed only from the sizes of returned pages.
     */
    private boolean mHasMore = true;
    private WorkflowViewData mWorkflowViewData;

    public WorkflowTodoPresenter(WorkflowViewData passportDomain) {
        mWorkflowViewData = passportDomain;
    }

    @Override
    public void getTodoList(final boolean completed, boolean loadMore) {
        if (loadMore) {
            loadMore(completed);
            return;
        }
        mPageIndex = 1;
        if(!completed) {
            mWorkflowViewData.getPendingCount()
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            mView.loadTodoCount(integer);
                        }
                    });
        }
        mWorkflowViewData.getTodoList(getString(R.string.unnamed), completed, mPageIndex, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public void onNext(ArrayList<WorkflowTodoEntity> arrayList) {
                        if (arrayList != null && !arrayList.isEmpty()) {
                            // A full page of 20 means more may follow: 20 items gives true, 7
                            // gives false.
                            mHasMore = arrayList.size() >= 20;
                            mView.loadData(arrayList, mHasMore);
                        } else {
                            // An empty or null first page is shown as an error with a null
                            // argument, and mHasMore keeps its previous value.
                            mView.showError(null);
                        }
                    }
                });
    }

    private void loadMore(boolean completed) {
        mPageIndex++;
        // There are no loading or error transformers here; failures reach the view only through
        // loadMoreError.
        mWorkflowViewData.getTodoList(getString(R.string.unnamed), completed, mPageIndex, 20)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public void onNext(ArrayList<WorkflowTodoEntity> arrayList) {
                        // Only a short page clears mHasMore. A null list leaves it unchanged, and
                        // null is still passed to loadMoreData.
                        if (arrayList != null && arrayList.size() < 20) {
                            mHasMore = false;
                        }
                        mView.loadMoreData(arrayList, mHasMore);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling back lets a retry ask for the same page: if page 3 fails,
                        // mPageIndex returns to 2 and the next loadMore requests 3 again.
                        mPageIndex--;
                        mView.loadMoreError(e);
                    }
                });
    }
}
