/*
 * Shows one task's details and turns the user's taps into calls on the injected presenter. The
 * presenter holds the task and the permission checks, such as canEntrust, canDelete and
 * canEditDeadline. Each navigation method first checks permission, then opens another screen
 * through Bundler, usually passing this class and the task id. The dialog methods build
 * MaterialDialogs whose callbacks call back into the presenter with addSubTask, editDeadline,
 * copyTask, deleteTask or exitTask. The render methods copy task fields into views, and the
 * copy-dialog and delete-dialog flows keep their state in fields shared across callbacks.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Only performs view work; each change to the task goes through mPresenter, and the render methods
 * are the way results come back.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    ImageView mIvChargeUser;
    /**
     * The avatar inside the copy dialog, not the header avatar; it is reassigned each time
     * showTaskCopyDialog inflates a new dialog view.
     */
    private RoundedImageView mIvCharger;
    TextView mTvChargeUser;
    TextView mTvFinishTime;
    LinearLayout mLlMembers;
    LinearLayout mLlMembersEmpty;
    MDRichEditor mReDescription;
    TextView mTvTaskMemberCount;
    DrawableBoundsTextView mTvTitle;

    /**
     * Receives at most six members from renderMembers, whatever the task's total member count.
     */
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    TextView mTvUnApprove;
    BadgeView mTvUnApproveCount;

    /**
     * Holds only the dialog built by showNewDeleteDialog, so that dismisDialog can close it from
     * the builder's cancel callbacks.
     */
    private MaterialDialog mDialog;

    /**
     * Passed as mShieldContactList when the copy dialog's avatar opens the address book;
     * showTaskCopyDialog adds the current user to it each time it runs.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Records which flow opened the address-book picker: false for changing the task's charge
     * user, true for choosing the copy's charger.
     */
    private boolean mSelectCopyCharger;
    /**
     * Charger id sent to copyTask; it defaults to the current user and is switched by the copy
     * dialog's charger checkbox.
     */
    private String currentChargerId;
    String mTaskId;
    /**
     * Both showTaskCopyDialog and renderCompleteTime dereference this, so it must be non-null
     * before either runs.
     */
    private Task mTask;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * Optional; renderTitle forwards the task name only when this is set.
     */
    private ITaskCommentView mTaskCommentView;


    @Override
    public void showSubTaskTitleInputDialog() {
        new DialogBuilder(this)
                .title(R.string.enter_subtask_title)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Input that StringUtil.isBlank rejects, such as spaces only, never
                        // reaches the presenter.
                        if (StringUtil.isBlank(input.toString())) {
                            return;
                        }
                        mPresenter.addSubTask(input.toString());
                    }
                })
                .show();
    }

    @Override
    public void gotoCharUserSelectPage() {
        // Without permission the tap is ignored with no message.
        if (!mPresenter.canEntrust()) {
            return;
        }

        // The current charge user is handed to the picker through mShieldContactList.
        ArrayList<Contact> selectedPersons = new ArrayList<>();
        selectedPersons.add(mPresenter.getTask().charge_user);
        // Marks this pick as a charge-user change, unlike the copy dialog's avatar click, which
        // sets the flag to true.
        mSelectCopyCharger = false;
        Bundler.addressBookSelectActivity(20,
                NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                .mShieldContactList(selectedPersons)
                .start(this);
    }

    @Override
    public void gotoFolderPage() {
        // A task with no folder does nothing here instead of opening an empty project list.
        if (mPresenter.getTask().folder != null) {
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
        }
    }

    @Override
    public void gotoParentTaskPage() {
        // Same guard as gotoFolderPage: with no parent task the call is a no-op.
        if (mPresenter.getTask().parent_task != null) {
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
        }
    }

    @Override
    public void gotoDescriptionEditPage() {
        // Passes the presenter's canEditDescription result together with the current description,
        // so the editor gets both the text and the permission.
        Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    @Override
    public void gotoLinkFolderPage() {
        if (!mPresenter.canLinkFolder()) {
            return;
        }
        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id)
                .start(this);
    }

    @Override
    public void gotoLinkParentPage() {
        if (!mPresenter.canLinkParent()) {
            return;
        }
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask())
                .start(this);
    }

    @Override
    public void showTaskCopyDialog() {
        // Per-checkbox flags: 0 folder, 1 description, 2 attachment, 3 charger, 4 members, 5
        // deadline, 6 tags, 7 subtasks, 8 checklist. The capacity of 8 is only a sizing hint, so
        // key 8 still fits, and keys never put read back as false.
        final SparseBooleanArray booleanArray = new SparseBooleanArray(8);
        final Contact chargeUser = mTask.charge_user;
        final Contact myInfo = mPresenter.getCurUser();
        // Until the charger checkbox changes this, the copy is assigned to the current user.
        currentChargerId = myInfo.contactId;
        mSelectCharger.add(myInfo);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_task_copy, null);
        final MaterialEditText etTitle = (MaterialEditText) customView.findViewById(R.id.et_dialog_task_copy_title);
        CheckBox cbFolderId = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_folder_id);
        CheckBox cbDesc = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_desc);
        CheckBox cbAttachment = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_attachment);
        CheckBox cbCharger = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_charger);
        // Assigns mIvCharger and wires it in one step; a click marks the copy-charger flow and
        // opens the picker with mSelectCharger as the shielded list.
        RxViewUtil.clicks(mIvCharger = (RoundedImageView) customView.findViewById(R.id.iv_charge_user))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSelectCopyCharger = true;
                        Bundler.addressBookSelectActivity(20,
                                NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                                .mShieldContactList(mSelectCharger)
                                .start(NewTaskDetailCheckListActivity.this);
                    }
                });
        CheckBox cbMembers = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_members);
        CheckBox cbDeadline = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_deadline);
        CheckBox cbTags = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_tags);
        CheckBox cbSubTasks = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_subtask);
        CheckBox cbChecklist = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_checklist);
        ImageLoader.displayAvatar(this, myInfo.avatar, mIvCharger);
        // append leaves the cursor after the suggested title; for a task named "Report" the field
        // holds "Report-" followed by the task_copy string.
        etTitle.append(mPresenter.getTask().task_name + "-" + getString(R.string.task_copy));

        // The dialog is shown before the Rx listeners below are attached. RxBinding emits each
        // widget's current state on subscribe, so the positive button and booleanArray are set at
        // once, not only after the first change.
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(customView, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String taskTitle = etTitle.getText().toString();
                        // The arguments do not follow index order: description 1, folder 0,
                        // members 4, deadline 5, subtasks 7, attachment 2, checklist 8, then
                        // currentChargerId, then tags 6. Keep this mapping aligned with copyTask's
                        // parameter order when adding options.
                        mPresenter.copyTask(taskTitle,
                                booleanArray.get(1),
                                booleanArray.get(0),
                                booleanArray.get(4),
                                booleanArray.get(5),
                                booleanArray.get(7),
                                booleanArray.get(2),
                                booleanArray.get(8),
                                currentChargerId,
                                booleanArray.get(6));
                    }
                })
                .show();

        RxTextView.textChangeEvents(etTitle)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String text = textViewTextChangeEvent.text().toString();
                        // Keeps the positive button disabled while the title is blank, so copyTask
                        // never receives an empty title.
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(text));
                    }
                });

        RxCompoundButton.checkedChanges(cbFolderId)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(0, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbDesc)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(1, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbAttachment)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(2, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbCharger)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The charger choice reaches copyTask only through currentChargerId, which
                        // this listener sets.
                        booleanArray.put(3, aBoolean);
                        // Checked keeps the original charge user and hides the avatar picker.
                        // Unchecked reverts to the current user and redraws the current user's
                        // avatar, replacing any avatar shown earlier.
                        if (aBoolean) {
                            mIvCharger.setVisibility(View.GONE);
                            currentChargerId = chargeUser.contactId;
                        } else {
                            mIvCharger.setVisibility(View.VISIBLE);
                            currentChargerId = myInfo.contactId;
                            ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, myInfo.avatar, mIvCharger);
                        }
                    }
                });
        RxCompoundButton.checkedChanges(cbMembers)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(4, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbDeadline)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(5, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbTags)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(6, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbSubTasks)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(7, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbChecklist)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(8, aBoolean);
                    }
                });
    }

    @Override
    public void showDeadlinePickDialog() {
        // No dialog appears without deadline permission.
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .title(R.string.choose_deadline)
                .items(R.array.task_deadline_selection)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Dismissed first, because option 4 opens a second picker on top.
                        dialog.dismiss();
                        // Stays null for options 0 and 4, so the shared editDeadline call after
                        // the switch is skipped for them.
                        Calendar calendar = null;
                        switch (position) {
                            case 0:
                                // Option 0 sends an empty date string and returns nothing else.
                                mPresenter.editDeadline("", false);
                                break;
                            case 1:
                                // Option 1 uses today's date.
                                calendar = Calendar.getInstance();
                                break;
                            case 2:
                                calendar = Calendar.getInstance();
                                // Option 2 is tomorrow; Calendar rolls the month over, so Jan 31
                                // becomes Feb 1.
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                break;
                            case 3:
                                calendar = Calendar.getInstance();
                                // 6 is Calendar.FRIDAY, so this picks the Friday of the current
                                // week as the calendar's locale defines it, which can be earlier
                                // than today.
                                calendar.set(Calendar.DAY_OF_WEEK, 6);
                                break;
                            case 4:
                                showCustomDeadlinePickDialog();
                                break;
                        }
                        if (calendar != null) {
                            // Every preset is sent as a "yyyy-MM-dd" string built with
                            // DateUtil.getChinaDateStr, and the second argument is always false.
                            mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                        }
                    }
                })
                .show();
    }

    @Override
    public void gotoMembersPage() {
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0)
                .start(this);
    }

    private void gotoAddTaskTagPage() {
        // Bundler needs an ArrayList, so the result of VMUtil.toVMList is cast to one, and the
        // current tags become the preselected tags.
        ArrayList<TaskTagVM> defaultTagVMS = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, defaultTagVMS).start(this);
    }

    @Override
    public void showCustomDeadlinePickDialog() {
        final SublimePickerFragment mSublimePicker = new SublimePickerFragment();
        // Cancelling does nothing, so the deadline stays as it was.
        mSublimePicker.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int mHour, int mMinute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the selection's start date is used; hour, minute and recurrence are
                // ignored, matching the date-only picker.
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });
        // Options
        SublimeOptions options = new SublimeOptions();
        // Only the date picker is shown
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(1);
        // Opens on the existing deadline when there is one, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }
        options.setDateParams(calendar);
        Pair<Boolean, SublimeOptions> pair = new Pair<>(Boolean.TRUE, options);
        Bundle bundle = new Bundle();
        // The picker fragment reads its options from the bundle key "SUBLIME_OPTIONS", so the key
        // must match what it expects.
        bundle.putParcelable("SUBLIME_OPTIONS", pair.second);
        mSublimePicker.setArguments(bundle);
        mSublimePicker.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        mSublimePicker.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void showDeleteDialog() {
        if (!mPresenter.canDelete()) {
            return;
        }
        MaterialDialog.Builder builder = new DialogBuilder(this)
                .title(R.string.task_delete_confirm);
        final CheckBox checkBox;
        // The delete-subtasks checkbox appears only when unfinished subtasks remain; otherwise the
        // dialog is a plain confirmation.
        if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
            checkBox = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
            builder.customView(view, false);
        } else {
            checkBox = null;
        }
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With no checkbox the presenter always receives false.
                        mPresenter.deleteTask(checkBox != null && checkBox.isChecked());
                    }
                })
                .show();
    }

    @Override
    public void showNewDeleteDialog() {
        if (!mPresenter.canDelete()) {
            return;
        }
        // Decides the layout: with unfinished subtasks the builder's own three choices are used
        // and the standard buttons are hidden; without them a plain delete/cancel pair is shown.
        boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;
        mDialog = new DialogDeleteTaskProjectBuilder(this)
                .setContent(R.string.delete_task_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_task)
                .setDeleteAllText(R.string.delete_all_tasks)
                .setCancelText(R.string.cancel)
                .setHasSubTask(hasSubTask)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        // Deletes only this task and leaves its subtasks.
                        mPresenter.deleteTask(false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        // Deletes this task together with its subtasks.
                        mPresenter.deleteTask(true);
                    }

                    @Override
                    public void oncancelClick() {
                        dismisDialog();
                    }
                })
                .showNegativeButton(!hasSubTask)
                .showPositiveButton(!hasSubTask)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(hasSubTask ? null : getString(R.string.menu_task_detail_delete))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The standard positive button exists only when there are no subtasks, so
                        // it deletes just this task.
                        mPresenter.deleteTask(false);
                    }
                })
                .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                .negativeText(hasSubTask ? null : getString(R.string.cancel))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismisDialog();
                    }
                })
                .canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_task_title)
                .build();
        // Stored in mDialog before showing, so the cancel callbacks can dismiss this exact
        // instance.
        mDialog.show();
    }

    private void dismisDialog() {
        // Clearing the field afterwards keeps a second call harmless.
        if (mDialog != null) mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public void showExitDialog() {
        if (!mPresenter.canExit()) {
            return;
        }
        new DialogBuilder(this)
                .title(R.string.task_exit_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.exitTask();
                    }
                })
                .show();
    }

    @Override
    public void renderChargeUser(Task task) {
        // Reads charge_user without a null check, so the task passed in must carry a charge user.
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
        if (mTaskCommentView != null) {
            mTaskCommentView.setTaskName(task.task_name);
        }
    }

    @Override
    public void renderDescription(Task task) {
        // A null or empty description still calls setHtml(""), which clears text left from an
        // earlier render.
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else {
            mReDescription.setHtml("");
        }
    }

    @Override
    public void renderMembers(final Task task) {
        // Unapproved members come first, so they take the visible slots before official members.
        List<TaskMember> members = new ArrayList<>();
        members.addAll(task.getUnApprovedMembers());
        members.addAll(task.getOfficialMembers());
        // distinct drops a member found in both lists, and limit keeps the first six. For example,
        // 3 unapproved and 5 official with one in both gives 7 distinct, and the first 6 are
        // shown. toList emits one list even when empty.
        Observable.from(members)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                        int unApprovedCount = task.getUnApprovedMembers().size();
                        // The pending-approval badge replaces the member count only for users
                        // allowed to approve or reject, and only when someone is waiting.
                        if (mPresenter.canApplyRejectMember() && unApprovedCount > 0) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedCount));
                            mTvUnApproveCount.setBackground(1000, android.graphics.Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // 已审核人员
                            if (task.getOfficialMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                // The count uses the full official list, not the six shown; 9
                                // official members show six avatars and a count of 9.
                                mTvTaskMemberCount.setText(getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                            } else {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                // With no official members the count label becomes an add-members
                                // prompt and the empty placeholder replaces the avatar row.
                                mTvTaskMemberCount.setText(R.string.add_joiner);
                            }
                        }
                    }
                });

    }

    @Override
    public void renderCompleteTime(Task task) {
        // Copies the new completion time into mTask before updateStatus, so the status refresh
        // reads the updated value.
        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }

}
