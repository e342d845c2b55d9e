/*
 * Shows a group's members through a header-and-footer base adapter, building an item object for
 * each view type code in onCreateItem. Member items are built with the operate permission, current
 * user id and type given at construction, plus the more-operate listener. Pending member items get
 * the listener for agree and refuse actions. When a member or pending row is recycled, the Glide
 * request on its avatar is cleared.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.presentation.ui.addressbook.adapteritem.GroupMemberAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.LabelAdapterItem;
import com.lorbedor.presentation.ui.addressbook.adapteritem.PendingGroupMemberAdapterItem;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class GroupMemberAdapter extends BaseHeaderAndFooterAdapter<IGroupMember> {

    private OnPendingGroupMemberClickListener mPendingGroupMemberClick;
    private OnGroupMemberMoreOperateClickListener mMoreOperateClickListener;
    /**
     * Final like mCurrentUserId and mType, so every member item built by this adapter gets the
     * same values.
     */
    private final boolean hasOperatePermission;
    private final String mCurrentUserId;
    private final int mType;

    public GroupMemberAdapter(Context context, List<IGroupMember> items, boolean hasOperatePermission, String currentUserId, int type) {
        super(context, items);
        this.hasOperatePermission = hasOperatePermission;
        mCurrentUserId = currentUserId;
        this.mType = type;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        // 1: label, 2: group member, 3: pending group member
        switch (viewType) {
            case 1:
                return new LabelAdapterItem();
            case 2:
                // Listeners are read when an item is created, so the two setters must run before
                // rows of that type are made.
                GroupMemberAdapterItem item = new GroupMemberAdapterItem(hasOperatePermission, mCurrentUserId, mType);
                item.setMoreOperateClickListener(mMoreOperateClickListener);
                return item;
            case 3:
                PendingGroupMemberAdapterItem adapterItem = new PendingGroupMemberAdapterItem();
                adapterItem.setPendingGroupMemberClickListener(mPendingGroupMemberClick);
                return adapterItem;
        }
        // View type codes other than 1 to 3 return null.
        return null;
    }

    public void setPendingGroupMemberClick(OnPendingGroupMemberClickListener pendingGroupMemberClick) {
        this.mPendingGroupMemberClick = pendingGroupMemberClick;
    }

    public void setMoreOperateClickListener(OnGroupMemberMoreOperateClickListener moreOperateClickListener) {
        this.mMoreOperateClickListener = moreOperateClickListener;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only holders from the base adapter carry an item. Its class selects which avatar to
        // clear, and label items are left alone.
        if (holder instanceof BaseAdapter.BaseAdapterViewHolder) {
            BaseAdapter.BaseAdapterViewHolder baseHolder = (BaseAdapter.BaseAdapterViewHolder) holder;
            if (baseHolder.mItem instanceof PendingGroupMemberAdapterItem) {
                ImageLoader.glideClear(mContext, ((PendingGroupMemberAdapterItem) baseHolder.mItem).mIvAvatar);
            } else if (baseHolder.mItem instanceof GroupMemberAdapterItem) {
                ImageLoader.glideClear(mContext, ((GroupMemberAdapterItem) baseHolder.mItem).mIvAvatar);
            }
        }
    }

    /**
     * Receives the pending member and a position when that member is agreed to or refused.
     */
    public interface OnPendingGroupMemberClickListener {
        void onAgreeClick(GroupMember data, int position);

        void onRefuseClick(GroupMember data, int position);
    }

    public interface OnGroupMemberMoreOperateClickListener {
        /**
         * Receives the member's view data and a position when its more-operate control is used.
         */
        void onMoreOperateClick(GroupMemberVM groupMemberVM, int position);
    }
}
