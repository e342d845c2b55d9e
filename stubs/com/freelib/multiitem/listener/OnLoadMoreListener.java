// Stand-in for MultiItem's OnLoadMoreListener.
package com.freelib.multiitem.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
