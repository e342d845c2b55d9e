package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.freelib.multiitem.helper.ItemDragHelper;

/**
 * Root of the board and structure views: once a drag helper is set, every touch goes to it first
 * so a card being dragged follows the finger across the lists.
 */
public class MyDispatchRelativeLayout extends RelativeLayout {
    private ItemDragHelper mDragHelper;

    public MyDispatchRelativeLayout(Context context) {
        super(context);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDispatchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragHelper(ItemDragHelper dragHelper) {
        mDragHelper = dragHelper;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragHelper != null && mDragHelper.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
