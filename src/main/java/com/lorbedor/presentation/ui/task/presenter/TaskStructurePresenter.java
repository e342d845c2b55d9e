/*
 * Drives a task's structure screen: it reloads a task's detail, adds a subtask and deletes a task,
 * updating the view when each request finishes. addSubTask also posts EventTaskModified on the
 * event bus so other listeners see the change to the parent task. The task objects come from the
 * caller on each call, and the presenter keeps no task state of its own.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;
import rx.functions.Action1;

public class TaskStructurePresenter<T extends ITaskStructureView> extends BasePresenter<T> implements ITaskStructurePresenter {
    private final TaskViewData mTaskViewData;

    public TaskStructurePresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTaskDetail(Task task, final boolean isFirst) {
        // The detail is fetched by task_id alone; the doOnNext below clears is_new_task on the
        // fetched copy before the view renders it.
        mTaskViewData.getTaskDetail(task.task_id)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {
                    @Override
                    public void call(Task task) {
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {


                    @Override
                    public void onNext(Task task) {
                        mView.refreshView(task);
                        // Only a load the caller flags as first also calls renderIsSubtaskInto;
                        // later reloads only refresh.
                        if (isFirst)
                            mView.renderIsSubtaskInto();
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
    public void addSubTask(String title, final Task mTask) {
        // The initial value is overwritten in every branch. If the charger's contactId equals the
        // user_undefined_id string or the current user's contactId, the request carries the
        // user_undefined_id string; otherwise it carries the current user's account id.
        // charge_user and its contactId must be non-null.
        String accountId = getCurUserAccountId();
        if (mTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id))) {
            accountId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else if (mTask.charge_user.contactId.equals(getCurUser().contactId)) {
            accountId = ResUtil.getStringRes(R.string.user_undefined_id);
        } else {
            accountId = getCurUserAccountId();
        }
        mTaskViewData.addSubTaskV2(title, mTask, accountId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {
                        // The view is refreshed with the passed-in parent task, not the subtask
                        // emitted in onNext, which is ignored. This happens only on completion, so
                        // a failure shows no toast and posts no event.
                        mView.refreshView(mTask);
                        mView.showToast();
                        mView.scrollSubTaskTop();
                        MDEventBus.getBus().post(new EventTaskModified(mTask));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {

                    }
                });

    }

    @Override
    public void deleteTask(final Task mTask) {
        // The second argument is passed as true; the view removes the subtask only after the
        // delete completes.
        mTaskViewData.deleteTask(mTask, true)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.removeSubTask();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }
}
