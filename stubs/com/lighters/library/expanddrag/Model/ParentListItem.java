// Stand-in for the expand-drag list library: a parent row with its children, its expanded state and its load-more state.
package com.lighters.library.expanddrag.Model;

import java.util.List;

public abstract class ParentListItem {
    private transient Boolean expanded;
    private transient LoadMoreStatus loadMoreStatus = LoadMoreStatus.INIT;

    public abstract List<?> getChildItemList();

    public abstract boolean isInitiallyExpanded();

    /** Whether more children can be loaded below the shown ones. */
    public boolean isLoadMore() {
        return false;
    }

    public boolean isExpanded() {
        return expanded != null ? expanded : isInitiallyExpanded();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public LoadMoreStatus getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }
}
