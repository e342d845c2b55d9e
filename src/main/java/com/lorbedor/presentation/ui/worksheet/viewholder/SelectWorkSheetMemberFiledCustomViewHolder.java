/*
 * Shows one member in a custom member field as an avatar and a full name. Unlike the other rows
 * here, it reacts to long presses, not clicks: each long press on the whole row is sent to the
 * long-click listener along with the row's layout position. bind loads the avatar through
 * ImageLoader, using the context taken from the parent, and writes the name.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetMemberFiledCustomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private final Context mContext;

    public SelectWorkSheetMemberFiledCustomViewHolder(ViewGroup parent, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_custom_member_filed, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Only long clicks are subscribed, so a plain tap on this row does nothing through this
        // holder.
        RxViewUtil.longClicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemLongClickListener != null) {
                            // The position is read when the long press happens, so it follows the
                            // row this reused holder currently shows.
                            onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Contact contactMember) {
        // The context saved in the constructor is passed here because ImageLoader needs it on
        // every bind, not just once.
        ImageLoader.displayAvatar(mContext, contactMember.avatar, mIvAvatar);
        mTvName.setText(contactMember.fullName);
    }
}
