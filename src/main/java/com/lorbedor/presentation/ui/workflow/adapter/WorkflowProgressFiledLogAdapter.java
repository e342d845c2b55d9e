/*
 * Shows filed log entries as one row each. Every row uses the same holder type and is bound with
 * the account name given at construction plus the entry at that position. A null list yields zero
 * rows.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowProgressFiledViewHolder;

import java.util.ArrayList;

public class WorkflowProgressFiledLogAdapter extends BaseRecyclerViewAdapter<WorkflowProgressFiledViewHolder> {


    private Context mContext;

    private ArrayList<WorkflowFiledLogEntity> mWorkflowFiledLogEntities;

    private LayoutInflater mInflater;

    private String mAccountName;

    /**
     * Keeps the list passed in rather than a copy, and takes its inflater from the given context.
     */
    public WorkflowProgressFiledLogAdapter(Context context,
                                           ArrayList<WorkflowFiledLogEntity> workflowFiledLogEntities,
                                           String accountName) {
        mContext = context;
        mWorkflowFiledLogEntities = workflowFiledLogEntities;
        mAccountName = accountName;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public WorkflowProgressFiledViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkflowProgressFiledViewHolder(mInflater, parent);
    }

    @Override
    public void onBindViewHolder(WorkflowProgressFiledViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // There is no header row, so the adapter position indexes the list directly.
        holder.bind(mAccountName, mWorkflowFiledLogEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return mWorkflowFiledLogEntities != null ? mWorkflowFiledLogEntities.size() : 0;
    }
}
