/*
 * Shows a list of Integer values, one SelectWorkFlowDurationTimeViewHolder per value, and binds
 * each with the same select type given at construction. The click listener reaches each holder
 * when it is created, so it has to be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowDurationTimeViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowDurationTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This empty list is always replaced by the constructor argument; if that argument is null,
     * getItemCount reports zero rows.
     */
    public ArrayList<Integer> mDataList = new ArrayList<>();
    private final int mSelectType;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkFlowDurationTimeAdapter(ArrayList<Integer> dataList, int selectType) {
        mDataList = dataList;
        mSelectType = selectType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowDurationTimeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowDurationTimeViewHolder) {
            SelectWorkFlowDurationTimeViewHolder viewHolder = (SelectWorkFlowDurationTimeViewHolder) holder;
            // Every row receives the same mSelectType, and because the field is final, a different
            // type needs a new adapter.
            viewHolder.bind(mDataList.get(position), mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerItemClickListener = onRecyclerClickListener;
    }
}
