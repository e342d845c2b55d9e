package com.lorbedor.app.utils.model;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable stretch of text (a person's name, a link word) that runs its click listener; it keeps
 * the text's own colour and draws no underline.
 */
public class IntentSpan extends ClickableSpan {

    private final View.OnClickListener mOnClickListener;

    public IntentSpan(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
