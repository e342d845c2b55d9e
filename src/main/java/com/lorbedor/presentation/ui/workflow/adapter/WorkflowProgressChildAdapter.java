/*
 * Builds the rows for one workflow node: a node-name row at position 0, followed by one row per
 * WorkItemEntity. getItemViewType turns each item's node type, log action, view time, opinion and
 * account into one of the TYPE_ constants. That constant both chooses the holder class and is
 * passed to the holder's bind as the row's display state. Because of the leading row, the item
 * index is always position minus one. setWorkItemEntities supplies the list and the node name
 * together and refreshes all rows.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressChildViewHolder;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressNodeNameViewHolder;

import java.util.ArrayList;

public class WorkflowProgressChildAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {
    /**
     * Every TYPE_ value, TYPE_NODE_NAME included, must stay distinct, because each serves as a
     * RecyclerView view type and also tells the child holder which state to draw.
     */
    public static final int TYPE_INITIATE = 7;  //发起
    private static final int TYPE_NODE_NAME = 101;

    public static final int TYPE_APPROVAL_ADD_APPROVAL_USER = 1001;  // 加签

    public static final int TYPE_EDIT_ME = 8;  //我发起的任务
    public static final int TYPE_EDIT_EDITED = 9;  //我编辑的任务
    public static final int TYPE_EDIT_OTHER_NONE = 10;  //未编辑任务
    public static final int TYPE_EDIT_TRANSFER = 21;  // 转交编辑任务
    public static final int TYPE_EDIT_OTHER_VIEWED = 22;  // 他人已查看任务

    public static final int TYPE_VIEW_MINE = 12;  //我发起的任务
    public static final int TYPE_VIEW_MINE_VIEWED = 13;  //我已查看任务
    public static final int TYPE_VIEW_OTHER = 14;  //抄送人（未查阅）
    public static final int TYPE_VIEW_OTHER_VIEWED = 15;  //抄送人（已查阅）

    public static final int TYPE_APPROVE_PASS = 0;  //通过
    public static final int TYPE_APPROVE_PASS_WITH_OPINION = 1;  //通过（有意见）
    public static final int TYPE_APPROVE_VETO = 2;  //否决
    public static final int TYPE_APPROVE_VETO_WITH_OPINION = 3;  //否决（有意见）
    public static final int TYPE_APPROVE_TRANSFER = 16;  //转交审批
    public static final int TYPE_APPROVE_TRANSFER_WITH_OPINION = 20;  //转交审批（有意见）
    public static final int TYPE_APPROVE_SIGNING = 17;  // 会签
    public static final int TYPE_APPROVE_SIGNING_WITH_OPINION = 18;  // 会签（有意见）
    public static final int TYPE_APPROVE_NO_APPROVAL_REQUIRED = 19;  // 无需审核

    public static final int TYPE_PENDING_APPROVE_OTHER_NOT_VIEW = 4;  //待审阅（他人）
    public static final int TYPE_PENDING_APPROVE_OTHER_VIEWED = 5;  //审阅中（他人）
    public static final int TYPE_PENDING_APPROVE_ME = 6;    //审阅中（我）
    private final boolean mIsCurrentNode;
    private ArrayList<WorkItemEntity> mWorkItemEntities;
    private String mNodeName;
    private Context mContext;
    private LayoutInflater mInflater;
    private String mAccountId;


    public WorkflowProgressChildAdapter(Context context, LayoutInflater inflater, String accountId, boolean isCurrentNode) {
        this.mContext = context;
        mAccountId = accountId;
        mInflater = inflater;
        mIsCurrentNode = isCurrentNode;
    }

    public void setWorkItemEntities(ArrayList<WorkItemEntity> mWorkItemEntityList, String nodeName) {
        mWorkItemEntities = mWorkItemEntityList;
        mNodeName = nodeName;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NODE_NAME) {
            return new WorkflowProgressNodeNameViewHolder(parent);
        } else {
            // Every type other than TYPE_NODE_NAME shares this holder class, which receives the
            // view type at construction as well as at bind.
            return new WorkflowProgressChildViewHolder(mContext, mInflater, parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Child rows read index position - 1 and recompute the view type, so the type given to
        // bind matches the one used to create the holder; position 3, for example, binds the item
        // at index 2.
        if (holder instanceof WorkflowProgressNodeNameViewHolder) {
            ((WorkflowProgressNodeNameViewHolder) holder).bind(mNodeName);
        } else if (holder instanceof WorkflowProgressChildViewHolder) {
            ((WorkflowProgressChildViewHolder) holder).bind(mWorkItemEntities.get(position - 1), getItemViewType(position), mIsCurrentNode);
        }
    }

    @Override
    public int getItemCount() {
        int size = mWorkItemEntities != null ? mWorkItemEntities.size() : 0;
        // The node-name row is always counted, so an empty or null list still gives one row, and
        // getItemViewType(0) returns before reading the list.
        size = size + 1; // 有一个 node name
        return size;
    }

    /**
     * Returns null for position 0, for positions past the end, and when the list is null, because
     * the resulting exception is caught and printed.
     */
    public WorkItemEntity getItem(int position) {
        try {
            return mWorkItemEntities.get(position - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_NODE_NAME;
        WorkItemEntity item = mWorkItemEntities.get(position - 1);
        // Cases 3 and 5 write to the item, but each write sets the same value every time, so the
        // repeated call from onBindViewHolder gives the same type as the first.
        switch (item.mNodeType) {
            case 3:
                // A missing view time or a missing log means the item has not started, and it
                // counts as the user's own when its contact id equals mAccountId; cases 3 and 4
                // expect mWorkItemAccount to be non-null.
                if (TextUtils.isEmpty(item.mViewTime) || item.mWorkItemLog == null) {
                    if (TextUtils.equals(item.mWorkItemAccount.contactId, mAccountId)) {
                        return TYPE_EDIT_ME;  //未开始的任务-我的
                    }
                    return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;  //未开始的任务-别人的
                }

                // An operation type of 0 overwrites the log action on the item with 0, which skips
                // the transfer and viewed checks. With view time set, action 1 and operation type
                // 0, the result is TYPE_EDIT_ME for the own account or TYPE_EDIT_OTHER_NONE
                // otherwise, never TYPE_EDIT_EDITED.
                if (item.mOperationType == 0) {
                    item.mWorkItemLog.mAction = 0;
                }

                if (item.mWorkItemLog.mAction == 2) {
                    // 转交
                    return TYPE_EDIT_TRANSFER;
                } else if (item.mWorkItemLog.mAction == 3) {
                    // 已查看
                    return TYPE_EDIT_OTHER_VIEWED;
                }

                // Only action 1 counts as filled; any other action not handled above, such as 0,
                // counts as not filled.
                if (item.mWorkItemLog.mAction != 1) {  //未填写
                    if (TextUtils.equals(mAccountId, item.mWorkItemAccount.contactId)) {
                        return TYPE_EDIT_ME;  //我的例子-我的
                    }
                    return TYPE_EDIT_OTHER_NONE;  //其他的任务-别人的
                }
                return TYPE_EDIT_EDITED;

            case 4:
                // In case 4 an item counts as not started only when both the view time and the log
                // are missing; otherwise the log action decides, and a missing log counts as viewed.
                if (TextUtils.isEmpty(item.mViewTime) && item.mWorkItemLog == null) {
                    if (TextUtils.equals(item.mWorkItemAccount.contactId, mAccountId)) {
                        return TYPE_PENDING_APPROVE_ME;//待审阅（我）
                    }
                    return TYPE_PENDING_APPROVE_OTHER_NOT_VIEW;  //待审阅（他人）
                }

                // A null log at this point implies a non-empty view time, since the check above
                // took the case where both are missing.
                if (item.mWorkItemLog == null || item.mWorkItemLog.mAction == 3) {
                    if (TextUtils.equals(mAccountId, item.mWorkItemAccount.contactId)) {
                        return TYPE_PENDING_APPROVE_ME;  //审阅中（我）
                    }
                    return TYPE_PENDING_APPROVE_OTHER_VIEWED;  //审阅中（他人）
                } else if (item.mWorkItemLog.mAction == 4) {  //通过
                    // Each decided action has a plain and a with-opinion form, chosen by whether
                    // mOpinion is empty; action 4 with a non-empty opinion gives
                    // TYPE_APPROVE_PASS_WITH_OPINION.
                    if (TextUtils.isEmpty(item.mOpinion)) {
                        return TYPE_APPROVE_PASS;
                    }
                    return TYPE_APPROVE_PASS_WITH_OPINION;
                } else if (item.mWorkItemLog.mAction == 5) {  //否决
                    if (TextUtils.isEmpty(item.mOpinion)) {
                        return TYPE_APPROVE_VETO;
                    }
                    return TYPE_APPROVE_VETO_WITH_OPINION;
                } else if (item.mWorkItemLog.mAction == 8) {  // 转交审批
                    if (TextUtils.isEmpty(item.mOpinion)) {
                        return TYPE_APPROVE_TRANSFER;
                    }
                    return TYPE_APPROVE_TRANSFER_WITH_OPINION;
                } else if (item.mWorkItemLog.mAction == 9) {  // 加签
                    return TYPE_APPROVAL_ADD_APPROVAL_USER;
                } else if (item.mWorkItemLog.mAction == 16 || item.mWorkItemLog.mAction == 17) { // 会签
                    if (TextUtils.isEmpty(item.mOpinion)) {
                        return TYPE_APPROVE_SIGNING;
                    }
                    return TYPE_APPROVE_SIGNING_WITH_OPINION;
                } else if (item.mWorkItemLog.mAction == 22) { // 无需审核
                    return TYPE_APPROVE_NO_APPROVAL_REQUIRED;
                }
                // Any action not matched above, for example 6, falls back to TYPE_INITIATE.
                return TYPE_INITIATE; //发起
            case 5:
                // When an account is present, its contact id replaces item.mAccountId; otherwise
                // the item's own mAccountId is compared. The view time then decides between the
                // viewed and not-viewed types.
                if (item.mWorkItemAccount != null) {
                    item.mAccountId = item.mWorkItemAccount.contactId;
                }
                if (TextUtils.equals(item.mAccountId, mAccountId)) {
                    if (TextUtils.isEmpty(item.mViewTime)) {
                        return TYPE_VIEW_MINE;  //我的未查看任务
                    }
                    return TYPE_VIEW_MINE_VIEWED;  //我的已查看任务
                }
                if (TextUtils.isEmpty(item.mViewTime)) {
                    return TYPE_VIEW_OTHER;
                }
                return TYPE_VIEW_OTHER_VIEWED;
        }
        // Node types other than 3, 4 and 5 show as TYPE_INITIATE.
        return TYPE_INITIATE;

    }

}
