// Stand-in for the expand-drag list library: the load-more state of a parent's children.
package com.lighters.library.expanddrag.Model;

public enum LoadMoreStatus {
    INIT, LOADING, FINISH
}
