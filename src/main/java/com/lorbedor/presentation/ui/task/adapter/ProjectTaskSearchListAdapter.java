/*
 * Shows task search results as a single row type on top of BaseLoadMoreRecyclerViewAdapter, which
 * supplies getItem and calls the bindView and createHolder hooks.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;

public class ProjectTaskSearchListAdapter extends BaseLoadMoreRecyclerViewAdapter<Task, SearchTaskViewHolder> {

    private ActionListener mActionListener;

    public ProjectTaskSearchListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(SearchTaskViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getViewType(int position) {
        // Every result row uses type 0.
        return 0;
    }

    @Override
    protected SearchTaskViewHolder createHolder(ViewGroup parent, int viewType) {
        // The action listener is captured when a holder is created, so it must be set before the
        // list first lays out rows.
        return new SearchTaskViewHolder(parent, mActionListener);
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
}
