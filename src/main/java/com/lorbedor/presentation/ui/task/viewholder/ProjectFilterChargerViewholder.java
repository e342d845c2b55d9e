/*
 * Shows one task member as a list row with a round avatar, the full name and a mark that is
 * visible only when the member is selected. Taps on the root layout go to the optional item click
 * listener with the current layout position. The holder never changes mIsSelected itself, so a tap
 * shows in the row only after the row is bound again.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectFilterChargerViewholder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    ImageView mIvSelectStatus;
    TextView mTvName;
    RelativeLayout mRoot;
    private final Context mContext;

    public ProjectFilterChargerViewholder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_filter_charger, parent, false));
        ButterKnife.bind(this, this.itemView);
        // The parent's context is kept for the image loader call in bind.
        mContext = parent.getContext();

        RxViewUtil.clicks(mRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed, and then taps are ignored.
                if(onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(mRoot, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskMember taskMember){
        // bind reads fields of taskMember directly, so a null member cannot be bound.
        mTvName.setText(taskMember.fullName);
        ImageLoader.displayCircleImage(mContext, taskMember.avatar, R.drawable.default_avatar, mIvAvatar);
        // Both outcomes set the visibility, and GONE removes the mark from layout, so a reused row
        // never keeps another member's selection mark.
        mIvSelectStatus.setVisibility(taskMember.mIsSelected ? View.VISIBLE : View.GONE);
    }
}
