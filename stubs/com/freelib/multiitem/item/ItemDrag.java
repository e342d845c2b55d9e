// Stand-in for MultiItem's ItemDrag: whether an item may be dragged, moved in its list, or moved to another list.
package com.freelib.multiitem.item;

public interface ItemDrag {
    boolean isCanDrag();

    boolean isCanMove();

    boolean isCanChangeRecycler();
}
