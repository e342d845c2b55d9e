/*
 * Lays out a folder's members in up to five groups: applying, owners, admins, editable and
 * read-only. Each group is a label row, one row per member, and a divider row. setData splits the
 * RootDetail's members into a FolderMemberGroup, records where each group's rows end, and fills
 * mTypes with every row's view type. Binding maps a position back to its group by comparing it
 * with those end positions in order. Subclasses decide through showActionIcon whether a member row
 * shows its action icon.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.cooperation.adapter.LabelViewHolder;
import com.lorbedor.presentation.ui.knowledge.model.FolderMemberGroup;
import com.lorbedor.presentation.ui.knowledge.viewholder.NewFolderMemberViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class FolderMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_LABEL = 1; // 对应的是申请中、所有者、管理员...
    private final static int TYPE_MEMBER = 2;
    private final static int TYPE_DIVIDER = 3; // 组分割线

    /**
     * Exclusive end position of each group's rows, counted cumulatively from row 0. An empty group
     * adds nothing, so its end equals the previous group's end and every position check skips it.
     */
    private int mApplyingEndPosition;
    private int mOwnerEndPosition;
    private int mAdminEndPosition;
    private int mNormalEndPosition;
    private int mReadOnlyEndPosition;

    private RootDetail mRootDetail;
    private FolderMemberGroup mMemberGroup;
    private List<Integer> mTypes = new ArrayList<>();
    private OnMemberClickListener mMemberActionClickListener;

    /**
     * Passed to each member holder at bind time, so setting a new listener only reaches rows as
     * they are rebound.
     */
    public interface OnMemberClickListener {
        void onClick(FolderMember folderMember);
        void onAction(FolderMember folderMember);
        void onApplyAgree(FolderMember folderMember);
        void onApplyRefuse(FolderMember folderMember);
    }

    public static class SimpleOnMemberClickListener implements OnMemberClickListener {
        @Override
        public void onClick(FolderMember folderMember) {

        }

        @Override
        public void onAction(FolderMember folderMember) {

        }

        @Override
        public void onApplyAgree(FolderMember folderMember) {

        }

        @Override
        public void onApplyRefuse(FolderMember folderMember) {

        }
    }

    public void setMemberActionClickListener(OnMemberClickListener memberActionClickListener) {
        this.mMemberActionClickListener = memberActionClickListener;
    }

    public FolderMemberAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LABEL:
            case TYPE_DIVIDER:
                // Label and divider rows share one holder class, and onBindViewHolder styles it as
                // one or the other.
                return new LabelViewHolder(parent.getContext());
            case TYPE_MEMBER:
                return new NewFolderMemberViewHolder(parent);
        }
        return null;
    }

    /**
     * Called for each member row as it is bound, with the detail last passed to setData.
     */
    public abstract boolean showActionIcon(RootDetail rootDetail, FolderMember member);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_LABEL: {
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                labelViewHolder.normalStyle(14);
                int labelId = 0;
                // Only the applying group's label gets a special text color. The checks run in
                // group order, so the first end position greater than the row picks the group. For
                // example, with two applying members and one owner, the owner label at row 4 fails
                // position < 4 and passes position < 7.
                if (position < mApplyingEndPosition) {
                    labelViewHolder.mLabel.setTextColor(ResUtil.getColorRes(R.color.kc_applying_member));
                    labelId = R.string.unapproved;
                } else if (position < mOwnerEndPosition) {
                    labelId = R.string.owner;
                } else if (position < mAdminEndPosition) {
                    labelId = R.string.admin;
                } else if (position < mNormalEndPosition) {
                    labelId = R.string.editable;
                } else if (position < mReadOnlyEndPosition) {
                    labelId = R.string.readonly;
                }
                labelViewHolder.mLabel.setText(labelId);
            }
            break;
            case TYPE_DIVIDER:
                LabelViewHolder dividerViewHolder = (LabelViewHolder) holder;
                dividerViewHolder.dividerStyle();
                break;
            case TYPE_MEMBER:
                FolderMember member = getMemberByPosition(position);
                NewFolderMemberViewHolder mNewFolderMemberViewHolder = (NewFolderMemberViewHolder) holder;
                mNewFolderMemberViewHolder.bind(member, showActionIcon(mRootDetail, member), mMemberActionClickListener);
                break;

        }
    }

    /**
     * Each group's first row is its label, so a member's index is its position minus the previous
     * group's end minus one. With ends 4 and 7, row 1 gives applied index 0 and row 5 gives owner
     * index 5 - 4 - 1 = 0. Divider rows also fall inside a group's range but never reach this
     * method, because their type is TYPE_DIVIDER.
     */
    private FolderMember getMemberByPosition(int position) {
        if (position < mApplyingEndPosition)
            return mMemberGroup.mAppliedMembers.get(position - 1);
        if (position < mOwnerEndPosition) {
            return mMemberGroup.mOwners.get(position - mApplyingEndPosition - 1);
        }
        if (position < mAdminEndPosition) {
            return mMemberGroup.mAdmins.get(position - mOwnerEndPosition - 1);
        }
        if (position < mNormalEndPosition) {
            return mMemberGroup.mNormalMembers.get(position - mAdminEndPosition - 1);
        }
        if (position < mReadOnlyEndPosition) {
            return mMemberGroup.mReadOnlyMembers.get(position - mNormalEndPosition - 1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    /**
     * Rows a group needs are its members plus a label and a divider, or none when the group is
     * empty; for example, three admins take five rows.
     */
    private int getGroupItemCount(List<FolderMember> members) {
        return members.isEmpty() ? 0 : (members.size() + 2);
    }

    /**
     * The end positions and mTypes must be built from the groups in the same order, or the label
     * and member lookups would index into the wrong group. mTypes is cleared first, so each call
     * replaces the old layout rather than extending it.
     */
    public void setData(RootDetail rootDetail) {
        mRootDetail = rootDetail;
        mMemberGroup = new FolderMemberGroup(rootDetail.member, rootDetail.allowAdmin());
        mTypes.clear();
        int position = 0;
        position += getGroupItemCount(mMemberGroup.mAppliedMembers);
        mApplyingEndPosition = position;

        position += getGroupItemCount(mMemberGroup.mOwners);
        mOwnerEndPosition = position;

        position += getGroupItemCount(mMemberGroup.mAdmins);
        mAdminEndPosition = position;

        position += getGroupItemCount(mMemberGroup.mNormalMembers);
        mNormalEndPosition = position;

        position += getGroupItemCount(mMemberGroup.mReadOnlyMembers);
        mReadOnlyEndPosition = position;

        processType(mMemberGroup.mAppliedMembers);
        processType(mMemberGroup.mOwners);
        processType(mMemberGroup.mAdmins);
        processType(mMemberGroup.mNormalMembers);
        processType(mMemberGroup.mReadOnlyMembers);

        notifyDataSetChanged();
    }

    /**
     * Appends the label, member and divider types for one group, matching the count
     * getGroupItemCount gives it.
     */
    private void processType(List<FolderMember> list) {
        if (list.size() > 0) {
            mTypes.add(TYPE_LABEL);
            CollectionUtil.addSameItems(mTypes, TYPE_MEMBER, list.size());
            mTypes.add(TYPE_DIVIDER);
        }
    }

}
