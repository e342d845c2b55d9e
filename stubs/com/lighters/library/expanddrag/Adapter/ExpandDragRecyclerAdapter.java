// Stand-in for the expand-drag list library's adapter: a RecyclerView adapter over expandable parents and their children.
package com.lighters.library.expanddrag.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.Model.LoadMoreStatus;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.ChildViewHolder;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;

import java.util.List;

/**
 * Each expanded parent shows its children and, while more can be loaded, a load-more row (showing it asks
 * the LoadMoreListener once). Rows are worked out from the parent list on each call.
 */
public abstract class ExpandDragRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder,
        LVH extends LoadMoreViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_LOAD_MORE = 2;

    protected final List<? extends ParentListItem> mParentItemList;
    private ExpandCollapseListener mExpandCollapseListener;
    private LoadMoreListener mLoadMoreListener;

    public ExpandDragRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract LVH onCreateLoadMoreViewHolder(ViewGroup parentViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int childPosition, Object childListItem);

    public abstract void onBindLoadMoreViewHolder(LVH loadMoreViewHolder, int parentPosition, int position, Object loadMoreItem);

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mExpandCollapseListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private static boolean showsLoadMore(ParentListItem parent) {
        return parent.isLoadMore() && parent.getLoadMoreStatus() != LoadMoreStatus.FINISH;
    }

    /** Rows of one parent: itself, then, when expanded, its children and the load-more row. */
    private static int rowCount(ParentListItem parent) {
        if (!parent.isExpanded()) return 1;
        List<?> children = parent.getChildItemList();
        return 1 + (children != null ? children.size() : 0) + (showsLoadMore(parent) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mParentItemList != null) {
            for (ParentListItem parent : mParentItemList) count += rowCount(parent);
        }
        return count;
    }

    /** Index of the parent whose rows hold the position, or -1. */
    public int getParentIndex(int position) {
        int start = 0;
        for (int i = 0; mParentItemList != null && i < mParentItemList.size(); i++) {
            int rows = rowCount(mParentItemList.get(i));
            if (position < start + rows) return position >= start ? i : -1;
            start += rows;
        }
        return -1;
    }

    /** Adapter position of the parent row at an index. */
    public int getParentPositionByIndex(int parentIndex) {
        int position = 0;
        for (int i = 0; i < parentIndex && i < mParentItemList.size(); i++) {
            position += rowCount(mParentItemList.get(i));
        }
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int parentIndex = getParentIndex(position);
        int offset = position - getParentPositionByIndex(parentIndex);
        if (offset == 0) return TYPE_PARENT;
        List<?> children = mParentItemList.get(parentIndex).getChildItemList();
        return offset - 1 < (children != null ? children.size() : 0) ? TYPE_CHILD : TYPE_LOAD_MORE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PARENT) {
            final PVH holder = onCreateParentViewHolder(parent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int parentIndex = getParentIndex(holder.getAdapterPosition());
                    if (parentIndex >= 0) toggle(parentIndex, holder);
                }
            });
            return holder;
        }
        return viewType == TYPE_CHILD ? onCreateChildViewHolder(parent) : onCreateLoadMoreViewHolder(parent);
    }

    private void toggle(int parentIndex, PVH holder) {
        ParentListItem parent = mParentItemList.get(parentIndex);
        boolean expand = !parent.isExpanded();
        parent.setExpanded(expand);
        holder.setExpanded(expand);
        // Expanding or collapsing refreshes every row with notifyDataSetChanged, so in this stub
        // the children appear and vanish without the insert and remove animations that the
        // library's adapter plays for the affected rows.
        notifyDataSetChanged();
        if (mExpandCollapseListener != null) {
            if (expand) mExpandCollapseListener.onListItemExpanded(parentIndex);
            else mExpandCollapseListener.onListItemCollapsed(parentIndex);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int parentIndex = getParentIndex(position);
        ParentListItem parent = mParentItemList.get(parentIndex);
        int offset = position - getParentPositionByIndex(parentIndex);
        int type = getItemViewType(position);
        if (type == TYPE_PARENT) {
            ((PVH) holder).setExpanded(parent.isExpanded());
            onBindParentViewHolder((PVH) holder, parentIndex, parent);
        } else if (type == TYPE_CHILD) {
            onBindChildViewHolder((CVH) holder, offset - 1, parent.getChildItemList().get(offset - 1));
        } else {
            onBindLoadMoreViewHolder((LVH) holder, parentIndex, position, parent);
            if (parent.getLoadMoreStatus() == LoadMoreStatus.INIT && mLoadMoreListener != null) {
                parent.setLoadMoreStatus(LoadMoreStatus.LOADING);
                mLoadMoreListener.loadMore(parentIndex);
            }
        }
    }

    /**
     * In this stub, this method and the notify methods below ignore their index and count
     * arguments and refresh the whole list with notifyDataSetChanged, unlike the library, which
     * notifies only the rows that those indexes map to.
     */
    public void notifyParentItemChanged(int parentIndex) {
        notifyDataSetChanged();
    }

    public void notifyChildItemChanged(int parentIndex, int childIndex) {
        notifyDataSetChanged();
    }

    public void notifyChildItemInserted(int parentIndex, int childIndex) {
        notifyDataSetChanged();
    }

    public void notifyChildItemRemoved(int parentIndex, int childIndex) {
        notifyDataSetChanged();
    }

    public void notifyChildItemRangeInserted(int parentIndex, int childStart, int count) {
        notifyDataSetChanged();
    }

    public void notifyChildItemRangeRemoved(int parentIndex, int childStart, int count) {
        notifyDataSetChanged();
    }
}
