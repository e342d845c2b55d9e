/*
 * Decides when a scrolled list should request its next page. While loading is set it waits for the
 * item count to grow past previousTotal, then clears the flag; once clear and the last row is
 * visible, it increments the page, calls onLoadMore and sets loading again.
 */
package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.view.recyclerview.RecyclerViewPositionHelper;

public abstract class LoadMoreOnScrollListener extends RecyclerView.OnScrollListener {

    int visibleItemCount, totalItemCount, lastVisibleItemPosition;
    private RecyclerViewPositionHelper mHelper;
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * Starts at 1 and is never reset, so the first request passes 2.
     */
    private int currentPage = 1;
    private boolean shouldLoading = false;

    public LoadMoreOnScrollListener(RecyclerView recyclerView) {
        mHelper = new RecyclerViewPositionHelper(recyclerView);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!shouldLoading) {
            return;
        }
        visibleItemCount = recyclerView.getChildCount();
        totalItemCount = mHelper.getItemCount();
        lastVisibleItemPosition = mHelper.findLastVisibleItemPosition();

        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // Example: previousTotal 20 and loading; a page arrives and the count is 40, so loading
        // clears and previousTotal becomes 40; when position 39 is visible, onLoadMore(2) fires on
        // the first request. The child-count check skips empty layouts.
        if (!loading && visibleItemCount > 0 && lastVisibleItemPosition >= totalItemCount - 1) {
            // 加载更多
            onLoadMore(++currentPage);
            loading = true;
        }

    }

    public void setCanLoading(boolean canLoading) {
        shouldLoading = canLoading;
        if (true == canLoading) {
            previousTotal = mHelper.getItemCount();
        }
    }

    public void setLoading(boolean loading) {
        // Setting loading snapshots the count, so the next request waits until the count grows
        // past it.
        this.loading = loading;
        if (true == loading) {
            previousTotal = mHelper.getItemCount();
        }
    }

    public abstract void onLoadMore(int currentPage);
}
