/*
 * Task detail screen that keeps a list of custom controls (mTaskCustomControls), shows them
 * through mControlAdapter, and responds to EventBus events and the presenter. Controls of type 21
 * keep a JSON array of RelevanceControl in their value string. Delete events blank the matching
 * entries in that array and re-serialize it. Selection events from the schedule and knowledge-node
 * pickers build a RelevanceControl and pass it through associatedControlsEvent, which hands the
 * change to the presenter for the control at mUpdateControlPos. Status and time pickers read mTask
 * and call presenter update methods. Positions and the task id are read as they stand when an
 * event arrives, so they must hold the right values beforehand.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    /**
     * Key that every event check compares against, so that only events for this task and screen
     * are handled; it is also the task id passed to the presenter.
     */
    String mTaskId;

    /**
     * Source of task_status, actualStartTime and completed_time for the status and time dialogs;
     * all three time strings are parsed as "yyyy-MM-dd HH:mm".
     */
    private Task mTask;
    private TaskControlAdapter mControlAdapter;
    /**
     * Controls backing the adapter; while null, the project, schedule and task-status handlers
     * return at once.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Loading dialog, built on first use and reused by later showLoading calls.
     */
    private MaterialDialog mRelevanceDialog;
    /**
     * Index of the control that receives values from associatedControlsEvent and
     * onEventUpdateInputControl; it defaults to 0 if never assigned.
     */
    private int mUpdateControlPos;
    /**
     * Index of the control that onEventTaskStatusChanged edits; mUpdateRelevanceChildPos indexes
     * into the decoded relevance array of that control.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;
    /**
     * Holds the most recent relevance entry received, assigned before the presenter update is
     * sent.
     */
    private RelevanceControl mAddRelevanceControl;


    /**
     * Presenter that performs every server update and decides whether status can be edited.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views of the layout to this activity after the base class has set
        // the content.
        ButterKnife.bind(this);

    }


    @Override
    public void onBackPressed() {
        // Hides the soft keyboard attached to the root view before the default back handling
        // closes the screen.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }

    /**
     * Runs only when the event marks a real delete with a non-empty project id. Every type-21
     * control is decoded, and each entry whose sid equals that id has its display fields emptied.
     * sid and type are kept, so the link stays in place but shows blank text.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        if (mTaskCustomControls == null) {
            return;
        }
        if (!eventProjectDeleted.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            for (TaskCustomControl controlVM : mTaskCustomControls) {
                if (controlVM.type == 21) {
                    List<RelevanceControl> list = new ArrayList<>();
                    // The value is decoded into a new list each time, so edits to the entries
                    // reach the control only after re-serialization.
                    list = new Gson().fromJson(controlVM.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RelevanceControl relevanceControl = (RelevanceControl) iterator.next();
                        if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            // The whole list is re-serialized after each match. With two matching
                            // entries, the value is written twice, and the second write carries
                            // both blanked entries.
                            Gson gson = new Gson();
                            controlVM.value = gson.toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same blanking as the project handler, keyed on the deleted schedule's id. It needs a detail
     * object, isDelete set, and a non-empty id.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent scheduleExitEvent) {
        if (mTaskCustomControls == null) {
            return;
        }
        if (scheduleExitEvent.mScheduleDetailVM == null) {
            return;
        }
        if (!scheduleExitEvent.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            for (TaskCustomControl controlVM : mTaskCustomControls) {
                if (controlVM.type == 21) {
                    List<RelevanceControl> list = new ArrayList<>();
                    list = new Gson().fromJson(controlVM.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RelevanceControl relevanceControl = (RelevanceControl) iterator.next();
                        if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            Gson gson = new Gson();
                            controlVM.value = gson.toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called directly by the picker handlers on their own thread. The check drops events
     * aimed at another screen class or task id. A DeleteRelevanceData carrying the entry's type,
     * sid and sidext, with isd false, is serialized and sent as the new value of the control at
     * mUpdateControlPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent associatedControlsEvent) {
        if (associatedControlsEvent == null) {
            return;
        }
        if (!associatedControlsEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        if (associatedControlsEvent.mRelevanceControl != null) {
            mAddRelevanceControl = associatedControlsEvent.mRelevanceControl;
            RelevanceControl vm = associatedControlsEvent.mRelevanceControl;
            DeleteRelevanceData data = new DeleteRelevanceData();
            data.type = vm.type;
            data.sid = vm.sid;
            data.isd = false;
            data.sidext = vm.sidext;
            Gson gson = new Gson();
            // Reads the control list without a null guard, so the controls must be loaded before
            // any relevance event arrives.
            mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(data), false);
        }
    }

    /**
     * Turns a chosen schedule into a relevance entry. The type depends on whether the schedule
     * recurs: an empty recurringTime gives type 3, and any recurringTime gives type 7. sidext
     * takes the recurrence time from the detail object, and the creator's avatar, name and contact
     * id fill the person fields.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent scheduleSelectEvent) {
        if (scheduleSelectEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = scheduleSelectEvent.mScheduleDetailVM.getData().name;
            if (TextUtils.isEmpty(scheduleSelectEvent.mScheduleDetailVM.getData().recurringTime)) {
                relevanceControl.type = 3;
            } else {
                relevanceControl.type = 7;
            }
            relevanceControl.sid = scheduleSelectEvent.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = scheduleSelectEvent.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.contactId;
            // The forwarded event names this class and task id, so its check in
            // associatedControlsEvent passes.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }

    }

    /**
     * The incoming check names ScheduleSelectActivity rather than this class, so only creations
     * started from the schedule selection screen for this task are accepted. A newly created
     * schedule is always stored as type 3.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent scheduleCreateEvent) {
        if (scheduleCreateEvent.check(ScheduleSelectActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = scheduleCreateEvent.mScheduleDetailVM.getData().name;
            relevanceControl.type = 3;
            relevanceControl.sid = scheduleCreateEvent.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = scheduleCreateEvent.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.contactId;
            // The event is re-targeted at this class before forwarding so that
            // associatedControlsEvent accepts it.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }
    }

    /**
     * Only the first selected node is used; any further selections are ignored. It becomes a
     * type-4 entry whose name is the file name without its extension and whose sid is the node id.
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = FileUtil.getFileNameWithoutExtension(nodeSelectResultEvent.mSelectedNodeList.get(0).node_name);
            relevanceControl.type = 4;
            relevanceControl.sid = nodeSelectResultEvent.mSelectedNodeList.get(0).node_id;
            relevanceControl.sidext = "";
            relevanceControl.avatar = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.avatar;
            relevanceControl.fullname = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.fullName;
            relevanceControl.accountId = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.contactId;
            // ext1 keeps the extension with exactly one leading dot: "pdf" becomes ".pdf", and
            // ".pdf" stays unchanged.
            relevanceControl.ext1 = FileUtil.getFileExt(nodeSelectResultEvent.mSelectedNodeList.get(0).node_name);
            if (!relevanceControl.ext1.startsWith(".")) {
                relevanceControl.ext1 = "." + relevanceControl.ext1;
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }
    }

    /**
     * Posted with runOnUiThread, so the presenter may call it from any thread. The first call
     * builds an indeterminate, non-auto-dismissing progress dialog that an outside touch cannot
     * cancel. Later calls only show it again.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false).build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });

    }

    /**
     * Dismisses the dialog only if it exists and is visible, so calling it before showLoading or
     * calling it twice does nothing.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });

    }



    /**
     * Does nothing when the presenter forbids status edits. A task with status 1 goes straight to
     * finishTaskClick without a menu. Otherwise a bottom sheet is built from TaskBiz for the
     * current task, with the same value passed for both sheet arguments.
     */
    private void showChangeTaskStatusDialog() {
        if (!mPresenter.canEditStatus()) {
            return;
        }

        if (mTask.task_status == 1) {
            finishTaskClick();
            return;
        }

        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.title(TaskBiz.getChangeTaskStatusTitle(mTask));
        builder.sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask));
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Item ids are string resource ids, which is why the cases compare against
                // R.string constants; an unknown id falls through and does nothing.
                switch (menuItem.getItemId()) {
                    case R.string.change_actul_start_time:
                        updateActualStartTime();
                        break;
                    case R.string.finish_task:
                        finishTaskClick();
                        break;
                    case R.string.set_unstart:
                        mPresenter.toggleStatus();
                        break;
                    case R.string.start_now:
                        startTaskNow();
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Records the current moment, to the minute, as the actual start time, after the same
     * permission check as the status menu.
     */
    private void startTaskNow() {
        if (!mPresenter.canEditStatus()) {
            return;
        }

        String start = DateUtil.getStr(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(start, true);
    }

    /**
     * Two-step picker whose initial value is the existing actual start time, or now if none is
     * set. When a completion time exists, the latest start allowed is one hour before it:
     * completion at 18:30 gives a bound of 17:30. Clearing at the date step sends null, which
     * removes the start time.
     */
    private void updateActualStartTime() {
        final Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }

        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }
        // Copied to a final local so the nested time-picker listener can use it.
        final Calendar finalFinishCalendar = finishCalendar;
        DatePickerUtil.datePicker(getSupportFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Minutes and seconds are zeroed after a date is picked, so the time picker opens
                // on the whole hour.
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getSupportFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are forced to 0 because the stored start format carries only
                        // hours and minutes.
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Picks the completion time, starting from the existing completion or now. When an actual
     * start exists, the earliest completion allowed is one hour after it: a start at 09:15 gives
     * 10:15. The result is sent with seconds, as "yyyy-MM-dd HH:mm:ss", unlike the start time.
     * Clearing at the date step calls finishTaskClick instead of sending an empty value.
     */
    private void chooseCompleteTime() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        final Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }

        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getSupportFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Unlike the start-time path, the picker's seconds are kept here.
                        calendar.set(Calendar.SECOND, second);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                finishTaskClick();
            }
        });
    }

    /**
     * Updates one entry only: the control at mUpdateRelevanceParentPos and, inside its decoded
     * array, the entry at mUpdateRelevanceChildPos. When that entry is type 1, the new task_status
     * is written to ext1 as a string, for example 1 becomes "1". The list is then re-serialized
     * and the adapter redraws.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged eventTaskStatusChanged) {
        if (mTaskCustomControls == null) return;
        // 21: associated-records control; 1: relevance to a task
        if (mTaskCustomControls.get(mUpdateRelevanceParentPos).type == 21) {
            TaskCustomControl controlVM = mTaskCustomControls.get(mUpdateRelevanceParentPos);
            List<RelevanceControl> list = new ArrayList<>();
            Type type = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            list = new Gson().fromJson(controlVM.value, type);
            RelevanceControl relevanceControl = list.get(mUpdateRelevanceChildPos);
            if (relevanceControl.type == 1) {
                relevanceControl.ext1 = String.valueOf(eventTaskStatusChanged.mTask.task_status);
                Gson gson = new Gson();
                controlVM.value = gson.toJson(list);
                mControlAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Accepts row input only for this screen and task, and sends the raw value as the new value of
     * the control at mUpdateControlPos. The final false argument is passed as given.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        String controlValue = event.value;
        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), controlValue, false);
    }

    @Subscribe
    public void onTaskExited(EventTaskExited eventTaskExited) {

    }

    @Override
    public void renderLinkParentTask(Task result) {

    }

    @Override
    public void renderSubTaskNum(Task result) {

    }

    @Override
    public void renderLinkFolder(final Task task) {

    }

    /**
     * Source-only annotation that groups the ids 0 to 9 used for the entries of the "more" bottom
     * sheet. Its retention means it leaves no trace in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreBottomSheetId {
        int ADD_SUB_TASK = 0;
        int ADD_CHECK_ITEM = 1;
        int ADD_TAG = 2;
        int ADD_START = 3;
        int REMIND = 4;
        int COPY_TASK = 5;
        int LOCK_TASK = 6;
        int EXIT_TASK = 7;
        int DELETE_TASK = 8;
        int QR_CODE = 9;
    }
}
