/*
 * Lets a WebView inside a scrolling list share vertical drags with its ancestors.
 * onInterceptTouchEvent stops the grandparent from intercepting touches, and lets it take back
 * mostly vertical moves, by comparing successive positions in the oldX/oldY/newX/newY fields.
 * onTouchEvent records the press height in downY and, on each move, asks canScrollVertically which
 * ends of the content have been reached. It hands the drag back to the accessibility parent once
 * the content cannot scroll further that way.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dalteza.assist.L;

public class RecyclerViewFitWebView extends WebView {
    private int downY;
    /**
     * Previous and latest touch coordinates; ACTION_DOWN seeds the new pair so the first move
     * compares against the press point.
     */
    public float oldX, oldY, newX, newY;
    public RecyclerViewFitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //把所有的事件都拦截，不传给recyclerview
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                oldX=newX;
                oldY=newY;
                newX=ev.getX();
                newY=ev.getY();
                // Releases the grandparent only when vertical travel exceeds 1.73 times horizontal
                // travel: dx 10 and dy 20 give 17.3 < 20, so the list may take the gesture, while
                // dx 20 and dy 20 keep it blocked.
                if(Math.abs(oldX-newX)*1.73 < Math.abs(oldY-newY)){
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                newX=ev.getX();
                newY=ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns true when the current raw Y lies below the press point recorded in downY on
     * ACTION_DOWN, since screen Y grows downward; an equal Y returns false.
     */
    public boolean isMoveUp(MotionEvent event) {
        int y = (int) event.getRawY();
        if (y > downY) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = (int) event.getRawY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            boolean t = canScrollVertically(-1);//false 到达顶部
            boolean d = canScrollVertically(1);//false 到达底部
            L.d("到达顶部：" + t + "     到达底部：" + d);
            // If the content cannot scroll either way, the parent gets every move. At one end, the
            // parent only gets drags that would push past that end. In between, the WebView keeps
            // the gesture.
            if (!t && !d) {
                getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
            } else if (!t) {
                if (isMoveUp(event)) {
                    L.d("到达顶部，继续往上滑，交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                } else {
                    L.d("到达顶部，往下滑，没有交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
                }
            } else if (!d) {
                if (isMoveUp(event)) {
                    L.d("到达底部，往上滑，没有交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
                }else{
                    L.d("到达底部，继续往下滑，交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }

}
