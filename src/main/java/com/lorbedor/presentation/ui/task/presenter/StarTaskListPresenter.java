/*
 * Pages through starred tasks using a shared, mutable TaskFilter and lets the user toggle a task's
 * finished state. onFetchListData forces isStar on the current filter before each request and
 * picks the folder-based endpoint when sort is 4. search updates the filter's keywords in place
 * and asks the view to refresh. toggleTaskStatus flips the status on the server, then removes the
 * task from the view on completion or redraws it on error.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class StarTaskListPresenter<T extends IStarTaskListView> extends BaseLoadMorePresenter<T, TaskVM> implements IStarTaskListPresenter {
    protected final TaskViewData mTaskViewData;
    /**
     * getTaskFilter returns this same object, so callers that change it alter the next fetch.
     * setTaskFilter replaces it, and the next fetch still marks the replacement as starred.
     */
    protected TaskFilter mTaskFilter = new TaskFilter.Builder().build();

    public StarTaskListPresenter(final TaskViewData data) {
        mTaskViewData = data;
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        mTaskFilter.isStar = true;
        // A sort of 4 uses getTaskListByFolder; any other value uses getTaskList. Both receive the
        // same filter.
        return (mTaskFilter.sort == 4 ?
                mTaskViewData.getTaskListByFolder(
                        page
                        , pageSize
                        , mTaskFilter)
                : mTaskViewData.getTaskList(
                page
                , pageSize
                , mTaskFilter))
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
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
    public void search(String keywords) {
        // Mapping null to "" lets equals be called below without a null check.
        if (keywords == null) {
            keywords = "";
        }

        // No refresh happens when the keyword is unchanged, or when both sides are empty. For
        // example, a stored null and an incoming null become null and "", and the isEmpty check
        // treats them as equal.
        if (keywords.equals(mTaskFilter.keywords) || (TextUtils.isEmpty(mTaskFilter.keywords) && TextUtils.isEmpty(keywords))) {
            return;
        }

        mTaskFilter.keywords = keywords;
        mView.refresh();
    }

    @Override
    public void toggleTaskStatus(final TaskVM taskVM) {
        // A status of 1 is sent as 0, and any other value is sent as 1. For example, 0 becomes 1
        // and 2 also becomes 1.
        mTaskViewData.updateTaskStatus(
                taskVM.getData(),
                taskVM.getData().task_status == 1 ? 0 : 1)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.removeTask(taskVM);
                        // The message is picked from task_status as read at completion time: 1
                        // gives task_set_finished, and anything else gives task_set_unfinished.
                        mView.showCompleteMsg(taskVM.getData().task_status == 1 ? R.string.task_set_finished : R.string.task_set_unfinished);
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // On failure the item is only redrawn, not removed; removal happens only
                        // in onCompleted.
                        mView.refreshTask(taskVM);
                    }

                    @Override
                    public void onNext(final Boolean aVoid) {

                    }
                });
    }
}
