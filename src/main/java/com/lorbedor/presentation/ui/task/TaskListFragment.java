/*
 * Shows the user's tasks in one RecyclerView that swaps between a grouped adapter, used when the
 * presenter's filter has sort 0, and a flat list adapter for every other sort. The injected
 * presenter owns the TaskFilter and loads the data, and it reaches the fragment through the view
 * interface's render, add, loading and empty-view methods. The fragment turns drop-down menu
 * picks, filter-panel changes, swipe refreshes and event-bus messages into filter updates,
 * refreshData calls or in-place adapter edits. Almost every method branches on sort == 0 to choose
 * an adapter, so the installed adapter has to match that value, and resetRecyclerView keeps them
 * matched.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.adapter.TaskClassifyAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterChangeListener;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterIconClickListener;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class TaskListFragment extends BaseFragmentV2 implements
        ITaskListView, TaskFilterFragment.OnTaskFilterChangedListener {

    /**
     * These five view fields are assigned by TaskListFragment$$ViewBinder and set back to null
     * when its unbinder runs, so they hold views only between bind and unbind.
     */
    RefreshLayout mSrl;
    RecyclerView mRvTask;
    CommonEmptyLayout mEmptyTaskLayout;
    CommonEmptyLayout mEmptyFilterResultLayout;
    TaskFilterDropMenu mTaskFilterDropMenu;
    @Inject
    ITaskListPresenter mPresenter;
    /**
     * Filled from the fragment's arguments by Bundler.inject and may be null. Whenever a drop-down
     * tab changes, it is replaced by the presenter's filter.
     */
    @Arg
    TaskFilter mTaskFilter;
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;
    private TaskListAdapter mAdapter;
    private TaskClassifyAdapter mClassifyAdapter;
    boolean mShowSearch = true;

    @Override
    protected void initInjector() {
        // Dagger injection has to come first, because mPresenter stays null until inject(this)
        // runs and the lines below call it.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);


        // When the arguments carry a filter, it replaces the presenter's filter, so later
        // refreshData calls query with it. Without an argument, the presenter keeps its own
        // default.
        if (mTaskFilter != null) {
            mPresenter.setTaskFilter(mTaskFilter);
        }
        getActivity().invalidateOptionsMenu();

        // This registration is paired with the unregister in onDestroyView. The @Subscribe methods
        // below receive events only while the fragment is registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The layout manager is kept in a field because the flat list's scroll listener reads its
        // last completely visible position to decide when to page.
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        mRvTask.setLayoutManager(mLayoutManager);
        mRvTask.setHasFixedSize(true);


        // Runs after the layout manager is set, so that an adapter matching the presenter's
        // current sort is installed before any data is rendered.
        resetRecyclerView();
        // Each swipe-to-refresh gesture first updates the unread count, then reloads the list
        // through the presenter.
        RxSwipeRefreshLayout.refreshes(mSrl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.updateUnreadCount();
                mPresenter.refreshData();
            }
        });

        // init task filter drop menu
        List<String> tabStrList = Arrays.asList(mActivity.getResources().getStringArray(R.array.task_filter_initial));
        // One item list per tab, in tab order: status, belongs, sort. The item indexes in these
        // arrays are what updateTabFilter turns into filter values, so reordering an array changes
        // which value an item selects.
        List<List<String>> itemStrList = new ArrayList<>();
        itemStrList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_status)));
        itemStrList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_belongs)));
        itemStrList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_sorts)));
        mTaskFilterDropMenu.setDropDownMenu(tabStrList, itemStrList, true);
        // A pick of item i in tab t is turned into a filter value by updateTabFilter(t, i).
        mTaskFilterDropMenu.setFilterChangeListener(new FilterChangeListener() {
            @Override
            public void onChanged(int tab, int item) {
                updateTabFilter(tab, item);
            }
        });
        // The filter icon opens the full filter panel only when the host activity implements
        // TaskFilterLayoutContainer; otherwise the click does nothing.
        mTaskFilterDropMenu.setFilterIconClickListener(new FilterIconClickListener(){
            @Override
            public void onFilterIconClick(View v) {
                if (getActivity() instanceof TaskFilterFragment.TaskFilterLayoutContainer) {
                    ((TaskFilterFragment.TaskFilterLayoutContainer) getActivity()).showTaskFilterLayout();
                }
            }
        });
        // The status tab starts on item 1, which is status 0 (in progress), and the sort tab keeps
        // item 0, sort 10. These match the presenter default unless mTaskFilter overrides them
        // just below.
        mTaskFilterDropMenu.updateTabSelectStatus(0, 1);
        // With an argument filter, the tabs, icon state and count badge are rebuilt from it,
        // overriding the default selection made above.
        if (mTaskFilter != null) {
            updateTaskFilterDropMenu(mTaskFilter);
            mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        }
    }

    /**
     * Writes the picked value into the filter returned by mPresenter.getTaskFilter() and keeps
     * that object as mTaskFilter. No setTaskFilter call follows, so the refresh at the end depends
     * on this being the object the presenter queries with.
     */
    private void updateTabFilter(int tab, int item) {
        TaskFilter taskFilter = mPresenter.getTaskFilter();
        mTaskFilter = taskFilter;
        // Mapping from item index to value: the status tab 0,1,2 gives -1,0,1; the belongs tab
        // 0,1,2,3 gives 6,2,3,1; the sort tab 0..5 gives 10,0,2,3,4,1. Example: tab 2, item 1 sets
        // sort to 0. An index outside these cases leaves the field unchanged but still refreshes.
        switch (tab) {
            case 0:
                switch (item) {
                    // all
                    case 0:
                        taskFilter.status = -1;
                        break;
                    case 1:
                        taskFilter.status = 0;
                        break;
                    case 2:
                        taskFilter.status = 1;
                        break;
                }
                break;
            case 1:
                switch (item) {
                    // all
                    case 0:
                        taskFilter.filterType = 6;
                        break;
                    case 1:
                        taskFilter.filterType = 2;
                        break;
                    case 2:
                        taskFilter.filterType = 3;
                        break;
                    case 3:
                        taskFilter.filterType = 1;
                        break;
                }
                break;
            case 2:
                switch (item) {
                    case 0:
                        taskFilter.sort = 10;
                        break;
                    case 1:
                        taskFilter.sort = 0;
                        break;
                    case 2:
                        taskFilter.sort = 2;
                        break;
                    case 3:
                        taskFilter.sort = 3;
                        break;
                    case 4:
                        taskFilter.sort = 4;
                        break;
                    case 5:
                        taskFilter.sort = 1;
                        break;
                }
                break;
        }
        // The icon state and count badge are recomputed from the changed filter after every pick.
        mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
        mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        // The host activity learns of the new filter only if it implements ITaskView.
        if (getActivity() instanceof ITaskView) {
            ((ITaskView) getActivity()).setTaskFilter(mTaskFilter);
        }
        // Reloads with the new filter, then posts EventRefreshTaskCard to the bus so its other
        // subscribers reload their task cards.
        mPresenter.refreshData();
        MDEventBus.getBus().post(new EventRefreshTaskCard());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list_v2;
    }

    @Override
    protected void initData() {
        // The first load goes through the same refreshData path as swipe refresh and filter
        // changes.
        mPresenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops bus events from reaching the adapters and views once the view
        // is being destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void renderTaskList(List<Task> taskList) {
        // A null or empty list only shows the empty view. The adapter is not cleared, so its old
        // rows remain while hidden.
        if (taskList == null || taskList.size() == 0) {
            showEmptyView();
        } else {
            // mAdapter is still null if the flat list was never installed, which is why this path
            // checks it. Scrolling to 0 puts the freshly loaded first page at the top.
            if (mAdapter != null) {
                mAdapter.setData(taskList);
            }
            if(mRvTask != null){
                mRvTask.scrollToPosition(0);
            }
            hideEmptyView();
        }
    }

    @Override
    public void addTaskList(List<Task> taskList) {
        // Appends a further page to the flat list. Unlike renderTaskList, there is no null check,
        // so this expects the flat adapter to exist.
        mAdapter.addAll(taskList);
    }

    @Override
    public void renderTaskClassifyList(List<TaskClassify> taskClassifyList) {
        // The data is set before the emptiness check, and emptiness is judged by
        // mPresenter.isEmpty rather than by the list's size.
        mClassifyAdapter.setData(taskClassifyList);
        mRvTask.scrollToPosition(0);
        if (mPresenter.isEmpty(taskClassifyList)) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void addTaskClassifyList(int classify, List<Task> taskList) {
        // Appends a page of tasks to the single group identified by classify.
        mClassifyAdapter.addTasks(classify, taskList);
    }

    @Override
    public void resetRecyclerView() {
        // Sort 0 selects the grouped TaskClassifyAdapter, and any other sort the flat
        // TaskListAdapter. Each adapter is built once and reused. The swap happens only when the
        // installed adapter is of the other type, so repeated calls under the same sort change no
        // adapter.
        if (mPresenter.getTaskFilter().sort == 0) {
            // 分级
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
                // Clearing the flat adapter on the way out means a later switch back shows no rows
                // until new data is rendered.
                if (mAdapter != null) {
                    mAdapter.clear();
                }

                if (mClassifyAdapter == null) {
                    // Built with the presenter's default group list and its per-group has-more
                    // array.
                    mClassifyAdapter = new TaskClassifyAdapter(getActivity(), mPresenter.getDefaultTaskClassifyVMList(), mPresenter.getClassifyHasMoreDataArray());
                    mClassifyAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Adapter positions include the group rows, so a position is split
                            // into a group index and a child index. If either is -1, the row is
                            // not a task and the click is ignored.
                            int parentPosition = mClassifyAdapter.getParentIndex(position);
                            int childPosition = mClassifyAdapter.getChildIndex(position);
                            if (parentPosition == -1 || childPosition == -1) {
                                return;
                            }
                            // For a task with unread messages, EventTaskUnreadClick with that
                            // count is posted before the detail screen is opened by task_id.
                            if (mClassifyAdapter.getItem(parentPosition, childPosition).new_message_count > 0) {
                                MDEventBus.getBus().post(new EventTaskUnreadClick(mClassifyAdapter.getItem(parentPosition, childPosition).new_message_count));
                            }
                            Bundler.newTaskDetailCheckListActivity(mClassifyAdapter.getItem(parentPosition, childPosition).task_id)
                                    .start(getActivity());
                        }
                    });
                    mClassifyAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            // Returning false leaves the long click unconsumed after the menu is
                            // shown.
                            return false;
                        }
                    });
                    // Paging is per group: the adapter names the group that needs more rows, and
                    // the presenter fetches for that group only.
                    mClassifyAdapter.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void loadMore(int classify) {
                            mPresenter.getMoreDataByClassify(classify);
                        }
                    });
                    mClassifyAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
                        @Override
                        public void onListItemExpanded(final int position) {
                            // Expanding a group scrolls to the position that
                            // getParentPositionByIndex gives for it, bringing the opened group
                            // into view.
                            mRvTask.smoothScrollToPosition(mClassifyAdapter.getParentPositionByIndex(position));
                        }

                        @Override
                        public void onListItemCollapsed(int position) {
                        }
                    });
                }
                mRvTask.setAdapter(mClassifyAdapter);
            }
        } else {
            // In the flat branch, listeners and the paging scroll listener are attached only when
            // mAdapter is first created, so the scroll listener is added to the RecyclerView just
            // once.
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskListAdapter)) {
                if (mAdapter == null) {
                    mAdapter = new TaskListAdapter(getContext());
                    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, final int position) {
                            if (mAdapter.getItem(position).new_message_count > 0) {
                                MDEventBus.getBus().post(new EventTaskUnreadClick(mAdapter.getItem(position).new_message_count));
                            }
                            Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id)
                                    .start(getActivity());
                        }
                    });
                    mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            return false;
                        }
                    });
                    mRvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Requests the next page when the presenter reports more data and the
                            // last completely visible row is the adapter's last row. Example: with
                            // 20 rows loaded, paging starts once row 19 is fully shown.
                            if (mPresenter.hasMoreData() &&
                                    mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                                mPresenter.getMoreData();
                            }
                        }
                    });
                }
                mRvTask.setAdapter(mAdapter);
            }
            // Runs on every flat-branch call, even without a swap, so moving between sort 4 and
            // another flat sort updates the folder grouping on the same adapter.
            mAdapter.setSortByFolder(mPresenter.getTaskFilter().sort == 4);
        }
        // Posted to the view's message queue, so the glow colour is applied after the current
        // setup pass.
        mRvTask.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvTask, res().getColor(R.color.cooperation_task));
            }
        });
    }


    @Override
    public void showLoading() {
        mSrl.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSrl.postRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return mSrl.isRefreshing();
    }

    @Override
    public void showEmptyView() {
        mRvTask.setVisibility(View.GONE);
        // There are two empty states: the plain no-task layout when the filter is at its default,
        // and the no-result layout when a non-default filter matched nothing.
        if (mPresenter.getTaskFilter().checkIsDefault()) {
            mEmptyTaskLayout.setVisibility(View.VISIBLE);
            mEmptyFilterResultLayout.setVisibility(View.GONE);
        } else {
            mEmptyTaskLayout.setVisibility(View.GONE);
            mEmptyFilterResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        mRvTask.setVisibility(View.VISIBLE);
        mEmptyFilterResultLayout.setVisibility(View.GONE);
        mEmptyTaskLayout.setVisibility(View.GONE);

    }

    @Override
    public void showCompleteMsg(int textRes) {
        showCompleteMsg(util().res().getString(textRes));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mSrl, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void moveTask(Task task, int oldClassify, int newClassify) {
        // Moving between groups applies only to the grouped adapter; under the flat sorts this
        // call does nothing.
        if(mPresenter.getTaskFilter().sort == 0){
            mClassifyAdapter.move(task, oldClassify, newClassify);
        }
    }

    @Override
    public void taskStatusUpdateSuccess(final Task task) {
        // A task_status of 1 gets the finished message; any other status gets the unfinished one.
        Snackbar snackbar = Snackbar.make(mSrl, task.task_status == 1 ? R.string.task_set_finished : R.string.task_set_unfinished, Snackbar.LENGTH_LONG);
        if (mPresenter.getTaskFilter().sort == 0) {
            // findItem returns {group, child}. The row is removed at once, and its position is
            // kept in this final array so the undo action can reinsert the task where it was.
            final int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.remove(position[0], position[1]);
            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // The task is reinserted only when the undo completes. On error, the
                            // row stays removed and a failure message is shown.
                            mClassifyAdapter.add(task, position[0], position[1]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, R.string.cancel_fail);
                        }

                        @Override
                        public void onNext(Boolean aVoid) {

                        }
                    });
                }
            });
        } else {
            // indexOf matches by Task.equals. The index saved here is where the undo puts the task
            // back.
            final int position = mAdapter.getData().indexOf(task);
            mAdapter.remove(position);
            snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            mAdapter.add(position, task);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showError(e, R.string.cancel_fail);
                        }

                        @Override
                        public void onNext(Boolean aVoid) {

                        }
                    });
                }
            });
        }
        snackbar.show();
    }

    @Override
    public void refreshTask(Task task) {
        // Only asks the row to redraw; the task object in the adapter is not replaced.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            mClassifyAdapter.notifyChildItemChanged(position[0], position[1]);
        } else {
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(task));
        }
    }

    @Override
    public void setTaskFilterType(int filterType) {
        // A null presenter means injection has not run yet, so the call is dropped.
        if(mPresenter == null){
            return;
        }
        // Changes only filterType and reloads, without updating the drop-menu tabs, icon or count
        // badge.
        mPresenter.getTaskFilter().filterType = filterType;
        mPresenter.refreshData();
    }

    @Override
    public boolean closeDropMenu() {
        // Returns true only when an open menu was closed, so the caller can tell whether the event
        // was used.
        if (mTaskFilterDropMenu != null && mTaskFilterDropMenu.isShowing()) {
            mTaskFilterDropMenu.closeMenu();
            return true;
        }
        return false;
    }

    @Override
    @Subscribe
    public void onEventTaskCreated(EventTaskCreated eventTaskCreated) {
        // Inserts a newly created task locally, without a reload, and only when it passes the
        // current filter.
        Task createdTask = eventTaskCreated.mTask;
        TaskFilter taskFilter = mPresenter.getTaskFilter();
        // taskType ranks the task against the current user: 2 if the user is in charge, 3 if the
        // user created it for someone else, 1 if another user created it for a third user, and 6
        // when create_user is null and the user is not in charge. Example: charge_user is another
        // user and create_user is the current user, which gives 3. charge_user must be non-null,
        // since equals is called on it.
        int taskType = createdTask.charge_user.equals(mPresenter.getCurUser()) ? 2 :
                createdTask.create_user != null && !createdTask.charge_user.equals(mPresenter.getCurUser()) && createdTask.create_user.equals(mPresenter.getCurUser())
                        ? 3 : createdTask.create_user != null && !createdTask.charge_user.equals(mPresenter.getCurUser()) && !createdTask.create_user.equals(mPresenter.getCurUser()) ?
                                       1 : 6;
        // A projectId of "all" matches every project, filterType 6 matches every type and status
        // -1 matches every status. All three tests must pass.
        boolean isProjectMatch = TextUtils.equals(taskFilter.projectId, "all") || TextUtils.equals(taskFilter.projectId, createdTask.project_id);
        boolean isTypeMatch = taskFilter.filterType == 6 || taskType == taskFilter.filterType;
        boolean isStatusMatch = taskFilter.status == -1 || createdTask.task_status == taskFilter.status;
        if (isProjectMatch && isTypeMatch && isStatusMatch) {
            // Placement depends on sort: group 0, child 0 in the grouped list; the task's project
            // folder under sort 4; otherwise the top of the flat list, whatever order the other
            // sorts use.
            if (taskFilter.sort == 0) {
                mClassifyAdapter.add(createdTask, 0, 0);
            } else if (taskFilter.sort == 4) {
                mAdapter.addByProject(createdTask);
            } else {
                mAdapter.add(0, createdTask);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(eventTaskModified.task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.replace(position[0], position[1], eventTaskModified.task);
            }
        } else {
            int index = mAdapter.getData().indexOf(eventTaskModified.task);
            if (index != -1) {
                // Before replacing the row, the checklist counts are copied from the row on screen
                // onto the incoming task, so the replacement keeps them.
                eventTaskModified.task.totalItemCount = mAdapter.getData().get(index).totalItemCount;
                eventTaskModified.task.completedItemCount = mAdapter.getData().get(index).completedItemCount;
                // start_time and dead_line are rewritten from the minute pattern to the pattern
                // with seconds, while completed_time keeps the minute pattern. Empty strings are
                // left as they are.
                if (!TextUtils.isEmpty(eventTaskModified.task.start_time)) {
                    eventTaskModified.task.start_time = DateUtil.getChinaDateStr(
                            DateUtil.getDate(eventTaskModified.task.start_time, "yyyy-MM-dd HH:mm"),
                            "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(eventTaskModified.task.dead_line)) {
                    eventTaskModified.task.dead_line = DateUtil.getChinaDateStr(
                            DateUtil.getDate(eventTaskModified.task.dead_line, "yyyy-MM-dd HH:mm"),
                            "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(eventTaskModified.task.completed_time)) {
                    eventTaskModified.task.completed_time = DateUtil.getChinaDateStr(
                            DateUtil.getDate(eventTaskModified.task.completed_time, "yyyy-MM-dd HH:mm"),
                            "yyyy-MM-dd HH:mm");
                }
                mAdapter.replace(index, eventTaskModified.task);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        // The lookup uses a Task that carries only task_id, so finding the row depends on findItem
        // and Task.equals comparing by that id.
        Task task = new Task();
        task.task_id = eventTaskDeleted.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    @Subscribe
    public void onEventTaskExited(EventTaskExited eventTaskExited) {
        Task task = new Task();
        task.task_id = eventTaskExited.taskId;
        // Handled the same way as a deletion: the exited task's row is removed if it is found.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] position = mClassifyAdapter.findItem(task);
            if (position[0] != -1 && position[1] != -1) {
                mClassifyAdapter.remove(position[0], position[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1) {
                mAdapter.remove(index);
            }
        }
    }

    @Override
    public void showItemBottomMenu(final int position) {
        boolean isClassifyTypeData = mPresenter.getTaskFilter().sort == 0;
        // The long click is ignored when the installed adapter does not match the current sort,
        // for example after the filter moved to or from sort 0 but before the adapters were
        // swapped.
        if (isClassifyTypeData != (mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
            return;
        }
        // A position of -1 means a group header or footer row, not a task, so the long click is
        // ignored.
        if (isClassifyTypeData && (mClassifyAdapter.getParentIndex(position) == -1 || mClassifyAdapter.getChildIndex(position) == -1)) {
            return;
        }
        final Task task = isClassifyTypeData ? mClassifyAdapter.getItem(mClassifyAdapter.getParentIndex(position), mClassifyAdapter.getChildIndex(position)) : mAdapter.getItem(position);
        // Sheet item 0 toggles the status and reads unfinish for a finished task (status 1),
        // finish otherwise. Item 1, reprioritize, is added only in the grouped list.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(task.task_name)
                .sheet(0, task.task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        if (isClassifyTypeData) {
            builder.sheet(1, R.string.task_reprioritize);
        }
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 0:
                        mPresenter.toggleTaskStatus(task);
                        break;
                    case 1:
                        // A second sheet offers classify 1, 2 and 3. Picking the task's current
                        // classify does nothing; any other choice asks the presenter to move the
                        // task.
                        final BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.task_reprioritize)
                                .sheet(1, TaskBiz.getClassifyTextRes(1))
                                .sheet(2, TaskBiz.getClassifyTextRes(2))
                                .sheet(3, TaskBiz.getClassifyTextRes(3))
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        int toClassify = item.getItemId();
                                        if (task.classify == toClassify) {
                                            return false;
                                        }
                                        mPresenter.updateTaskClassify(task, toClassify);
                                        return false;
                                    }
                                });
                        builder.show();
                        break;
                }
                return false;
            }
        }).show();
    }

    @Override
    public void onTaskFilterChanged(TaskFilter filter) {
        // Ignored before injection. Unlike updateTabFilter, this hands the new filter to the
        // presenter through setTaskFilter and then syncs the drop-menu tabs to it.
        if (mPresenter != null) {
            mPresenter.setTaskFilter(filter);
            mPresenter.refreshData();
            updateTaskFilterDropMenu(filter);
            mTaskFilterDropMenu.toggleFilterIcon(filter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(filter.getFilterCount());
            MDEventBus.getBus().post(new EventRefreshTaskCard());
        }
    }

    // 更新dropmenu的显示
    private void updateTaskFilterDropMenu(TaskFilter taskFilter) {
        // update tab 1 status select
        int tab1Select = 0;
        // Statuses 0, 2 and 3 all select item 1, so a filter with status 2 or 3 shows the same
        // item as status 0.
        switch (taskFilter.status) {
            case -1:
                tab1Select = 0;
                break;
            case 0:
            case 2:
            case 3:
                tab1Select = 1;
                break;
            case 1:
                tab1Select = 2;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(0, tab1Select);

        // update tab 2 type select; unlisted types keep the previous tab's index
        int tab2Select = tab1Select;
        switch (taskFilter.filterType) {
            case 6:
            case 7:
            case 8:
                tab2Select = 0;
                break;
            case 2:
                tab2Select = 1;
                break;
            case 3:
                tab2Select = 2;
                break;
            case 1:
                tab2Select = 3;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(1, tab2Select);

        // update tab 3 sort status select; unlisted sorts keep the previous tab's index
        int tab3Select = tab2Select;
        // Sorts 10 and 5 both select item 0. Opening with sort 5 therefore shows item 0, and
        // picking item 0 again in updateTabFilter writes 10, not 5.
        switch (taskFilter.sort) {
            case 10:
                tab3Select = 0;
                break;
            case 0:
                tab3Select = 1;
                break;
            case 2:
                tab3Select = 2;
                break;
            case 3:
                tab3Select = 3;
                break;
            case 4:
                tab3Select = 4;
                break;
            case 1:
                tab3Select = 5;
                break;
            case 5:
                tab3Select = 0;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(2, tab3Select);
    }

    /**
     * Any posted EventRefreshTaskList reloads the list with the current filter.
     */
    @Subscribe
    public void onEventRefreshTaskList(EventRefreshTaskList event){
        mPresenter.refreshData();
    }
}
