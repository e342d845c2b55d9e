/*
 * Pages a task's log entries through BaseLoadMorePresenter. onFetchListData asks TaskViewData for
 * the current page and pageSize of the task set by setTaskId, then converts the results to
 * TaskLogVM. setTaskId must be called before a fetch, because mTaskId starts out null.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TaskLogPresenter<T extends ITaskLogView> extends BaseLoadMorePresenter<T,TaskLogVM> implements ITaskLogPresenter{

    private String mTaskId;

    /**
     * Set by the constructor and set again by TaskLogPresenter_MembersInjector, which replaces it
     * with the provider's instance.
     */
    @Inject
    TaskViewData mTaskViewData;

    public TaskLogPresenter(TaskViewData taskViewData) {
        this.mTaskViewData = taskViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Observable<List<TaskLogVM>> onFetchListData() {
        // The page and pageSize fields come from BaseLoadMorePresenter, which tracks paging for
        // this fetch.
        return mTaskViewData.getTaskLog(page,pageSize,mTaskId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .compose(VMUtil.toVMList(TaskLogVM.class));
    }
}
