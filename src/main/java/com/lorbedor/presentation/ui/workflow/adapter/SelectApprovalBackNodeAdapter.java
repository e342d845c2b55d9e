/*
 * Shows a list of WorkflowFlowNodeEntity rows, one SelectApprovalBackNodeViewHolder per row, and
 * hands each holder the click listener when the holder is created. The list from the constructor
 * sets both the row count and what each row binds, so the listener must be set before the
 * RecyclerView builds its first holders.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectApprovalBackNodeViewHolder;

import java.util.ArrayList;

public class SelectApprovalBackNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, so outside code can reassign it; nothing here notifies the RecyclerView when that
     * happens.
     */
    public ArrayList<WorkflowFlowNodeEntity> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectApprovalBackNodeAdapter(ArrayList<WorkflowFlowNodeEntity> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is read at this moment, so holders built before setOnRecyclerClickListener
        // receive the earlier value, possibly null.
        return new SelectApprovalBackNodeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectApprovalBackNodeViewHolder) {
            SelectApprovalBackNodeViewHolder viewHolder = (SelectApprovalBackNodeViewHolder) holder;
            viewHolder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
