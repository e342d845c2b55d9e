/*
 * Renders the filter header row of a RecyclerView task list. The row offers status, area and sort
 * radio groups, tag and charger pickers, overdue counters and a second status bar. The constructor
 * inflates the layout, binds views, and forwards every user choice to an
 * OnRecyclerItemClickListener as the tapped view plus the holder's layout position. bind copies a
 * TaskFilter and a TwoTypeTaskCount into the widgets, translating numeric codes into checked
 * buttons and tip text. Taps on the status controls also rewrite the stored filter's status in
 * place and call bind again, so bind must run before any such tap.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class ProjectFilterHeadViewHolder extends RecyclerView.ViewHolder {

    DrawableBoundsRadioButton mRbStatusAll;
    DrawableBoundsRadioButton mRbStatusGoing;
    DrawableBoundsRadioButton mRbStatusFinished;
    RadioGroup mRgStatus;
    DrawableBoundsRadioButton mRbAreaAll;
    DrawableBoundsRadioButton mRbAreaGoing;
    RadioGroup mRgArea;
    DrawableBoundsRadioButton mRbSortLastModified;
    DrawableBoundsRadioButton mRbSortExpireDate;
    DrawableBoundsRadioButton mRbSortCreateTime;
    DrawableBoundsRadioButton mRbSortCharger;
    DrawableBoundsRadioButton mRbSortLetter;
    RadioGroup mRgSort;
    TextView mTvSubTaskSortTips;
    LinearLayout mLlSubTaskSort;
    View mVDivider;
    TextView mTvSelectedChargerTips;
    LinearLayout mLlCharger;
    TextView mTvSelectedTagTips;
    LinearLayout mLlTag;
    LinearLayout mLlFilter;
    TextView mTvOverNotStartNum;
    TextView mTvOverNotStart;
    LinearLayout mLlOverNotStarted;
    TextView mTvExpiredUnfinishedNum;
    TextView mTvExpiredUnfinished;
    LinearLayout mLlExpiredUnfinished;
    DrawableBoundsRadioButton mDbUnfinishedTask;
    DrawableBoundsRadioButton mDbAllTasks;

    TextView mTvUnStarted;
    View mLine1;
    TextView mTvDoingTask;
    View mLine2;
    TextView mTvFinished;
    LinearLayout mLlNewStatus;
    /**
     * May be null; every forward below checks for null first, so without a listener taps only
     * update local state.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Copies of the two overdue counts from the last bind. checkStatus reads them to choose
     * between the normal and the empty look of the overdue cards.
     */
    private int mUnStartCount;
    private int mExpiredUnFinished;

    /**
     * The same TaskFilter object the caller passed to bind, not a copy. Status taps change its
     * status field directly, so the caller sees the new value.
     */
    private TaskFilter mTaskFilter;

    private boolean mIsFromProjectList;
    private final Context mContext;

    /**
     * Kept together with mIsFromProjectList so a status tap can re-run bind with the same inputs.
     */
    private TwoTypeTaskCount mTwoTypeTaskCount;


    /**
     * projectOrstage decides once, at creation, whether the sub-task sort row is shown. Later bind
     * calls never change that row's visibility.
     */
    public ProjectFilterHeadViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, boolean projectOrstage) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_project_filter_header, parent, false));
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        // Must run before the listener setup below, since every listener is attached to a field
        // that only ButterKnife.bind fills in.
        ButterKnife.bind(this, itemView);
        // The tag, sub-task sort and charger rows only forward the tap. Whatever the listener
        // opens for these rows is not handled here.
        RxViewUtil.clicks(mLlTag).subscribe(aVoid -> {
            if (mOnRecyclerItemClickListener != null) {
                mOnRecyclerItemClickListener.onItemClick(mLlTag, getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mLlSubTaskSort).subscribe(aVoid -> {
            if (mOnRecyclerItemClickListener != null) {
                mOnRecyclerItemClickListener.onItemClick(mLlSubTaskSort, getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mLlCharger).subscribe(aVoid -> {
            if (mOnRecyclerItemClickListener != null) {
                mOnRecyclerItemClickListener.onItemClick(mLlCharger, getLayoutPosition());
            }
        });
        if (projectOrstage) {
            mLlSubTaskSort.setVisibility(View.VISIBLE);
        } else {
            mLlSubTaskSort.setVisibility(View.GONE);
        }
        // Forwards the newly checked status radio button. An id not handled by the switch is
        // ignored.
        mRgStatus.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_status_all:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbStatusAll, getLayoutPosition());
                    }
                    break;
                case R.id.rb_status_going:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbStatusGoing, getLayoutPosition());
                    }
                    break;
                case R.id.rb_status_finished:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbStatusFinished, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        });
        // RadioGroup.check fires this listener whenever the checked id changes, so a bind that
        // moves the sort selection also reaches onItemClick, not only a user tap. The priority
        // button that bind can check has no case here and is not forwarded.
        mRgSort.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_sort_expire_date:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbSortExpireDate, getLayoutPosition());
                    }
                    break;
                case R.id.rb_sort_create_time:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbSortCreateTime, getLayoutPosition());
                    }
                    break;
                case R.id.rb_sort_charger:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbSortCharger, getLayoutPosition());
                    }
                    break;
                case R.id.rb_sort_letter:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbSortLetter, getLayoutPosition());
                    }
                    break;
                case R.id.rb_sort_last_modified:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbSortLastModified, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }

        });
        mRgArea.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_area_all:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbAreaAll, getLayoutPosition());
                    }
                    break;
                case R.id.rb_area_going:
                    if (mOnRecyclerItemClickListener != null) {
                        mOnRecyclerItemClickListener.onItemClick(mRbAreaGoing, getLayoutPosition());
                    }
                    break;
                default:
                    break;
            }
        });
        // mTaskStatusClickListener is a field initializer, which Java runs after super() and
        // before this constructor body, so it is already non-null when it is attached here.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);

        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }

    /**
     * One listener serves all seven status controls. It tells them apart by view id, maps each to
     * a status code, and redraws through bind.
     */
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener is notified before mTaskFilter.status changes, so during this callback
            // the filter still holds the previous status.
            if (mOnRecyclerItemClickListener != null) {
                mOnRecyclerItemClickListener.onItemClick(v, getLayoutPosition());
            }
            // Status codes written here: over_not_started 4, expired_unfinished 5, unfinished 0,
            // all -1, un_started 2, doing 3, finished 1. bind reverses this mapping into
            // checkStatus positions.
            switch (v.getId()) {
                case R.id.ll_over_not_started:
                    mTaskFilter.status = 4;
                    break;
                case R.id.ll_expired_unfinished:
                    mTaskFilter.status = 5;
                    break;
                case R.id.db_unfinished_task:
                    mTaskFilter.status = 0;
                    break;
                case R.id.db_all_tasks:
                    mTaskFilter.status = -1;
                    break;
                case R.id.tv_un_started:
                    mTaskFilter.status = 2;
                    break;
                case R.id.tv_doing_task:
                    mTaskFilter.status = 3;
                    break;
                case R.id.tv_finished:
                    mTaskFilter.status = 1;
                    break;
                default:
                    break;
            }
            // Re-running bind with the stored inputs applies the new status visually. For example,
            // tapping tv_finished sets status 1, bind maps 1 to checkStatus(6), and only
            // mTvFinished gets the checked look.
            bind(mTaskFilter, mTwoTypeTaskCount, mIsFromProjectList);
        }
    };

    /**
     * Safe to call repeatedly; each call redraws the header from the given inputs. A code that
     * matches no case below leaves that widget as it was.
     */
    public void bind(TaskFilter taskFilter, TwoTypeTaskCount twoTypeTaskCount, boolean isFromProjectList) {
        mTaskFilter = taskFilter;
        mTwoTypeTaskCount = twoTypeTaskCount;
        // The two counts are cached before any checkStatus call, because checkStatus decides the
        // overdue cards' appearance from these fields.
        mUnStartCount = twoTypeTaskCount.overNotStarted;
        mExpiredUnFinished = twoTypeTaskCount.expiredUnfinished;
        mIsFromProjectList = isFromProjectList;
        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));
        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));
        // Project-list mode swaps the plain status radio group for the newer status row, and the
        // other mode does the reverse.
        if (mIsFromProjectList) {
            mRgStatus.setVisibility(View.GONE);
            mLlNewStatus.setVisibility(View.VISIBLE);
        } else {
            mRgStatus.setVisibility(View.VISIBLE);
            mLlNewStatus.setVisibility(View.GONE);
        }
        // With a non-empty tag list, the tip shows how many tags are selected through a format
        // string, for example 2 tags give the 2-tag message.
        if (taskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(mContext.getString(R.string.already_selected_some_tag_format, taskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(taskFilter.mChargeIds)) {
            mTvSelectedChargerTips.setVisibility(View.GONE);
        } else {
            // The charger count is the number of comma-separated parts. For "a,b,c" it is 3; for
            // "a," it is 1, because String.split drops trailing empty strings.
            String[] split = taskFilter.mChargeIds.split(",");
            mTvSelectedChargerTips.setText(mContext.getString(R.string.already_selected_charger_format, split.length));
            mTvSelectedChargerTips.setVisibility(View.VISIBLE);
        }
        // Sort codes: 10 last modified, 2 expire date, 3 create time, 5 charger, 1 letter, 0
        // priority. Any other value keeps the current selection.
        switch (taskFilter.sort) {
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 5:
                mRgSort.check(R.id.rb_sort_charger);
                break;
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            default:
                break;
        }

        // Uses the same code set as sort, but shows the choice as tip text. Code 0 and unknown
        // codes leave the previous text.
        switch (taskFilter.subTaskSort) {
            case 10:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_last_update);
                break;
            case 2:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_expire_date);
                break;
            case 3:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_create_date);
                break;
            case 5:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_charger);
                break;
            case 1:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_title);
                break;
            default:
                break;
        }

        // Converts a status code into a checkStatus position in the on-screen order: 4→0, 5→1,
        // 0→2, -1→3, 2→4, 3→5, 1→6. An unknown status skips the restyle, so the last highlight
        // stays.
        switch (taskFilter.status) {
            case 4:
                checkStatus(0);
                break;
            case 5:
                checkStatus(1);
                break;
            case 0:
                checkStatus(2);
                break;
            case -1:
                checkStatus(3);
                break;
            case 1:
                checkStatus(6);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            default:
                break;
        }

        // filterType 6 selects the all-area button and 7 selects the ongoing-area button.
        switch (taskFilter.filterType) {
            case 6:
                mRgArea.check(R.id.rb_area_all);
                break;
            case 7:
                mRgArea.check(R.id.rb_area_going);
                break;
            default:
                break;
        }
    }

    /**
     * Restyles all seven status controls for one selected position (0–6). Positions 2 and 3 also
     * give the related three-state items a relevance style: position 2 marks un-started and doing,
     * position 3 also marks finished. For example, checkStatus(2) checks mDbUnfinishedTask, gives
     * mTvUnStarted and mTvDoingTask the relevance background, colors mLine1 with the border color,
     * and leaves mLine2 plain.
     */
    private void checkStatus(int position) {
        //逾期未开始
        mLlOverNotStarted.setBackground(position == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty) : mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck));
        // An unselected counter turns gray only when both overdue counts are zero. With counts 0
        // and 3, the not-started card keeps its normal colors rather than the empty look.
        mTvOverNotStartNum.setTextColor(position == 0 ? mContext.getResources().getColor(R.color.white) :
                mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.my_attenton_border));
        // Whatever the count, the unselected label is gray; only selection makes it white.
        mTvOverNotStart.setTextColor(position == 0 ? mContext.getResources().getColor(R.color.white) :
                mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.text_gray_3));
        //逾期未完成
        mLlExpiredUnfinished.setBackground(position == 1 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty) : mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck));
        // The expired card uses the same rule: the empty style needs both counts at zero,
        // otherwise an unselected counter is red.
        mTvExpiredUnfinishedNum.setTextColor(position == 1 ? mContext.getResources().getColor(R.color.white) :
                mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.red));
        mTvExpiredUnfinished.setTextColor(position == 1 ? mContext.getResources().getColor(R.color.white) :
                mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.text_gray_3));
        //未完成任务
        mDbUnfinishedTask.setChecked(position == 2);
        //全部任务
        mDbAllTasks.setChecked(position == 3);
        //未开始
        mTvUnStarted.setBackground(position == 4 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                position == 2 || position == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        // The unselected label text is text_main in both the relevance and the plain case; only
        // position 4 makes it white.
        mTvUnStarted.setTextColor(position == 4 ? mContext.getResources().getColor(R.color.white) :
                position == 2 || position == 3 ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main));
        //已开始
        mTvDoingTask.setBackground(position == 5 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                position == 2 || position == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvDoingTask.setTextColor(position == 5 ? mContext.getResources().getColor(R.color.white) :
                position == 2 || position == 3 ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main));
        //已完成
        mTvFinished.setBackground(position == 6 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                position == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked));
        mTvFinished.setTextColor(position == 6 ? mContext.getResources().getColor(R.color.white) :
                position == 3 ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main));
        // mLine1 sits between un-started and doing, so it takes the border color for both position
        // 2 and 3.
        mLine1.setBackgroundColor(position == 2 || position == 3 ? mContext.getResources().getColor(R.color.task_3_style_relevance_border) : mContext.getResources().getColor(R.color.video_progress_bg));
        // mLine2 reaches the finished item, so only the all-tasks position 3 colors it.
        mLine2.setBackgroundColor(position == 3 ? mContext.getResources().getColor(R.color.task_3_style_relevance_border) : mContext.getResources().getColor(R.color.video_progress_bg));
    }
}
