/*
 * Base fragment for a paged list that fills a RecyclerView from a BaseLoadMorePresenter. It
 * fetches the next page when the user scrolls to the end, and restarts from page one on
 * pull-to-refresh or a tap on the empty view. setView builds the adapter over mList and
 * bindPresenter captures the presenter. loadMoreData subscribes to the presenter's Observable,
 * merges each page into mList and updates the adapter's footer and empty state. The flags
 * mIsLoading, mIsRefreshing and mIsDateLoaded are shared by the scroll listener, refresh and the
 * observer, and decide whether a result replaces or appends rows.
 */
package com.lorbedor.presentation.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public abstract class BaseLoadMoreFragment<T extends IListItem> extends BaseFragmentV2 implements IBaseLoadMoreView {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Package-private so the binder in the same package can assign it; it is null when the layout
     * has no such view.
     */
    LinearLayout mNoPermission;
    protected LinearLayoutManager mLinearLayoutManager;

    protected BaseLoadMoreAdapter<T> mAdapter;
    private BaseLoadMorePresenter mLoadMorePresenter;
    private boolean mIsLoading;
    /**
     * Set once any page result or error arrives, so becoming visible again under lazy loading does
     * not trigger another first load.
     */
    private boolean mIsDateLoaded;
    /**
     * True from refresh() until the next result, so that result replaces mList instead of
     * appending to it.
     */
    private boolean mIsRefreshing;
    /**
     * Rows before the end at which the next page is requested; 0 means only once the last row is
     * on screen.
     */
    private final int visibleThreshold = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }
    /**
     * Passed to the adapter in setView; every change made here is followed by an adapter notify
     * call.
     */
    protected List<T> mList = new ArrayList<>();
    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Row creation is delegated to createItem, so subclasses supply rows per view type.
        mAdapter = new BaseLoadMoreAdapter<T>(getActivity(), mList) {
            @Override
            public BaseAdapterItem onCreateItem(int viewType) {
                return BaseLoadMoreFragment.this.createItem(viewType);
            }
        };
        mAdapter.setEmptyOption(getEmptyOption());
        // Tapping the empty view restarts loading from page one.
        mAdapter.setEmptyClickListener(new BaseLoadMoreAdapter.EmptyClickListener() {
            @Override
            public void emptyClick() {
                BaseLoadMoreFragment.this.refresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public abstract BaseAdapterItem createItem(int viewType);

    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return null;
    };

    /**
     * Final so every subclass passes the type check: a presenter that is not a
     * BaseLoadMorePresenter, null included, fails at once with AssertionError.
     */
    @Override
    protected final IPresenter bindPresenter() {
        IPresenter p = bindLoadMorePresenter();
        if(p instanceof BaseLoadMorePresenter) {
            mLoadMorePresenter = (BaseLoadMorePresenter) p;
        }else{
            throw new AssertionError("The presenter must be BaseLoadMorePresenter");
        }
        return mLoadMorePresenter;
    }

    protected abstract IPresenter bindLoadMorePresenter();

    protected boolean isLazyLoad(){
        return true;
    }

    protected boolean isDataDistinct() {
        return false;
    }

    @Override
    protected void initData() {
        // Without lazy loading the first page is requested during data init; otherwise
        // setUserVisibleHint starts it.
        if (!isLazyLoad()) {
            onBeforeLoadData();
            loadMoreData();
        }
    }
    protected abstract void onBeforeLoadData();

    /**
     * Returns without loading until bindPresenter has stored the presenter. The spinner is shown
     * only while the list is empty, so later pages rely on the adapter footer instead.
     */
    protected void loadMoreData(){
        if(mLoadMorePresenter == null){
            return;
        }
        if(mList.size() == 0){
            showRefreshing(true);
        }
        mIsLoading = true;
        if(mLoadMorePresenter.loadNextPage() != null) {
            mLoadMorePresenter.loadNextPage()
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<List<T>>applyAsySchedulers())
                    .subscribe(new Observer<List<T>>() {
                        @Override
                        public void onCompleted() {
                            // executePage has already advanced page during onNext, so page 2 here
                            // means the first page was just consumed.
                            if (mLoadMorePresenter.getPage() == 2) {
                                mFirstLoadIsFinished(mList.isEmpty());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mIsDateLoaded = true;
                            mIsLoading = false;
                            // A failed refresh drops the old rows so they are not shown alongside
                            // the error.
                            if (mIsRefreshing) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                            }
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            showError(e);
                            // Only presenters of the ISchedlueCommentFilePresenter type reveal the
                            // no-permission view on error.
                            if (mPresenter instanceof ISchedlueCommentFilePresenter) {
                                mNoPermission.setVisibility(View.VISIBLE);
                            }
                            onLoadFinish();
                            if(mAdapter != null) {
                                mAdapter.showEmpty();
                            }
                        }

                        @Override
                        public void onNext(List<T> ts) {
                            mIsLoading = false;
                            mIsDateLoaded = true;
                            int count = 0;
                            // page is still 1 before executePage advances it, so a first-page
                            // result clears the old rows.
                            if (mLoadMorePresenter.getPage() == 1) {
                                mList.clear();
                            }
                            // Advances page and, for a null page or one shorter than pageSize,
                            // turns off further loading before the rows are merged below.
                            mLoadMorePresenter.executePage(ts);
                            if (mList.size() == 0) {
                                showRefreshing(false);
                            }
                            if (ts != null && ts.size() > 0) {
                                // A refresh result replaces the whole list in one step and ends
                                // the refresh state.
                                if (mIsRefreshing) {
                                    mList.clear();
                                    mIsRefreshing = false;
                                    count = ts.size();
                                    mList.addAll(ts);
                                    mAdapter.notifyDataSetChanged();
                                    showRefreshing(false);
                                } else {
                                    if (mList.size() == 0) {
                                        showRefreshing(false);
                                    }
                                    int origin = mList.size();
                                    // With isDataDistinct, items already in mList by equals are
                                    // skipped and count holds only the new ones. For example, a
                                    // page of 20 with 5 duplicates inserts 15 rows at position
                                    // origin.
                                    if(isDataDistinct()) {
                                        for (T t : ts) {
                                            if (!mList.contains(t)) {
                                                count += 1;
                                                mList.add(t);
                                            }
                                        }
                                    }else{
                                        count = ts.size();
                                        mList.addAll(ts);
                                    }
                                    if (count > 0) {
                                        mAdapter.notifyItemRangeInserted(origin, count);
                                    }
                                }
                                // A non-empty page that added nothing, that is all duplicates,
                                // stops paging so the same data is not requested again.
                                if (count == 0) {
                                    mLoadMorePresenter.setHasMorePage(false);
                                }
                            }
                            // The footer shows a loading row while pages remain and a finished row
                            // otherwise.
                            if (mLoadMorePresenter.hasMorePage()) {
                                mAdapter.showLoadMore();
                            } else {
                                mAdapter.showLoadMoreFinished();
                            }
                            if (mList == null || mList.size() == 0) {
                                mAdapter.showEmpty();
                                // When the first page leaves a ChatFileFragment empty, its sticky
                                // header decoration is removed.
                                if (BaseLoadMoreFragment.this instanceof ChatFileFragment && mLoadMorePresenter.getPage() == 2)
                                    mRecyclerView.removeItemDecoration(((ChatFileFragment) BaseLoadMoreFragment.this).getStickyItemDecoration());

                            } else {
                                mAdapter.hideEmpty();
                            }
                            onLoadFinish();
                        }
                    });
        }
    };

    public void mFirstLoadIsFinished(boolean isEmpty) {
    }

    public void onLoadFinish() {

    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    /**
     * Resets the presenter to page one and hides the footer. The old rows stay until the result
     * arrives, and mIsRefreshing makes that result replace them.
     */
    public void refresh(){
        if(mLoadMorePresenter != null){
            mLoadMorePresenter.initPage();
            mAdapter.hideLoadMore();
            mIsRefreshing = true;
            loadMoreData();
        }
    }
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            if (mList.size() > 0) {
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                // Example: with 30 items, 10 children on screen and the first visible at 20, 30 -
                // 10 <= 20 + 0 holds, so the next page is requested.
                if (!mIsLoading && mLoadMorePresenter.hasMorePage() && (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold)) {
                    loadMoreData();
                }
            }
        }
    };

    /**
     * Posted to the layout's queue so the change is applied on its next pass. The runnable checks
     * again for null because the views may be unbound before it runs.
     */
    public void showRefreshing(final boolean show) {
        if(mRefreshLayout == null)
            return;
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(show);
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy loading starts only on the first visible call that arrives before any data has
        // loaded.
        if(isLazyLoad() && isVisibleToUser && !mIsDateLoaded) {
            onBeforeLoadData();
            loadMoreData();
        }
    }
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so the bound view fields are cleared last.
        unbinder.unbind();
    }
}
