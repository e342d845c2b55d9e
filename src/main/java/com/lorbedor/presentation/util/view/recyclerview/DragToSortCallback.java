/*
 * Drag-only reordering for ItemTouchHelper. Vertical drags are allowed, plus horizontal ones under
 * a GridLayoutManager, and swiping is off. onMove moves the dragged element in the given list and
 * notifies the adapter. clearView, which runs when the drag ends, calls onDragSwipeEnd. The list
 * is changed in place, so it must be the one backing the adapter.
 */
package com.lorbedor.presentation.util.view.recyclerview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag-to-reorder for a list or grid: a long press picks a row up, moving it swaps it through the
 * backing list, and onDragSwipeEnd runs when it is dropped (to save the new order); by default it
 * tells the {@link OnDragOrSwipeEndListener}.
 */
public class DragToSortCallback<T> extends ItemTouchHelper.Callback {

    public interface OnDragOrSwipeEndListener {
        void onDragSwipeEnd();
    }

    private final RecyclerView.Adapter mAdapter;
    private final List<T> mData;
    private OnDragOrSwipeEndListener mOnDragOrSwipeEndListener;

    public DragToSortCallback(RecyclerView.Adapter adapter, List<T> data) {
        mAdapter = adapter;
        mData = data;
    }

    public void setOnDragOrSwipeEndListener(OnDragOrSwipeEndListener listener) {
        mOnDragOrSwipeEndListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so onSwiped is never triggered.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Adapter positions are NO_POSITION (-1) while a layout update is pending, and such moves,
        // like out-of-range ones, are refused.
        if (from < 0 || to < 0 || mData == null || from >= mData.size() || to >= mData.size()) {
            return false;
        }
        // Adjacent swaps make a remove-and-insert: moving from 1 to 3 in [a,b,c,d] gives [a,c,b,d]
        // and then [a,c,d,b].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        // A single move notice matches the net effect of the swaps.
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after every drop, including one that moved nothing, so onDragSwipeEnd can fire with
        // the order unchanged.
        onDragSwipeEnd();
    }

    /**
     * Called when a dragged row is dropped.
     */
    public void onDragSwipeEnd() {
        // Subclasses may override this; by default it only forwards to the optional listener.
        if (mOnDragOrSwipeEndListener != null) {
            mOnDragOrSwipeEndListener.onDragSwipeEnd();
        }
    }
}
