/*
 * Backs a task detail screen: it loads one task by id, keeps it in mTask, and sends each edit,
 * toggle, copy, exit, delete or subtask change to TaskViewData. mTaskId must be set before getData
 * or apply, and mTask must be set before any edit, toggle or can* query, because those methods
 * dereference it; getData's onNext and setTask are the two places that set it. Each call builds an
 * Rx chain with async schedulers, a destroy binding and RxUtil.error bound to the view. On
 * completion the chain re-renders only the affected part of the view, passing mTask back to it
 * rather than a value the call emitted.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.view.ITaskDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class TaskDetailPresenter<T extends ITaskDetailView> extends BasePresenter<T> implements ITaskDetailPresenter {

    /**
     * The task every edit acts on. It is null until getData delivers a task or setTask is called,
     * and the edit methods throw if they run before then.
     */
    private Task mTask;
    /**
     * Starts true and becomes false only when getData fails with error code 30001. Nothing in this
     * class sets it back to true.
     */
    private boolean mHasPermission = true;
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Used only by getData and apply. The edit methods work from mTask instead.
     */
    private String mTaskId;
    public TaskDetailPresenter(
            TaskViewData taskViewData,
            CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public void setTask(Task task) {
        // Lets a caller supply the task directly, so edits and can* queries work without waiting
        // for getData.
        mTask = task;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void getData() {
        // The chain's order is schedulers, then error reporting through the view, then the destroy
        // binding, and then the side effect below.
        mTaskViewData.getTaskDetail(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .doOnNext(new Action1<Task>() {

                    @Override
                    public void call(Task task) {
                        // Clears the new-task flag before the subscriber stores and renders the
                        // task, so the rendered copy no longer counts as new.
                        task.is_new_task = false;
                    }
                })
                .subscribe(new Subscriber<Task>() {

                    @Override
                    public void onCompleted() {
                        // Runs only after a successful load. It enqueues the unread-count service
                        // with an empty Intent so that work runs after the task has been opened.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 30001: the current user may not view this task
                        if (e instanceof APIException && 30001 == APIException.class.cast(e).errorCode) {
                            // hasPermission reads this flag. The no-permission view replaces the
                            // detail render, because onNext never ran for this load.
                            mHasPermission = false;
                            mView.showNoPermissionView();
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        // The task is stored before rendering so that later edit calls have a
                        // target.
                        mTask = task;

                        mView.renderTaskDetail(task);
                    }
                });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Returns the chain without subscribing, so nothing runs until the caller subscribes. The
        // destroy binding is composed before the schedulers here, unlike getData.
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView));
    }

    @Override
    public void apply() {
        // Works from mTaskId rather than mTask, so it can run when the task was never loaded, for
        // example after the no-permission view.
        mTaskViewData.applyForJoiningATask(mTaskId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.task_apply_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        // The success toast and closing the screen happen only on completion. A
                        // failure shows task_apply_fail through RxUtil.error and leaves the screen
                        // open.
                        util().toastor().showToast(R.string.task_apply_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editLinkFolder(final Project folder) {
        // An unchanged folder skips the network call entirely. Equality is checked with
        // folder.equals, so a null folder throws here.
        if (folder.equals(mTask.folder)) {
            return;
        }
        mTaskViewData.updateTaskFolderId(mTask, folder)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        // After a folder change, both the folder link and the parent-task link are
                        // redrawn.
                        mView.renderLinkFolder(mTask);
                        mView.renderLinkParentTask(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editLinkParentTask(Task parentTask) {
        // Skips the call when the same parent is picked again. parentTask must be non-null,
        // because equals is called on it.
        if (parentTask.equals(mTask.parent_task)) {
            return;
        }
        mTaskViewData.updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderLinkParentTask(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editTitle(String title) {
        // Skips the update when the title is unchanged. A null title throws here.
        if (title.equals(mTask.task_name)) {
            return;
        }
        mTaskViewData.updateTaskName(mTask, title)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderTitle(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editDescription(String description) {
        // Skips the update when the description is unchanged. A null description throws here.
        if (description.equals(mTask.des)) {
            return;
        }
        mTaskViewData.updateTaskDescription(mTask, description)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderDescription(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editCharger(Contact charger) {
        // Skips the update when the same charger is picked. After a change, both the charger and
        // the member list are redrawn.
        if (charger.equals(mTask.charge_user)) {
            return;
        }
        mTaskViewData.updateTaskChargerProperty(mTask, charger)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderChargeUser(mTask);
                        mView.renderMembers(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void toggleStatus() {
        // Status 1 becomes 0 and any other value becomes 1. For example 0 → 1, 1 → 0 and 2 → 1.
        // Completion redraws the status without showing a success message.
        mTaskViewData.updateTaskStatus(mTask, mTask.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        mView.renderStatus(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    @Override
    public void toggleStar() {
        // Requests the opposite of is_favorite. The failure text is chosen now, from the value
        // before the call: with is_favorite true a failure shows unstar_fail.
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderStar(mTask);
                        // The success text reads is_favorite at completion, after the update call,
                        // whereas the failure text was fixed when the chain was built.
                        mView.showCompleteMsg(mTask.is_favorite ? R.string.star_success : R.string.unstar_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void copyTask(String newTitle,
                         boolean keepTaskDescription,
                         boolean keepTaskParentFolder,
                         boolean keepTaskMembers,
                         boolean keepTaskDeadline,
                         boolean keepTaskSubtasks) {
        // Only the title and five keep flags come from the caller. The sixth argument is always
        // true, the ninth and tenth always false, and the last is an empty string.
        mTaskViewData.duplicateATask(mTask, newTitle, keepTaskDescription, keepTaskParentFolder, keepTaskMembers, true,
                keepTaskDeadline, keepTaskSubtasks, false, false, "")
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        // Completion only shows a message. No part of this screen is re-rendered,
                        // because mTask is not the copy.
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void toggleNotify() {
        // Requests the opposite of is_notice. As with toggleStar, the failure text is picked from
        // the value before the call and the success text from the value at completion.
        mTaskViewData.updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderNotify(mTask);
                        mView.showCompleteMsg(mTask.is_notice ? R.string.notify_set_success : R.string
                                .unnotify_set_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void toggleLock() {
        // Requests the opposite of is_lock. The lock and unlock messages are chosen the same way
        // as in toggleStar.
        mTaskViewData.updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderLock(mTask);
                        mView.showCompleteMsg(mTask.is_lock ? R.string.task_lock_success : R.string
                                .task_unlock_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void exitTask() {
        // RxUtil.error is composed before the destroy binding here, which is the reverse of the
        // other edit chains.
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .compose(this.<Void>bindToDestroyEvent())
                .doOnCompleted(new Action0() {

                    @Override
                    public void call() {
                        // doOnCompleted runs before the subscriber's onCompleted, so
                        // EventTaskExited is posted with the task id before the screen finishes.
                        MDEventBus.getBus().post(new EventTaskExited(mTask.task_id));
                    }
                })
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void deleteTask(boolean isSubtask) {
        // isSubtask is passed through unchanged. On completion EventTaskDeleted is posted before
        // finishView, in the same order as exitTask.
        mTaskViewData.deleteTask(mTask, isSubtask)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .doOnCompleted(new Action0() {

                    @Override
                    public void call() {
                        MDEventBus.getBus().post(new EventTaskDeleted(mTask.task_id));
                    }
                })
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editDeadline(String deadline, boolean includeSubTasks) {
        // Skips the update when the deadline string is unchanged. A null deadline throws here, and
        // includeSubTasks is passed through to TaskViewData.
        if (deadline.equals(mTask.dead_line)) {
            return;
        }
        mTaskViewData.updateTaskDeadline(mTask, deadline, includeSubTasks)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.renderDeadline(mTask);
                        mView.showCompleteMsg(R.string.execute_success);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void addSubTask(String title) {
        // The Task emitted by addSubTask is ignored. Completion redraws the subtasks from mTask.
        mTaskViewData.addSubTask(title, mTask)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(this.<Task>bindToDestroyEvent())
                .compose(RxUtil.<Task>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Task>() {

                    @Override
                    public void onCompleted() {
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task aVoid) {

                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(final Task task) {
        // Acts on the given subtask rather than mTask, with the same rule as toggleStatus: 1
        // becomes 0 and anything else becomes 1.
        mTaskViewData.updateTaskStatus(task, task.task_status == 1 ? 0 : 1)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {
                        // Reads the subtask's task_status at completion: 1 adds one to the
                        // parent's completed_num and any other value subtracts one. For example,
                        // task_status 1 with completed_num 3 gives 4.
                        mTask.completed_num += task.task_status == 1 ? 1 : -1;
                        // Re-sorts sub_tasks by their natural order before redrawing, so the list
                        // reflects the changed subtask. The elements must be Comparable.
                        Collections.sort(mTask.sub_tasks);
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other subscribers in this class, a failure here also redraws
                        // the subtask list from mTask.
                        mView.renderSubTasks(mTask);
                    }

                    @Override
                    public void onNext(Boolean aVoid) {

                    }
                });
    }

    /**
     * Each can* query in this block passes the current mTask to TaskViewData, so the answer
     * depends on which task is loaded. Before getData or setTask, the task passed is null.
     */
    @Override
    public boolean canEditStatus() {
        return mTaskViewData.canEditStatus(mTask);
    }

    @Override
    public boolean canAddSubTask() {
        return mTaskViewData.canAddSubTask(mTask);
    }

    @Override
    public boolean canCopy() {
        return mTaskViewData.canCopy(mTask);
    }

    @Override
    public boolean canLinkFolder() {
        return mTaskViewData.canLinkFolder(mTask);
    }

    @Override
    public boolean canLinkParent() {
        return mTaskViewData.canLinkParent(mTask);
    }

    @Override
    public boolean canEntrust() {
        return mTaskViewData.canEntrust(mTask);
    }

    @Override
    public boolean canExit() {
        return mTaskViewData.canExit(mTask);
    }

    @Override
    public boolean canDelete() {
        return mTaskViewData.canDelete(mTask);
    }

    @Override
    public boolean canEditLock() {
        return mTaskViewData.canEditLock(mTask);
    }

    @Override
    public boolean canApplyRejectMember() {
        return mTaskViewData.canApplyRejectMember(mTask);
    }

    @Override
    public boolean canEditDeadline() {
        return mTaskViewData.canEditDeadline(mTask);
    }

    @Override
    public boolean canEditDescription() {
        return mTaskViewData.canEditDescription(mTask);
    }

    @Override
    public boolean canEditTitle() {
        return mTaskViewData.canEditTitle(mTask);
    }
}
