package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorbedor.app.views.BadgeView;

/**
 * The unread-count bubble of search results; the same bubble as BadgeView.
 */
public class NewBadgeView extends BadgeView {

    public NewBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
