/*
 * Shows a list of TaskOptionsInFolder entries in a RecyclerView, one ProjectOptionViewHolder per
 * entry. Set the click listener before holders are created, because each holder receives the
 * listener when it is constructed.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

public class ProjectOptionAdapter extends RecyclerView.Adapter<ProjectOptionViewHolder> {

    private List<TaskOptionsInFolder> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null empties the list through
     * getItemCount.
     */
    public void setDataList(List<TaskOptionsInFolder> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProjectOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectOptionViewHolder holder, int position) {
        // Each row binds the entry at the same position, so the list order is the display order.
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }
}
