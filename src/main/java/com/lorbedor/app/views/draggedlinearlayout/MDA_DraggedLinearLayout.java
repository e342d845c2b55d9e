/*
 * initEvent inflates one row per controller item and gives each row a click handler and a
 * long-press handler. A long press stores the row and its index and stops the parent from taking
 * the gesture. From then on, onInterceptTouchEvent claims every touch, dispatchTouchEvent moves
 * the row with the finger, and on up or cancel drop picks the target row and moves the view there.
 * A non-null mDraggedView is the only sign that a drag is in progress, and every path that ends a
 * drag clears it together with mDraggedIndex.
 */
package com.lorbedor.app.views.draggedlinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list of rows from a {@link MDA_DraggedLinearLayoutController}. A long press picks a
 * row up (when dragging is enabled); it follows the finger and, dropped, takes the place it is
 * over: the rows are reordered on screen and the listener told the old and new index. The
 * controller's data is reordered by the caller, after which {@link #initEvent()} redraws from it.
 */
public class MDA_DraggedLinearLayout extends LinearLayout {

    private MDA_DraggedLinearLayoutController<?> mController;
    private MDA_DraggedLinearLayoutListener mListener;
    private OnDragItemClickListener mOnItemClickListener;
    private boolean mDragEnabled = true;

    private View mDraggedView;
    private int mDraggedIndex = -1;
    /**
     * Raw screen Y of the last down event, the origin from which a dragged row's offset is
     * measured.
     */
    private float mDownRawY;

    public MDA_DraggedLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MDA_DraggedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The controller must not be null, since attach is called on it; attaching lets its
     * notifyDataSetChanged redraw this layout.
     */
    public void setController(MDA_DraggedLinearLayoutController<?> controller) {
        mController = controller;
        controller.attach(this);
        initEvent();
    }

    public void setDraggedLinearLayoutListener(MDA_DraggedLinearLayoutListener listener) {
        mListener = listener;
    }

    public void setOnDragItemClickListener(OnDragItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setIsDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Ends any drag and draws the rows again from the controller's data. */
    public void initEvent() {
        mDraggedView = null;
        mDraggedIndex = -1;
        removeAllViews();
        if (mController == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mController.getData().size(); i++) {
            final View item = inflater.inflate(mController.getItemLayoutId(), this, false);
            mController.bindData(item, i);
            // The index is read when the tap happens, so after a drop has reordered the views the
            // listener gets the row's current place on screen, not the i it was built with.
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, indexOfChild(v));
                }
            });
            item.setOnLongClickListener(v -> {
                if (!mDragEnabled) {
                    return false;
                }
                mDraggedView = v;
                mDraggedIndex = indexOfChild(v);
                v.setAlpha(0.7f);
                // 8 dp turned into pixels, e.g. 16 px at density 2.
                v.setElevation(8 * getResources().getDisplayMetrics().density);
                // Keeps a scrolling parent from taking the gesture while the row is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            });
            addView(item);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownRawY = ev.getRawY();
        }
        // While a row is held, the gesture is taken from the children so the moves reach
        // dispatchTouchEvent here.
        return mDraggedView != null || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDraggedView == null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownRawY = ev.getRawY();
            }
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Example: down at raw Y 500 and finger at 560 draws the row 60 px lower; its
                // layout slot stays the same until drop.
                mDraggedView.setTranslationY(ev.getRawY() - mDownRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drop();
                return true;
            // Any other action during a drag, such as a second pointer, is swallowed.
            default:
                return true;
        }
    }

    /** The index of the row under the dragged row's centre. */
    private int targetIndex() {
        // Example: a row with top 100, height 50 and translation 120 has its centre at 245, so the
        // first child whose bottom is past 245 wins; below the last row the last index is used,
        // and with no children the result is -1.
        float center = mDraggedView.getTop() + mDraggedView.getTranslationY() + mDraggedView.getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (center < child.getBottom()) {
                return i;
            }
        }
        return getChildCount() - 1;
    }

    private void drop() {
        View view = mDraggedView;
        int oldIndex = mDraggedIndex;
        int newIndex = targetIndex();
        // The look is reset and the drag state cleared before any reordering, so later touches go
        // to the children again.
        view.setTranslationY(0);
        view.setAlpha(1f);
        view.setElevation(0);
        mDraggedView = null;
        mDraggedIndex = -1;
        // A drop onto its own slot, or a result of -1, moves nothing and tells no one.
        if (newIndex != oldIndex && newIndex >= 0) {
            removeView(view);
            // Removing first and then inserting at newIndex leaves the row exactly at newIndex:
            // dragging B of A B C D E to index 3 gives A C D B E.
            addView(view, newIndex);
            if (mListener != null) {
                mListener.onItemMoved(oldIndex, newIndex);
            }
        }
    }
}
