/*
 * Displays a subtask as a row with its name and charger avatar, styled by completion state, and
 * sends row taps to onItemClick and taps on the delete view to onItemDelete, each with the row's
 * position at tap time. bind may run many times on one holder as RecyclerView reuses it, and
 * switches between the normal look and the editing look, where the delete view replaces the
 * avatar.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureSubTaskViewHolder extends RecyclerView.ViewHolder {

    TextView mTvTaskName;
    RoundedImageView mIvTaskCharger;
    TextView mTvDeleteTask;
    LinearLayout mRlTaskRight;

    private final Context mContext;

    public TaskStructureSubTaskViewHolder(ViewGroup parent, final TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_sub_task, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mTvDeleteTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemDelete(getLayoutPosition());
            }
        });
    }

    public void bind(Task task, boolean isEditing) {
        mTvTaskName.setText(task.task_name);


        // Only status 1 and 0 restyle the row; any other status keeps the strike-through, color
        // and alpha from the task this holder showed before.
        if (task.task_status == 1){
            mTvTaskName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.gray_link_bg));
            mIvTaskCharger.setAlpha(0.5f);
        }else if (task.task_status == 0){
            mTvTaskName.getPaint().setFlags(0);
            mTvTaskName.setTextColor(itemView.getResources().getColor(R.color.text_main));
            mIvTaskCharger.setAlpha(1f);
        }
        // setFlags above replaces the whole paint flag set, dropping anti-aliasing, so it is
        // turned back on after either branch.
        mTvTaskName.getPaint().setAntiAlias(true);//抗锯齿
        // task.charge_user must be non-null here, or binding throws.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);

        mTvDeleteTask.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        mIvTaskCharger.setVisibility(isEditing ? View.GONE : View.VISIBLE);
    }
}
