/*
 * Shows one pending join request from a GroupMemberVM, with avatar, name, company and profession,
 * and offers agree and refuse buttons. Each button click passes the raw GroupMember and the row
 * position to the listener set through setPendingGroupMemberClickListener. The listener is read
 * when the click happens, so a null listener makes the tap do nothing, and the listener can be set
 * after bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupMemberAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class PendingGroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    public ImageView mIvAvatar;
    TextView mTvAgree;
    TextView mTvRefuse;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;

    private GroupMemberAdapter.OnPendingGroupMemberClickListener mPendingGroupMemberClickListener;

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberVM> items, GroupMemberVM item, final int position) {
        final GroupMember groupMember = item.getData();
        ImageLoader.displayCircleImage(mView.getContext(), groupMember.avatar, R.drawable.ic_default, mIvAvatar);
        mTvName.setText(groupMember.fullName);
        mTvCompany.setText(groupMember.companyName);
        mTvProfession.setText(groupMember.profession);
        // position is captured at bind time, so it is the row's index when bound, not when tapped.
        // groupMember is final for the same capture.
        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPendingGroupMemberClickListener != null) {
                    mPendingGroupMemberClickListener.onAgreeClick(groupMember, position);
                }
            }
        });
        RxViewUtil.clicks(mTvRefuse).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPendingGroupMemberClickListener != null) {
                    mPendingGroupMemberClickListener.onRefuseClick(groupMember, position);
                }
            }
        });
    }

    /**
     * Stored without checks. Null is allowed and simply disables both buttons.
     */
    public void setPendingGroupMemberClickListener(GroupMemberAdapter.OnPendingGroupMemberClickListener pendingGroupMemberClickListener) {
        mPendingGroupMemberClickListener = pendingGroupMemberClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_pending_group_member;
    }
}
