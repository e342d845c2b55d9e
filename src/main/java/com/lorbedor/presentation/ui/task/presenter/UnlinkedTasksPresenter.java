/*
 * Loads a company's unlinked tasks page by page under a TaskFilter, gathering them in one list
 * that the view reads through getTasks. Pages are numbered from 1 and PAGE_SIZE is 20. initPage
 * resets to page 1, so the next getUnlinkedTask replaces the list rather than appending to it.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 未关联任务
 */
public class UnlinkedTasksPresenter<T extends IUnlinkedTasksView> extends BasePresenter<T> implements IUnlinkedTasksPresenter {
    /**
     * Starts true before any page is loaded; afterwards it records whether the last page came back
     * full.
     */
    private boolean mHasMore;
    private int filterPageIndex;
    /**
     * The same instance is returned by getTasks and mutated in place, so the view sees changes
     * without receiving a new list.
     */
    private List<Task> mTasks;
    private TaskViewData mTaskViewData;
    private static final int PAGE_SIZE = 20;

    public UnlinkedTasksPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
        mHasMore = true;
        filterPageIndex = 1;
        mTasks = new ArrayList<>();
    }

    @Override
    public void initPage() {
        this.filterPageIndex = 1;
    }

    @Override
    public void getUnlinkedTask(TaskFilter taskFilter, String companyId) {
        mTaskViewData.getUnlinkedTasks(companyId, filterPageIndex, PAGE_SIZE,
                taskFilter.stageId, taskFilter.status, taskFilter.mTagVMList, taskFilter.sort)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<List<Task>>() {

                    @Override
                    public void onNext(List<Task> tasks) {
                        // Page 1 replaces the gathered list and scrolls the view up. The index
                        // advances only after a successful batch, so a failed request leaves it
                        // for the next call. A full page of 20 keeps mHasMore true, while 13 items
                        // sets it false.
                        if (filterPageIndex == 1) {
                            mTasks.clear();
                            mView.scrollToTop();
                        }
                        mTasks.addAll(tasks);
                        mHasMore = tasks.size() >= PAGE_SIZE;
                        mView.addData();
                        filterPageIndex++;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public boolean getHasMore() {
        return mHasMore;
    }

    @Override
    public List<Task> getTasks() {
        return mTasks;
    }
}
