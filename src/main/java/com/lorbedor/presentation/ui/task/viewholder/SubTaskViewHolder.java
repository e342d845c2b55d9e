/*
 * Shows a sub-task row with the assignee's avatar, the title and a finish check box, and reports
 * row taps and check changes to an OnSubTaskActionListener by layout position. The constructor
 * subscribes both event streams once. bind refreshes the views for each task and uses the
 * mTriggerListener flag so that setting the box from data is not reported as a user change.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.cb_finish)
    CheckBox mCbFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.v_cover)
    View mVCover;

    private OnSubTaskActionListener mActionListener;
    /**
     * False while bind sets the check box from task data; check changes seen while it is false are
     * dropped.
     */
    private boolean mTriggerListener;

    private Context mContext;

    public SubTaskViewHolder(ViewGroup parent, boolean showCheck, OnSubTaskActionListener onSubTaskActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task, parent, false));
        mContext = parent.getContext();
        mActionListener = onSubTaskActionListener;
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mActionListener != null) {
                            // The position is read at tap time, so it follows the row's current
                            // place in the list.
                            mActionListener.onClick(getLayoutPosition());
                        }
                    }
                });
        RxCompoundButton.checkedChanges(mCbFinish)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxBinding's checkedChanges emits the current state on subscribe;
                        // mTriggerListener is still false in the constructor, so that first value
                        // is dropped.
                        if (mActionListener != null && mTriggerListener) {
                            mActionListener.onCheckedChanged(getLayoutPosition(), aBoolean);
                        }
                    }
                });
    }

    public void bind(Task task, boolean showDivider) {
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvAvatar);
        mTvTitle.setText(task.task_name);
        // Muted before setChecked so the data-driven change below does not reach onCheckedChanged.
        mTriggerListener = false;
        // Status 1 strikes the title through, checks the box and shows the cover; any other status
        // clears all three, which resets rows recycled from a finished task.
        if (task.task_status == 1) {
            // Adds the strike-through bit and keeps the title's other paint flags.
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mCbFinish.setChecked(true);
            mVCover.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            mCbFinish.setChecked(false);
            mVCover.setVisibility(View.GONE);
        }

        mTvTitle.getPaint().setAntiAlias(true);

        // Turned back on only after the box matches the task, so later user toggles are reported.
        mTriggerListener = true;
        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public interface OnSubTaskActionListener {
        void onClick(int position);

        void onCheckedChanged(int position, boolean checked);
    }
}
