/*
 * Shows one invitation record: the invitee's avatar and full name, plus a label chosen by
 * isMember. Members get the joined text in the main text color; others get the not-joined text in
 * the sub text color.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class InviteRecordsAdapterItem extends BaseAdapterItem<InvitationRecordVM> {

    TextView mTvInviteRecordAccount;
    TextView mTvInviteRecordLabel;
    RoundedImageView mIvInviteRecordsAvatar;

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<InvitationRecordVM> items, InvitationRecordVM item, int position) {
        // A null record or null record data leaves the row untouched, so a recycled view keeps
        // whatever the previous record put there.
        if(item != null && item.getData() != null) {
            ImageLoader.displayAvatar(mView.getContext(), item.getData().avatar, mIvInviteRecordsAvatar);
            mTvInviteRecordAccount.setText(item.getData().fullName);
            if(item.getData().isMember) {
                mTvInviteRecordLabel.setText(getString(R.string.invite_record_joined));
                mTvInviteRecordLabel.setTextColor(getColor(R.color.text_main));
            } else {
                mTvInviteRecordLabel.setText(getString(R.string.invite_record_unjoined));
                mTvInviteRecordLabel.setTextColor(getColor(R.color.text_sub));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_invite_record;
    }
}
