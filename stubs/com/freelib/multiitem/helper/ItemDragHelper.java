// Stand-in for MultiItem's ItemDragHelper: moves a dragged item within its list or into another inner list.
package com.freelib.multiitem.helper;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemDragListener;

/**
 * After startDrag, the activity's touch events move the item under the finger within its inner list or
 * into the inner list of another outer item; the finger's release reports the drop. (No floating copy of the
 * item is drawn.)
 */
public class ItemDragHelper {
    private final RecyclerView outerRecycler;
    private OnItemDragListener listener;
    private boolean dragging;
    private RecyclerView innerRecycler;
    private int recyclerPos;
    private int itemPos;

    public ItemDragHelper(RecyclerView outerRecycler) {
        this.outerRecycler = outerRecycler;
    }

    public void setOnItemDragListener(OnItemDragListener listener) {
        this.listener = listener;
    }

    public void startDrag(BaseViewHolder holder) {
        ViewParent parent = holder.itemView.getParent();
        if (!(parent instanceof RecyclerView) || listener == null) return;
        int position = holder.getAdapterPosition();
        if (position < 0) return;
        innerRecycler = (RecyclerView) parent;
        recyclerPos = outerPosition(innerRecycler);
        itemPos = position;
        listener.originalRecyclerPosition = recyclerPos;
        listener.originalItemPosition = itemPos;
        dragging = true;
        listener.onDragStart();
    }

    /** Position in the outer list of the item holding view (the outer list itself: 0). */
    private int outerPosition(View view) {
        View child = view;
        while (child.getParent() instanceof View && child.getParent() != outerRecycler) {
            child = (View) child.getParent();
        }
        return child.getParent() == outerRecycler ? outerRecycler.getChildAdapterPosition(child) : 0;
    }

    private static boolean contains(View view, float rawX, float rawY) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect) && rect.contains((int) rawX, (int) rawY);
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The inner list under the finger: the current one or that of another outer item. */
    private RecyclerView innerUnder(float rawX, float rawY) {
        if (contains(innerRecycler, rawX, rawY)) return innerRecycler;
        for (int i = 0; i < outerRecycler.getChildCount(); i++) {
            View child = outerRecycler.getChildAt(i);
            if (contains(child, rawX, rawY)) {
                RecyclerView inner = findRecycler(child);
                if (inner != null && inner != outerRecycler) return inner;
            }
        }
        return null;
    }

    private static int itemUnder(RecyclerView recycler, float rawX, float rawY) {
        int[] location = new int[2];
        recycler.getLocationOnScreen(location);
        View child = recycler.findChildViewUnder(rawX - location[0], rawY - location[1]);
        return child != null ? recycler.getChildAdapterPosition(child) : recycler.getAdapter().getItemCount();
    }

    public boolean onTouch(MotionEvent event) {
        if (!dragging) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                RecyclerView target = innerUnder(event.getRawX(), event.getRawY());
                if (target == null || target.getAdapter() == null) break;
                int targetPos = itemUnder(target, event.getRawX(), event.getRawY());
                if (target == innerRecycler) {
                    targetPos = Math.min(targetPos, target.getAdapter().getItemCount() - 1);
                    if (targetPos != itemPos && targetPos >= 0 && listener.onItemChanged(target, itemPos, targetPos)) {
                        itemPos = targetPos;
                    }
                } else {
                    int targetRecyclerPos = outerPosition(target);
                    if (listener.onRecyclerChanged(innerRecycler, target, itemPos, targetPos, recyclerPos, targetRecyclerPos)) {
                        innerRecycler = target;
                        recyclerPos = targetRecyclerPos;
                        itemPos = Math.min(targetPos, target.getAdapter().getItemCount() - 1);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                listener.onDragFinish(innerRecycler, recyclerPos, itemPos);
                break;
            default:
                break;
        }
        return true;
    }
}
