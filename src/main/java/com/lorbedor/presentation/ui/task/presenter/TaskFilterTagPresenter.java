/*
 * Loads task tags through TaskViewData and hands each emitted list to the view's updateTagList.
 * getAllTaskTag asks for every tag, and getProjectTags asks for the tags of one project and
 * folder. Both chains bind to the presenter's destroy event and apply RxUtil's async schedulers
 * before subscribing. Both override only onNext of SimpleSubscriber.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskTagFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class TaskFilterTagPresenter extends BasePresenter<ITaskTagFilterView>
        implements ITaskFilterTagPresenter {

    private TaskViewData mTaskViewData;

    public TaskFilterTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTaskTag() {
        mTaskViewData.getAllTags()
                .compose(this.<List<TaskTagVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMList) {
                        mView.updateTagList(taskTagVMList);
                    }
                });
    }

    @Override
    public void getProjectTags(String projectId, String folderId) {
        // Passes the constant 1 and a null fourth argument unchanged to getTags. The result goes
        // to the same view callback as getAllTaskTag, so the view cannot tell which query filled
        // the list.
        mTaskViewData.getTags(projectId, folderId, 1, null)
                .compose(this.<List<TaskTagVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMList) {
                        mView.updateTagList(taskTagVMList);
                    }
                });
    }
}
