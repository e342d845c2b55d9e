/*
 * Lists ProjectBoard entries, one ProjectBoardSettingViewHolder per entry. The adapter keeps the
 * list passed to its constructor by reference, so the caller's later changes appear only after the
 * adapter is notified. The click listener is given to holders only when they are created, so set
 * it before the list is first shown.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder;

import java.util.ArrayList;

public class ProjectBoardSettingAdapter extends RecyclerView.Adapter<ProjectBoardSettingViewHolder> {
    private ArrayList<ProjectBoard> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ProjectBoardSettingAdapter(ArrayList<ProjectBoard> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public ProjectBoardSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectBoardSettingViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectBoardSettingViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return mDataList == null ? 0 : mDataList.size();
    }
}
