/*
 * A ClickableSpan that forwards taps to a View.OnClickListener and draws its text in a fixed
 * colour without underline.
 */
package com.lorbedor.presentation.util.view.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a sentence ("open settings"): blue, without underline, running the listener.
 */
public class ClickSpan extends ClickableSpan {

    private final View.OnClickListener mListener;

    public ClickSpan(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes the tap do nothing.
        if (mListener != null) {
            mListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link colour and underline are replaced.
        ds.setColor(Color.parseColor("#2196F3"));
        ds.setUnderlineText(false);
    }
}
