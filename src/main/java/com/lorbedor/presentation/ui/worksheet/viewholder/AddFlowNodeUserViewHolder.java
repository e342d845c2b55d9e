/*
 * A RecyclerView row listing one Contact chosen for a flow node, with its avatar, full name and a
 * delete icon. The constructor inflates the row, binds the views and subscribes to delete clicks.
 * bind stores the contact so that a later delete click can report it along with the row's
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFlowNodeUserAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFlowNodeUserViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    TextView mTvValue;
    ImageView mIvDelete;

    private final Context mContext;

    /**
     * Set by bind. A delete click that comes before any bind reports null.
     */
    private Contact mContact;

    public AddFlowNodeUserViewHolder(ViewGroup parent, final AddFlowNodeUserAdapter.OnAddFlowNodeUserListener onAddFlowNodeUserListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_flownode_user, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        // Only the delete icon is clickable here. The position is read with getLayoutPosition when
        // the click happens, not stored, because the holder is reused for different rows.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAddFlowNodeUserListener != null) {
                    onAddFlowNodeUserListener.onContactDelete(getLayoutPosition(), mContact);
                }
            }
        });
    }

    public void bind(Contact contact) {
        mContact = contact;
        mTvValue.setText(contact.fullName);
        // The avatar is loaded with the row view's own context, from the contact's avatar value.
        ImageLoader.displayAvatar(itemView.getContext(), contact.avatar, mIvAvatar);
    }
}
