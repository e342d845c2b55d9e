package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small count bubble (unread, pending approvals): white text on a red pill unless the screen
 * gives it another background.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(10);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(Color.parseColor("#F44336"));
            pill.setCornerRadius(100);
            setBackground(pill);
        }
    }

    /**
     * A solid pill of the given colour, its corners rounded by the given radius in dp.
     */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable pill = new GradientDrawable();
        pill.setColor(badgeColor);
        pill.setCornerRadius(dipRadius * getResources().getDisplayMetrics().density);
        setBackground(pill);
    }
}
