package com.lorbedor.presentation.util.view.itemlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * One row of a settings-like list (icon, title, arrow given by its children in the layout): a
 * horizontal, vertically centred, clickable row.
 */
public class ItemLayoutSingleLine extends LinearLayout {

    public ItemLayoutSingleLine(Context context) {
        this(context, null);
    }

    public ItemLayoutSingleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
    }
}
