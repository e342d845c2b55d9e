/*
 * Loads the tag list for the tag picker and saves a task's chosen tags. getAllTags passes every
 * list the view data emits to the view's refreshTagList. saveTaskTags turns the chosen view models
 * into SendTaskTag objects, sends them as one JSON string and tells the view only on a true
 * result. Both streams are tied to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.model.SendTaskTag;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class AddTaskTagPresenter<T extends IAddTaskTagView> extends BasePresenter<T> implements IAddTaskTagPresenter {

    private TaskViewData mTaskViewData;

    public AddTaskTagPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getAllTags() {
        mTaskViewData.getAllTags()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<TaskTagVM>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<TaskTagVM>>() {
                    @Override
                    public void onNext(List<TaskTagVM> taskTagVMS) {
                        mView.refreshTagList(taskTagVMS);
                    }
                });
    }

    @Override
    public void saveTaskTags(String taskId, List<TaskTagVM> taskTagVMList) {
        // Each TaskTagVM is wrapped one to one, so the JSON array keeps the caller's order; an
        // empty list is still sent, and Gson writes it as "[]".
        List<SendTaskTag> sendList = new ArrayList<>();
        for (TaskTagVM taskTagVM : taskTagVMList) {
            sendList.add(new SendTaskTag(taskTagVM));
        }
        mTaskViewData.saveTaskTags(taskId, new Gson().toJson(sendList))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>common(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result ends without any call on the view.
                        if (aBoolean) {
                            mView.saveTaskTagSuccess();
                        }
                    }
                });
    }
}
