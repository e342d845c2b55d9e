/*
 * Drives a task detail screen that also shows checklists. It loads one task by id, reformats its
 * API date fields for display, renders it, and then fetches its custom controls and checklists.
 * Each edit action sends a request through TaskViewData and, when the request completes,
 * re-renders part of the view from the shared mTask; some actions also post event-bus events so
 * other screens can refresh. setTaskId must run before getData, and most actions read mTask, so
 * getData's result or setTask must have supplied a task first. Each permission query passes the
 * current mTask to TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckDetailList;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.TaskpreviewImagesModel;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Generic over the view interface so subclasses can use a wider view; mView and bindToDestroyEvent
 * come from BasePresenter and are used by every request below.
 */
public class NewTaskDetailCheckListPresenter<T extends INewTaskDetailCheckListView> extends BasePresenter<T> implements INewTaskDetailCheckListPresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Id used for the detail, controls, checklist, attachment and time requests; it is set only by
     * setTaskId and is not refreshed from mTask.
     */
    private String mTaskId;
    /**
     * The task being shown. Each successful getData replaces it, and edit callbacks re-render from
     * this object rather than from their arguments.
     */
    private Task mTask;
    /**
     * Starts true and is only set to false by getData on error code 30001; nothing in this class
     * sets it back to true.
     */
    private boolean mHasPermission = true;

    public NewTaskDetailCheckListPresenter(TaskViewData taskViewData, CompanyViewData companyViewData,
                                           KnowledgeViewData knowledgeViewData) {
        this.mTaskViewData = taskViewData;
        this.mCompanyViewData = companyViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setTaskId(String taskId) {
        this.mTaskId = taskId;
    }

    @Override
    public Task getTask() {
        return mTask;
    }

    @Override
    public void setTask(Task task) {
        this.mTask = task;
    }

    @Override
    public boolean hasPermission() {
        return mHasPermission;
    }

    @Override
    public void getData() {
        // Loads the task. The doOnNext step clears is_new_task on the emitted task before the
        // subscriber renders it.
        mTaskViewData.getTaskDetail(mTaskId)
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
                    public void onCompleted() {
                        // Runs only after a successful emission and completion. It queues
                        // unread-count work with an empty Intent, then stops the refresh
                        // indicator.
                        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException carrying code 30001 changes state here; it switches
                        // the screen to the no-permission view. Any other error causes nothing in
                        // this callback.
                        if (e instanceof APIException) {
                            APIException apiException = (APIException) e;
                            if (30001 == apiException.errorCode) {
                                mHasPermission = false;
                                mView.showNoPermissionView();
                            }
                        }
                    }

                    @Override
                    public void onNext(Task task) {
                        // Rewrites each non-empty date field in place to the "yyyy-MM-dd HH:mm"
                        // pattern. Later code depends on that pattern: editDeadline compares its
                        // string against dead_line, and updateTaskStatusWithSub parses
                        // actualStartTime with it.
                        if (!TextUtils.isEmpty(task.start_time))
                            task.start_time = DateUtil.getDateStrFromAPI(task.start_time, "yyyy-MM-dd HH:mm");
                        if (!TextUtils.isEmpty(task.dead_line))
                            task.dead_line = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm");
                        if (!TextUtils.isEmpty(task.completed_time))
                            task.completed_time = DateUtil.getDateStrFromAPI(task.completed_time, "yyyy-MM-dd HH:mm");
                        if (!TextUtils.isEmpty(task.actualStartTime))
                            task.actualStartTime = DateUtil.getDateStrFromAPI(task.actualStartTime, "yyyy-MM-dd HH:mm");
                        // mTask is assigned before rendering so that the view and all later
                        // actions share the same object. Controls are fetched only when
                        // hasControls is set, and checklists are always fetched, each as a
                        // separate request.
                        mTask = task;
                        mView.renderTaskDetail(task);
                        mView.renderSubTasks(task);
                        if (mTask.hasControls) {
                            getCustomControls();
                        }
                        getCheckDetailList();
                    }
                });
    }

    @Override
    public Observable<List<Company>> getCompanies() {
        // Returns the stream without subscribing, so the caller must subscribe. The localized
        // label is passed to the company lookup.
        return mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView));
    }

    @Override
    public void apply() {
        // On success it shows a toast and closes the screen. On failure, task_apply_fail is handed
        // to the error transformer.
        mTaskViewData.applyForJoiningATask(mTaskId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.task_apply_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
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
    public void editLinkFolder(Project folder) {
        // Skips the request when the chosen folder equals the current one. A null folder always
        // goes through to updateTaskFolderId.
        if (folder != null && folder.equals(mTask.folder))
            return;

        mTaskViewData.updateTaskFolderId(mTask, folder)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // Changing the folder alters the task's structure, so the whole detail is
                        // reloaded. The view is then told to refresh the structure with null on
                        // success or with the throwable on failure.
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editLinkParentTask(Task parentTask) {
        // There is nothing to change when both parents are null, or when both are present and
        // equal. For example, choosing a null parent for a task that already has one still sends
        // the request.
        if (parentTask == null && mTask.parent_task == null)
            return;
        if (parentTask != null && mTask.parent_task != null && parentTask.equals(mTask.parent_task))
            return;

        // Uses the same reload-and-notify steps as editLinkFolder after the parent id has changed.
        mTaskViewData.updateTaskParentId(mTask, parentTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        getData();
                        mView.postTaskStructureRefresh(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postTaskStructureRefresh(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void editTitle(String title) {
        // The title must not be null. An unchanged title sends no request, and on success the view
        // re-renders the title from mTask.
        if (title.equals(mTask.task_name))
            return;

        mTaskViewData.updateTaskName(mTask, title)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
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
        // The description must not be null, because equals is called on it. An unchanged
        // description sends no request.
        if (description.equals(mTask.des))
            return;

        mTaskViewData.updateTaskDescription(mTask, description)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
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
        // The charger must not be null. After a change, both the charger row and the member list
        // are re-rendered, because both are drawn from mTask.
        if (charger.equals(mTask.charge_user))
            return;

        mTaskViewData.updateTaskChargerProperty(mTask, charger)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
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
        // Flips the task's own status. Pair.first says whether actualStartTime was cleared, and
        // Pair.second is the server result. Nothing changes locally unless second is true.
        updateTaskStatusWithSub(false, mTask).subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
            @Override
            public void onNext(Pair<Boolean, Boolean> result) {
                if (result.second) {
                    mView.renderStatus(mTask);
                    MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                    // Status 1 is the value that triggers the finish animation, and it matches the
                    // status that updateTaskStatusWithSub produces when flipping from any other
                    // value.
                    if (mTask.task_status == 1) {
                        mView.showFinishTaskAnimation();
                    }
                    if (result.first) {
                        // The local actualStartTime is cleared after renderStatus and before
                        // renderDeadline, so only the deadline render sees the cleared value.
                        mTask.actualStartTime = null;
                    }
                    mView.renderDeadline(mTask);
                }
            }
        });
    }

    @Override
    public void toggleStatusWithSub() {
        // Same as toggleStatus, but it also asks for sub tasks to be updated and then mirrors the
        // result locally.
        updateTaskStatusWithSub(true, mTask).subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
            @Override
            public void onNext(Pair<Boolean, Boolean> result) {
                if (result.second) {
                    mView.renderStatus(mTask);
                    MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                    if (mTask.task_status == 1) {
                        mView.showFinishTaskAnimation();
                    }
                    if (result.first) {
                        mTask.actualStartTime = null;
                    }
                    // Every sub task copies the parent's new status, and completed_num becomes the
                    // full sub-task count or zero. For example, with 4 sub tasks and a new status
                    // of 1, completed_num becomes 4.
                    for (Task subTask : mTask.sub_tasks) {
                        subTask.task_status = mTask.task_status;
                    }
                    if (mTask.task_status == 1) {
                        mTask.completed_num = mTask.sub_tasks.size();
                    } else {
                        mTask.completed_num = 0;
                    }
                    mView.renderSubTasks(mTask);
                    mView.renderDeadline(mTask);
                }
            }
        });
    }

    /**
     * Shared by the task and sub-task toggles. Status 1 becomes 0, and any other status becomes 1;
     * for example, 0 becomes 1 and 2 also becomes 1.
     */
    private Observable<Pair<Boolean, Boolean>> updateTaskStatusWithSub(boolean subTask, Task task) {
        int newTaskStatus = task.task_status == 1 ? 0 : 1;
        // Truncates the current time to the minute, so it can be compared with actualStartTime in
        // the minute-precision display pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The clear flag is set only when completing, when actualStartTime is not empty, and when
        // compareTime between actualStartTime and the current minute returns a positive value. The
        // same flag is sent with the request and returned to the caller.
        final boolean finalClearActualStartTime = newTaskStatus == 1 && !TextUtils.isEmpty(task.actualStartTime)
                && DateUtil.compareTime(task.actualStartTime, DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") > 0;
        // The task passed in is the one updated, either mTask or a sub task. The loading dialog
        // and error transformer apply to the request, and the map pairs the precomputed flag with
        // the server's Boolean.
        return mTaskViewData.updateTaskStatusWithSub(task, newTaskStatus, subTask, finalClearActualStartTime)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .map(new Func1<Boolean, Pair<Boolean, Boolean>>() {
                    @Override
                    public Pair<Boolean, Boolean> call(Boolean aBoolean) {
                        return new Pair<>(finalClearActualStartTime, aBoolean);
                    }
                });
    }

    @Override
    public void toggleStar() {
        // Requests the opposite of the current star state. The failure text is chosen before the
        // request, from the old value: a starred task that fails shows unstar_fail. The success
        // text is read from is_favorite at completion.
        mTaskViewData.updateTaskMemberStar(mTask, !mTask.is_favorite)
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_favorite ? R.string.unstar_fail : R.string.star_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderStar(mTask);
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
    public void copyTask(String taskTitle, boolean copyDesc, boolean copyFolder, boolean copyMember, boolean copyDeadline, boolean copySubTasks, boolean copyAttachments, boolean copyCheckList, String chargeUserAccountId) {
        // This overload copies tags by default, passing true for copyTag.
        copyTasks(taskTitle, copyDesc, copyFolder, copyMember, copyDeadline, copySubTasks, copyAttachments, copyCheckList, chargeUserAccountId, true);
    }

    @Override
    public void copyTask(String taskTitle, boolean copyDesc, boolean copyFolder, boolean copyMember, boolean copyDeadline, boolean copySubTasks, boolean copyAttachments, boolean copyCheckList, String chargeUserAccountId, boolean copyTag) {
        copyTasks(taskTitle, copyDesc, copyFolder, copyMember, copyDeadline, copySubTasks, copyAttachments, copyCheckList, chargeUserAccountId, copyTag);
    }

    private void copyTasks(String taskTitle, boolean copyDesc, boolean copyFolder, boolean copyMember, boolean copyDeadline, boolean copySubTasks, boolean copyAttachments, boolean copyCheckList, String chargeUserAccountId, boolean copyTag) {
        // duplicateATask takes copyTag before copyDeadline, so the argument order here differs
        // from this method's parameter order.
        mTaskViewData.duplicateATask(mTask, taskTitle, copyDesc, copyFolder, copyMember, copyTag, copyDeadline, copySubTasks, copyAttachments, copyCheckList, chargeUserAccountId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.showCompleteMsg(R.string.execute_success);
                        // The detail screen stays open; only task lists are asked to refresh,
                        // through EventRefreshTaskList.
                        MDEventBus.getBus().post(new EventRefreshTaskList());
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
        // Same pattern as toggleStar: the failure text comes from the old is_notice value, and the
        // success text comes from the value at completion.
        mTaskViewData.updateTaskMemberNotice(mTask, !mTask.is_notice)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_notice ? R.string.unnotify_set_fail : R.string.notify_set_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderNotify(mTask);
                        mView.showCompleteMsg(mTask.is_notice ? R.string.notify_set_success : R.string.unnotify_set_success);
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
        // Same pattern as toggleStar, applied to is_lock.
        mTaskViewData.updateTaskLocked(mTask, !mTask.is_lock)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, mTask.is_lock ? R.string.task_unlock_fail : R.string.task_lock_fail))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.renderLock(mTask);
                        mView.showCompleteMsg(mTask.is_lock ? R.string.task_lock_success : R.string.task_unlock_success);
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
        // The doOnCompleted step posts EventTaskExited with the task id before the subscriber's
        // onCompleted closes the screen, so listeners hear about the exit first.
        mTaskViewData.exitTask(mTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .compose(bindToDestroyEvent())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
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
    public void deleteTask(boolean isSubTask) {
        // isSubTask is passed through to the delete call. As in exitTask, the deletion event is
        // posted before the screen closes.
        mTaskViewData.deleteTask(mTask, isSubTask)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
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
    public void editDeadline(String deadline, boolean autoSubTaskDeadline) {
        // The deadline must not be null. It is compared with dead_line in the display pattern set
        // by getData, so an unchanged value sends no request. autoSubTaskDeadline is passed to the
        // data layer.
        if (deadline.equals(mTask.dead_line))
            return;

        mTaskViewData.updateTaskDeadline(mTask, deadline, autoSubTaskDeadline)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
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
    public void addSubTask(String name) {
        // The first assignment is always overwritten. If the charger's contactId equals the
        // undefined-user id, or equals the current user's contactId, the undefined-user id is
        // sent; otherwise the current user's account id is sent.
        String accountId = getCurUserAccountId();
        accountId = mTask.charge_user.contactId.equals(ResUtil.getStringRes(R.string.user_undefined_id)) ?
                ResUtil.getStringRes(R.string.user_undefined_id) :
                mTask.charge_user.contactId.equals(getCurUser().contactId) ?
                        ResUtil.getStringRes(R.string.user_undefined_id) :
                        getCurUserAccountId();

        mTaskViewData.addSubTaskV2(name, mTask, accountId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task newSubTask) {
                        // The new sub task itself is not used; the list and count are re-rendered
                        // from mTask.
                        mView.renderSubTasks(mTask);
                        mView.renderSubTaskNum(mTask);
                        mView.setAddSubTaskSuccess(true);
                    }
                });
    }

    @Override
    public void toggleSubTaskStatus(final Task subTask) {
        // On failure the sub-task list is re-rendered from mTask so the view shows the current
        // state again.
        updateTaskStatusWithSub(false, subTask).subscribe(new SimpleSubscriber<Pair<Boolean, Boolean>>() {
            @Override
            public void onError(Throwable error) {
                mView.renderSubTasks(mTask);
            }

            @Override
            public void onNext(Pair<Boolean, Boolean> result) {
                if (result.second) {
                    // Reads subTask.task_status after the request: status 1 adds one to
                    // completed_num, and any other status subtracts one. For example, a count of 2
                    // becomes 3 when the sub task reads 1.
                    mTask.completed_num += subTask.task_status != 1 ? -1 : 1;
                    // Re-sorts the sub tasks using Task's natural ordering before rendering, so
                    // their order reflects the status change.
                    Collections.sort(mTask.sub_tasks);
                    mView.renderSubTasks(mTask);
                }
            }
        });
    }

    /**
     * This and the following can* queries pass the current mTask to TaskViewData, so they need a
     * loaded task.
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
    public boolean canEditRelevance() {
        return mTaskViewData.canEditRelevance(mTask);
    }

    @Override
    public boolean canEditAttachments() {
        return mTaskViewData.canEditTaskAttachments(mTask);
    }

    @Override
    public boolean canEditDescription() {
        return mTaskViewData.canEditDescription(mTask);
    }

    @Override
    public boolean canEditTitle() {
        return mTaskViewData.canEditTitle(mTask);
    }

    @Override
    public boolean canEditCheckDetailList() {
        return mTaskViewData.canEditCheckDetailList(mTask);
    }

    @Override
    public void getCustomControls() {
        // Uses mTaskId, with the flag set to true. Failures only reach a debug log line after the
        // error transformer; the controls area is left unchanged.
        mTaskViewData.getTaskControls(mTaskId, true)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<TaskCustomControl>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(List<TaskCustomControl> taskCustomControls) {
                        mView.renderControls(taskCustomControls);
                    }
                });
    }

    @Override
    public void updateControlValue(String task, final TaskCustomControl control, final String value, boolean isOptionsArray) {
        // Has no error transformer. On failure, only controls whose type is 28 ask the view to
        // restore their value. On a true result, the view shows the value and
        // EventModifyControlValue is posted; a false result changes nothing.
        mTaskViewData.updateControlValueWitoutAttachment(task, control.controlId, value, isOptionsArray)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (control.type == 28) {
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateDateValue(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void updateRelevanceControlValue(String task, final TaskCustomControl control, final String value, final boolean isDelete) {
        // Same as updateControlValue, except the options-array flag is always false and the view
        // is told whether the value was a deletion.
        mTaskViewData.updateControlValueWitoutAttachment(task, control.controlId, value, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (control.type == 28) {
                            mView.updateErrorValue();
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateRelevanceDateValue(value, isDelete);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void updateCityControlValue(String task, TaskCustomControl control, final String value, String cityId) {
        // Sends cityId to the server but shows value in the view, so the stored id and the
        // displayed text can differ.
        mTaskViewData.updateControlValueWitoutAttachment(task, control.controlId, cityId, false)
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.error(mView, R.string.execute_fail))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateCityValue(value);
                            MDEventBus.getBus().post(new EventModifyControlValue());
                        }
                    }
                });
    }

    @Override
    public void getCheckDetailList() {
        // The list is handed to the view unchanged. Errors are left to the common transformer;
        // this subscriber ignores them.
        mTaskViewData.getCheckDetailList(mTaskId)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CheckDetailList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CheckDetailList> checkDetailListNewResponse) {
                        mView.renderCheckDetailList(checkDetailListNewResponse);
                    }
                });
    }

    @Override
    public void addCheckDetail(String name, String previousCheckId, final int positon) {
        // previousCheckId tells the server where to insert the list, and positon tells the view
        // where to insert it.
        mTaskViewData.addCheckDetailList(mTaskId, name, previousCheckId)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckDetailList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddCheckDetailList addCheckDetailList) {
                        // An overflow response shows a message and adds nothing. Otherwise a
                        // non-null checklist is marked isNewCheckDetail before the view inserts
                        // it.
                        if (addCheckDetailList.overflow) {
                            mView.showMsg(R.string.check_detail_list_overflow);
                        } else if (addCheckDetailList.checklist != null) {
                            addCheckDetailList.checklist.isNewCheckDetail = true;
                            mView.addCheckDetail(addCheckDetailList.checklist, positon);
                        }
                    }
                });
    }

    @Override
    public void updateCheckName(String checklistId, final String name) {
        // The view receives both the requested name and the server's success flag, so it can
        // decide whether to keep the edit.
        mTaskViewData.updateCheckDetailListName(checklistId, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckDetailName(name, aBoolean);
                    }
                });
    }

    @Override
    public void removeCheckDetailList(final int position, String checkListId) {
        // Error code 0 shows remove_check_error, and any other error shows execute_fail. The row
        // at position is removed only on a true result.
        mTaskViewData.removeCheckDetailList(checkListId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if ((e instanceof APIException) && 0 == ((APIException) e).errorCode) {
                            mView.showMsg(R.string.remove_check_error);
                        } else {
                            mView.showMsg(R.string.execute_fail);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteCheckDetailList(position);
                        }
                    }
                });
    }

    @Override
    public void addCheckItems(String checklistId, String features) {
        // The features string is passed through as is, and the view receives the added items.
        mTaskViewData.addCheckItems(checklistId, features)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AddCheckItemList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddCheckItemList addCheckItemList) {
                        mView.addCheckItems(addCheckItemList);
                    }
                });
    }

    @Override
    public void updateCheckItemName(String checkItemId, final String name) {
        mTaskViewData.updateCheckItemName(checkItemId, name)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckItenName(name, aBoolean);
                    }
                });
    }

    @Override
    public void updateCheckItemStatus(String itemId, final boolean status) {
        // On error the view gets false together with the requested status, so it can put the
        // checkbox back.
        mTaskViewData.updateCheckItemStatus(itemId, status)
                .compose(RxUtil.commonDelay(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemStatus(false, status);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckItemStatus(aBoolean, status);
                    }
                });
    }

    @Override
    public void removeCheckItem(String itemId) {
        // Error code 0 adds the remove_check_error message. Every error then reports false to the
        // view, just as a false result does.
        mTaskViewData.removeCheckItem(itemId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if ((e instanceof APIException) && 0 == ((APIException) e).errorCode) {
                            mView.showMsg(R.string.remove_check_error);
                        }
                        mView.removeCheckItem(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.removeCheckItem(aBoolean);
                    }
                });
    }

    @Override
    public void updateCheckItemIndex(String checkItem, String previousCheckItem, String checkListId) {
        // The moved item, its new predecessor and the list id are sent together. Errors report
        // false, like a false result.
        mTaskViewData.updateCheckItemIndex(checkItem, previousCheckItem, checkListId)
                .compose(RxUtil.common(mView))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateCheckItemIndex(false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateCheckItemIndex(aBoolean);
                    }
                });
    }

    @Override
    public void getProjectDetailByFolderId(String folderId) {
        // Fetches a project's detail by folder id behind a dialog transformer and hands it to the
        // view.
        mTaskViewData.getProjectDetailById(folderId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mView.renderProjectDetail(projectDetail);
                    }
                });
    }

    @Override
    public void getIdForItemConvertTask(String itemId) {
        // Returns the data the view needs to turn a checklist item into a task.
        mTaskViewData.getIdForItemConvertTask(itemId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ItemConvertTaskData>() {
                    @Override
                    public void onNext(ItemConvertTaskData itemConvertTaskData) {
                        mView.itemConvertTask(itemConvertTaskData);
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
    public void updateStartEndTime(String taskId, final String startTime, final String endTime, final boolean timeLock, final String updateType) {
        // Both times are parsed with the minute pattern. Text that fails to parse, giving a null
        // date, is sent as an empty string, and a parsed date is reformatted with getChinaDateStr
        // to the seconds pattern.
        Date startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm");
        mTaskViewData.updateTaskStartEndTime(taskId, startDate != null ? DateUtil.getChinaDateStr(startDate, "yyyy-MM-dd HH:mm:ss") : "", endDate != null ? DateUtil.getChinaDateStr(endDate, "yyyy-MM-dd HH:mm:ss") : "", timeLock, updateType)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<UpdateTaskStartEndTimeData>() {
                    // After the default error handling, start time and deadline are re-rendered
                    // from mTask, restoring the values the view showed before the edit.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.renderStartTime(mTask);
                        mView.renderDeadline(mTask);
                    }

                    @Override
                    public void onNext(UpdateTaskStartEndTimeData updateTaskStartEndTimeData) {
                        // A non-null response carries conflict data for an error dialog. With a
                        // null response, an empty updateType lets the view apply the times
                        // directly, while any other updateType reloads the whole detail.
                        if (updateTaskStartEndTimeData != null) {
                            mView.showErrDialog(updateTaskStartEndTimeData, startTime, endTime, timeLock);
                        } else {
                            if (TextUtils.isEmpty(updateType)) {
                                mView.updateTime(timeLock, startTime, endTime);
                            } else {
                                getData();
                            }
                        }
                    }
                });
    }

    @Override
    public void getTaskAttachments() {
        // Fetches the full attachment list behind a dialog transformer for the more-attachments
        // view.
        mTaskViewData.getTaskAttachmentsNew(mTaskId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<TaskpreviewImagesModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<TaskpreviewImagesModel> taskpreviewImagesModels) {
                        mView.renderMoreAttachments(taskpreviewImagesModels);
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // Nodes without can_preview show a message and open nothing.
                        if (!node.can_preview) {
                            mView.showMsg(R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(node);
                    }
                });
    }

    @Override
    public void updateTaskActualStartTime(final String actualStartTime, boolean needRefresh) {
        // An empty input clears the time by sending an empty string; otherwise the minute-pattern
        // text is reformatted by getChinaDateStr in the same pattern.
        String dateStr = !TextUtils.isEmpty(actualStartTime) ?
                DateUtil.getChinaDateStr(DateUtil.getDate(actualStartTime, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm")
                : "";
        mTaskViewData.updateTaskActualStartTime(mTaskId, dateStr)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On any emission, the display-format input is stored in mTask, not the
                        // converted dateStr; the Boolean result is not checked.
                        mTask.actualStartTime = actualStartTime;
                        mView.updateActualStartTime(mTask);
                    }
                });
    }

    @Override
    public void updateCompleteTime(final String completedTime) {
        // Unlike the other time edits, this one parses with the seconds pattern, and text that
        // fails to parse is sent as an empty string.
        Date date = DateUtil.getDate(completedTime, "yyyy-MM-dd HH:mm:ss");
        mTaskViewData.updateCompleteTime(mTaskId, date != null ? DateUtil.getChinaDateStr(date, "yyyy-MM-dd HH:mm:ss") : "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Stored only on a true result. Clearing the time re-renders the
                            // status and posts EventTaskStatusChanged, while setting a time
                            // re-renders only the completion time.
                            mTask.completed_time = completedTime;
                            if (TextUtils.isEmpty(completedTime)) {
                                mView.renderStatus(mTask);
                                MDEventBus.getBus().post(new EventTaskStatusChanged(mTask));
                            } else {
                                mView.renderCompleteTime(mTask);
                            }
                        }
                    }
                });
    }
}
