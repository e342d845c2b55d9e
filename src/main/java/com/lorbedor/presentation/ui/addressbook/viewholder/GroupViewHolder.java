/*
 * List row for a group with an avatar, a name, an optional section initial and a selection tick.
 * bind draws the avatar through ImageLoader with the Context kept in the constructor, sets the
 * name, shows the tick only when group.isSelected is true and subscribes to row clicks.
 * showTvInitial and setInitialChar control the initial label separately from bind, so bind leaves
 * its text and visibility as they were.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public RoundedImageView mIvGroupAvatar;
    TextView mTvInitial;
    TextView mTvGroupName;
    ImageView mIvSelectTick;

    private OnGroupItemClickListener mGroupItemClickListener;

    private Context mContext;

    public GroupViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        ImageLoader.displayAvatar(mContext, group.avatar, mIvGroupAvatar);
        mTvGroupName.setText(group.groupName);

        if (group.isSelected) {
            // The tick uses GONE rather than INVISIBLE when hidden, so an unselected row takes no
            // space for it.
            mIvSelectTick.setVisibility(View.VISIBLE);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }

        mTvGroupName.requestLayout();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupItemClickListener != null) {
                    // Position comes first in this listener's arguments, and a missing listener
                    // makes the click a no-op.
                    mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), group);
                }
            }
        });
    }

    public void showTvInitial(boolean isShow) {
        // True shows the initial label; false removes it from the layout with GONE.
        if (isShow) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initial) {
        mTvInitial.setText(initial);
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

}
