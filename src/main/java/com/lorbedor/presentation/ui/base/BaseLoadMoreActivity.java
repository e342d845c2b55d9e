/*
 * Shows a paged list in a RecyclerView with pull-to-refresh, and asks the presenter for a page on
 * first display, on a pull-to-refresh and when scrolling reaches the end. Every request goes
 * through loadMoreData, which cancels the previous subscription and merges the result into mList,
 * the list shared with the adapter, before it updates the adapter's load-more footer and empty
 * view. mIsLoading blocks scroll-triggered loads while a page is pending, and mIsRefreshing makes
 * the next result or error replace the list instead of appending to it. bindLoadMorePresenter must
 * return a BaseLoadMorePresenter, or bindPresenter throws.
 */
package com.lorbedor.presentation.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public abstract class BaseLoadMoreActivity<T extends IListItem> extends BaseActivityV2 implements IBaseLoadMoreView {
    /**
     * With 0, a load starts once the last item is on screen: with 20 items, 6 visible and the
     * first visible at 14, 20 - 6 <= 14 holds.
     */
    private final int visibleThreshold = 0;
    /**
     * The adapter gets this same instance, so every change here must be followed by an adapter
     * notify call.
     */
    protected List<T> mList = new ArrayList<>();
    protected BaseLoadMoreAdapter<T> mAdapter;
    private boolean mIsLoading;
    private boolean mIsRefreshing;
    private boolean mIsLinkParentTask; // 标记是否关联父任务
    private BaseLoadMorePresenter mLoadMorePresenter;
    protected LinearLayoutManager mLinearLayoutManager;
    private Subscription mSubscription;

    protected SwipeRefreshLayout mRefreshLayout;

    protected RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }


    public abstract BaseAdapterItem createItem(int type);

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Item views come from the subclass through createItem.
        mAdapter = new BaseLoadMoreAdapter<T>(this, mList) {
            @Override
            public BaseAdapterItem onCreateItem(int type) {
                return createItem(type);
            }
        };
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        IPresenter iPresenter = bindLoadMorePresenter();
        // The flag turns off automatic next-page loads on scroll and the load-more footer.
        if (iPresenter instanceof ITaskParentListPresenter) {
            mIsLinkParentTask = true;
        }
        if (iPresenter instanceof BaseLoadMorePresenter) {
            mLoadMorePresenter = (BaseLoadMorePresenter) iPresenter;
        } else {
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        return iPresenter;
    }

    @Override
    protected void initData() {
        onBeforeLoadData();
        loadMoreData();
    }

    private void loadMoreData() {
        if (mLoadMorePresenter != null) {
            // The spinner is shown only when there is nothing listed yet.
            if (0 == mList.size()) {
                showRefreshing(true);
            }
            mIsLoading = true;
            // Dropping the earlier subscription keeps a stale page from landing after a refresh
            // has started.
            cancelLastRequest();
            // bindToDestroyEvent ends the stream with the activity's destroy event; the observer
            // below then updates mList and the adapter.
            mSubscription = mLoadMorePresenter.loadNextPage()
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsLoading = false;
                            // A failed refresh empties the list rather than keeping the old rows.
                            if (mIsRefreshing) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }
                            if (0 == mList.size()) {
                                showRefreshing(false);
                            }
                            showError(e);
                            if(e instanceof APIException){
                                APIException apiException = (APIException) e;
                                // For errorCode 80004 the error message is toasted and the
                                // activity is closed.
                                if (80004 == apiException.errorCode) {
                                    Toastor.showToast(BaseLoadMoreActivity.this, apiException.errorMsg);
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onNext(List<T> result) {
                            mIsLoading = false;
                            // On page 1 the old rows are dropped first, so start below becomes 0.
                            if (1 == mLoadMorePresenter.getPage()) {
                                mList.clear();
                            }
                            mLoadMorePresenter.executePage(result);
                            if (0 == mList.size()) {
                                showRefreshing(false);
                            }
                            if (null != result && result.size() > 0) {
                                //刷新数据的情况
                                int changeCount = 0;
                                int start = mList.size();
                                // A refresh replaces the whole list and redraws everything,
                                // instead of announcing an inserted range.
                                if (mIsRefreshing) {
                                    mList.clear();
                                    mIsRefreshing = false;
                                    mList.addAll(result);
                                    changeCount = result.size();
                                    mAdapter.notifyDataSetChanged();
                                    showRefreshing(false);
                                } else {
                                    //分页加载
                                    if (mList.size() == 0) {
                                        showRefreshing(false);
                                    }
                                    // Duplicates are found through contains, so by equals: with
                                    // A,B listed and a page B,C, only C is added, changeCount is 1
                                    // and the insert starts at 2.
                                    if (isDataDistinct()) {
                                        for (T datum : result) {
                                            if (!mList.contains(datum)) {
                                                changeCount++;
                                                mList.add(datum);
                                            }
                                        }
                                    } else {
                                        changeCount = result.size();
                                        mList.addAll(result);
                                    }
                                    if (changeCount > 0) {
                                        // The range starts at the size before appending, so only
                                        // the new rows are announced.
                                        mAdapter.notifyHFItemRangeInserted(start, changeCount);
                                    }
                                }

                                // A non-empty page that added nothing, for example all duplicates,
                                // ends paging so scrolling stops asking again.
                                if (changeCount == 0) {
                                    mLoadMorePresenter.setHasMorePage(false);
                                }
                            }
                            if (mLoadMorePresenter.hasMorePage()) {
                                if (!mIsLinkParentTask) {
                                    mAdapter.showLoadMore();
                                }
                            } else {
                                mAdapter.showLoadMoreFinished();
                            }

                            // The empty view depends on mList, not on the page just received.
                            if (null == mList || mList.size() == 0) {
                                mAdapter.showEmpty();
                            } else {
                                mAdapter.hideEmpty();
                            }
                        }
                    });
        }
    }

    private void cancelLastRequest() {
        // Unsubscribing an already finished subscription is skipped.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void refresh() {
        if (mLoadMorePresenter != null) {
            // Paging is reset and the footer hidden before mIsRefreshing is set, so the next
            // onNext or onError replaces the list.
            mLoadMorePresenter.initPage();
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            loadMoreData();
        }
    }

    public SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    private void showRefreshing(final boolean isRefreshing) {
        // Posting runs setRefreshing on the view's UI thread after the work already queued there.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            //无数据的时候不加载更多
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // mIsLoading stops a second request while one is pending, since every scroll event
                // reruns this check.
                if (!mIsLoading && mLoadMorePresenter.hasMorePage() && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    //关联父任务时不自动加载更多
                    if(!mIsLinkParentTask) {
                        loadMoreData();
                    }
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps a pending page from touching the views of a destroyed activity.
        cancelLastRequest();
    }

    //region abstract method
    protected abstract void onBeforeLoadData();

    protected abstract IPresenter bindLoadMorePresenter();

    //endregion

    protected boolean isDataDistinct() {
        return false;
    }
}
