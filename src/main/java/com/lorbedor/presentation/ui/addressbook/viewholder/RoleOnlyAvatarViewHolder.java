/*
 * Shows a role as a round avatar only and reports taps to an optional listener. The constructor
 * binds mRivAvatar and keeps the item's Context for image loading. bind subscribes to clicks on
 * the whole item and then loads the role's avatar URL into a circle image.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class RoleOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    ImageView mRivAvatar;

    /**
     * May stay null. The click callback checks it at click time, so calling setClickListener after
     * bind still works.
     */
    private OnRoleOnlyAvatarClickListener mClickListener;

    private Context mContext;

    public RoleOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    /**
     * The role is captured when bind runs, and getLayoutPosition() is read only when the click
     * arrives. The listener therefore receives the position the row has at that moment.
     */
    public void bind(final Contact role) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mClickListener != null){
                    mClickListener.onRoleClick(role, getLayoutPosition());
                }
            }
        });
        // R.drawable.default_avatar is passed along with role.avatar to displayCircleImage.
        ImageLoader.displayCircleImage(mContext, role.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public void setClickListener(OnRoleOnlyAvatarClickListener clickListener){
        mClickListener = clickListener;
    }
}
