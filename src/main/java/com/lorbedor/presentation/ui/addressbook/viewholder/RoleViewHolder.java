/*
 * Shows a role row with name, role name and avatar, and sends taps to an optional listener. The
 * constructor stores the item Context and binds the four views. bind subscribes to item clicks
 * through RxView.clicks and fills the texts and avatar. The adapter controls the divider
 * separately through showDivider.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class RoleViewHolder extends RecyclerView.ViewHolder {

    TextView mTvName;
    TextView mTvRole;
    View mDivider;
    RoundedImageView mIvAvatar;

    private OnRoleItemClickListener mOnRoleItemClickListener;

    private Context mContext;

    /**
     * Only itemView is used here; isShowDueTip does not affect binding.
     */
    public RoleViewHolder(View itemView, boolean isShowDueTip) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * RxView.clicks sets the view's OnClickListener when subscribed, so the subscription from the
     * latest bind is the one that handles taps.
     */
    public void bind(final Contact role) {
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRoleItemClickListener != null){
                    // This listener takes the position first and the role second, unlike the other
                    // holders' listeners.
                    mOnRoleItemClickListener.onRoleClick(getLayoutPosition(), role);
                }
            }
        });
        mTvName.setText(role.fullName);
        mTvRole.setText(role.roleName);
        ImageLoader.displayAvatar(mContext, role.avatar, mIvAvatar);
    }

    /**
     * GONE, not INVISIBLE, so a hidden divider takes no space in the row.
     */
    public void showDivider(boolean isShow){
        mDivider.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener){
        mOnRoleItemClickListener = onRoleItemClickListener;
    }
}
