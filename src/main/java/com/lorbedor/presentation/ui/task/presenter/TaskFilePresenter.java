/*
 * Provides the pages behind a task's file list, loading topics for one task and turning them into
 * TaskCommentVM rows. setTaskId must be called before the first fetch, because onFetchListData
 * passes mTaskId with the inherited page and pageSize values.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.TaskCommentData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TaskFilePresenter<T extends ITaskFileView> extends BaseLoadMorePresenter<T, TaskCommentVM> implements
        ITaskFilePresenter {
    private final TaskViewData mTaskViewData;
    private String mTaskId;

    public TaskFilePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskCommentVM>> onFetchListData() {
        // page and pageSize come from BaseLoadMorePresenter. The final argument is always true.
        return mTaskViewData.getTaskTopics(page, pageSize, mTaskId, true)
                .compose(this.<TaskCommentData>bindToDestroyEvent())
                .compose(RxUtil.<TaskCommentData>common(mView))
                .map(new Func1<TaskCommentData, List<TaskCommentVM>>() {

                    @Override
                    public List<TaskCommentVM> call(TaskCommentData taskCommentData) {
                        // Only the response's topics are kept, each converted to a TaskCommentVM.
                        // Other fields of TaskCommentData are dropped.
                        return VMUtil.toVMList(taskCommentData.topics, TaskCommentVM.class);
                    }
                });
    }
}
