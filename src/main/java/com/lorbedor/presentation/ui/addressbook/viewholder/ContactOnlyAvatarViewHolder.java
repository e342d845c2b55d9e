/*
 * Shows one contact as an avatar-only row and reports taps to an optional listener. The
 * constructor binds mRivAvatar and keeps the row's Context for image loading. bind then wires the
 * click and draws the avatar. setClickListener may be called before or after bind, because the
 * click handler reads mClickListener only when the tap happens.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class ContactOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    ImageView mRivAvatar;

    private Context mContext;

    private OnContactOnlyAvatarClickListener mClickListener;

    public ContactOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(final Contact contact) {

        // The handler captures this contact and reads getLayoutPosition at tap time, so the
        // position it reports matches the row's current slot, not the slot it had when bound.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mClickListener != null) {
                    mClickListener.onContactClick(contact, getLayoutPosition());
                }
            }
        });

        // A contact with a non-empty avatar URL has it loaded as a circle, with default_avatar as
        // the placeholder; otherwise WorkSheetControlUtils chooses the avatar from contactId.
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mRivAvatar);
        } else {
            WorkSheetControlUtils.setSpecialUserContactAvatar(contact.contactId, mRivAvatar);
        }
    }

    public void setClickListener(OnContactOnlyAvatarClickListener listener) {
        mClickListener = listener;
    }
}
