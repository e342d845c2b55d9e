/*
 * Supplies the footer for the list's load-more support. LoadMoreManager asks for the footer
 * layout, then calls one update hook per load state. Each hook sets the tvLoad text and the
 * progress bar's visibility on loadMoreView, and the spinner is visible only while loading.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.freelib.multiitem.item.LoadMoreManager;
import com.freelib.multiitem.listener.OnLoadMoreListener;
import com.lorbedor.R;

public class BaseLoadMoreHolderMnager extends LoadMoreManager {
    public BaseLoadMoreHolderMnager(OnLoadMoreListener listener) {
        super(listener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_footview;
    }

    @Override
    protected void updateLoadInitView() {
        TextView tvLoad = (TextView) getView(loadMoreView, R.id.tvLoad);
        tvLoad.setText("");
        ProgressBar progressBar = (ProgressBar) getView(loadMoreView, R.id.progressBar);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void updateLoadingMoreView() {
        ((TextView) getView(loadMoreView, R.id.tvLoad)).setText(R.string.loading);
        ((ProgressBar) getView(loadMoreView, R.id.progressBar)).setVisibility(View.VISIBLE);
    }

    /**
     * isLoadAll picks the all-loaded message; otherwise the footer invites a tap to load more. The
     * spinner is hidden either way.
     */
    @Override
    protected void updateLoadCompletedView(boolean isLoadAll) {
        ((TextView) getView(loadMoreView, R.id.tvLoad)).setText(isLoadAll ? R.string.loaded_all : R.string.click_to_load_more);
        ((ProgressBar) getView(loadMoreView, R.id.progressBar)).setVisibility(View.GONE);
    }

    /**
     * A failed load shows a retry message with the spinner hidden.
     */
    @Override
    protected void updateLoadFailedView() {
        ((TextView) getView(loadMoreView, R.id.tvLoad)).setText(R.string.load_failed_retry);
        ((ProgressBar) getView(loadMoreView, R.id.progressBar)).setVisibility(View.GONE);
    }
}
