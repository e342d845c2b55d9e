/*
 * Shows the presenter's task list for a company with pull-to-refresh, loading more when the list
 * is scrolled to its end, an in-memory keyword search, and a right-hand drawer that edits the task
 * filter. Every fetch passes the current mTaskFilter and companyId to the presenter, which keeps
 * the task list and page state; the view reads that list back in addData. Refreshes and filter
 * changes call initPage before fetching, while the scroll-triggered fetch does not. Closing the
 * drawer, whether by back press, swipe or an EventCloseFilterDrawer from the event bus, applies
 * the new filter and reloads.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.UnlinkedTasksAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class UnLinkedTaskActivity extends BaseActivityV2 implements IUnlinkedTasksView, TaskFilterFragment.TaskFilterLayoutContainer {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;
    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.v_cover)
    View mVCover;

    /**
     * Package-private so UnLinkedTaskActivityBundler can assign it from the launch extras or saved
     * state; it is passed unchanged to every getUnlinkedTask call and stays null if no company id
     * was supplied.
     */
    String companyId;

    @Inject
    IUnlinkedTasksPresenter mPresenter;

    private LinearLayoutManager mLayoutManager;

    private UnlinkedTasksAdapter mAdapter;

    /**
     * Holds the current search matches; while a search is active the adapter shows this list
     * instead of the presenter's full list.
     */
    private ArrayList<Task> mSearchTasks = new ArrayList<>();
    /**
     * The keyword of the active search, or null when no search is active.
     */
    private String mSearchKeyword;
    /**
     * Starts as the builder's default filter and is replaced only when the filter drawer closes;
     * checkIsDefault on it chooses the filter menu icon.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    private ProjectFilterContainerFragment mFilterContainerFragment;

    @Override
    protected void initInjector() {
        // Registering on the bus here is needed for onFilterEvent to receive events and is paired
        // with the unregister in onDestroy.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlinked_task;
    }

    @Override
    protected void initToolbar() {
        // The layout's toolbar is assigned before calling super so the base setup configures it;
        // hasToolbar returns false for the same reason.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawer, util().res().getColor(R.color.white));
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.task_project_unlinked_task));

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initPage runs before a pull-to-refresh fetch, unlike the scroll-triggered fetch,
                // which continues from the presenter's current page state.
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        });

        // First load, using the default filter and the injected companyId.
        mPresenter.getUnlinkedTask(mTaskFilter, companyId);

        addSearchCallback(new SearchCallback() {
            @Override
            public void onSearchTextSubmit(String keyword) {
                // Immediate and debounced submits use the same local filtering, so typing and
                // pressing search give the same result.
                handleSearchResult(keyword);
            }

            @Override
            public void onSearchTextDebounceSubmit(String keyword) {
                handleSearchResult(keyword);
            }

            @Override
            public void onSearchClose() {
                // Closing search shows the presenter's full list again and drops the old matches.
                mSearchKeyword = null;
                mAdapter.setData(mPresenter.getTasks());
                mSearchTasks.clear();
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter = new UnlinkedTasksAdapter(this);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is looked up in the list the adapter shows and its task_id
                // opens the task detail screen.
                List<Task> shown = mSearchKeyword != null ? mSearchTasks : mPresenter.getTasks();
                Bundler.newTaskDetailCheckListActivity(shown.get(position).task_id).start(UnLinkedTaskActivity.this);
            }
        });

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initFilter();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fetches the next page only when the presenter reports more and the adapter's
                // last item is fully visible; with 20 items that means position 19 == 20 - 1.
                if (mPresenter.getHasMore()
                        && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getUnlinkedTask(mTaskFilter, companyId);
                }
            }
        });
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    private void initFilter() {
        // The filter UI lives in this fragment, placed into fl_filter; its filter is read back
        // when the drawer closes.
        mFilterContainerFragment = Bundler.projectFilterContainerFragment(false).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mFilterContainerFragment).commit();
        // The toggle has no toolbar and serves only as a drawer listener for the close callback.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Returns the filter UI to its first page, takes its filter, refreshes the menu
                // icon and reloads from the start; this runs on every close, even if the filter
                // did not change.
                mFilterContainerFragment.gotoFirstPage();
                mTaskFilter = mFilterContainerFragment.getTaskFilter();
                invalidateOptionsMenu();
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        };
        mDrawer.addDrawerListener(drawerToggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                finish();
                break;
            case R.id.menu_project_of_company_filter:
                showTaskFilterLayout();
                break;
        }
        // Falls through to super even after handling an item, so the base class still sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unlink_task, menu);
        // Gray icon for a default filter, the other icon once any filter is applied;
        // invalidateOptionsMenu re-runs this after data or filter changes.
        menu.findItem(R.id.menu_project_of_company_filter)
                .setIcon(mTaskFilter.checkIsDefault() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_finish_gray);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Case-sensitive substring match over tasks already loaded, with no new request; "Plan"
     * matches "Q3 Plan" but not "plan", tasks with a null name are skipped, and an empty keyword
     * matches every named task.
     */
    private void handleSearchResult(String keyword) {
        mSearchKeyword = keyword;
        mSearchTasks.clear();
        for (Task task : mPresenter.getTasks()) {
            if (task.task_name != null && task.task_name.contains(keyword)) {
                mSearchTasks.add(task);
            }
        }
        mAdapter.setData(mSearchTasks);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void addData() {
        // Replaces the adapter contents with the presenter's whole list, or with the matches of the
        // active search, ends any refresh spinner and shows the empty layout only when nothing is
        // left to display.
        if (mSearchKeyword != null) {
            handleSearchResult(mSearchKeyword);
        } else {
            mAdapter.setData(mPresenter.getTasks());
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mAdapter.getItemCount() > 0) {
            mLayoutNoData.setVisibility(View.GONE);
        } else {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the filter fragment step back a page; at its first page it closes the
        // drawer, which triggers a reload; only with the drawer closed does the activity finish.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT) && mFilterContainerFragment.gotoPreviousPage()) {
            // the filter fragment went back one page itself
        } else if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        // Closing the drawer here fires onDrawerClosed, so this event also applies the filter and
        // reloads.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector so the bus holds no reference to a destroyed
        // activity.
        MDEventBus.getBus().unregister(this);
    }
}
