/*
 * Shows project boards, one ProjectStageViewHolder per board, and passes a single permission flag
 * to every row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder;

import java.util.ArrayList;

public class ProjectStageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private ArrayList<PresentationProjectBoard> mProjectBoards = new ArrayList<>();

    /**
     * Set once in the constructor and handed unchanged to each bind.
     */
    private boolean mHasPermission;

    public ProjectStageViewAdapter(ArrayList<PresentationProjectBoard> projectBoards, boolean hasPermission) {
        mProjectBoards = projectBoards;
        mHasPermission = hasPermission;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only holders of the stage type.
        if (holder instanceof ProjectStageViewHolder) {
            ((ProjectStageViewHolder) holder).bind(mProjectBoards.get(position), mHasPermission);
        }
    }

    @Override
    public int getItemCount() {
        return mProjectBoards.size();
    }
}
