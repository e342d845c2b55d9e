/*
 * Shows one project's tasks as stage boards in a RecyclerView, with a right-side drawer that holds
 * the filter fragment. The injected presenter is set up with projectId and companyId in
 * bindPresenter. It loads the project and calls back into this view through loadData, addSubTasks,
 * showNoPermission and showTaskNotExist. The activity copies the stage boards into the data list
 * that the adapter renders, and every later change goes through that same list followed by
 * refreshView. Drawer filter choices are applied when the drawer closes, saved as JSON under
 * "project_task_filter", and partly restored on the next start. Event-bus subscribers patch the
 * list or close the screen, and they receive events only while the activity is registered on the
 * bus.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskListViewAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectTaskListActivity extends BaseActivityV2 implements IProjectTaskListView, TaskFilterFragment.TaskFilterLayoutContainer {
    // max expand level for sub tasks
    private static final int MAX_EXPAND_LEVEL = 10;
    /**
     * View fields are package-private so the generated ViewBinder can assign them when
     * ButterKnife.bind runs in onCreate. The unbinder sets them back to null.
     */
    RecyclerView mRecyclerView;
    LinearLayout mLlStageView;
    LinearLayout mLlProjectMemberView;
    LinearLayout mLlBottom;
    RefreshLayout mSrl;
    LinearLayout mEmptyView;
    View mVDivider;
    FrameLayout mFlFilter;
    RightDisableDrawerLayout mDrawer;
    FloatingActionButton mFanAddTask;
    LinearLayout mLlProjectStatistic;
    Toolbar mMyToolbar;
    View mShadowView;
    RelativeLayout mRlListContainer;
    TextView mTvNoPermission;
    Button mBtnPermissionApply;
    RelativeLayout mRlNoPermission;
    ImageView mIvFilter;
    TextView mTvCount;
    RelativeLayout mRlToolbar;
    RelativeLayout mRlRoot;
    /**
     * Filled by Dagger in initInjector. It must be set before bindPresenter calls init on it.
     */
    @Inject
    IProjectTaskListPresenter mPresenter;
    private Dialog mLoadingDialog;
    /**
     * projectId, companyId and mFolderName are filled by Bundler.inject at the start of
     * initInjector. The presenter init, the launched screens and the event checks all read them
     * later.
     */
    String projectId;
    String companyId;
    String mFolderName;

    private TaskListViewAdapter mAdapter;
    /**
     * This list is shared by reference with the adapter, so it is only cleared and refilled, never
     * reassigned. loadData refills it, and the event handlers edit it in place before calling
     * refreshView.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    /**
     * Stays null until the first loadData, so the click handlers that need it return early before
     * then.
     */
    private ProjectDetail mProjectDetail;
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why showNoPermission checks it first.
     */
    private MenuItem mDetailItem;
    /**
     * Remembers the no-permission state so onCreateOptionsMenu, if it runs after showNoPermission,
     * hides the filter icon and the detail item again.
     */
    private boolean mHasPermission = true;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Stays registered until onDestroy, so every @Subscribe method below is live in between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter needs both ids before it is handed back to the base class.
        mPresenter.init(projectId, companyId);
        return mPresenter;
    }

    @Override
    protected void initToolbar() {
        // Points the base toolbar field at this layout's own toolbar before the base setup runs.
        // hasToolbar returns false.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        // On API levels up to KITKAT_WATCH, pads the root and the filter container down by the
        // platform status_bar_height dimension. If the lookup fails, the error is only logged and
        // the layout stays unpadded.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                mRlRoot.setPadding(0, statusBarHeight, 0, 0);
                mFlFilter.setPadding(0, statusBarHeight, 0, 0);
            } catch (Exception e) {
                L.e(e);
            }
        }
        setTitle(mFolderName);
        // The pull-to-refresh spinner keeps turning until loadData turns it off.
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTasks();
            }
        });
        RxViewUtil.clicks(mLlProjectMemberView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Ignored until a project has been loaded.
                        if (mProjectDetail == null) return;
                        Bundler.taskGanttChartActivity(mProjectDetail.folder_id).start(ProjectTaskListActivity.this);
                    }
                });
        RxViewUtil.clicks(mLlStageView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.projectTaskStageViewActivity(projectId, companyId).start(ProjectTaskListActivity.this);
                    }
                });
        // The same fragment is also kept as mProjectFilterContainerView, so the drawer listener
        // and onBackPressed can read its filter and move between its pages.
        ProjectFilterContainerFragment mProjectFilterContainerFragment = Bundler
                .projectFilterContainerFragment(true)
                .mProjectId(projectId)
                .mCompanyId(companyId)
                .projectOrStage(true)
                .create();
        RxViewUtil.clicks(mLlProjectStatistic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showMsg(R.string.rn_app_statistic_tips);
                    }
                });
        mProjectFilterContainerView = mProjectFilterContainerFragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter, mProjectFilterContainerFragment)
                .commit();

        // The toggle is used only as a drawer listener here, with no toolbar passed. The two
        // strings are its accessibility labels.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // On close, a non-null filter does several things: it sends the fragment back to
                // its first page, saves the filter as JSON, and gives it to the presenter. The
                // filter icon and badge are then redrawn from the presenter's filter.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
                    toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (mProjectFilterContainerView != null) {
                    // Brings the count shown inside the filter fragment up to date each time the
                    // drawer opens.
                    mProjectFilterContainerView.refreshCount();
                }
            }
        };
        mDrawer.addDrawerListener(mDrawerToggle);
        RxViewUtil.clicks(mFanAddTask)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mProjectDetail == null) return;
                        // Builds the folder argument for the create screen from the loaded
                        // project. The stage list is assigned as is, and every stage's task list
                        // is emptied only while the create screen is started, then refilled.
                        ProjectDetail folder = new ProjectDetail();
                        folder.folder_id = mProjectDetail.folder_id;
                        folder.folder_name = mProjectDetail.folder_name;
                        folder.project_id = mProjectDetail.project_id;
                        folder.project_name = mProjectDetail.project_name;
                        folder.stages = mProjectDetail.stages;
                        List<List<Task>> stageTasks = new ArrayList<>();
                        for (ProjectBoard projectBoard : folder.stages) {
                            stageTasks.add(new ArrayList<Task>(projectBoard.tasks));
                            projectBoard.tasks.clear();
                        }
                        // Passes this class and projectId, the same pair that
                        // onOutSideCreateTaskSuccess checks. When project_id is empty, the company
                        // argument falls back to "project_mine".
                        Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                                .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                                .mFolder(folder)
                                .start(ProjectTaskListActivity.this);
                        for (int i = 0; i < folder.stages.size(); i++) {
                            folder.stages.get(i).tasks.addAll(stageTasks.get(i));
                        }

                    }
                });
        RxViewUtil.clicks(mBtnPermissionApply)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.applyToFolderMember();
                    }
                });
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showTaskFilterLayout();
                    }
                });
    }

    /**
     * A count of 0 hides the badge. Any other count shows it, so 3 displays "3".
     */
    private void toogleFilterCount(int projectTaskListFilterCount) {
        if (projectTaskListFilterCount == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(projectTaskListFilterCount));
        }
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated task) {
        // Reloads only for creations tagged with this class and this projectId. All other
        // creations are ignored.
        if (!task.check(ProjectTaskListActivity.class, projectId)) return;
        mPresenter.getTasks();
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        // Finds the first board that holds a task with the event's id and removes that task. The
        // board's taskCount is decremented but never goes below zero. The labelled break leaves
        // both loops right after the removal, so the board's task list is not iterated again after
        // it changes.
        boards:
        for (ProjectBoard board : data) {
            for (Task task : board.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    if (board.taskCount > 0) {
                        board.taskCount--;
                    }
                    board.tasks.remove(task);
                    refreshView();
                    break boards;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        // Same search as onTaskDeleteEvent, but taskCount is not changed, because the task only
        // leaves this list.
        boards:
        for (ProjectBoard board : data) {
            for (Task task : board.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    board.tasks.remove(task);
                    refreshView();
                    break boards;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The saved filter restores only status, sort, subTaskSort and filterType. These are
        // copied onto the presenter's filter, or onto a new default one, after resetForProject,
        // and all other saved fields are dropped.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            TaskFilter taskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter tempTaskFilter = mPresenter.getTaskFilter();
            if (tempTaskFilter == null) {
                tempTaskFilter = new TaskFilter.Builder().build();
            }
            tempTaskFilter.resetForProject();
            tempTaskFilter.status = taskFilter.status;
            tempTaskFilter.sort = taskFilter.sort;
            tempTaskFilter.subTaskSort = taskFilter.subTaskSort;
            tempTaskFilter.filterType = taskFilter.filterType;
            mPresenter.onEventProjectFilter(tempTaskFilter);
        }
        // The adapter renders the shared data list starting at level 0, with subtasks capped at
        // MAX_EXPAND_LEVEL.
        mAdapter = new TaskListViewAdapter(this, data, 0, MAX_EXPAND_LEVEL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        //Prevent flashing when refresh adapter
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(itemAnimator);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Task task = mAdapter.getItem(position);
                // Clears the new-task mark, then repaints 1000 ms later, after the detail screen
                // has been started.
                if (task.is_new_task) {
                    task.is_new_task = false;
                    mSrl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }

                Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskListActivity.this);
                // Clears the unread-message count on the clicked row before repainting.
                mAdapter.getData().get(position).new_message_count = 0;
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemExpandClick(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Task task = mAdapter.getItem(position);
                // Leaf tasks never expand. With the cap at 10, a task at level 10 or deeper shows
                // a toast naming the cap and stays collapsed.
                if (task.isLeaf()) return;
                if (task.getLevel() >= mAdapter.getMaxExpandLevel()) {
                    util().toastor().showToast("最多只能展开" + mAdapter.getMaxExpandLevel() + "级");
                    return;
                }

                // When sub_tasks is null, a loading dialog appears and the presenter fetches the
                // subtasks, then calls addSubTasks with the same position. Otherwise the
                // already-loaded subtasks are toggled locally.
                if (task.sub_tasks == null || task.sub_tasks.size() < 0) {
                    showLoading();
                    mPresenter.getSubTasks(task, position);
                } else {
                    mAdapter.expandOrCollapse(position);
                }
            }
        });
        mAdapter.setOnCreateTaskListener(new TaskListViewAdapter.OnCreateTaskListener() {
            @Override
            public void onEmptyBoardClick(ProjectBoard projectBoard) {
                // Builds the folder argument the same way as the add button. It also preselects
                // the clicked board when that board is found in the stage list.
                ProjectDetail folder = new ProjectDetail();
                folder.folder_id = mProjectDetail.folder_id;
                folder.folder_name = mProjectDetail.folder_name;
                folder.project_id = mProjectDetail.project_id;
                folder.project_name = mProjectDetail.project_name;
                folder.stages = mProjectDetail.stages;
                List<List<Task>> stageTasks = new ArrayList<>();
                for (ProjectBoard stageBoard : folder.stages) {
                    stageTasks.add(new ArrayList<Task>(stageBoard.tasks));
                    stageBoard.tasks.clear();
                }
                if (folder.stages.indexOf(projectBoard) != -1) {
                    folder.selectStageIndex = folder.stages.indexOf(projectBoard);
                }
                Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                        .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                        .mFolder(folder)
                        .start(ProjectTaskListActivity.this);
                for (int i = 0; i < folder.stages.size(); i++) {
                    folder.stages.get(i).tasks.addAll(stageTasks.get(i));
                }
            }
        });
        // First load of the project. The result arrives in loadData.
        mPresenter.getTasks();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created.
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through ProjectTaskListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void addSubTasks(Task parentTask, List<Task> subTasks, int position) {
        mAdapter.addSubTasks(parentTask, subTasks);
        mAdapter.expandOrCollapse(position);
    }

    @Override
    public void finishParentActivity() {
        Toastor.showToast(this, R.string.no_permission_look_project);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        // Stops the pull-to-refresh spinner if it is still turning. With null or empty stages, the
        // empty view replaces the list; otherwise the boards are copied into data and redrawn.
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
        mProjectDetail = projectDetail;
        data.clear();
        if (mProjectDetail.stages == null || mProjectDetail.stages.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            data.addAll(mProjectDetail.stages);
            refreshView();
        }
    }

    @Override
    public void showNoPermission() {
        // Swaps the task list for the permission panel and sets mHasPermission. The menu views may
        // not exist yet, hence the null checks.
        mRlListContainer.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
        mHasPermission = false;
        if (mIvFilter != null) {
            mIvFilter.setVisibility(View.GONE);
        }
        if (mDetailItem != null) {
            mDetailItem.setVisible(false);
        }
    }

    @Override
    public void showTaskNotExist(Throwable e) {
        Toastor.showToast(this, e.getMessage());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first lets the filter fragment step back a page; if it does, nothing else happens.
        // Otherwise back closes an open drawer, and only then leaves the screen.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            //not finish
        } else if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_list;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    public void refreshView() {
        mAdapter.refreshTaskList();
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_task_list, menu);
        mDetailItem = menu.findItem(R.id.menu_project_detail);
        // Syncs the filter icon and badge with the presenter's filter once the menu exists, then
        // re-applies the no-permission hiding.
        if (mPresenter.getTaskFilter() != null) {
            toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
            toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());
        }
        if (!mHasPermission) {
            if (mIvFilter != null) {
                mIvFilter.setVisibility(View.GONE);
            }
            if (mDetailItem != null) {
                mDetailItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shows the gray icon for a default filter and the blue icon once the filter differs from the
     * default.
     */
    public void toogleFilterIcon(boolean def) {
        if (mIvFilter != null) {
            mIvFilter.setImageResource(def ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each item opens its screen or the drawer, and the call is always passed on to super
        // afterwards.
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_search:
                Bundler.projectTaskListSearchActivity(projectId, companyId).start(this);
                break;
            case R.id.menu_filter:
                showTaskFilterLayout();
                break;
            case R.id.menu_project_detail:
                Bundler.projectDetailInfoActivity(projectId).start(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer filterEvent) {
        // Closing the drawer fires onDrawerClosed above, which applies and saves the filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        finish();
    }

    @Subscribe
    public void onTaskModifyEvent(EventTaskModified eventTaskModified) {
        // Matches the modified task by indexOf, which uses Task.equals, and acts only on the first
        // board that holds it. The checklist counts are kept from the old row before it is
        // replaced. When sub_count > 0 and the subtasks are loaded, they are pointed back at the new parent object and
        // its id.
        for (ProjectBoard board : data) {
            int index = board.tasks.indexOf(eventTaskModified.task);
            if (index != -1) {
                eventTaskModified.task.totalItemCount = board.tasks.get(index).totalItemCount;
                eventTaskModified.task.completedItemCount = board.tasks.get(index).completedItemCount;
                board.tasks.set(index, eventTaskModified.task);
                if (board.tasks.get(index).sub_count > 0 && board.tasks.get(index).sub_tasks != null) {
                    for (Task subTask : board.tasks.get(index).sub_tasks) {
                        subTask.parent_task = board.tasks.get(index);
                        subTask.parent_task_id = board.tasks.get(index).task_id;
                    }
                }
                refreshView();
                break;
            }
        }
    }

    @Subscribe
    public void onProjectNoPermission(EventProjectNotPermission event) {
        // Ignores events for other projects.
        if (!event.mProjectId.equals(projectId)) return;
        Toastor.showToast(this, R.string.no_permission_look_project);
        finish();
    }
}
