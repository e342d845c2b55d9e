/*
 * Lets a rich text editor ignore touch input. While the flag is false, both onTouchEvent and
 * onInterceptTouchEvent return false without calling the superclass, so the editor neither handles
 * nor intercepts touches.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import jp.wasabeef.richeditor.RichEditor;

public class MDRichEditor extends RichEditor {
    /**
     * Starts true, so touches behave normally until setEditable(false) is called.
     */
    private boolean mEditable = true;

    public MDRichEditor(Context context) {
        super(context);
    }

    public MDRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDRichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Because the && short-circuits, the superclass never receives the event while editing is
        // off.
        return mEditable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mEditable && super.onInterceptTouchEvent(ev);
    }
}
