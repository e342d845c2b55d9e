/*
 * Shows a list of local Task entries, one ProjectStageTaskViewholder per row, from the public
 * mTasks list.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder;

import java.util.ArrayList;

public class ProjectStageTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and not final, so callers can fill or replace it; nothing in this adapter calls
     * notify when it changes.
     */
    public ArrayList<Task> mTasks = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageTaskViewholder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only holders of the stage task type.
        if (holder instanceof ProjectStageTaskViewholder) {
            ((ProjectStageTaskViewholder) holder).bind(mTasks.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mTasks == null ? 0 : mTasks.size();
    }
}
