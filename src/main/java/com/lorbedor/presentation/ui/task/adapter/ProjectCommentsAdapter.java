/*
 * Lists a task's comments as ReplyViewHolder rows, or shows a single placeholder row when there
 * are none. getItemCount and getItemViewType both depend on whether the list is empty, so the
 * placeholder appears at position 0 only in that case. remove and add edit the list in place and
 * then notify the view. The folder id and the action listener are handed to each reply holder at
 * creation, so the listener must be set before holders are made.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务里的评论列表
 */
public class ProjectCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_EMPTY = 1;
    private static final int TYPE_NORMAL = 2;

    /**
     * The constructor replaces this initial list with the caller's list. That list is shared with
     * the caller and is also what getData returns.
     */
    private List<DiscussionVM> mData = new ArrayList<>();
    private ReplyViewHolder.ReplyActionListener mActionListener;

    private final String mFolderId;

    public ProjectCommentsAdapter(List<DiscussionVM> list, String folderId) {
        mData = list;
        mFolderId = folderId;
    }

    public List<DiscussionVM> getData() {
        return mData;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener listener) {
        this.mActionListener = listener;
    }

    /**
     * Removing the last comment leaves the count at one, so a full refresh is reported to
     * show the placeholder.
     */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            // With three comments, removing position 1 animates only that row out.
            notifyItemRemoved(position);
        }
    }

    public void add(int position, DiscussionVM discussion) {
        mData.add(position, discussion);
        // A full refresh covers two cases: the placeholder being replaced when the first comment
        // arrives, and the divider of the former last row, which must become visible again.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EMPTY:
                // The placeholder shows a comment icon with the empty-comments text.
                return new EmptyViewHolder(parent, R.drawable.ic_task_comment_null, R.string.project_comment_empty, 0, 0);
            case TYPE_NORMAL:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
                // Each reply row gets a transparent background and is flagged as a task comment
                // before being returned.
                view.setBackgroundColor(Color.TRANSPARENT);
                ReplyViewHolder holder = new ReplyViewHolder(view, 4, mFolderId);
                holder.setTaskComment(true);
                if (this.mActionListener != null) {
                    holder.setActionListener(this.mActionListener);
                }
                return holder;
            default:
                // getItemViewType only returns the two types above, so this branch is not reached.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof ReplyViewHolder) {
            ((ReplyViewHolder) holder).bind(getItem(position));
            // Only the last comment hides its divider. With three comments, position 2 has none.
            // Visibility is set on every bind because recycled holders keep the state from their
            // previous position.
            if (position == mData.size() - 1) {
                ((ReplyViewHolder) holder).divider.setVisibility(View.GONE);
            } else {
                ((ReplyViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, leaving room for the placeholder.
        if (mData.size() == 0) return 1;
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0) return TYPE_EMPTY;

        return TYPE_NORMAL;
    }

    public DiscussionVM getItem(int position) {
        return mData.get(position);
    }
}
