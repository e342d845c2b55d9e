/*
 * Builds the first level of a project or stage filter list: a header at position 0, followed by
 * one row per TaskOptionsInFolder. The header is bound from the TaskFilter and a TwoTypeTaskCount.
 * Option rows are bound from the data list, shifted by one. Both constructor flags are fixed for
 * the adapter's life: the first goes to the header holder when it is created, and the second is
 * passed on every header bind. One click listener serves both kinds of row and must be set before
 * holders are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterHeadViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

/**
 * 项目（阶段）的条件过滤第一层
 */

public class NewProjectOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private List<TaskOptionsInFolder> mDataList;
    /**
     * Starts as an empty count object, so the header can bind before setCount is ever called.
     */
    private TwoTypeTaskCount mTwoTypeTaskCount = new TwoTypeTaskCount();
    /**
     * While this is null, onBindViewHolder skips binding the header entirely.
     */
    private TaskFilter mTaskTilter;

    private final boolean mProjectOrStage;
    private final boolean mIsFromProjectList;

    public NewProjectOptionAdapter(boolean projectOrStage, boolean fromList) {
        mProjectOrStage = projectOrStage;
        mIsFromProjectList = fromList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

    public void setDataList(List<TaskOptionsInFolder> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new ProjectFilterHeadViewHolder(parent, mOnRecyclerItemClickListener, mProjectOrStage);
        } else {
            return new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectFilterHeadViewHolder) {
            if (mTaskTilter != null) {
                ((ProjectFilterHeadViewHolder) holder).bind(mTaskTilter, mTwoTypeTaskCount, mIsFromProjectList);
            }
        } else if (holder instanceof ProjectOptionViewHolder) {
            ((ProjectOptionViewHolder) holder).bind(mDataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted. A null or empty list still gives one row, and three
        // options give four.
        return 1 + (mDataList != null ? mDataList.size() : 0);
    }

    public void setHeaderFilter(TaskFilter filter) {
        mTaskTilter = filter;
        // Only the header reads the filter, so only position 0 is redrawn.
        notifyItemChanged(0);
    }

    public void setCount(TwoTypeTaskCount count) {
        mTwoTypeTaskCount = count;
        // Only the header reads the count, yet every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEAD;

        return TYPE_ITEM;
    }
}
