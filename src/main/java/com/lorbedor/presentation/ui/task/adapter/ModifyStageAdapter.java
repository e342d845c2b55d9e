/*
 * Binds each ProjectBoardVM stage with a ModifyStageViewHolder. The holder receives the click
 * listener when it is created and does all the binding.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.task.viewholder.ModifyStageViewHolder;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Stages a task can be moved to, the current one ticked.
 */
public class ModifyStageAdapter extends RecyclerView.Adapter<ModifyStageViewHolder> {

    private List<ProjectBoardVM> mData = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setData(List<ProjectBoardVM> data) {
        // A null list becomes an empty one, so getItemCount and get never meet null.
        mData = data == null ? new ArrayList<ProjectBoardVM>() : data;
        notifyDataSetChanged();
    }

    /**
     * The listener is read only when holders are created. Set it before the first layout, or
     * existing rows keep the earlier value.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public ModifyStageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModifyStageViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ModifyStageViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
