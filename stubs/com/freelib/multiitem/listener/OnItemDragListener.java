// Stand-in for MultiItem's OnItemDragListener: told of a dragged item's moves; by default moves the data between the BaseItemAdapter lists (as its ItemDrag flags allow).
package com.freelib.multiitem.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.item.ItemDrag;

import java.util.List;

public abstract class OnItemDragListener {
    /** Where the drag began: the outer list position and the item position in its inner list. */
    public int originalRecyclerPosition;
    public int originalItemPosition;

    /** Scale of the dragged lists' container (1 when not zoomed). */
    public float getScale() {
        return 1f;
    }

    public void onDragStart() {
    }

    /** The drop: the inner list, its outer position and the item's position in it. */
    public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
    }

    /** Move within one list; false keeps the item where it is. */
    public boolean onItemChanged(RecyclerView recyclerView, int fromPos, int toPos) {
        if (!(recyclerView.getAdapter() instanceof BaseItemAdapter)) return false;
        BaseItemAdapter adapter = (BaseItemAdapter) recyclerView.getAdapter();
        List<Object> items = adapter.getDataList();
        if (toPos < 0 || toPos >= items.size() || !allowed(items.get(fromPos), false)) return false;
        items.add(toPos, items.remove(fromPos));
        adapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    /** Move to another list; false keeps the item where it is. */
    public boolean onRecyclerChanged(RecyclerView fromView, RecyclerView toView, int itemFromPos, int itemToPos,
                                     int recyclerViewFromPos, int recyclerViewToPos) {
        if (!(fromView.getAdapter() instanceof BaseItemAdapter) || !(toView.getAdapter() instanceof BaseItemAdapter)) {
            return false;
        }
        BaseItemAdapter from = (BaseItemAdapter) fromView.getAdapter();
        BaseItemAdapter to = (BaseItemAdapter) toView.getAdapter();
        if (!allowed(from.getDataList().get(itemFromPos), true)) return false;
        int target = Math.max(0, Math.min(itemToPos, to.getDataList().size()));
        to.getDataList().add(target, from.getDataList().remove(itemFromPos));
        from.notifyItemRemoved(itemFromPos);
        to.notifyItemInserted(target);
        return true;
    }

    private static boolean allowed(Object item, boolean changeRecycler) {
        if (!(item instanceof ItemDrag)) return true;
        ItemDrag drag = (ItemDrag) item;
        return changeRecycler ? drag.isCanChangeRecycler() : drag.isCanMove();
    }
}
