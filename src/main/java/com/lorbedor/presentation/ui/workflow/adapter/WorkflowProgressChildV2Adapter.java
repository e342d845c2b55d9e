/*
 * Builds a list with one node-name header row followed by one row per work item, and picks each
 * item row's view type from the item's node type, log action, view time, opinion and whether its
 * account matches the current user. RecyclerView calls getItemViewType first; onCreateViewHolder
 * hands that type to the child holder's constructor, and onBindViewHolder passes it again to bind
 * along with the item. Every item lookup is shifted by one to skip the header, so list position 3
 * maps to item index 2. setWorkItemEntities must supply both the list and the node name, because
 * the header binds mNodeName and item rows bind from mWorkItemEntities.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressChildV2ViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressNodeNameV2ViewHolder;

import java.util.ArrayList;

public class WorkflowProgressChildV2Adapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * The value 101 lies outside the item type ranges 0–22 and 1001–1003, so the header type
     * cannot collide with an item type.
     */
    private static final int TYPE_NODE_NAME = 101;


    private Context mContext;

    private LayoutInflater mInflater;

    private ArrayList<WorkItemEntity> mWorkItemEntities;

    private String mAccountId;

    /**
     * This flag is final and is passed unchanged to every item row's bind call.
     */
    private final boolean mIsCurrentNode;

    private String mNodeName;

    public WorkflowProgressChildV2Adapter(Context context, LayoutInflater inflater, String currentUserId, boolean isCurrentNode) {
        mContext = context;
        mAccountId = currentUserId;
        mInflater = inflater;
        mIsCurrentNode = isCurrentNode;
    }



    /**
     * Stores the caller's list and node name and redraws every row; a null list leaves only the
     * header row.
     */
    public void setWorkItemEntities(ArrayList<WorkItemEntity> workItemEntities, String nodeName) {
        mWorkItemEntities = workItemEntities;
        mNodeName = nodeName;
        notifyDataSetChanged();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NODE_NAME) {
            return new WorkflowProgressNodeNameV2ViewHolder(parent);
        }
        // Every type other than the header builds the same holder class, which also receives the
        // computed item type.
        return new WorkflowProgressChildV2ViewHolder(mContext, mInflater, parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs before the type-specific bind. The header holder gets only the node
        // name, and an item holder gets the entity at position minus one plus its recomputed view
        // type.
        super.onBindViewHolder(holder, position);
        if (holder instanceof WorkflowProgressNodeNameV2ViewHolder) {
            ((WorkflowProgressNodeNameV2ViewHolder) holder).bind(mNodeName);
        } else if (holder instanceof WorkflowProgressChildV2ViewHolder) {
            ((WorkflowProgressChildV2ViewHolder) holder).bind(mWorkItemEntities.get(position - 1), getItemViewType(position), mIsCurrentNode);
        }
    }

    @Override
    public int getItemCount() {
        // the first row is the node name header
        return (mWorkItemEntities != null ? mWorkItemEntities.size() : 0) + 1;
    }

    /**
     * Any failed lookup prints the stack trace and returns null instead of throwing. This covers
     * position 0, where the index becomes -1, positions past the end and a list that was never
     * set.
     */
    public WorkItemEntity getItem(int position) {
        try {
            return mWorkItemEntities.get(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final int TYPE_APPROVE_PASS = 0;          //审批通过
    public static final int TYPE_APPROVE_PASS_WITH_OPINION = 1; //审批通过--有意见内容
    public static final int TYPE_APPROVE_VETO = 2;          //审批不通过
    public static final int TYPE_APPROVE_VETO_WITH_OPINION = 3; //审批不通过--有意见内容

    public static final int TYPE_PENDING_APPROVE_OTHER_NOT_VIEW = 4;//待审核--别人没有查看
    public static final int TYPE_PENDING_APPROVE_OTHER_VIEWED = 5;//待审核--别人以查看
    public static final int TYPE_PENDING_APPROVE_ME = 6;//待审核--我
    public static final int TYPE_INITIATE = 7;              //发起

    public static final int TYPE_EDIT_ME = 8;               //编辑--我编辑
    public static final int TYPE_EDIT_EDITED = 9;           //编辑--有编辑
    public static final int TYPE_EDIT_OTHER_NONE = 10;      //编辑--别人没有编辑
    public static final int TYPE_EDIT_TRANSFER = 21; //编辑--转交他人填写
    public static final int TYPE_EDIT_OTHER_VIEWED = 22; //编辑--别人以查看未填写

    public static final int TYPE_VIEW_MINE = 12;        //查看--我未查看
    public static final int TYPE_VIEW_MINE_VIEWED = 13; //查看--我已查看
    public static final int TYPE_VIEW_OTHER = 14;       //查看--别人未查看
    public static final int TYPE_VIEW_OTHER_VIEWED = 15;//查看--别人已查看
    public static final int TYPE_APPROVE_TRANSFER = 16; //审批--审批转交
    public static final int TYPE_APPROVE_SIGNING = 17;  //审批--加签
    public static final int TYPE_APPROVE_SIGNING_WITH_OPINION = 18;  //审批--加签 带意见
    public static final int TYPE_APPROVE_NO_APPROVAL_REQUIRED = 19; // 无需审批
    public static final int TYPE_APPROVE_TRANSFER_WITH_OPINION = 20; //审批--审批转交 带意见

    public static final int TYPE_APPROVAL_ADD_APPROVAL_USER = 1001;
    public static final int TYPE_APPROVAL_USER_REMOVED = 1002;
    public static final int TYPE_Edit_USER_REMOVED = 1003;

    /**
     * Besides picking a type, this method writes to the entity in two places: it resets the log
     * action to 0 for node type 3 and copies the contact id into mAccountId for node type 5. Each
     * call, including repeated calls for the same row, can therefore change the item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_NODE_NAME;
        }

        WorkItemEntity workItem = mWorkItemEntities.get(position - 1);
        switch (workItem.mNodeType) {
            case 3://填写
                // The removal check runs before the view-time check, so a removed filler shows as
                // removed whether or not the item was viewed.
                if (workItem.mWorkItemLog != null && workItem.mWorkItemLog.mAction == 10) { // 填写人移除
                    return TYPE_Edit_USER_REMOVED;
                }
                // If the item was never viewed and has no log, it is shown as pending. The current
                // user's own item gets TYPE_EDIT_ME, and anyone else's reuses the approval
                // constant TYPE_PENDING_APPROVE_OTHER_NOT_VIEW.
                if (TextUtils.isEmpty(workItem.mViewTime) && workItem.mWorkItemLog == null) {
                    if (TextUtils.equals(workItem.mWorkItemAccount.contactId, mAccountId)) {
                        return TYPE_EDIT_ME;
                    } else {
                        return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                    }
                } else {
                    // When the operation type is 0, the action is forced to 0 so that none of the
                    // branches below match. The row then falls to the last branch, giving
                    // TYPE_EDIT_ME for the current user and TYPE_EDIT_OTHER_NONE for others.
                    if (workItem.mOperationType == 0) {
                        workItem.mWorkItemLog.mAction = 0;
                    }
                    if (workItem.mWorkItemLog.mAction == 2) { // 转交他人填写
                        return TYPE_EDIT_TRANSFER;
                    } else if (workItem.mWorkItemLog.mAction == 3) { // 别人未填写已查看
                        return TYPE_EDIT_OTHER_VIEWED;
                    } else if (workItem.mWorkItemLog.mAction == 1) {
                        return TYPE_EDIT_EDITED;
                    } else {
                        if (TextUtils.equals(mAccountId, workItem.mWorkItemAccount.contactId)) {
                            return TYPE_EDIT_ME;
                        }
                        return TYPE_EDIT_OTHER_NONE;
                    }
                }
            // Case 3 has no break, but every path in it returns, so control never falls through
            // into this case.
            case 4://审批
                if (workItem.mWorkItemLog != null && workItem.mWorkItemLog.mAction == 10) { // 审批人移除
                    return TYPE_APPROVAL_USER_REMOVED;
                } else if (TextUtils.isEmpty(workItem.mViewTime) && workItem.mWorkItemLog == null) {
                    if (TextUtils.equals(workItem.mWorkItemAccount.contactId, mAccountId)) {
                        return TYPE_PENDING_APPROVE_ME;
                    } else {
                        return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;
                    }
                } else {
                    // In this approval branch, the item is either viewed or has a log; a view time
                    // with a null log is shown as viewed.
                    if (workItem.mWorkItemLog == null || workItem.mWorkItemLog.mAction == 3) { // 已查看
                        // A viewed approval that belongs to the current user still shows as
                        // TYPE_PENDING_APPROVE_ME, because a view alone does not count as a
                        // decision.
                        if (TextUtils.equals(mAccountId, workItem.mWorkItemAccount.contactId)) {
                            return TYPE_PENDING_APPROVE_ME;
                        } else {
                            return TYPE_PENDING_APPROVE_OTHER_VIEWED;
                        }
                    } else if (workItem.mWorkItemLog.mAction == 4) { // 同意

                        // An empty opinion selects the plain type, and a non-empty one selects the
                        // WITH_OPINION variant. The veto, signing and transfer branches below
                        // follow the same pattern.
                        if (TextUtils.isEmpty(workItem.mOpinion)) {
                            return TYPE_APPROVE_PASS;
                        }
                        return TYPE_APPROVE_PASS_WITH_OPINION;
                    } else if (workItem.mWorkItemLog.mAction == 5) { // 不同意
                        if (TextUtils.isEmpty(workItem.mOpinion)) {
                            return TYPE_APPROVE_VETO;
                        }
                        return TYPE_APPROVE_VETO_WITH_OPINION;
                    } else if (workItem.mWorkItemLog.mAction == 16 || workItem.mWorkItemLog.mAction == 17) { // 加签
                        if (TextUtils.isEmpty(workItem.mOpinion)) {
                            return TYPE_APPROVE_SIGNING;
                        }
                        return TYPE_APPROVE_SIGNING_WITH_OPINION;
                    } else if (workItem.mWorkItemLog.mAction == 9) { // 加签给他人
                        return TYPE_APPROVAL_ADD_APPROVAL_USER;
                    } else if (workItem.mWorkItemLog.mAction == 8) {
                        if (TextUtils.isEmpty(workItem.mOpinion)) {
                            return TYPE_APPROVE_TRANSFER;
                        }
                        return TYPE_APPROVE_TRANSFER_WITH_OPINION;
                    } else if (workItem.mWorkItemLog.mAction == 22) {
                        return TYPE_APPROVE_NO_APPROVAL_REQUIRED;
                    } else if (workItem.mWorkItemLog.mAction == 10) { // 审批人移除
                        return TYPE_APPROVAL_USER_REMOVED;
                    }
                }
                // An approval with a log action that none of the branches above match is shown as
                // TYPE_INITIATE.
                return TYPE_INITIATE;
            case 5://查看
                // The contact id overwrites the item's own mAccountId only when an account object
                // is present. Otherwise the comparison below uses whatever mAccountId the item
                // already holds.
                if (workItem.mWorkItemAccount != null) {
                    workItem.mAccountId = workItem.mWorkItemAccount.contactId;
                }
                if (TextUtils.equals(workItem.mAccountId, mAccountId)) {//我
                    if (TextUtils.isEmpty(workItem.mViewTime)) {
                        return TYPE_VIEW_MINE;
                    } else {
                        return TYPE_VIEW_MINE_VIEWED;
                    }
                } else {//别人
                    if (TextUtils.isEmpty(workItem.mViewTime)) {
                        return TYPE_VIEW_OTHER;
                    } else {
                        return TYPE_VIEW_OTHER_VIEWED;
                    }
                }
        }
        // Node types other than 3, 4 and 5 are shown as TYPE_INITIATE.
        return TYPE_INITIATE;
    }
}
