/*
 * Displays TaskCustomControl entries, each in a ProjectBoardShowControlViewHolder created without
 * any listener. setDataList copies the given entries into the adapter's own list and redraws every
 * row, so the caller's list can change afterwards without affecting what is shown.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder;

import java.util.ArrayList;

public class ProjectBoardShowControlAdapter extends RecyclerView.Adapter<ProjectBoardShowControlViewHolder> {

    /**
     * Starts empty, so no rows appear until setDataList is called.
     */
    private ArrayList<TaskCustomControl> mShowControls = new ArrayList<>();

    public ProjectBoardShowControlAdapter() {
    }

    public void setDataList(ArrayList<TaskCustomControl> showControls) {
        mShowControls.clear();
        mShowControls.addAll(showControls);
        notifyDataSetChanged();
    }

    @Override
    public ProjectBoardShowControlViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectBoardShowControlViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ProjectBoardShowControlViewHolder holder, int position) {
        holder.bind(mShowControls.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowControls.size();
    }
}
