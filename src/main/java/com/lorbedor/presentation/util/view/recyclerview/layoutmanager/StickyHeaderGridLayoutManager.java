/*
 * Couples a GridLayoutManager to a StickyHeaderGridAdapter through two hooks: a span lookup that
 * gives each header position the full row, and an item decoration that paints the section header
 * of the first visible child over the top of the list. The decoration keeps its own bound header
 * view holder outside the RecyclerView and paints it shifted up when the next header reaches it.
 * Both hooks read the adapter through the RecyclerView recorded on attach, so before attach or
 * after detach headers take one span and nothing is drawn.
 */
package com.lorbedor.presentation.util.view.recyclerview.layoutmanager;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid for {@link StickyHeaderGridAdapter}: each header takes a whole row, items fill
 * {@code spanCount} columns, and the header of the section at the top stays pinned there while its
 * items scroll under it (pushed up by the next header).
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    /**
     * Recorded on attach and cleared on detach; getStickyAdapter returns null while it is null.
     */
    private RecyclerView mRecyclerView;
    /** The header drawn at the top, made again when the top section (or the adapter) changes. */
    private StickyHeaderGridAdapter.ViewHolder mPinnedHeader;
    /**
     * Section and adapter the cached header was bound for; a change in either, or a null holder
     * after onItemsChanged, makes onDrawOver create and bind a new one.
     */
    private int mPinnedSection = RecyclerView.NO_POSITION;
    private StickyHeaderGridAdapter mPinnedAdapter;

    private final RecyclerView.ItemDecoration mStickyHeader = new RecyclerView.ItemDecoration() {
        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            StickyHeaderGridAdapter adapter = getStickyAdapter();
            if (adapter == null || parent.getChildCount() == 0) {
                return;
            }
            View first = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(first);
            int section = adapter.getAdapterPositionSection(position);
            // No pin when the first position has no section, or when the first child is a header
            // whose top is still at or below the list top, since that header already shows itself.
            if (section == RecyclerView.NO_POSITION || first.getTop() >= 0 && adapter.isHeaderPosition(position)) {
                return;
            }
            int headerPosition = adapter.getSectionHeaderPosition(section);
            if (mPinnedHeader == null || mPinnedSection != section || mPinnedAdapter != adapter) {
                mPinnedHeader = adapter.createViewHolder(parent, adapter.getItemViewType(headerPosition));
                adapter.bindViewHolder(mPinnedHeader, headerPosition);
                mPinnedSection = section;
                mPinnedAdapter = adapter;
            }
            View header = mPinnedHeader.itemView;
            // The pinned view is never added to the RecyclerView, so it is measured (the list's
            // exact width, its own height) and laid out by hand before each draw.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            int offset = 0;
            // The first later header that overlaps the pinned one pushes it up: a header at top 20
            // under a 50 px pinned header gives offset -30.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (adapter.isHeaderPosition(parent.getChildAdapterPosition(child)) && child.getTop() < header.getHeight()) {
                    offset = child.getTop() - header.getHeight();
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, offset);
            header.draw(canvas);
            canvas.restore();
        }
    };

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                StickyHeaderGridAdapter adapter = getStickyAdapter();
                return adapter != null && adapter.isHeaderPosition(position) ? getSpanCount() : 1;
            }
        });
    }

    private StickyHeaderGridAdapter getStickyAdapter() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof StickyHeaderGridAdapter) {
            return (StickyHeaderGridAdapter) mRecyclerView.getAdapter();
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // Removing first keeps repeated attaches from adding the decoration twice.
        view.removeItemDecoration(mStickyHeader);
        view.addItemDecoration(mStickyHeader);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        mPinnedHeader = null;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(mStickyHeader);
        mRecyclerView = null;
    }
}
