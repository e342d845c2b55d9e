/*
 * Displays a parent task as a row with its name and its charger's avatar, and routes taps to the
 * adapter's listener: the modify view triggers onLinkParentTask and the whole row reports
 * onItemClick with its position at tap time. bind switches the row between a normal look and an
 * editing look.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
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
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskStructureParentTaskViewHolder extends RecyclerView.ViewHolder {

    View mIvEmpty3;
    TextView mTvTaskName;
    RoundedImageView mIvTaskCharger;
    TextView mTvModify;
    LinearLayout mRlTaskRight;

    private final Context mContext;

    public TaskStructureParentTaskViewHolder(ViewGroup parent, final TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_structure_parent_task, parent, false));
        mContext = parent.getContext();
        // Fills the view fields; the subscription below reads mTvModify, so this must run first.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mTvModify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onLinkParentTask();
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                listener.onItemClick(getLayoutPosition());
            }
        });
    }

    public void bind(Task task, boolean showModifyButton, boolean isEditing) {

        mTvTaskName.setText(task.task_name);

        // task.charge_user is dereferenced here, so every bound task needs a non-null charger.
        ImageLoader.displayAvatar(mContext, task.charge_user.avatar, mIvTaskCharger);

        // While editing, the spacer and avatar are hidden; the modify view shows only when editing
        // and showModifyButton are both true, and is hidden in every other combination.
        mIvEmpty3.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        mIvTaskCharger.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        if (isEditing) {
            mTvModify.setVisibility(showModifyButton ? View.VISIBLE : View.GONE);
        } else {
            mTvModify.setVisibility(View.GONE);
        }
    }
}
