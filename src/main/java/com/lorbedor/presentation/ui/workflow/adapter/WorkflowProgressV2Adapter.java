/*
 * Shows one row per workflow node. A bean flagged mIsCurrentNode gets TYPE_CURRENT, so its holder
 * is created in current-node mode. The click listener and account id are handed to each holder
 * when it is created, while the creator flag, admin flag, source flag and detail entity are passed
 * on every bind. setItemClickListener should therefore be called before rows are created, because
 * existing holders keep the listener they were given. setIsMyCreate redraws all rows so the new
 * flag reaches them.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentV2ViewHolder;

import java.util.ArrayList;

public class WorkflowProgressV2Adapter extends BaseRecyclerViewAdapter {

    private static final int TYPE_NORMAL = 0;

    private static final int TYPE_CURRENT = 1;

    private final NewWorkflowDetailInfoEntity mEntity;

    private boolean mIsMyCreate;

    private String mAccountId;

    private ArrayList<WorkflowBean> mWorkflowBeans;

    private ProgressItemClickListener mItemClickListener;

    private final boolean mIsAppAdmin;

    private boolean mIsFromRow;

    public WorkflowProgressV2Adapter(Context context, String currentAccountId, ArrayList<WorkflowBean> workflowBeans,
                                     boolean isAppAdmin, boolean isFromRow, NewWorkflowDetailInfoEntity entity) {
        super(context);
        mAccountId = currentAccountId;
        mWorkflowBeans = workflowBeans;
        mIsAppAdmin = isAppAdmin;
        mIsFromRow = isFromRow;
        mEntity = entity;
    }


    public interface ProgressItemClickListener {
        void onUrgeClick(WorkflowBean workflowBean);

        void onActionClick(WorkflowBean workflowBean);

        void onItemClick(WorkItemEntity workItemEntity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type only switches the holder between current and normal mode, and the listener
        // reference is captured at this point.
        return new WorkflowProgressParentV2ViewHolder(context, inflater, parent, viewType == TYPE_CURRENT, mAccountId,
                mItemClickListener);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        WorkflowProgressParentV2ViewHolder holder = (WorkflowProgressParentV2ViewHolder) vh;
        // The last row hides its divider and is also told through bind that it is last. With three
        // nodes, only position 2 hides its divider.
        holder.mDrive.setVisibility(getItemCount() - 1 == position ? View.GONE : View.VISIBLE);
        holder.bind(mWorkflowBeans.get(position), mIsMyCreate,  getItemCount() - 1 == position, mIsAppAdmin, mIsFromRow, mEntity);
    }

    @Override
    public int getItemCount() {
        return mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list gives a count of 0, so this lookup runs only when beans exist.
        if (mWorkflowBeans.get(position).mIsCurrentNode) {
            return TYPE_CURRENT;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setItemClickListener(ProgressItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        notifyDataSetChanged();
    }
}
