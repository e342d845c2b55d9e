/*
 * Shows a numeric rating control as a seek bar row, built on BaseWorkSheetControlViewHolder, which
 * supplies mContext and mControl. Two bind paths fill the row. One takes a TaskCustomControl and
 * passes true to setCanEdit. The other takes a WorksheetTemplateControl: it runs the base bind
 * first, then passes isNew to setCanEdit and shows the description icon only when a description
 * exists. Both paths show the integer part of the stored value, color it by range and move the
 * seek bar to it on a later UI pass. When a drag ends, the row's layout position and the new
 * progress go to the value-change listener.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;

public class TaskControlSeekBarV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.seek_bar)
    CustomSeekBar mSeekBar;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    public TaskControlSeekBarV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener otherClickListener,
                                          final WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener valueChangeListener) {
        super(parent, otherClickListener);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Only the end of a drag is reported, so progress during the drag is not sent; with a null
        // listener the change is dropped.
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
            }

            @Override
            public void onDragEnd(int progress) {
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChage(getLayoutPosition(), progress);
                }
            }
        });
    }

    /**
     * A null or empty value counts as "0"; a non-numeric value makes Float.parseFloat throw
     * NumberFormatException right after the name is set, so the rest of the row keeps its earlier
     * state.
     */
    public void bind(final TaskCustomControl customControl) {
        mTvControlName.setText(customControl.controlName);
        String progressStr = TextUtils.isEmpty(customControl.value) ? "0" : customControl.value;
        float progress = Float.parseFloat(progressStr);
        // The cast truncates toward zero for display: "7.9" shows "7", and "-0.5" shows "0".
        int showProgress = (int) progress;
        try {
            mTvCurrentProgress.setText(String.valueOf(showProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (progress == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (progress < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (progress < 8) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }

        mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        mSeekBar.setCanEdit(true);
        // post queues setSelect on the view's message queue, so it runs after this method returns;
        // if the holder is rebound first, the queued calls run in order and the last bind's value
        // wins.
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
    }

    @Override
    public void bind(final WorksheetTemplateControl customControl, boolean isNew) {
        // The base bind always receives false for isNew, while this method's own setCanEdit call
        // below still uses the real isNew.
        super.bind(customControl, false);
        mControl = customControl;

        // Applied after super.bind, so this is the last title color set within this method.
        mTvControlName.setTextColor(customControl.mTitleColor);

        String progressStr = TextUtils.isEmpty(customControl.value) ? "0" : customControl.value;
        float progress = Float.parseFloat(progressStr);
        int showProgress = (int) progress;
        try {
            mTvCurrentProgress.setText(String.valueOf(showProgress));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bands test the float value, not the truncated one: 0 is gray, below 5 (negatives
        // included) red, from 5 up to 7 yellow, and 7 or more green. So "0.5" shows "0" in red,
        // and "6.9" shows "6" in yellow.
        if (progress == 0) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.tab_unselected_gray));
        } else if (progress < 5) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.red_progress));
        } else if (progress < 7) {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.yellow_progress));
        } else {
            mTvCurrentProgress.setTextColor(mContext.getResources().getColor(R.color.green_progress));
        }

        // isNew goes straight to setCanEdit, whereas the TaskCustomControl path always passes
        // true.
        mSeekBar.setCanEdit(isNew);
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                mSeekBar.setSelect((int) Float.parseFloat(progressStr));
            }
        });
        // GONE rather than INVISIBLE, so an empty or null description frees the icon's space; both
        // branches set visibility, so a recycled row never keeps a stale state.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Names the seek-bar row layout resource for the base holder.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_seek_bar_v2;
    }
}
