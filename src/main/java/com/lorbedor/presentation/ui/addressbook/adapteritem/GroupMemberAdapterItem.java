/*
 * Fills one group-member row from a GroupMemberVM: circular avatar, name, company, profession, a
 * role label and a more-operations button. The three constructor values are fixed for the item and
 * decide which label appears and whether the button is offered. A tap on the button reports the
 * row's view model and position to the listener set through setMoreOperateClickListener. That
 * listener is read when the click happens, so it may be set after bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.view.View;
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

public class GroupMemberAdapterItem extends BaseAdapterItem<GroupMemberVM> {

    public ImageView mIvAvatar;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    ImageView mIvMoreOperate;
    TextView mTvRoleLabel;

    private final boolean mHasOperatePermission;
    private final String mCurrentUserId;
    private final int mType;

    private GroupMemberAdapter.OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;

    public GroupMemberAdapterItem(boolean hasOperatePermission, String currentUserId, int type) {
        mHasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        mType = type;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberVM> items, final GroupMemberVM item, final int position) {
        final GroupMember groupMember = item.getData();
        ImageLoader.displayCircleImage(mView.getContext(), groupMember.avatar, R.drawable.ic_default, mIvAvatar);
        // Status 2 shows the name through the group_in_activated format string instead of the bare
        // fullName.
        if (groupMember.groupMemberStatus == 2) {
            mTvName.setText(mView.getContext().getString(R.string.group_in_activated, groupMember.fullName));
        } else {
            mTvName.setText(groupMember.fullName);
        }
        mTvName.requestLayout();
        // For the creator, type 1 shows the owner label only when groupUserRole is 1, and any
        // other type always shows the creator label. Both creator cases use the owner background.
        if (groupMember.isCreateUser) {
            if (mType == 1) {
                if (1 == groupMember.groupUserRole) {
                    mTvRoleLabel.setVisibility(View.VISIBLE);
                    mTvRoleLabel.setText(R.string.group_owner);
                } else {
                    mTvRoleLabel.setVisibility(View.GONE);
                }
            } else {
                mTvRoleLabel.setVisibility(View.VISIBLE);
                mTvRoleLabel.setText(R.string.creator);
            }
            mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_owner);
        } else {
            // Non-creators get the admin label only at role 1. Because each branch sets
            // visibility, a recycled row never keeps an earlier label showing.
            if (groupMember.groupUserRole == 1) {
                mTvRoleLabel.setVisibility(View.VISIBLE);
                mTvRoleLabel.setText(R.string.admin);
                mTvRoleLabel.setBackgroundResource(R.drawable.bg_group_admin);
            } else {
                mTvRoleLabel.setVisibility(View.GONE);
            }
        }
        mTvCompany.setText(groupMember.companyName);
        mTvCompany.requestLayout();
        mTvProfession.setText(groupMember.profession);
        mTvProfession.requestLayout();
        // 不能操作自己和群主
        if (mHasOperatePermission && !mCurrentUserId.equals(groupMember.contactId) && (!groupMember.isCreateUser || 1 != groupMember.groupUserRole)) {
            mIvMoreOperate.setVisibility(View.VISIBLE);
            RxViewUtil.clicks(mIvMoreOperate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mMoreOperateClickListener != null) {
                        mMoreOperateClickListener.onMoreOperateClick(item, position);
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mIvMoreOperate.setVisibility(View.INVISIBLE);
        }
    }

    public void setMoreOperateClickListener(GroupMemberAdapter.OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        mMoreOperateClickListener = moreOperateClickListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_group_member_new;
    }
}
