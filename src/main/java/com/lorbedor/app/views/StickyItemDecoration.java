/*
 * Draws section headers for a list whose adapter also implements StickyHeaderAdapter.
 * getItemOffsets leaves room above each section's first row equal to its header's measured height.
 * onDrawOver paints headers into those gaps, plus one header pinned at the top for the topmost
 * visible row. Header views are never attached to the RecyclerView: header() gets or creates a
 * holder per header id, then rebinds, measures and lays it out on each call, and the view is drawn
 * straight onto the canvas.
 */
package com.lorbedor.app.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Section headers for a StickyHeaderAdapter: a header above the first row of each section, and the
 * current section's header pinned at the top, pushed up by the next one.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    /**
     * One header holder per header id, kept for the decoration's lifetime; rows with the same id
     * reuse and rebind the same holder.
     */
    private final Map<String, RecyclerView.ViewHolder> mHeaders = new HashMap<>();

    public StickyItemDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Position 0 always starts a section. Any other row starts one when its id differs from the
     * row above; TextUtils.equals treats two null ids as equal.
     */
    private boolean isFirstOfSection(int position) {
        if (position == 0) {
            return true;
        }
        return !TextUtils.equals(mAdapter.getHeaderId(position), mAdapter.getHeaderId(position - 1));
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        String id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaders.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mHeaders.put(id, holder);
        }
        mAdapter.onBindHeaderViewHolder(holder, position);
        View view = holder.itemView;
        // Width is set from the list's width and the header's own width parameter (MATCH_PARENT
        // when it has none). Height is left unbounded, so the header wraps its content. Laying it
        // out at the origin gives the view the size it is later drawn at.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        view.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, view.getLayoutParams() == null ? ViewGroup.LayoutParams.MATCH_PARENT : view.getLayoutParams().width),
                ViewGroup.getChildMeasureSpec(heightSpec, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    private boolean hasHeader(int position) {
        // Rows without an adapter position, or whose header id is null or empty, get neither a
        // header nor space for one.
        return position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(mAdapter.getHeaderId(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader(position) && isFirstOfSection(position)) {
            outRect.top = header(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View pinnedFor = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasHeader(position)) {
                continue;
            }
            View header = header(parent, position);
            int top;
            if (pinnedFor == null) {
                pinnedFor = child;
                // The topmost visible row with a header gets the pinned header. It is drawn just
                // above that row but never above 0, so it stays at the top as the row scrolls
                // away.
                top = Math.max(0, child.getTop() - header.getHeight());
                int next = position + 1;
                // When the next visible row starts a new section, the pinned header is pushed up
                // so its bottom stays above the incoming header. Example: header height 40 and
                // next row top 60 give min(0, 60 - 80) = -20, so 20px is off screen.
                if (i + 1 < parent.getChildCount() && hasHeader(next) && isFirstOfSection(next)) {
                    View nextChild = parent.getChildAt(i + 1);
                    top = Math.min(top, nextChild.getTop() - header.getHeight() * 2);
                }
            } else if (isFirstOfSection(position)) {
                // Other visible section starts draw their header in the gap reserved by
                // getItemOffsets.
                top = child.getTop() - header.getHeight();
            } else {
                continue;
            }
            // Save and restore keep this translation from carrying over to the next header or to
            // later drawing.
            canvas.save();
            canvas.translate(0, top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
