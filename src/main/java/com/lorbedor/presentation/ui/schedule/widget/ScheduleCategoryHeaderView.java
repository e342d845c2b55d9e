/*
 * A vertical header with two selectable rows, work and task, each with an icon, a label and a
 * tick. The constructor inflates the layout into this view, binds the eight fields and then
 * attaches the row click listeners. A click does not toggle the tick. It reports onSelect or
 * onUnSelect to the registered callback, depending on whether the tick is currently visible, and
 * the select and unSelect methods then show or hide it. setEnabled greys out both rows, hides both
 * ticks and makes the select methods and the work-row click do nothing.
 */
package com.lorbedor.presentation.ui.schedule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class ScheduleCategoryHeaderView extends LinearLayout {

    @BindView(R.id.img_item_schedule_category_work)
    ImageView mImgItemScheduleCategoryWork;
    @BindView(R.id.iv_select_tick_work)
    ImageView mIvSelectTickWork;
    @BindView(R.id.tv_item_schedule_category_work)
    TextView mTvItemScheduleCategoryWork;
    @BindView(R.id.img_item_schedule_category_task)
    ImageView mImgItemScheduleCategoryTask;
    @BindView(R.id.iv_select_tick_task)
    ImageView mIvSelectTickTask;
    @BindView(R.id.tv_item_schedule_category_task)
    TextView mTvItemScheduleCategoryTask;
    @BindView(R.id.rl_schedule_work_layout)
    RelativeLayout mRlScheduleWorkLayout;
    @BindView(R.id.rl_schedule_task_layout)
    RelativeLayout mRlScheduleTaskLayout;

    private Context mContext;
    /**
     * The constructor never calls setEnabled, so the initial colours and icons come from the
     * inflated layout.
     */
    private boolean mEnabled = true;

    public ScheduleCategoryHeaderView(Context context) {
        this(context, null);
    }

    public ScheduleCategoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Order matters: setView attaches listeners to fields that ButterKnife.bind in initView
        // fills.
        initView();
        setView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // bind below finds them here.
        LayoutInflater.from(mContext).inflate(R.layout.item_schedule_category_header, this, true);
        ButterKnife.bind(this);
    }

    private void setView() {
        mRlScheduleTaskLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick's visibility is the selection state: visible means selected, so a click
                // requests deselection.
                if (mIvSelectTickTask.getVisibility() == View.VISIBLE) {
                    if (mTaskCallback != null) {
                        // The tick is left as it is; it changes only when unSelectTaskSchedule is
                        // called.
                        mTaskCallback.onUnSelect();
                    }
                } else {
                    if (mTaskCallback != null) {
                        mTaskCallback.onSelect();
                    }
                }
            }
        });

        mRlScheduleWorkLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While disabled, clicks on the work row are dropped before any callback runs.
                if (!mEnabled) {
                    return;
                }
                if (mIvSelectTickWork.getVisibility() == View.VISIBLE) {
                    if (mWorkCallback != null) {
                        mWorkCallback.onUnSelect();
                    }
                } else {
                    if (mWorkCallback != null) {
                        mWorkCallback.onSelect();
                    }
                }
            }
        });
    }

    /**
     * Does nothing while disabled, so the ticks stay hidden as setEnabled(false) left them.
     */
    public void selectWorkSchedule() {
        if (!mEnabled) {
            return;
        }
        mIvSelectTickWork.setVisibility(VISIBLE);

    }

    public void unSelectWorkSchedule() {
        if (!mEnabled) {
            return;
        }
        mIvSelectTickWork.setVisibility(GONE);

    }

    public void selectTaskSchedule() {
        if (!mEnabled) {
            return;
        }
        mIvSelectTickTask.setVisibility(VISIBLE);

    }

    public void unSelectTaskSchedule() {
        if (!mEnabled) {
            return;
        }
        mIvSelectTickTask.setVisibility(GONE);

    }

    /**
     * Hides the whole row but leaves mEnabled and the tick unchanged; nothing in this class shows
     * the row again.
     */
    public void hideWorkSchedule() {
        mRlScheduleWorkLayout.setVisibility(GONE);
    }

    public void hideTaskSchedule() {
        mRlScheduleTaskLayout.setVisibility(GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        // Re-enabling restores colours and icons but not the ticks, which stay hidden until a
        // select method is called.
        if (enabled) {
            mRlScheduleWorkLayout.setEnabled(true);
            mRlScheduleTaskLayout.setEnabled(true);

            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));

            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_green);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_blue);
        } else {
            mRlScheduleWorkLayout.setEnabled(false);
            mRlScheduleTaskLayout.setEnabled(false);

            mTvItemScheduleCategoryTask.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));
            mTvItemScheduleCategoryWork.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselected_gray));

            mImgItemScheduleCategoryTask.setImageResource(R.drawable.selector_circle_gray);
            mImgItemScheduleCategoryWork.setImageResource(R.drawable.selector_circle_gray);

            // Disabling clears both selections visually, so a later enable starts with nothing
            // selected.
            mIvSelectTickWork.setVisibility(GONE);
            mIvSelectTickTask.setVisibility(GONE);
        }
    }

    /**
     * Both callbacks may be null; each click handler checks before calling.
     */
    private SelectWorkCallback mWorkCallback;

    private SelectTaskCallback mTaskCallback;

    public interface SelectWorkCallback {
        void onSelect();
        void onUnSelect();
    }

    public interface SelectTaskCallback {
        void onSelect();
        void onUnSelect();
    }

    public void setTaskCallback(SelectTaskCallback taskCallback) {
        this.mTaskCallback = taskCallback;
    }

    public void setWorkCallback(SelectWorkCallback workCallback) {
        this.mWorkCallback = workCallback;
    }

}
