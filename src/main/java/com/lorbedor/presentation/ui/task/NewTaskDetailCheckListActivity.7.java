/*
 * Shows a task's detail screen: status line, planned start and end times, a colored timeline, the
 * star, subtasks and custom controls, all drawn from a Task the injected presenter supplies. The
 * presenter calls the render methods here, and renderStatus, renderStartTime and renderDeadline
 * all go through updateStatus, which ends by redrawing the timeline. EventBus handlers accept only
 * results aimed at this screen and this task, then either pass the change to the presenter or
 * re-render directly. Shared fields such as mTask, mIsNotHand and mSelectCopyCharger decide how
 * each later render or contact result behaves.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Supplies the current task and user and performs every edit; most handlers below read the
     * live task through getTask() rather than from mTask.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    ImageView mIvTaskStatus;
    TextView mTvTaskStatus;
    TextView mTvErrorStatus;
    TextView mTvStart;
    TextView mTvTaskStatusHint;
    TextView mTvPlanStartTime;
    TextView mTvPlanEndTime;
    TextView mTvFinishTime;
    SnowView mSnowView;
    DrawableBoundsTextView mTvTitle;
    TaskTimelineView mTimeline;

    /**
     * Gray fills the parts of the timeline that are not yet reached or not covered by any other
     * segment.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    /**
     * Matched against the task id carried by rich-editor and tag events so that results meant for
     * other tasks are ignored.
     */
    String mTaskId;
    /**
     * While true, onEventTaskModified ignores incoming modifications.
     */
    private boolean isToFinish = false;
    private TaskControlAdapter mControlAdapter;
    private SubTaskAdapter mSubTaskAdapter;
    private Task mTask;

    private RoundedImageView mIvCharger;
    /**
     * Chooses how a contact pick is used: false edits the task's charger through the presenter,
     * true only fills mIvCharger, mSelectCharger and currentChargerId.
     */
    private boolean mSelectCopyCharger;
    /**
     * In the copy-charger mode it is cleared before each add, so it holds the single contact last
     * picked.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");
    /**
     * Together with mUpdateControlPos, records the custom-control value before an edit so
     * updateErrorValue can restore it if the edit fails.
     */
    private String mOldSeekValue;
    private int mUpdateControlPos;
    private String currentChargerId;
    /**
     * Set by onEventTaskModified so that renders triggered by an outside modification skip the
     * finish-time slide animations and change visibility at once.
     */
    private boolean mIsNotHand;
    private List<TaskCustomControl> mTaskCustomControls;

    @Override
    public void renderStatus(Task task) {
        // Stored and followed by invalidateOptionsMenu so the options menu is rebuilt from the new
        // task state.
        this.mTask = task;
        invalidateOptionsMenu();
        // A status of 1 shows the green finish-time bar; any other status hides it.
        if (task.task_status == 1) {
            // Deferred by 10 ms so the runnable reads the bar's measured height when it builds the
            // slide offsets.
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // Moves the bar up by its own height; the second animation then slides it
                        // from that offset back to its place over 500 ms.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        translateAnimation.setDuration(1);
                        mTvFinishTime.startAnimation(translateAnimation);

                        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        translateAnimation2.setDuration(500);
                        mTvFinishTime.startAnimation(translateAnimation2);
                    }
                    // Made visible in either case; only the slide depends on mIsNotHand.
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);
            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            // The finish time comes from completed_time in the same minute format the other time
            // fields use.
            mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            if (!mIsNotHand){
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                translateAnimation.setDuration(500);
                mTvFinishTime.startAnimation(translateAnimation);

                // The 500 ms delay matches the slide-up duration, so the bar is set GONE only
                // after it has moved out of sight.
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            }
            else{
                mTvFinishTime.setVisibility(View.GONE);
            }

        }
        updateStatus(task);
    }

    private void updateStatus(Task task) {
        // Refreshes the task's plan state before getTaskStatus reads it, so the label matches the
        // current times.
        task.updatePlanStatus();
        // Codes 1, 2 and 3 map to finished, in progress and not started; any other code leaves the
        // label, icon and both views as they were.
        switch (TaskBiz.getTaskStatus(task)) {
            case 1:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);
                // The actual-start hint appears only when a planned start_time exists; with no
                // plan there is nothing to compare it to.
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 2:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 3:
                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);
                // A not-started task with a planned start but no actual start shows mTvStart
                // instead of the hint; once actualStartTime is set the hint takes its place.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }

                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
        }

        SpannableString ss = TaskBiz.getTaskStatusDescString(task);
        // When a status description exists, the error line shows below the label, so the label
        // stops being vertically centered; otherwise centering is restored.
        if (ss != null) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(ss);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            // removeRule exists only from API 17; on older devices the centering rule stays in
            // place.
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }
        // Any exception while building the hint is logged, and the hint keeps whatever text it
        // held before.
        try {
            String start = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(start)) {
                // With no actual start the placeholder "..." is shown and no comparison text is
                // appended.
                start = "...";
            } else {
                // Replaces the last two characters, the minutes, with "00", so a formatted time
                // ending in ":37" is shown ending in ":00".
                start = start.substring(0, start.length() - 2) + "00";
            }
            final String startTip = getString(R.string.actual_start_time_format, start, start.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));
            SpannableString spannableString = new SpannableString(startTip);
            // Only a real time is colored and bolded, gray when isOnTimeStart holds and yellow
            // when it does not; the span covers the first place that time appears in the formatted
            // text.
            if (!TextUtils.equals("...", start)) {
                spannableString.setSpan(new ForegroundColorSpan(TaskBiz.isOnTimeStart(task) ? Color.parseColor("#757575") : COLOR_YELLOW)
                        , startTip.indexOf(start)
                        , startTip.indexOf(start) + start.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD)
                        , startTip.indexOf(start)
                        , startTip.indexOf(start) + start.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(spannableString);
        } catch (Exception e) {
            L.e(e);
        }
        // Every status refresh also redraws the timeline, so start, deadline and status changes
        // all reach it.
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        // Plays the SnowView effect; nothing else on the screen changes here.
        mSnowView.refresView();
    }

    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            // The star sits as the right compound drawable of the title; clearing all four
            // drawables removes it.
            mTvTitle.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void renderStartTime(Task task) {
        // A set start time is drawn bold in dark text; an empty one shows the gray set-start
        // prompt.
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }
        // A changed start time can change the status and the hint, so the status is recomputed.
        updateStatus(task);
    }

    @Override
    public void renderDeadline(Task task) {
        // Same pattern as the start time: bold dark text for a deadline, a gray prompt when none
        // is set.
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);
    }

    // Segments of the timeline are fractions of the planned span from start_time to dead_line
    private void renderTimelineView(Task task) {
        // updateTimeStatus fills timelineStatus; the switch below reads only that code, and codes
        // not listed leave the timeline as it was.
        task.updateTimeStatus();
        L.d("timelineStatus: " + task.timelineStatus);
        // In every Option here the first flag is true for gray and yellow segments and false for
        // green, red and blue, and the last flag is true only for blue segments.
        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18:
                // These codes draw one full-width gray bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1, false));
                break;
            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:
                // These codes draw one full-width green bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1, false));
                break;
            case 7:
            case 13:
            case 17:
                // These codes draw one full-width red bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1, false));
                break;
            // Yellow runs from the planned start to now, and gray fills the rest; with a plan of
            // 09:00 to 17:00 and now 11:00, first = 2/8 = 0.25 and gray gets 0.75.
            case 12: {
                Calendar cal = Calendar.getInstance();
                // Every time field is parsed with the pattern "yyyy-MM-dd HH:mm", so the stored
                // strings must follow it.
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (cal.getTime().getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first, false));
                break;
            }
            // Blue runs from the planned start to now, and gray fills the rest; with a plan of
            // 09:00 to 17:00 and now 13:00, progress = 4/8 = 0.5.
            case 15: {
                float now = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float progress = (now - startTime) / (DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime);
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, progress, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - progress, false));
                break;
            }
            // Three segments: yellow from the planned start to the actual start, blue from the
            // actual start to now, then gray; with a plan of 09:00 to 17:00, an actual start at
            // 10:00 and now 13:00, first = 0.125, second = 0.375 and gray = 0.5.
            case 16: {
                float now = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float actualStart = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float first = (actualStart - startTime) / total;
                float second = (now - actualStart) / total;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, second, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first - second, false));
                break;
            }
            // Green runs from the planned start to completed_time; a task done at 15:00 on a 09:00
            // to 17:00 plan gives 6/8 = 0.75 green and 0.25 gray.
            case 19:
            case 20: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, first, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first, false));
                break;
            }
            // Like code 16, but the middle segment ends at completed_time and is green; with an
            // actual start at 10:00 and completion at 14:00 on a 09:00 to 17:00 plan, first =
            // 0.125, second = 0.5 and gray = 0.375.
            case 21: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float actualStart = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float doneTime = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();
                float first = (actualStart - startTime) / total;
                float second = (doneTime - actualStart) / total;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, second, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first - second, false));
                break;
            }
            // Yellow runs from the planned start to the actual start, and green fills the rest; an
            // actual start at 11:00 on a 09:00 to 17:00 plan gives 0.25 yellow and 0.75 green.
            case 24:
            case 27: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - first, false));
                break;
            }
            // A single full-width yellow bar.
            case 28:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1, false));
                break;
            // Same split as codes 24 and 27, but the part after the actual start is red instead of
            // green.
            case 30: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1 - first, false));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        // The adapter is told whether the current user is the parent task's charger by comparing
        // contact ids.
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    @Override
    public void setAddSubTaskSuccess(boolean isSuccess) {
        // The flag goes to the adapter before the refresh, and the view scrolls to the subtask
        // input only when the add succeeded.
        mSubTaskAdapter.setAddSuccess(isSuccess);
        mSubTaskAdapter.notifyDataSetChanged();
        if (isSuccess)
            scrollInputSubTask();
    }

    @Override
    public void updateErrorValue() {
        // Puts back the value saved before the failed edit; mUpdateControlPos must still point at
        // the edited control in mTaskCustomControls.
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderLock(Task task) {
        // Only rebuilds the options menu; the task argument is not read here.
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        // check filters out results meant for another screen class or another task id.
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;
        mPresenter.editDescription(event.mContent);
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        // Only a change to the task shown here is applied; both the presenter's task and mTask are
        // replaced before the charger and members are redrawn.
        if (mPresenter.getTask().equals(event.task)) {
            mPresenter.setTask(event.task);
            mTask = event.task;
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected event) {
        // The selection must come from this screen and for this same task, or another open detail
        // screen would apply it too.
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass)
                && mPresenter.getTask().equals(event.mFromTask)) {
            mPresenter.editLinkParentTask(event.selectedParentTask);
        }
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass)
                && TextUtils.equals(mPresenter.getTask().task_id, event.mTaskId)) {
            mPresenter.editLinkFolder(event.mSelectedProject);
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // In the default mode the pick edits the task's charger; picks for other screens or tasks,
        // empty picks, and the charger already set are ignored.
        if (!mSelectCopyCharger) {
            if (!event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id))
                return;
            Contact contact = event.getSingleSelectedContact();
            if (contact == null)
                return;
            if (!contact.equals(mPresenter.getTask().charge_user))
                mPresenter.editCharger(contact);
        } else if (mIvCharger != null) {
            Contact contact = event.getSingleSelectedContact();
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
            mSelectCharger.clear();
            mSelectCharger.add(contact);
            currentChargerId = contact.contactId;
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        // Ignored when the event has no task, concerns another task, or isToFinish is set.
        if (event.task != null && mPresenter.getTask().task_id.equals(event.task.task_id) && !isToFinish) {
            // Marks the render as coming from an outside modification, so renderStatus changes the
            // finish bar without animation.
            mIsNotHand = true;
            renderTaskDetail(event.task);
            renderSubTaskNum(event.task);
            renderSubTasks(event.task);
        }
    }

    @Override
    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        // Tags for other tasks are ignored; the new list is written into the presenter's task
        // before the tag view is redrawn.
        if (!event.check(mTaskId))
            return;
        mPresenter.getTask().mTaskTags = event.getTagList();
        renderTag(mPresenter.getTask());
    }


}
