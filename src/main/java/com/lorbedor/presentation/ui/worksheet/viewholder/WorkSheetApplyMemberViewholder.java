/*
 * Shows one pending member application: the applicant's name, a circular avatar, and agree/reject
 * buttons. The constructor inflates the layout and binds the views. `bind` fills them from a
 * Contact and routes the button clicks to `OnApprovalMemberActionListener` with that contact.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetApplyMemberViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;
    @BindView(R.id.tv_reject)
    TextView mTvReject;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_inviter)
    TextView mTvInviter;

    /**
     * Parent's context, kept for the image loader in bind.
     */
    private Context mContext;
    private final OnApprovalMemberActionListener mOnApprovalMemberActionListener;

    public WorkSheetApplyMemberViewholder(ViewGroup parent,
                                          WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener,
                                          OnApprovalMemberActionListener onApprovalMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_apply, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mOnApprovalMemberActionListener = onApprovalMemberActionListener;
    }


    public void bind(final Contact contact, boolean hasEditPermission) {
        mTvName.setText(contact.fullName);
        // Loads the contact's avatar as a circle, using the default avatar drawable as the
        // placeholder.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);
        // Both buttons are visible only with edit permission and hidden together without it.
        mTvAgree.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        mTvReject.setVisibility(!hasEditPermission ? View.GONE : View.VISIBLE);
        // The handlers capture the contact passed to this bind, so a click reports the contact
        // most recently bound here.
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnApprovalMemberActionListener != null) {
                    mOnApprovalMemberActionListener.agreeApproval(contact);
                }
            }
        });
        RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnApprovalMemberActionListener != null) {
                    mOnApprovalMemberActionListener.refuseApproval(contact);
                }
            }
        });
    }

    /**
     * Receives the approve or refuse decision for the contact whose button was clicked.
     */
    public interface OnApprovalMemberActionListener {
        void agreeApproval(Contact contact);

        void refuseApproval(Contact contact);
    }
}
