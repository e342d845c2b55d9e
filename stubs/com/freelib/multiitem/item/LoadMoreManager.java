// Stand-in for MultiItem's LoadMoreManager: the footer row; showing it asks for more data once, setLoadCompleted ends the load (a click on the footer asks again unless all is loaded).
package com.freelib.multiitem.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.freelib.multiitem.listener.OnLoadMoreListener;

public abstract class LoadMoreManager {
    protected View loadMoreView;
    private final OnLoadMoreListener listener;
    private boolean loading;
    private boolean loadAll;

    public LoadMoreManager(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    protected abstract int getItemLayoutId();

    protected abstract void updateLoadInitView();

    protected abstract void updateLoadingMoreView();

    protected abstract void updateLoadCompletedView(boolean isLoadAll);

    /**
     * Nothing in this stub calls this, whereas the library shows this view when a load is reported
     * as failed.
     */
    protected abstract void updateLoadFailedView();

    protected View getView(View parent, int id) {
        return parent.findViewById(id);
    }

    public View onCreateView(ViewGroup parent) {
        loadMoreView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        loadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        updateLoadInitView();
        return loadMoreView;
    }

    public void onBind() {
        if (loading) updateLoadingMoreView();
        else if (loadAll) updateLoadCompletedView(true);
        else loadMore();
    }

    private void loadMore() {
        if (loading || loadAll) return;
        loading = true;
        updateLoadingMoreView();
        listener.onLoadMore();
    }

    public void setLoadCompleted(boolean isLoadAll) {
        loading = false;
        loadAll = isLoadAll;
        if (loadMoreView != null) updateLoadCompletedView(isLoadAll);
    }
}
