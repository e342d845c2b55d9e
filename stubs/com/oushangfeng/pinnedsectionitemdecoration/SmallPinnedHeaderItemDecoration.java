// Stand-in for PinnedSectionItemDecoration's SmallPinnedHeaderItemDecoration: keeps the small header view (by id) of the section being scrolled drawn at the top of the list, pushed up by the next one.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SmallPinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final int pinnedViewId;
    private final int pinnedType;
    private final SparseArray<RecyclerView.ViewHolder> scratch = new SparseArray<>();

    private SmallPinnedHeaderItemDecoration(Builder builder) {
        pinnedViewId = builder.pinnedViewId;
        pinnedType = builder.pinnedType;
    }

    /** The header view of the item at position, bound in a scratch holder, when it is shown. */
    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter.getItemViewType(position) != pinnedType) return null;
        RecyclerView.ViewHolder holder = scratch.get(pinnedType);
        if (holder == null) {
            holder = adapter.createViewHolder(parent, pinnedType);
            scratch.put(pinnedType, holder);
        }
        adapter.bindViewHolder(holder, position);
        View view = holder.itemView.findViewById(pinnedViewId);
        return view != null && view.getVisibility() == View.VISIBLE ? view : null;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null || parent.getChildCount() == 0) return;
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        View view = null;
        for (int position = first; position >= 0 && view == null; position--) {
            view = header(parent, position);
        }
        if (view == null) return;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        int top = parent.getPaddingTop();
        // the next section's header pushes this one up
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            View next = child.findViewById(pinnedViewId);
            if (next != null && next.getVisibility() == View.VISIBLE && child.getTop() < top + view.getMeasuredHeight()) {
                top = Math.min(top, child.getTop() - view.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        view.draw(canvas);
        canvas.restore();
    }

    public static class Builder {
        private final int pinnedViewId;
        private final int pinnedType;

        public Builder(int pinnedViewId, int pinnedType) {
            this.pinnedViewId = pinnedViewId;
            this.pinnedType = pinnedType;
        }

        public SmallPinnedHeaderItemDecoration create() {
            return new SmallPinnedHeaderItemDecoration(this);
        }
    }
}
