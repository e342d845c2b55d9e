/*
 * Shows ProjectTemplate entries in a RecyclerView, one ProjectTemplateViewHolder per entry. Set
 * the click listener before holders are created, because each holder receives the listener when it
 * is constructed.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.List;

public class ProjectTemplateAdapter extends RecyclerView.Adapter<ProjectTemplateViewHolder> {

    private List<ProjectTemplate> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Replaces the list reference and redraws all rows; passing null empties the list through
     * getItemCount.
     */
    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
        // Each row binds the entry at the same position.
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }


}
