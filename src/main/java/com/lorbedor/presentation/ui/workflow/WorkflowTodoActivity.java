/*
 * Shows workflow items as a pull-to-refresh list, in to-do mode or completed mode as chosen by the
 * mCompleted launch argument. getData asks the injected presenter for pages. The presenter answers
 * through loadData, loadMoreData, loadTodoCount and the loading and error hooks, which fill the
 * adapter and switch between the list and the empty layout. In to-do mode, mTodoCount drives the
 * title and is posted on the event bus at every title change. The count is refreshed from the
 * presenter and lowered when an EventTodoDetail matches a listed item.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowTodoAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkflowTodoActivity extends BaseActivityV2 implements IWorkflowTodoView {

    /**
     * Starts from the launch extras through Bundler.inject and is later replaced by loadTodoCount
     * or lowered by eventTodoDetail.
     */
    @Arg
    int mTodoCount;
    /**
     * When the launch extras lack this argument the field keeps its default false, so the screen
     * opens in to-do mode.
     */
    @Arg
    @Required(false)
    boolean mCompleted;

    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRfLayout;
    private MenuItem mMenuItem;
    private WorkflowTodoAdapter mAdapter;

    @Inject
    IWorkflowTodoPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The order matters. Dagger sets mPresenter first, then Bundler copies the launch
        // arguments into mTodoCount and mCompleted. Only after that is the activity registered for
        // event bus callbacks, and onDestroy undoes that registration.
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecycler.setBackgroundColor(Color.parseColor("#f2f2f2"));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Load-more starts disabled. Further pages are requested through the listener below with
        // isLoadMore set to true.
        mAdapter = new WorkflowTodoAdapter(this, mCompleted);
        mAdapter.setLoadMoreEnable(false);
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {

            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                // Opens the detail screen for the tapped item, passing its id, work id and flow
                // node type.
                WorkflowTodoEntity entity = mAdapter.getItem(position);
                Bundler.workflowDetailActivity(entity.mId, entity.mWorkId, 0, null)
                        .mNodeType(entity.mFlowNodeType)
                        .start(WorkflowTodoActivity.this);
            }
        });

        // The empty layout's title depends on the mode. Tapping that layout and pulling to refresh
        // both rerun onWindowInitialized, which reloads the first page.
        mLayoutEmpty.setTitle(getString(!mCompleted ? R.string.no_todo_workflow : R.string.no_finished_workflow));
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });
        RxSwipeRefreshLayout.refreshes(mRfLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initData() {
        setTitle();
    }

    private void setTitle() {
        if (!mCompleted) {
            // With mTodoCount 3, the title gets the suffix (3). With 0 or a negative count, no
            // suffix is added.
            setTitle(getString(R.string.todo) + (mTodoCount > 0 ? "(" + mTodoCount + ")" : ""));

            //发送事件 通知工作流列表 待处理数量
            MDEventBus.getBus().post(new EventUpdateTodoCount(mTodoCount));
        } else {
            setTitle(getString(R.string.finished));
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();

        // Completed mode hides the menu item, because that item only leads to the completed list.
        if (mCompleted) {
            mMenuItem.setVisible(false);
        }

        // A full reload always requests the first page rather than a further one.
        getData(false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu); // Inflate the menu; this adds items to the action bar if it is present.
        // Only the first item of the inflated menu is used. It becomes a text-only entry titled
        // with the completed label.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(null);
        mMenuItem.setTitle(R.string.finished);

        RxViewUtil.menuClick(mMenuItem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens a new instance of this screen in completed mode, with a to-do
                        // count of 0.
                        Bundler.workflowTodoActivity(0).mCompleted(true)
                                .start(WorkflowTodoActivity.this);
                    }
                });

        return super.onCreateOptionsMenu(menu);
    }

    private void getData(boolean isLoadMore) {
        mPresenter.getTodoList(mCompleted, isLoadMore);
    }

    @Override
    public void loadData(ArrayList<WorkflowTodoEntity> entities, boolean canLoadMore) {
        // A fresh first page replaces the list contents. It also brings the list back if showError
        // had swapped in the empty layout.
        if (!mRecycler.isShown()) {
            mRecycler.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }

        mAdapter.getDataList().clear();
        mAdapter.setData(entities);
        mAdapter.showLoading(canLoadMore);
    }

    @Override
    public void loadMoreData(ArrayList<WorkflowTodoEntity> entities, boolean canLoadMore) {
        // Later pages are appended to the existing items rather than replacing them.
        mAdapter.addData(entities);
        mAdapter.showLoading(canLoadMore);
    }

    @Override
    public void loadMoreError(Throwable throwable) {
        mAdapter.showErrorText(getString(R.string.click_to_reload));
    }

    @Override
    public void loadTodoCount(int count) {
        // Counts from the presenter change the title only in to-do mode.
        if (!mCompleted) {
            mTodoCount = count;
            setTitle();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // The refresh spinner follows the base loading state.
        mRfLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRfLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        // Any error, including the showError(null) call from eventTodoDetail, swaps the list for
        // the empty layout.
        if (!mLayoutEmpty.isShown()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void eventTodoDetail(EventTodoDetail event) {
        if (!mCompleted) {
            // position counts the items passed before the match, so notifyItemRemoved gets the
            // adapter index. For example, with items a, b, c and an event for b, index 1 is
            // removed. Only the first matching id is removed, and that removal lowers the count
            // and rewrites the title.
            int position = 0;
            Iterator<WorkflowTodoEntity> iterator = mAdapter.getDataList().iterator();
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().mId, event.mId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(position);
                    mTodoCount--;
                    setTitle();
                    break;
                }
                position++;
            }
            // Once the last item is gone, the empty layout is shown through showError(null).
            if (mAdapter.getDataList().isEmpty()) {
                showError(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setView created the adapter.
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
        mAdapter = null;
        mMenuItem = null;
        // This unregistering pairs with the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }

}
