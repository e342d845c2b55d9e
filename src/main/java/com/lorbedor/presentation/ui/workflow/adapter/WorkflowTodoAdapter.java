/*
 * Adapts a paged to-do list whose view type comes straight from each entity's mFlowNodeType. Every
 * type is built with the same holder, and bind receives the item, that type and the completed flag
 * set at construction.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkflowTodoViewHolder;

public class WorkflowTodoAdapter extends BaseLoadMoreRecyclerViewAdapter<WorkflowTodoEntity, WorkflowTodoViewHolder> {

    private boolean mCompleted;

    public WorkflowTodoAdapter(Context context, boolean completed)
    {
        super(context);
        mCompleted = completed;
    }

    @Override
    protected void bindView(WorkflowTodoViewHolder holder, int position) {
        holder.bind(getItem(position),
                getViewType(position),
                mCompleted);
    }

    @Override
    protected WorkflowTodoViewHolder createHolder(ViewGroup parent, int viewType) {
        return new WorkflowTodoViewHolder(layoutInflater, parent);
    }

    /**
     * The type value is taken directly from the data, so no fixed set of types is enforced here.
     */
    @Override
    public int getViewType(int position) {
        WorkflowTodoEntity workflowTodoEntity = getItem(position);
        return workflowTodoEntity.mFlowNodeType;
    }
}
