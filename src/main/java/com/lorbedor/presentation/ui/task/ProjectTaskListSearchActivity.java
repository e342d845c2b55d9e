/*
 * Screen for searching the tasks of one project, with a filter drawer on the right. The project
 * and company ids come in as launch extras through Bundler.inject and are passed to the presenter
 * in initData and to the filter fragment in setView. Each text change in the SearchView goes
 * through mSearchTextChangeSubject, which stores the keyword and asks the presenter for a first
 * page; results come back through loadData or showError. Closing the drawer, either by hand or
 * through an EventCloseFilterDrawer on the event bus, sends the fragment's filter to the presenter
 * and updates the filter badge and icon.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kf5.sdk.im.keyboard.utils.EmoticonsKeyboardUtils;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.task.adapter.ProjectTaskSearchListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ProjectTaskListSearchActivity extends BaseActivity3V2 implements IProjectTaskListSearchView {

    /**
     * Package-private, not private, so the Bundler injection in initInjector can assign them from
     * the launch intent.
     */
    String projectId;
    String companyId;

    @BindView(R.id.search_view)
    SearchView mSearchView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Current search keyword; empty or null means no search is active, and searchData then does
     * nothing.
     */
    private String mKeyWords;
    /**
     * Every text change is pushed here; the subscription made in setView is the only consumer and
     * is ended by bindToDestroyEvent.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject = BehaviorSubject.create();
    private ProjectTaskSearchListAdapter mAdapter;
    private IProjectFilterContainerView mProjectFilterContainerView;

    @Inject
    IProjectTaskListSearchPresenter mPresenter;

    /**
     * Also registers with the event bus so onFilterEvent receives events; onDestroy unregisters
     * it.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // 5.0 以下系统手动为状态栏预留高度
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                // getIdentifier returns 0 when the dimen does not exist, and getDimensionPixelSize
                // then throws; the catch logs it and leaves the padding unchanged.
                int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
                int height = getResources().getDimensionPixelSize(resourceId);
                mClRoot.setPadding(0,height,0,0);
                mFlDrawerContainer.setPadding(0,height,0,0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh with no keyword has nothing to reload, so the spinner is
                // stopped at once.
                if(!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                    mRefreshLayout.postRefreshing(false);
                }
            }
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSearchView();


        // The fragment is created with the same project and company ids as the presenter and cast
        // to Fragment to be placed in the drawer container.
        mProjectFilterContainerView = Bundler.projectFilterContainerFragment(true)
                .isSearch(true)
                .mProjectId(projectId)
                .mCompanyId(companyId)
            .projectOrStage(true)
                .create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, (Fragment) mProjectFilterContainerView).commit();

        ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(
            this, mDrawer, null, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // A null filter means nothing was chosen, so the task list is left as it was;
                // otherwise the fragment goes back to its first page and the badge and icon are
                // redrawn from the presenter's new state.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterCount(mPresenter.getPresenter().getProjectTaskListFilterCount());
                    toogleFilterIcon(mPresenter.getPresenter().checkIsDefaultForProject());
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Refreshes the fragment's counts each time the drawer opens, so they match the
                // current data.
                if (mProjectFilterContainerView != null) {
                    mProjectFilterContainerView.refreshCount();
                }
            }

        };
        mDrawer.addDrawerListener(mActionBarDrawerToggle);
        mAdapter = new ProjectTaskSearchListAdapter(this);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                // Opens the task detail screen for the task_id of the clicked item.
                Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id)
                    .start(ProjectTaskListSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void footViewClick() {
                searchData(true);
            }

            @Override
            public void loadMore() {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDrawer.setFocusableInTouchMode(false);
        mSearchTextChangeSubject.compose(this.<String>bindToDestroyEvent())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    mKeyWords = s;
                    searchData(false);
                }
            });

        initClick();
    }

    /**
     * A count of 0 hides the badge; a count of 3 shows "3".
     */
    private void toogleFilterCount(int filterCount) {
        if (filterCount != 0){
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(filterCount));
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Closes the soft keyboard before opening the drawer so it does not cover the
                // filter panel.
                EmoticonsKeyboardUtils.closeSoftKeyboard(ProjectTaskListSearchActivity.this);
                mDrawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * The gray icon means the filter is at its default; the blue icon means a filter is active.
     * The null check covers calls made before binding or after unbinding.
     */
    public void toogleFilterIcon(boolean checkIsDefaultForProject) {
        if (mIvFilter != null){
            mIvFilter.setImageResource(checkIsDefaultForProject ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Back first lets the filter fragment step back a page, then closes an open drawer, and only
     * then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            return;
        }
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    private void initSearchView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        // An unlimited max width lets the search field fill the toolbar; IME_FLAG_NO_EXTRACT_UI
        // keeps the keyboard from opening a full-screen editor in landscape.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Not iconified, so the field is open and ready for input as soon as the screen shows.
        mSearchView.setIconified(false);
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(res().getColor(R.color.text_gray_8c));
        searchTextView.setBackground(null);
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clears the keyword, the list and the presenter state; returning true tells
                // SearchView the close was handled, so it does not collapse to an icon.
                mKeyWords = "";
                resetSearchInitStatus();
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A query of only spaces shows the toast and, being non-empty, still reaches
                // searchData; only a zero-length query stops here.
                if (StringUtil.isBlank(query)) {
                    Toastor.showToast(ProjectTaskListSearchActivity.this, R.string.input_can_not_all_space);
                }
                if (query.length() < 1) {
                    return true;
                }
                // Searches with mKeyWords, the text last sent through the subject, and not with
                // the submitted string itself.
                searchData(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mSearchTextChangeSubject.onNext(newText);
                return false;
            }
        });
    }

    /**
     * isLoadMore false asks for the first page and true asks for the next one.
     */
    private void searchData(boolean isLoadMore) {
        if (!TextUtils.isEmpty(mKeyWords)){
            mPresenter.getTasks(isLoadMore, mKeyWords);
        }
    }

    private void resetSearchInitStatus() {
        // Empties the adapter's list in place and redraws it, so no earlier results remain shown
        // after the close button.
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
        mPresenter.getPresenter().reset();
    }

    @Override
    public void showError(Throwable throwable) {
        // After the base error handling, the empty layout replaces the list.
        super.showError(throwable);
        showNoSearchResult();
    }

    @Override
    public void loadData(ArrayList<Task> data, boolean isHasMore) {
        // The refresh spinner stops on every result, including an empty one.
        mRefreshLayout.postRefreshing(false);
        if (data == null || data.isEmpty()) {
            showNoSearchResult();
            return;
        }
        showRecyclerView();
        mAdapter.setData(data);
        mAdapter.setLoadMoreEnable(isHasMore);
        // When the presenter reports more results, the next page is requested at once, so pages
        // keep loading one after another until isHasMore is false.
        if (isHasMore) {
            searchData(true);
        }
    }

    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Runs with the ids filled in by Bundler.inject during initInjector.
        mPresenter.init(projectId, companyId);
    }
    @Subscribe
    public void onFilterEvent(final EventCloseFilterDrawer eventCloseFilterDrawer) {
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_search;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
