/*
 * Acts as a task detail screen that edits the task's planned start and end times, custom control
 * values, attachments and area choice, and scrolls its sticky header layout to given sections.
 * Each time is picked in two steps: a date picker fills a shared Calendar and then opens a time
 * picker, whose result is checked against the other stored time before it goes to the presenter.
 * The presenter answers through updateTime on success, or through showErrDialog when the change
 * conflicts with related tasks; that dialog can resend the same times with a chosen update type.
 * mTask holds the times being shown, and every re-render reads from it, so it must be set before
 * any picker opens. Touch events go first to the drag helper and only reach normal dispatch when
 * it declines them.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.lorbedor.R;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the view side of the presenter contract; the presenter calls back into updateTime and
 * showErrDialog after each start or end time request.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    String mClass;
    String mTaskId;

    /**
     * Source of the start and end times shown on screen; the pickers read it and updateTime writes
     * back into it.
     */
    private Task mTask;
    private TaskCustomControl mControl;
    /**
     * Rebuilt from mTask each time a picker opens, then filled in by the date callback and the
     * time callback in turn.
     */
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;

    private String mCityValue;
    private String mLastCityId;
    private String mProvince;
    private String mProvinceId;
    private String mCity;
    private String mCityId;
    private String mArea;
    private String mAreaId;
    /**
     * Set only when the area dialog opens; the city and area strings above are reset to empty at
     * that moment.
     */
    private SelectAreaDialogFragment mSelectAreaDialog;

    private SelectFileV4Fragment selectFragment;
    private TaskControlAdapter mControlAdapter;

    /**
     * Index into mTaskCustomControls of the control being edited by the seek bar or star popup; it
     * must be valid before either popup opens.
     */
    private int mUpdateControlPos;

    /**
     * Page index of the view pager; any page other than 0 is switched back to 0 before scrolling
     * to the comment area.
     */
    private int mSelectViewPagePos;
    private List<TaskCustomControl> mTaskCustomControls;

    private ItemDragHelper mDragHelper;

    /**
     * Reused as scratch by both scroll helpers, which each overwrite it before use.
     */
    private int mTopHeight;

    WrapLinearLayout mIdStickynavlayoutTopview;
    ViewPager mIdStickynavlayoutViewpager;
    StickyNavLayout mSnl;
    LinearLayout mLlTop;
    RecyclerView mRvSubTask;
    RecyclerView mRvCheckList;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;


    /**
     * Type 4 opens file selection and type 3 opens schedule selection; every other type goes to
     * the generic associated controls screen, with this activity class and the task id as the
     * return target.
     */
    private void goToAssociatedControls(int type) {
        switch (type) {
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mId(mTaskId).source_type(1).source_id(mTaskId).start(this);
                break;
            case 3:
                Bundler.scheduleSelectActivity()
                        .clazz(NewTaskDetailCheckListActivity.class)
                        .id(mTaskId)
                        .start(this);
                break;
            default:
                Bundler.associatedControlsActivity(type, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId).start(this);
                break;

        }

    }

    /**
     * Returns at once when the presenter forbids deadline edits. The start calendar defaults to
     * now when the task has no start time, and the end calendar is null when there is no deadline,
     * so the picker gets no upper bound.
     */
    private void choosePlanStartTime() {
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        mPlanStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
        }
        if (TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar = null;
        } else {
            mPlanEndCalendar = Calendar.getInstance();
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
        }
        // Also passes whether the task has no actual start time. Clearing sends an empty start and
        // keeps the current deadline, with the start flag set to true.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Minutes and seconds are zeroed here because the time step only sets the hour;
                // for example, 14:37 on the old value becomes 14:00 on the chosen day once the
                // hour 14 is picked.
                mPlanStartCalendar.set(Calendar.YEAR, year);
                mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanStartCalendar.set(Calendar.MONTH, month);
                mPlanStartCalendar.set(Calendar.SECOND, 0);
                mPlanStartCalendar.set(Calendar.MINUTE, 0);
                choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
            }
        });
    }

    /**
     * The second step of choosing a start time. Only the hour from the time picker is applied to
     * the calendar, and the result is formatted with seconds for the presenter.
     */
    private void choosePlanStartTime(final Calendar startTime, final Calendar endTime) {
        DatePickerUtil.timePicker(getSupportFragmentManager(), startTime, endTime, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                startTime.set(Calendar.HOUR_OF_DAY, hour);
                String start_str = DateUtil.getStr(startTime.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no deadline, the start is sent on its own and the end is null. Otherwise it
                // is sent only if it passes the start-before-end check against the stored
                // deadline. On failure a message is shown and the start label is redrawn from
                // mTask, which was never changed.
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, start_str, null, true, null);
                } else if (Boolean.valueOf(DateUtil.checkStartEndTime(start_str, mTask.dead_line, "yyyy-MM-dd HH:mm:ss"))) {
                    mPresenter.updateStartEndTime(mTaskId, start_str, mTask.dead_line, true, null);
                } else {
                    showMsg(R.string.not_after_end_time);
                    renderStartTime(mTask);
                }
            }

            @Override
            public void onClear() {

            }
        });

    }

    /**
     * Mirrors choosePlanStartTime for the deadline: the end calendar defaults to now, and the
     * start calendar is null when the task has no start time.
     */
    private void choosePlanEndDate() {
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        mPlanEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
        }


        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar = Calendar.getInstance();
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
        } else {
            mPlanStartCalendar = null;

        }
        // Taken as a local copy so that the time step uses the start calendar built here, even if
        // the field is rebuilt before the date callback fires.
        final Calendar finalPlanStartCalendar = mPlanStartCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanEndCalendar.set(Calendar.YEAR, year);
                mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanEndCalendar.set(Calendar.MONTH, month);
                mPlanEndCalendar.set(Calendar.SECOND, 0);
                mPlanEndCalendar.set(Calendar.MINUTE, 0);
                choosePlanEndTime(finalPlanStartCalendar, mPlanEndCalendar);
            }

            // Clearing sends an empty deadline and keeps the stored start time; the flag false
            // marks this as an end time change.
            @Override
            public void onClear() {
                mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so the picker's lower bound is the
     * snapshot passed in from choosePlanEndDate.
     */
    private void choosePlanEndTime(Calendar mPlanStartCalendar, final Calendar endTime) {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), mPlanStartCalendar, endTime, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                endTime.set(Calendar.HOUR_OF_DAY, hour);
                String end_str = DateUtil.getStr(endTime.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no start time, only the end is sent. Otherwise the pair must pass the check
                // with the stored start first. A failure shows a message and redraws the deadline
                // from the unchanged mTask.
                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, end_str, false, null);
                } else if (Boolean.valueOf(DateUtil.checkStartEndTime(mTask.start_time, end_str, "yyyy-MM-dd HH:mm:ss"))) {
                    mPresenter.updateStartEndTime(mTaskId, mTask.start_time, end_str, false, null);
                } else {
                    showMsg(R.string.not_front_begin_time);
                    renderDeadline(mTask);
                }

            }

            @Override
            public void onClear() {

            }
        });
    }



    /**
     * The flag matches the one the pickers send: true stores and redraws only the start time,
     * false only the deadline, so the other value in the call is ignored.
     */
    @Override
    public void updateTime(boolean timeLock, String startTime, String endTime) {
        if (timeLock) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData updateTaskStartEndTimeData, final String startTime, final String endTime, final boolean timeLock) {
        if (updateTaskStartEndTimeData.update_types != null && updateTaskStartEndTimeData.update_types.length != 0) {
            if (updateTaskStartEndTimeData.update_types.length == 2) {
                // The start string must be in the full seconds format sent by the pickers. It is
                // reparsed and reformatted into the shorter month, day and time pattern used in
                // the first list item.
                String date = DateUtil.getStr(DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
                String[] items = new String[]{getString(R.string.all_sub_not_front_parent, date), getString(R.string.parent_start_set_sub_start)};

                new DialogBuilder(this)
                        .showPositiveButton(true)
                        .showNegativeButton(true)
                        .positiveText(R.string.change)
                        .items(items)
                        .title(R.string.parent_start_after_sub)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                renderStartTime(mTask);
                                renderDeadline(mTask);
                            }
                        })
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Resends the same start and end, but with time_lock taken from
                                // the server data and not from the first request, together with
                                // the selected update type as a string. Returning true lets the
                                // dialog accept the selection.
                                mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[which]));
                                return true;
                            }
                        })
                        .show();
            } else if (updateTaskStartEndTimeData.update_types.length == 1) {
                switch (updateTaskStartEndTimeData.update_types[0]) {
                    case 3:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.perent_end_before_sub)
                                .content(R.string.perent_end_before_sub_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                    case 4:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.sub_start_before_parent)
                                .content(R.string.sub_start_before_parent_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                    case 5:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.sub_end_after_parent)
                                .content(R.string.sub_end_after_parent_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                }

            }
        }
    }

    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        // The 50 ms delay lets a page switch finish laying out before the top view's measured
        // height is read. The sticky layout is then scrolled by exactly that height.
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    private void showSelectSeekBar(View anchor) {
        // mControl.value must parse as an integer, or parseInt throws before the popup appears.
        // The popup is positioned below the toolbar's measured height.
        TaskControlSeekBarPopupWindow popupWindow = new TaskControlSeekBarPopupWindow(this, Integer.parseInt(mControl.value));
        popupWindow.showPop(anchor, mToolbar.getMeasuredHeight());
        popupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Each progress step only updates the local list and refreshes the adapter for
                // live display. The value is sent to the presenter once, when the drag ends.
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {

                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    private void showSelectStarBar(View anchor) {
        TaskControlStarPopupWindow popupWindow = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        popupWindow.showPop(anchor, mToolbar.getMeasuredHeight());
        popupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the float's text as the new value; for
                // example, a mark of 3.5 becomes "3.5", then "3", and is sent as "3".
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))), false);
            }
        });
    }

    private void scrollInputSubTask() {
        // Delayed by 50 ms so the header and sub task list have been measured. The scroll target
        // is the header height minus the list height, plus one row for each unfinished sub task
        // beyond three.
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int subTaskHeghit = mRvSubTask.getMeasuredHeight();
                int subHeight;
                int flag = mTask.sub_count - mTask.completed_num;
                // every open sub task beyond the third adds one 48dp row
                if (flag > 3) {
                    // For example, 8 sub tasks with 2 completed gives 6 open, so (6 - 3) * 48 =
                    // 144 dp is converted to pixels and added to the scroll.
                    subHeight = DisplayUtil.dp2Px((flag - 3) * 48);
                } else {
                    subHeight = 0;
                }
                int scrollHeight = mTopHeight - subTaskHeghit + subHeight;
                mSnl.scrollTo(0, scrollHeight);
            }
        }, 50);
    }

    /**
     * The position argument is not read. Every call builds a new selector with this activity and
     * the task id as the target, capped at 10 files, with video and link files enabled.
     */
    private void showSelectWayDialog(int position) {
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, mTaskId)
                .setMaxSelectCount(10)
                .setShowVideoFile(true)
                .setShowLinkFile(true)
                .create();
        selectFragment.show();
    }

    private void addCheckDetailScrollTop() {
        // Scrolls past the header plus a fixed 26 dp and past the whole check list. It reads
        // measured heights right away, so it assumes layout has already run; for example, a 400 px
        // header, a 52 px offset and a 300 px list scroll to 752 px.
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int heighTodeatil = mRvCheckList.getMeasuredHeight();
        int scrollHeight = mTopHeight + heighTodeatil;
        mSnl.scrollTo(0, scrollHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The short-circuit means that once the drag helper consumes an event, super is never
        // called and normal views do not receive it.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    private void showSelectAreaWindow(int areaType) {
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(areaType, "", NewTaskDetailCheckListActivity.class).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        // The city and area fields are reset after the dialog is shown, so any values left from an
        // earlier selection are dropped before new ones arrive.
        clearCityData();
    }

    private void clearCityData() {
        mCityValue = "";
        mLastCityId = "";
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
    }



}
