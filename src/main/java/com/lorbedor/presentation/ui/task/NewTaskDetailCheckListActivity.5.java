/*
 * Shows one task's detail screen and lets the user edit its custom fields. On window setup it
 * reads the task id from the launching intent, hands it to the injected presenter and asks it for
 * data. The presenter calls back into the render methods, which fill in the header, tags,
 * attachments and source row, or into the no-permission and error views. Edits made in the dialogs
 * and pickers (multi-choice, single choice, date, date-time, title) all go back through presenter
 * calls such as updateControlValue and editTitle. The pickers share mCalendar and
 * mUpdateControlPos, so only one edit should be open at a time.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Task detail screen with check lists, custom controls, attachments, tags and source type.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    /**
     * Id of the task shown on this screen; set from the intent extras in onWindowInitialized and
     * passed with every presenter update.
     */
    String mTaskId;
    private Task mTask;
    /**
     * Number of comments on the task; lowered by one in onTaskCommentDeleted before the count
     * display is refreshed.
     */
    private int mCommentCount;
    private int mTaskAttachmentCount;
    private ITaskCommentView mTaskCommentView;
    private ITaskLogView mTaskLogView;
    private ITaskFileView mTaskFileView;
    /**
     * Custom controls of the task; the date pickers read the control to update from this list at
     * mUpdateControlPos.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    private CheckDetailListAdapter mCheckItemAdapter;

    //views
    WrapLayout mLlProject;
    LinearLayout mLlTag;
    MDRichEditor mReDescription;
    RelativeLayout mRlComment;
    RelativeLayout mRlNoPermission;
    RelativeLayout mRlSourceType;
    StickyNavLayout mSnl;
    RefreshLayout mSwipeRefresh;
    TagGroup mTgTaskTag;
    TextView mTvAttachmentInfo;
    TextView mTvFolder;
    TextView mTvSourceType;
    DrawableBoundsTextView mTvWatchBoard;

    private TaskControlAdapter mControlAdapter;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    private Calendar mCalendar;
    /**
     * Date-only format for date controls, e.g. "2024-03-05"; the date-time format below adds hours
     * and minutes but no seconds.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Filled in onWindowInitialized with the 24 hour labels "0:00" to "23:00".
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    /**
     * Index into mTaskCustomControls of the control that a date or date-time picker will write to;
     * it must point at that control before the picker opens.
     */
    private int mUpdateControlPos;
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    /**
     * Opens a multi-choice dialog for a control whose option keys build a string of '0' and '1'
     * characters. Options already chosen are marked by matching each option key against
     * getOptionSelectIndexBinary; the inner loop stops at the first match. The neutral button
     * clears the value by sending an empty string.
     */
    private void showCheckBoxDialog(final TaskCustomControl control) {
        final boolean[] booleans = new boolean[control.options.size()];
        String[] items = new String[control.options.size()];
        // The cast assumes getOptionSelectIndexBinary returns an ArrayList; if its result is some
        // other List type, this line throws ClassCastException.
        ArrayList<String> selectPos = (ArrayList<String>) control.getOptionSelectIndexBinary();
        ArrayList<Integer> initSelectItems = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            items[i] = control.options.get(i).value;
            for (int j = 0; j < selectPos.size(); j++) {
                if (control.options.get(i).key.equals(selectPos.get(j))) {
                    booleans[i] = true;
                    initSelectItems.add(i);
                    break;
                } else {
                    booleans[i] = false;
                }
            }
        }
        new DialogBuilder(this)
                .title(control.controlName)
                .items(items)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(initSelectItems.toArray(new Integer[initSelectItems.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        StringBuilder sb = new StringBuilder();
                        ArrayList<String> strs = new ArrayList<>();
                        // Positions outside the options list are skipped, so only real option keys
                        // are collected.
                        for (Integer integer : which) {
                            if (integer < control.options.size()) {
                                strs.add(control.options.get(integer).key);
                            }
                        }
                        String first = "";
                        if (strs.size() > 0) {
                            // Collections.max on strings compares them as text, so "100" beats
                            // "10" and "1"; the longest key of this form becomes the starting
                            // pattern.
                            sb.append(Collections.max(strs));
                            first = Collections.max(strs);
                        }
                        // Each shorter selected key sets a '1' at the position given by the length
                        // difference. Example: keys "1" and "100" are selected, so sb starts as
                        // "100", and "1" gives index 3 - 1 = 2, making "101". Keys as long as the
                        // maximum change nothing.
                        for (Integer w : which) {
                            if (w < control.options.size() && control.options.get(w).key.length() < first.length()) {
                                int index = first.length() - control.options.get(w).key.length();
                                if (index < sb.length())
                                    sb.replace(index, index + 1, "1");
                            }
                        }
                        // An empty selection sends an empty string, the same value the clear
                        // button sends.
                        mPresenter.updateControlValue(mTaskId, control, sb.toString(), true);
                        return true;
                    }
                }).show();
    }

    /**
     * Opens a single-choice dialog for a control, with the current value preselected. Values are
     * compared as numbers, so "1" and "1.0" match; both the value and each key must parse as
     * floats. With no match selectPos stays -1 and nothing is preselected.
     */
    private void showRadioDialog(final TaskCustomControl control) {
        ArrayList<String> strs = new ArrayList<>();
        int selectPos = -1;
        for (int i = 0; i < control.options.size(); i++) {
            strs.add(control.options.get(i).value);
            if (!TextUtils.isEmpty(control.value) && Float.parseFloat(control.value) == Float.parseFloat(control.options.get(i).key)) {
                selectPos = i;
            }
        }
        new DialogBuilder(this)
                .items(strs)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(selectPos, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int index, CharSequence text) {
                        // A negative index means nothing was chosen, so no update is sent;
                        // otherwise the chosen option's key becomes the value.
                        if (index >= 0)
                            mPresenter.updateControlValue(mTaskId, control, String.valueOf(control.options.get(index).key), true);
                        return true;
                    }
                })
                .build().show();
    }

    /**
     * Chains a date picker into a time picker, both working on a fresh mCalendar set to the
     * current time. The chosen date is stored first, then hour and minute, and the result is sent
     * as "yyyy-MM-dd HH:mm". The clear callbacks do nothing, so clearing either picker leaves the
     * control unchanged.
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos),
                                mSdfDateTime.format(mCalendar.getTime()), false);
                    }

                    @Override
                    public void onClear() {
                    }
                });
            }

            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Sets a date control using only the date picker; the time fields in mCalendar are kept but
     * not shown in the "yyyy-MM-dd" result. Clearing does nothing.
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDate.format(mCalendar.getTime()), false);
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Builds the entries of the bottom menu. Each entry carries an id separate from its position;
     * for example id 9 is listed before ids 7 and 8. Code that handles a tap should match on the
     * id, not on the list position.
     */
    @Override
    protected void initData() {
        //bottomMenu
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.menu_task_detail_add_subtask), R.drawable.ic_add_subtask_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.add_check_list), R.drawable.ic_btn_add_check_list_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.menu_add_task_tag), R.drawable.ic_label));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.star), R.drawable.task_detail_menu_star));
        // Entries with ids -1 and -2 have no title and no icon.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-1, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.menu_task_detail_notice_open), R.drawable.task_detail_menu_remind));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(5, getString(R.string.menu_task_detail_copy), R.drawable.task_detail_menu_copy));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(6, getString(R.string.task_lock), R.drawable.task_detail_menu_locking));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(9, getString(R.string.get_qr_code), R.drawable.ic_message_qr_code));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-2, "", 0));
        // The exit and delete entries are the only ones given the red font color.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(7, getString(R.string.menu_task_detail_exit), R.drawable.btn_exit_gray, getResources().getColor(R.color.font_red_color)));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(8, getString(R.string.menu_task_detail_delete), R.drawable.task_detail_menu_delete, getResources().getColor(R.color.font_red_color)));
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Both extras are checked in turn; when both are set, "entityid" wins because it is read
        // second. Empty extras are ignored, so mTaskId can stay null if neither is present.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
                mTaskId = getIntent().getStringExtra("mTaskId");
                mPresenter.setTaskId(mTaskId);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mTaskId = getIntent().getStringExtra("entityid");
                mPresenter.setTaskId(mTaskId);
            }
        }
        //time picker str list
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        // Data is only requested after the task id has been handed to the presenter.
        mPresenter.getData();
    }

    @Override
    public void hideRefresh() {
        // Only stops the refresh indicator if it is actually spinning.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())
            mSwipeRefresh.postRefreshing(false);
    }

    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        //自定义控件
        mControlAdapter.setEntityIdName(mTaskId, task.task_name);

        if (mTaskAttachmentAdapter != null) {
            mTaskAttachmentAdapter.setTaskName(mTask.task_name);
        }

        if (mTaskCommentView != null) {
            mTaskCommentView.setMembers(getTaskAllMembers());
        }

        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);

        // Description placeholder text depends on edit permission; the same canEditDescription
        // result also decides whether custom controls can be edited.
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(getString(R.string.not_add_description));
        }

        renderChargeUser(task);
        renderDeadline(task);
        renderStartTime(task);
        renderLinkFolder(task);
        renderLinkParentTask(task);
        renderTitle(task);
        renderDescription(task);
        renderMembers(task);
        renderSubTaskNum(task);
        renderStar(task);
        renderStatus(task);
        renderTag(task);
        rendetTopProjectView(task);
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(task);
        renderTaskSourceType(task);
    }

    /**
     * Shows the source row only for sourceType 1, 2 or 3, each inserting its own label into the
     * same template; any other value hides the row.
     */
    private void renderTaskSourceType(Task task) {
        mRlSourceType.setVisibility(View.VISIBLE);
        switch (task.sourceType) {
            case 1:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.schedule)));
                break;
            case 2:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.trend)));
                break;
            case 3:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.work_sheet_row)));
                break;
            default:
                mRlSourceType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the attachment count and the converted attachment list, then sets the attachment row
     * text, color and arrow. Edit permission only changes the empty-state text (upload prompt
     * versus no-attachments text). A non-empty list shows the count in blue with a right arrow; a
     * null list does not refresh the adapter.
     */
    private void renderTaskAttachments(Task task) {
        mTaskAttachmentCount = task.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(task.attachments);
        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_task_attachment);
        Drawable rightDrawable = null;
        if (mPresenter.canEditAttachments()) {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                rightDrawable = null;
            } else if (task.attachments.size() == 0) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = null;
            } else {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        } else {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                rightDrawable = null;
            } else if (task.attachments.size() == 0 || task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = null;
            } else {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        }
        mTvAttachmentInfo.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    @Override
    public void rendetTopProjectView(Task task) {
        // The board label appears only when the task has a stage id and shows the stage name.
        if (!TextUtils.isEmpty(task.stage_id)) {
            mTvWatchBoard.setVisibility(View.VISIBLE);
            mTvWatchBoard.setText(task.stage_name);
        } else {
            mTvWatchBoard.setVisibility(View.GONE);
        }
        // Parent task takes priority over folder, then project name, then the personal-project
        // fallback. When parent_task_id is set, parent_task must not be null, as its name is read
        // here.
        if (!TextUtils.isEmpty(task.parent_task_id)) {
            Drawable left = getResources().getDrawable(R.drawable.btn_back_gray);
            ImageUtil.changeDrawableColor(left, getResources().getColor(R.color.text_gray_9e));
            mTvFolder.setCompoundDrawables(left, null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_parent_template, task.parent_task.task_name));
        } else {
            if (task.folder != null) {
                Drawable left = getResources().getDrawable(R.drawable.ic_project);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_folder_template, task.folder.folder_name));
            } else if (!TextUtils.isEmpty(task.project_name)) {
                Drawable left = getResources().getDrawable(R.drawable.ic_task_internet);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, task.project_name));
            } else {
                Drawable left = getResources().getDrawable(R.drawable.ic_task_internet);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, getString(R.string.personal_project_with_friend)));
            }
        }
        // The label texts change width, so the wrapping container is asked to lay itself out
        // again.
        mLlProject.requestLayout();
    }

    private void renderTag(Task task) {
        // Tags are converted to view models; an empty result hides the whole tag row.
        List<TaskTagVM> tagVMs = VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
        if (tagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(tagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses the visibility set by renderTaskDetail, hiding the content and comment bar and
     * showing the no-permission view. invalidateOptionsMenu makes the options menu rebuild for
     * this state.
     */
    @Override
    public void showNoPermissionView() {
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueryingError(String errorMsg) {
        // The long snackbar joins the fixed failure text and the error message on two lines; its
        // retry action calls getData again, the same entry point used at startup.
        Snackbar.make(mSnl, getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData();
                    }
                }).show();
    }

    @Override
    public void onTaskCommentDeleted() {
        // File and log views are refreshed only if they have been attached, then the comment count
        // is lowered and redrawn.
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        mCommentCount--;
        updateCount();
    }

    @Override
    public void showTitleInputDialog() {
        // Does nothing when the user cannot edit the title.
        if (!mPresenter.canEditTitle()) return;
        new DialogBuilder(this)
                .title(R.string.task_enter_task_title)
                .input("", mPresenter.getTask().task_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Blank input is ignored; inputRange also limits the text to 1 to 100
                        // characters before the callback runs.
                        if (StringUtil.isBlank(input.toString())) {
                            return;
                        }
                        mPresenter.editTitle(input.toString());
                    }
                }).inputRange(1, 100).show();
    }

}
