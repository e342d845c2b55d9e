// Stand-in for the expand-drag list library: asked to load more children of the parent at an index.
package com.lighters.library.expanddrag.callback;

public interface LoadMoreListener {
    void loadMore(int parentIndex);
}
