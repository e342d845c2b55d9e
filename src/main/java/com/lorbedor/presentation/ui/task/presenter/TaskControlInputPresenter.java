package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

/**
 * Saves the text or number typed for one custom control of a task. When the server accepts it
 * the view passes the value on to the task screen and closes; when it refuses, the view says the
 * save failed and stays open with the input.
 */
public class TaskControlInputPresenter<T extends ITaskControlInputView> extends BasePresenter<T> implements ITaskControlInputPresenter {

    private final TaskViewData mTaskViewData;

    public TaskControlInputPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateInputControlValue(String taskId, TaskCustomControl control, final String value) {
        mTaskViewData.updateControlValueWitoutAttachment(taskId, control.controlId, value, false)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.updateTaskControlSuccess(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                            mView.finishView();
                        } else {
                            mView.showMsg(R.string.execute_fail);
                        }
                    }
                });
    }
}
