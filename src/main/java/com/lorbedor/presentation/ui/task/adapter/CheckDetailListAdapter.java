/*
 * Renders each checklist card with a CheckDetailListViewHolder. The edit permission becomes the
 * view type, so each holder is built in the right mode. Both click callbacks are handed to the
 * holder when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The checklists of a task, one CheckDetailListViewHolder card each. The list is shared with the
 * screen, which edits it in place and notifies this adapter.
 */
public class CheckDetailListAdapter extends RecyclerView.Adapter<CheckDetailListViewHolder> {

    private List<CheckDetailList> mData = new ArrayList<>();
    private CheckDetailListViewHolder.ClickAction mClickAction;
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    private boolean mHasPermissionEdit;

    public void setData(List<CheckDetailList> data) {
        // The list is kept as given, null included. getItemCount treats null as zero rows.
        mData = data;
        notifyDataSetChanged();
    }

    public void setClickAction(CheckDetailListViewHolder.ClickAction clickAction) {
        mClickAction = clickAction;
    }

    public void setCheckItemClickAction(CheckListItemRvManager.CheckItemClickAction checkItemClickAction) {
        mCheckItemClickAction = checkItemClickAction;
    }

    public void setHasPermissonEdit(boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        // The view type depends on this flag, so a full change notice makes RecyclerView bind
        // holders of the new type rather than reuse ones built in the old mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type: 1 for editable cards, 0 for read-only ones.
        return mHasPermissionEdit ? 1 : 0;
    }

    @Override
    public CheckDetailListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both actions are read only here, when a holder is created. Set them before the list
        // first lays out, or existing cards keep the old values.
        return new CheckDetailListViewHolder(parent, mClickAction, mCheckItemClickAction, viewType == 1);
    }

    @Override
    public void onBindViewHolder(CheckDetailListViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
