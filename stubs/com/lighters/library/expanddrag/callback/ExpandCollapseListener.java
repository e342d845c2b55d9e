// Stand-in for the expand-drag list library: told the index of the parent that was expanded or collapsed.
package com.lighters.library.expanddrag.callback;

public interface ExpandCollapseListener {
    void onListItemExpanded(int position);

    void onListItemCollapsed(int position);
}
