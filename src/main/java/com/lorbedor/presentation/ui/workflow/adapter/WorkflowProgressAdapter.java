/*
 * Shows one WorkflowBean per row and gives the current node's row its own view type, so that its
 * holder is built in current-node mode. The account id and item click listener go to each holder
 * at creation, while the my-create flag goes in on every bind; setIsMyCreate rebinds all rows so
 * the new flag shows at once. The context and inflater passed to holders are inherited from
 * BaseRecyclerViewAdapter.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressParentViewHolder;

import java.util.ArrayList;

public class WorkflowProgressAdapter extends BaseRecyclerViewAdapter {
    private static final int TYPE_NORMAL = 0;//普通情况
    private static final int TYPE_CURRENT = 1;//当前流程
    private ArrayList<WorkflowBean> mWorkflowBeans;
    private String mAccountId;
    private ProgressItemClickListener mItemClickListener;
    private boolean mIsMyCreate;

    public WorkflowProgressAdapter(Context context, String accountId, ArrayList<WorkflowBean> workflowBeans) {
        super(context);
        this.mAccountId = accountId;
        this.mWorkflowBeans = workflowBeans;
    }

    public void setItemClickListener(ProgressItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type becomes the holder's current-node flag; RecyclerView recycles holders by
        // view type, so a holder built for the current node is never reused for a normal row.
        return new WorkflowProgressParentViewHolder(context, inflater, parent,
                viewType == TYPE_CURRENT, mAccountId, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WorkflowProgressParentViewHolder holder = (WorkflowProgressParentViewHolder) viewHolder;

        // Hides mDrive on the last row only; with three beans, positions 0 and 1 show it and
        // position 2 hides it.
        holder.mDrive.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        holder.bind(mWorkflowBeans.get(position), mIsMyCreate);
    }

    @Override
    public int getItemCount() {
        return mWorkflowBeans != null ? mWorkflowBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads mWorkflowBeans without a null check; RecyclerView only asks for positions below
        // getItemCount, which is zero for a null list.
        if (mWorkflowBeans.get(position).mIsCurrentNode) {
            return TYPE_CURRENT;
        } else {
            return TYPE_NORMAL;
        }
    }

    public interface ProgressItemClickListener {
        void onUrgeClick(WorkflowBean workflowBean);

        void onItemClick(WorkItemEntity workItem);
    }

    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        notifyDataSetChanged();
    }
}
