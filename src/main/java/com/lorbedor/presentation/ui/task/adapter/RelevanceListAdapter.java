/*
 * Shows RelevanceControl entries in a RecyclerView. Deleted entries are drawn by
 * RelevanceDeletedViewHolder, and all other entries by RelevanceListViewHolder. getItemViewType
 * turns each entry's deleted state and numeric type into one of the adapter's type constants.
 * onBindViewHolder passes that type, together with the mIsOtherRowFiled flag, to the live holder
 * so that one holder class can render every kind of live entry. The permission flag and click
 * listener are handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.task.viewholder.RelevanceListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.relevance.RelevanceDeletedViewHolder;

import java.util.ArrayList;

public class RelevanceListAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    public static final int TYPE_DELETED = 0;

    public static final int TYPE_SCHEDULE = 1;

    public static final int TYPE_TASK = 2;

    public static final int TYPE_NODE = 3;

    public static final int TYPE_PROJECT = 4;

    public static final int TYPE_APPLY = 5;

    /**
     * Replaced by setDataList; when null, getItemCount reports zero rows.
     */
    private ArrayList<RelevanceControl> mDataList = new ArrayList<>();

    /**
     * Passed to every live row on bind; it changes only with setDataList.
     */
    private boolean mIsOtherRowFiled;

    private boolean mHasPermission;

    private RelevanceClickListener mRelevanceClickListener;

    public interface RelevanceClickListener {

        void deleteClick(int position);

        void itemClick(int position);
    }

    public RelevanceListAdapter(boolean hasPermission, RelevanceClickListener relevanceClickListener) {
        mHasPermission = hasPermission;
        mRelevanceClickListener = relevanceClickListener;
    }

    /**
     * Stores the list and the flag together, then redraws all rows so each row is bound with both.
     */
    public void setDataList(ArrayList<RelevanceControl> dataList, boolean isOtherRowFiled) {
        mDataList = dataList;
        mIsOtherRowFiled = isOtherRowFiled;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only deleted entries get their own holder; every other type shares
        // RelevanceListViewHolder.
        if (viewType == TYPE_DELETED) {
            return new RelevanceDeletedViewHolder(parent, mHasPermission, mRelevanceClickListener);
        } else {
            return new RelevanceListViewHolder(parent, mHasPermission, mRelevanceClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelevanceControl data = mDataList.get(position);
        if (holder instanceof RelevanceListViewHolder) {
            ((RelevanceListViewHolder) holder).bind(data, getItemViewType(position), mIsOtherRowFiled);
        } else if (holder instanceof RelevanceDeletedViewHolder) {
            ((RelevanceDeletedViewHolder) holder).bind(data);
        }
    }

    /**
     * Affects only holders created after this call, because each holder keeps the listener it was
     * given at creation.
     */
    public void setRelevanceClickListener(RelevanceClickListener relevanceClickListener) {
        mRelevanceClickListener = relevanceClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        RelevanceControl data = mDataList.get(position);

        int type;
        // The deleted check comes first, so a deleted entry is typed TYPE_DELETED whatever its
        // type field holds.
        if (data.isDeleted()) {
            type = TYPE_DELETED;
        } else if (data.type == 1) {
            type = TYPE_TASK;
        } else if (data.type == 2) {
            type = TYPE_PROJECT;
        } else if (data.type == 3 || data.type == 7) {
            type = TYPE_SCHEDULE;
        } else if (data.type == 4) {
            type = TYPE_NODE;
        } else {
            type = TYPE_APPLY;
        }
        return type;
    }
}
