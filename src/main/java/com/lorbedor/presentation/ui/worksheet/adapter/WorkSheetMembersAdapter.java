/*
 * Lays out a member list in up to three sections: approval contacts, regular members and the
 * entries of mApkMemberDataList. Each section sits under a title row, and a closing title row
 * follows the last list. mDataList holds approval contacts first, then regular members.
 * getItemCount stores the number of leading titles in titleSize, and getItemViewType and
 * onBindViewHolder use that value with mApprovalSize to turn each position into a row type and a
 * list index. Listener setters must run before holders are created, because the holders receive
 * the listeners in their constructors.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Title types map to WorkSheetTextviewViewHolder and approval rows to the apply holder, while
     * normal and apk rows share WorkSheetNormalViewHolder.
     */
    private final int TYPE_TITLE_APPROVAL = 0, TYPE_APPROVAL = 1, TYPE_TITLE_MEMBER = 2, TYPE_NORMAL = 3, TYPE_TITLE_APK_MEMBER = 4, TYPE_TITLE_APK_MEMBER_BOTTOM = 6
            , TYPE_APK_MEMBER_ITEM = 5;
    /**
     * The first mApprovalSize entries are approval contacts and the rest are regular members; the
     * indexes in onBindViewHolder depend on this order.
     */
    private ArrayList<Contact> mDataList;
    private final ArrayList<Contact> mApkMemberDataList;
    private int mApprovalSize;
    private final int mPermissionType;
    private String currentContactId;
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private String mApkName;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener mOnApprovalMemberActionListener;
    /**
     * Counts the title rows other than the bottom title. It is recomputed only inside getItemCount
     * and read by getItemViewType and onBindViewHolder, so it reflects the list sizes seen at the
     * last count.
     */
    private int titleSize;

    public WorkSheetMembersAdapter(String contactId, ArrayList<Contact> list, int approvalSize, int permissionType, ArrayList<Contact> apkMembers) {
        currentContactId = contactId;
        mDataList = list;
        mApkMemberDataList = apkMembers;
        mPermissionType = permissionType;
        mApprovalSize = approvalSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type that getItemViewType returns has a case below, so this null start value is
        // not returned for them.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_APPROVAL:
                holder = new WorkSheetApplyMemberViewholder(parent, mOnRecyclerItemClickListener, mOnApprovalMemberActionListener);
                break;
            case TYPE_TITLE_APPROVAL:
            case TYPE_TITLE_MEMBER:
            case TYPE_TITLE_APK_MEMBER:
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
                holder = new WorkSheetTextviewViewHolder(parent);
                break;
            case TYPE_NORMAL:
            case TYPE_APK_MEMBER_ITEM:
                holder = new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
                break;
        }
        return holder;
    }

    /**
     * Read when holders are created, not when they are bound, so set it before the list is first
     * laid out.
     */
    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction listener) {
        mOnWorkSheetMemberMoreAction = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_APPROVAL:
                WorkSheetApplyMemberViewholder applyHolder = (WorkSheetApplyMemberViewholder) holder;
                // Approval rows follow only the approval title, hence index position - 1. The flag
                // is true when mPermissionType is 1 or 2.
                applyHolder.bind(mDataList.get(position - 1), mPermissionType == 1 || mPermissionType == 2);
                break;
            case TYPE_APK_MEMBER_ITEM:
            case TYPE_NORMAL:
                WorkSheetNormalViewHolder normalHolder = (WorkSheetNormalViewHolder) holder;
                // Apk rows get the name before their contact is bound.
                if (getItemViewType(position) == TYPE_APK_MEMBER_ITEM) {
                    normalHolder.bindApkName(mApkName);
                }
                if (mApprovalSize > 0) {
                    if (getItemViewType(position) == TYPE_APK_MEMBER_ITEM) {
                        // The index skips every leading title and all of mDataList. E.g. with 2
                        // approvals among 5 contacts and 3 apk members, titleSize is 3 and
                        // position 8 maps to 8 - 3 - 5 = 0.
                        normalHolder.bind(currentContactId, mApkMemberDataList.get(position - titleSize - mDataList.size()), mPermissionType, true);
                    } else {
                        // Two titles precede regular members, so with 2 approvals position 4 maps
                        // to mDataList index 2, the first non-approval contact.
                        normalHolder.bind(currentContactId, mDataList.get(position - 2), mPermissionType, false);
                    }
                } else {
                    if (getItemViewType(position) == TYPE_APK_MEMBER_ITEM) {
                        if (mDataList.isEmpty()) {
                            // Without regular members only the apk title comes first, so position
                            // 1 is apk member 0.
                            normalHolder.bind(currentContactId, mApkMemberDataList.get(position - 1), mPermissionType, true);
                        } else {
                            // The member title and the apk title both come first, so with 4
                            // regular members position 6 maps to 6 - 2 - 4 = 0.
                            normalHolder.bind(currentContactId, mApkMemberDataList.get(position - 2 - mDataList.size()), mPermissionType, true);
                        }
                    } else {
                        normalHolder.bind(currentContactId, mDataList.get(position - 1), mPermissionType, false);
                    }
                }
                break;
            case TYPE_TITLE_APPROVAL:
                final WorkSheetTextviewViewHolder textApprovalHolder = (WorkSheetTextviewViewHolder) holder;
                // Title rows differ only by the number passed to bind: 2 for approvals, 3 for
                // members, 4 for the apk title and 5 for the bottom title.
                textApprovalHolder.bind(2);
                break;
            case TYPE_TITLE_MEMBER:
                final WorkSheetTextviewViewHolder textMemberHolder = (WorkSheetTextviewViewHolder) holder;
                textMemberHolder.bind(3);
                break;
            case TYPE_TITLE_APK_MEMBER:
                final WorkSheetTextviewViewHolder textApkMemberHolder = (WorkSheetTextviewViewHolder) holder;
                textApkMemberHolder.bind(4);
                break;
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
                final WorkSheetTextviewViewHolder textApkMemberBottomHolder = (WorkSheetTextviewViewHolder) holder;
                textApkMemberBottomHolder.bind(5);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reset so titles are counted afresh from the current sizes. E.g. 2 approvals, 5 contacts
        // and 3 apk members give titleSize 3 and a total of 3 + 5 + 3 + 1 = 12, while all-empty
        // lists give 0.
        titleSize = 0;
        if (mApprovalSize > 0) {
            titleSize++;
            // The member title appears only when some contacts are not approvals.
            if (!mDataList.isEmpty() && mApprovalSize != mDataList.size()) {
                titleSize++;
            }
            if (!mApkMemberDataList.isEmpty()) {
                titleSize++;
            }
        } else {
            if (!mDataList.isEmpty()) {
                titleSize++;
            }
            if (!mApkMemberDataList.isEmpty()) {
                titleSize++;
            }
        }
        // The bottom title is not part of titleSize. When the extra-member list is non-empty, it
        // takes one more slot after the final extra member.
        return titleSize + mDataList.size() + mApkMemberDataList.size() + (mApkMemberDataList.isEmpty() ? 0 : 1);
    }

    /**
     * A new approval count reshapes every section, hence the full refresh.
     */
    public void setApprovalSize(int approvalSize) {
        mApprovalSize = approvalSize;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch assumes mApprovalSize is at most mDataList.size(), since approval rows
        // index into mDataList.
        if (mApprovalSize > 0) {
            // When every contact is an approval there is no member title, so the apk title sits
            // right after the last approval, at mDataList.size() + 1.
            if (mApprovalSize == mDataList.size()) {
                if (position == 0) {
                    return TYPE_TITLE_APPROVAL;
                } else if (position <= mDataList.size()) {
                    return TYPE_APPROVAL;
                } else {
                    if (position == mDataList.size() + 1) {
                        return TYPE_TITLE_APK_MEMBER;
                    }
                    // titleSize plus both sizes is the bottom title's position, so anything before
                    // it is an apk row. E.g. 2 approvals out of 2 contacts with 3 apk members give
                    // titleSize 2, apk rows at 4 to 6 and the bottom title at 7.
                    if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                        return TYPE_APK_MEMBER_ITEM;
                    } else {
                        return TYPE_TITLE_APK_MEMBER_BOTTOM;
                    }
                }
            } else {
                // Approvals take positions 1 to mApprovalSize and the member title sits at
                // mApprovalSize + 1. Regular members run through mDataList.size() + 1 because two
                // titles precede them.
                if (position == 0) {
                    return TYPE_TITLE_APPROVAL;
                } else if (position < mApprovalSize + 1) {
                    return TYPE_APPROVAL;
                } else if (position == mApprovalSize + 1) {
                    return TYPE_TITLE_MEMBER;
                } else if (position < mDataList.size() + 2) {
                    return TYPE_NORMAL;
                } else {
                    // The apk title follows the last regular member at mDataList.size() + 2, and
                    // later rows resolve as in the all-approval branch.
                    if (position == mDataList.size() + 2) {
                        return TYPE_TITLE_APK_MEMBER;
                    }
                    if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                        return TYPE_APK_MEMBER_ITEM;
                    } else {
                        return TYPE_TITLE_APK_MEMBER_BOTTOM;
                    }
                }
            }
        } else if (mDataList.isEmpty()) {
            if (position == 0) {
                return TYPE_TITLE_APK_MEMBER;
            }
            if (position <= mApkMemberDataList.size()) {
                return TYPE_APK_MEMBER_ITEM;
            }
            return TYPE_TITLE_APK_MEMBER_BOTTOM;
        } else {
            // With no approvals but some regular members, the member title is at 0, members are at
            // 1 to size and the apk title is at size + 1.
            if (position == 0) {
                return TYPE_TITLE_MEMBER;
            } else if (position <= mDataList.size()) {
                return TYPE_NORMAL;
            } else {
                if (position == mDataList.size() + 1) {
                    return TYPE_TITLE_APK_MEMBER;
                }
                if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                    return TYPE_APK_MEMBER_ITEM;
                } else {
                    return TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            }
        }
    }

    public void setOnApprovalMemberActionListener(WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener onApprovalMemberActionListener) {
        mOnApprovalMemberActionListener = onApprovalMemberActionListener;
    }

    /**
     * The name is applied to each apk row during bind, so every row is refreshed.
     */
    public void setApkName(String apkName) {
        mApkName = apkName;
        notifyDataSetChanged();
    }
}
