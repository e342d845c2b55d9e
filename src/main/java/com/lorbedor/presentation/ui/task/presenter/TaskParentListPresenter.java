/*
 * Supplies the paged list of tasks that a task may choose as its new parent, filtered by a search
 * keyword. setTask must run before the first fetch, because onFetchListData reads mTask and its
 * parent_task. search stores the keyword and asks the view to refresh, which leads back to
 * onFetchListData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskParentListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 修改父任务
 */

public class TaskParentListPresenter<T extends ITaskParentListView> extends BaseLoadMorePresenter<T, TaskVM> implements ITaskParentListPresenter {
    private String mKeywords;
    private Task mTask;
    private final TaskViewData mTaskViewData;

    public TaskParentListPresenter(TaskViewData mTaskViewData) {
        this.mTaskViewData = mTaskViewData;
    }

    @Override
    public void setTask(Task task) {
        mTask = task;
    }

    @Override
    public void search(String keywords) {
        // Null is treated as empty. A refresh happens only if the keyword changed and is not empty
        // on both sides, so with mKeywords still null, search("") does nothing.
        if (keywords == null) {
            keywords = "";
        }

        if (!keywords.equals(mKeywords) && (!TextUtils.isEmpty(keywords) || !TextUtils.isEmpty(mKeywords))) {
            mKeywords = keywords;
            mView.refresh();
        }
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData() {
        return mTaskViewData.getAvailableTasks(mTask, mKeywords)
                .doOnNext(new Action1<List<Task>>() {
                    @Override
                    public void call(List<Task> taskList) {
                        // The current parent is dropped from the candidates through List.remove,
                        // which relies on Task equality, before the list is turned into TaskVM
                        // items.
                        if (mTask.parent_task != null) {
                            taskList.remove(mTask.parent_task);
                        }
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView))
                .compose(VMUtil.toVMList(TaskVM.class));
    }
}
