/*
 * Base screen for a message list. It inflates a fixed layout, optionally mounts a subclass's
 * filter layout into a right-hand drawer, and shows a RecyclerView with pull-to-refresh and
 * load-more. Subclasses supply the adapter, presenter, empty-state setup and filter layout through
 * the four abstract methods. The presenter then drives the screen through the IMessageBaseView
 * callbacks: showLoading, renderData, addData and the rest. initData calls initPage and then
 * getMoreData, and it runs again on every pull-to-refresh. This layout's toolbar replaces the base
 * activity's toolbar, and the filter menu item opens the drawer.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.message.MessageBase;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageBaseView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import java.util.List;

import rx.functions.Action1;

public abstract class MessageBaseActivity<T extends MessageBase> extends BaseActivityV2 implements IMessageBaseView<T> {
    /**
     * Called every time the adapter is needed: by setView, the scroll listener, renderData,
     * addData and notifyDataSetChanged. It has to return the same instance on each call.
     */
    protected  abstract <F extends RecyclerView.ViewHolder> MessageBaseAdapter<T, F> bindAdapter();
    protected  abstract IMessageBasePresenter bindMessagePresenter();
    protected  abstract void setEmptyView(CommonEmptyLayout emptyLayout);
    /**
     * A value of zero or below means no filter layout is mounted into the drawer stub.
     */
    protected  abstract int getFilterLayoutId();



    /**
     * Drawer that holds the filter panel. The filter menu item opens it, and setStatusBar uses it
     * for the status bar colour.
     */
    DrawerLayout mDl;

    Toolbar mToolbarBase;

    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    CommonEmptyLayout mCel;

    private LinearLayoutManager mLayoutManager;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_message_base;
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    public final void setContentView(View view) {
        // 挂载 侧滑过滤菜单
        int filterLayoutId = getFilterLayoutId();
        // The stub is inflated before the view is passed to super, so the filter panel is already
        // part of the hierarchy that is set as content.
        if(filterLayoutId > 0) {
            ViewStub vs = (ViewStub) view.findViewById(R.id.vs_filter);
            vs.setLayoutResource(filterLayoutId);
            vs.inflate();
        }
        super.setContentView(view);
    }

    @Override
    protected final IPresenter bindPresenter() {
        return bindMessagePresenter();
    }

    @Override
    protected void setView() {
        mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
        // The layout manager is kept in a field because the scroll listener reads the last fully
        // visible position from it.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(bindAdapter());

        // 设置分割线
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this).setStyle(LinearLayout.VERTICAL)
                                                                           .setColorRes(R.color.transparent)
                                                                           .setSize(16.0F)
                                                                           .build();
        mRecyclerView.addItemDecoration(divider);

        // 设置下拉刷新 回调
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A pull reloads from the start through the same initData path used for the first
                // load.
                initData();
            }
        });

        // 设置加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This fires on every scroll state change while the last item is fully visible, so
                // reaching the end can call getMoreData more than once. With an empty adapter both
                // sides are -1, so it is called then as well.
                if(mLayoutManager.findLastCompletelyVisibleItemPosition() == (bindAdapter().getItemCount() - 1)) {
                    bindMessagePresenter().getMoreData();
                }
            }
        });

        // The subclass configures the empty layout here; renderData decides when it is shown.
        setEmptyView(mCel);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDl, res().getColor(R.color.toolbar_default));
    }

    @Override
    protected final void initToolbar() {
        // mToolbar must point at this layout's toolbar before super.initToolbar uses it.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void initData() {
        // initPage comes first and getMoreData second, so a first load or refresh fetches through
        // the same call the scroll listener uses for later pages.
        bindMessagePresenter().initPage();
        bindMessagePresenter().getMoreData();
    }

    @Override
    public final void notifyDataSetChanged() {
        bindAdapter().notifyDataSetChanged();
    }

    @Override
    public final void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public final boolean isRefreshing() {
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public final void renderData(List<T> messages) {
        bindAdapter().setData(messages);
        // New data replaces the old, so the list is scrolled back to its first row.
        mRecyclerView.scrollToPosition(0);

        // An empty list hides the refresh layout along with the list. For example, zero messages
        // leaves only mCel visible, and no pull-to-refresh is possible until data arrives.
        if(messages.size() == 0) {
            mCel.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mCel.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void addData(List<T> messages) {
        // Appends a further page without scrolling and without changing the empty-state
        // visibility.
        bindAdapter().addData(messages);
    }

    public MenuItem mMenuItem;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_message_system, menu);
        // Keeps the first menu item (index 0) so that updateFilterIconColor can change its icon
        // later.
        mMenuItem = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_filter) {
            // The filter panel sits in the right-hand drawer that setContentView mounted.
            mDl.openDrawer(Gravity.RIGHT);
        }
        return super.onOptionsItemSelected(item);
    }


    public void updateFilterIconColor(boolean hasFilter) {
        // mMenuItem stays null until onCreateOptionsMenu has run, and until then the call does
        // nothing.
        if(mMenuItem != null)
            mMenuItem.setIcon(hasFilter ? R.drawable.btn_filter_blue_lorbedor : R.drawable.btn_filter_gray);
    }
}
