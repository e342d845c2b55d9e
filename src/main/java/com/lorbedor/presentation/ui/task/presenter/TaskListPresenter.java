/*
 * Drives a task list screen in two modes chosen by mTaskFilter.sort. When sort is 0, tasks arrive
 * grouped into classify buckets 0 to 3, and each bucket is paged separately. For any other sort
 * they arrive as one flat list, loaded by folder when sort is 4. refreshData resets paging and
 * reloads page 1; getMoreData and getMoreDataByClassify append the next page and update the
 * per-mode has-more flags that hasMoreData reads. The filter is shared mutable state: search
 * changes its keywords and refreshes, and the classify methods write its classifys field.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.model.TaskClassifyVM;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class TaskListPresenter<T extends ITaskListView> extends BasePresenter<T> implements ITaskListPresenter {

    /**
     * Page length for every request. A page holding at least this many items means more may
     * follow: 20 items sets has-more to true, 19 sets it to false.
     */
    private final static int PAGE_SIZE = 20;
    private final TaskViewData mTaskViewData;
    /**
     * Starts from the builder's defaults. setTaskFilter replaces it wholesale, and search,
     * refreshData and getMoreDataByClassify change it in place.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    /**
     * Last flat-list page loaded, counted from 1. refreshData resets it, and it is incremented
     * only when a next page emits.
     */
    private int pageIndex = 1;
    private boolean mHasMoreData;
    /**
     * Keeps getMoreData from starting a second page request. It is set before subscribing and
     * cleared on unsubscribe.
     */
    private boolean mLoadingMore;
    /**
     * Per-classify has-more flags. SparseBooleanArray.get returns false for a missing key, so a
     * classify that was never loaded reports no more data.
     */
    private SparseBooleanArray mHasMoreDataClassifyArray = new SparseBooleanArray(4);
    /**
     * Last loaded page per classify. Missing keys read as 0, so a bucket that refreshData never
     * reset would request page 1.
     */
    private SparseIntArray mClassifyPageIndexArray = new SparseIntArray(4);
    /**
     * Once true, refreshes no longer read the cache, so the cached list is shown at most once per
     * presenter instance.
     */
    private boolean mHasDataCached;

    @Inject
    public TaskListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateUnreadCount() {
        // Hands an empty Intent to the unread-count service. A view must be attached to supply the
        // context.
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    @Override
    public void refreshData() {
        // Persists the current sort under task_sort before loading.
        util().preferenceManager().uPut("task_sort", mTaskFilter.sort);
        Observable<List<Task>> observable;
        if (mTaskFilter.sort == 0) {
            // Resets all four classify page counters to 1, so the next getMoreDataByClassify for
            // any bucket requests page 2.
            mClassifyPageIndexArray.put(0, 1);
            mClassifyPageIndexArray.put(1, 1);
            mClassifyPageIndexArray.put(2, 1);
            mClassifyPageIndexArray.put(3, 1);
            // Overwrites any classify left in the filter by getMoreDataByClassify before the
            // page-1 classify request.
            mTaskFilter.classifys = -1;
            mTaskViewData
                    .getTaskListByClassify(1, PAGE_SIZE, mTaskFilter)
                    .compose(RxUtil.<List<TaskClassify>>common(mView))
                    .compose(this.<List<TaskClassify>>bindToDestroyEvent())
                    .doOnNext(new Action1<List<TaskClassify>>() {
                        @Override
                        public void call(List<TaskClassify> taskClassifyList) {
                            // Records has-more for each bucket by comparing getCount with
                            // PAGE_SIZE. A bucket missing from the response keeps its previous
                            // flag.
                            for (TaskClassify taskClassify : taskClassifyList) {
                                mHasMoreDataClassifyArray.put(taskClassify.classify, taskClassify.getCount() >= PAGE_SIZE);
                            }
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<TaskClassify>>() {
                        @Override
                        public void onNext(List<TaskClassify> taskClassifyList) {
                            mView.resetRecyclerView();
                            mView.renderTaskClassifyList(taskClassifyList);
                        }
                    });
        } else {
            // Flat mode resets its own paging state; the classify arrays are left as they were.
            pageIndex = 1;
            mHasMoreData = false;
            // The ternary binds the cacheList compose to the getTaskList operand only, so a sort-4
            // folder list skips the caching step.
            observable = mTaskFilter.sort == 4 ? mTaskViewData.getTaskListByFolder(pageIndex, PAGE_SIZE, mTaskFilter) : mTaskViewData.getTaskList(pageIndex, PAGE_SIZE, mTaskFilter)
                    .compose(RxUtil.<List<Task>>cacheList(
                            mView,
                            Task.class,
                            "cache_main_task_list",
                            new RxUtil.DataCacheInterface<List<Task>>() {
                                @Override
                                public boolean isCached() {
                                    // Returns true only while pageIndex is 1, which this method
                                    // has just set.
                                    return pageIndex == 1;
                                }

                                @Override
                                public boolean isLoadCache() {
                                    // Returns true until onDataCached has run once.
                                    return !mHasDataCached;
                                }

                                @Override
                                public void onCacheLoaded(List<Task> taskList) {
                                    // Cached tasks go straight to renderTaskList, without the
                                    // resetRecyclerView call that live results get.
                                    mView.renderTaskList(taskList);
                                }

                                @Override
                                public void onDataCached() {
                                    mHasDataCached = true;
                                }
                            }));
            observable
                    .compose(RxUtil.<List<Task>>common(mView))
                    .compose(this.<List<Task>>bindToDestroyEvent())
                    .doOnNext(new Action1<List<Task>>() {
                        @Override
                        public void call(List<Task> taskList) {
                            // Has-more is decided from the size of the first page.
                            mHasMoreData = taskList.size() >= PAGE_SIZE;
                        }
                    })
                    .subscribe(new SimpleSubscriber<List<Task>>() {
                        @Override
                        public void onNext(List<Task> taskList) {
                            // Resetting before rendering replaces the whole list rather than
                            // appending to it.
                            mView.resetRecyclerView();
                            mView.renderTaskList(taskList);
                        }
                    });

        }
    }

    @Override
    public void getMoreData() {
        Observable<List<Task>> observable;
        // Skipped while a pull-to-refresh or another page load runs, so two page loads cannot overlap.
        if (mView.isRefreshing() || mLoadingMore)
            return;
        // Outside sort 0, this reads mHasMoreData, which only refreshData and earlier page loads
        // set.
        if (!hasMoreData())
            return;

        // Requests pageIndex + 1 without changing pageIndex. The counter moves only in doOnNext
        // once the page arrives, so a load that fails asks for the same page next time.
        observable = mTaskFilter.sort == 4 ? mTaskViewData.getTaskListByFolder(pageIndex + 1, PAGE_SIZE, mTaskFilter) : mTaskViewData.getTaskList(pageIndex + 1, PAGE_SIZE, mTaskFilter);
        // Set before subscribing, so a call made while this request is pending returns early.
        mLoadingMore = true;
        observable
                .compose(RxUtil.<List<Task>>common(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Cleared when the subscription is released rather than in onNext, so the
                        // guard is lifted whether the request completes, errors or is unbound on
                        // destroy.
                        mLoadingMore = false;
                    }
                })
                .doOnNext(new Action1<List<Task>>() {
                    @Override
                    public void call(List<Task> taskList) {
                        // For example, with pageIndex 1 a successful page-2 response leaves
                        // pageIndex at 2.
                        pageIndex++;
                        mHasMoreData = taskList.size() >= PAGE_SIZE;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Task>>() {
                    @Override
                    public void onNext(List<Task> taskList) {
                        mView.addTaskList(taskList);
                    }
                });
    }

    @Override
    public void getMoreDataByClassify(final int classify) {
        if (mView.isRefreshing())
            return;
        // Writes the requested classify into the shared filter. Both the request below and later
        // hasMoreData calls use it.
        mTaskFilter.classifys = classify;
        // In sort 0 the request needs that bucket's has-more flag; any other sort skips the flag
        // check.
        if (!(mTaskFilter.sort == 0) || mHasMoreDataClassifyArray.get(mTaskFilter.classifys)) {
            // This local shadows the field. With bucket 2 at page 1, it requests page 2 and stores
            // 2 only after the response emits.
            final int pageIndex = mClassifyPageIndexArray.get(classify) + 1;
            mTaskViewData.getTaskListByClassify(pageIndex, PAGE_SIZE, mTaskFilter)
                    .doOnNext(new Action1<List<TaskClassify>>() {
                        @Override
                        public void call(List<TaskClassify> taskClassifyList) {
                            mClassifyPageIndexArray.put(classify, pageIndex);
                            for (TaskClassify taskClassify : taskClassifyList) {
                                // Only the requested bucket's flag is updated; other buckets in
                                // the response are ignored.
                                if (classify == taskClassify.classify) {
                                    mHasMoreDataClassifyArray.put(taskClassify.classify,
                                            taskClassify.getCount() >= PAGE_SIZE);
                                    break;
                                }
                            }
                        }
                    })
                    .flatMap(new Func1<List<TaskClassify>, Observable<List<Task>>>() {
                        @Override
                        public Observable<List<Task>> call(List<TaskClassify> taskClassifyList) {
                            // Extracts the requested bucket's tasks. An absent bucket or null
                            // tasks gives an empty list, which is still passed to
                            // addTaskClassifyList.
                            List<Task> taskList = new ArrayList<>();
                            for (TaskClassify taskClassify : taskClassifyList) {
                                if (classify == taskClassify.classify) {
                                    if (taskClassify.tasks != null)
                                        taskList.addAll(taskClassify.tasks);
                                    break;
                                }
                            }
                            return Observable.just(taskList);
                        }
                    })
                    .compose(RxUtil.<List<Task>>common(mView))
                    .compose(this.<List<Task>>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<List<Task>>() {
                        @Override
                        public void onNext(List<Task> taskList) {
                            mView.addTaskClassifyList(classify, taskList);
                        }
                    });
        }
    }

    @Override
    public TaskFilter getTaskFilter() {
        return mTaskFilter;
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilter = taskFilter;
    }

    @Override
    public boolean hasMoreData() {
        if (mTaskFilter.sort == 0) {
            // Reads the flag for the classify last written to the filter. A key with no entry,
            // such as the -1 written by refreshData, reads as false unless a response bucket used
            // it.
            return mHasMoreDataClassifyArray.get(mTaskFilter.classifys);
        } else {
            return mHasMoreData;
        }
    }

    @Override
    public void search(String keywords) {
        // Null is treated as empty. Equal keywords, or both sides empty, return without a reload,
        // so going from null to "" does nothing.
        if (keywords == null)
            keywords = "";
        if (keywords.equals(mTaskFilter.keywords) || (TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(keywords))) {
            return;
        }
        mTaskFilter.keywords = keywords;
        refreshData();
    }

    @Override
    public SparseBooleanArray getClassifyHasMoreDataArray() {
        // Returns the live array itself, so callers see later updates to it.
        return mHasMoreDataClassifyArray;
    }

    @Override
    public boolean isEmpty(List<TaskClassify> taskClassifyList) {
        return mTaskViewData.isEmpty(taskClassifyList);
    }

    @Override
    public void toggleTaskStatus(final Task task) {
        // Flips status 1 to 0 and any other value to 1. The view is told on completion; on error,
        // the task row is refreshed first and then the error is shown.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(TaskListPresenter.this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.taskStatusUpdateSuccess(task);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshTask(task);
                        mView.showError(e, R.string.execute_fail);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    @Override
    public Observable<Boolean> cancelToggleTaskStatus(Task task) {
        // Builds the same flip as toggleTaskStatus but returns the composed chain for the caller
        // to subscribe to, with no view callbacks of its own.
        return mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(TaskListPresenter.this.<Boolean>bindToDestroyEvent());
    }

    @Override
    public void updateTaskClassify(final Task task, final int classify) {
        // Moving a task to the classify it already has is a no-op.
        if (classify == task.classify) {
            return;
        }
        // Captured before the request so that moveTask receives the bucket the task came from.
        final int oldClassify = task.classify;
        mTaskViewData.updateTaskClassify(task, classify)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(TaskListPresenter.this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.moveTask(task, oldClassify, classify);
                        // Maps classify 1, 2 and 3 to their label strings, which are appended
                        // after the marked_as text.
                        int classifyNameRes = 0;
                        if (classify == 1) {
                            classifyNameRes = R.string.task_classify_today;
                        } else if (classify == 2) {
                            classifyNameRes = R.string.task_classify_recently;
                        } else if (classify == 3) {
                            classifyNameRes = R.string.task_classify_later;
                        }
                        mView.showCompleteMsg(util().res().getString(R.string.marked_as) + util().res().getString(classifyNameRes));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the task row is redrawn. The error display is left to the
                        // RxUtil.error step composed above.
                        mView.refreshTask(task);
                    }

                    @Override
                    public void onNext(Void result) {}
                });
    }

    @Override
    public List<TaskClassifyVM> getDefaultTaskClassifyVMList() {
        List<TaskClassify> taskClassifyList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            TaskClassify taskClassify = new TaskClassify();
            taskClassify.classify = i;
            taskClassifyList.add(taskClassify);
        }
        return TaskClassifyVM.getTaskClassifyVMByTaskClassifyList(taskClassifyList);
    }
}
