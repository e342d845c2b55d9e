/*
 * Shows a group as a lone circular avatar and reports taps on that avatar, not on the whole row,
 * to an optional listener. The constructor keeps the item view's Context for image loading and
 * binds mRivAvatar. bind loads the group's avatar into it and subscribes to its clicks, passing
 * the group and the current layout position.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupOnlyAvatarViewHolder extends RecyclerView.ViewHolder {
    ImageView mRivAvatar;

    private Context mContext;

    private OnGroupOnlyAvatarClickListener mGroupOnlyAvatarClickListener;

    public GroupOnlyAvatarViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        ImageLoader.displayCircleImage(mContext, group.avatar, R.drawable.default_avatar, mRivAvatar);

        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener makes the tap a no-op, so a holder without a listener still
                // binds and responds without error.
                if (mGroupOnlyAvatarClickListener != null) {
                    mGroupOnlyAvatarClickListener.onGroupClick(group, getLayoutPosition());
                }
            }
        });
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }

}
