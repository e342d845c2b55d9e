/*
 * Builds its rows anew on every show call from the menu held since construction, so items inflated
 * or added through getMenu() before show appear in it. Each visible item becomes a TextView row in
 * a vertical LinearLayout. A row tap closes the popup first and then hands the MenuItem to the
 * listener; the listener's boolean result is not used. Because the popup is focusable and
 * touchable outside, with a background set, a touch outside it or the back key also closes it.
 */
package com.lorbedor.presentation.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A pop-up menu shown at a point (where the user long-pressed): the visible items of its menu,
 * one per line; a tap reports the item and closes the menu.
 */
public class FloatMenu extends PopupWindow {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Context mContext;
    private final Menu mMenu;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    @SuppressLint("RestrictedApi")
    public FloatMenu(Context context) {
        super(context);
        mContext = context;
        // MenuBuilder is a restricted appcompat class, hence the SuppressLint on the constructor;
        // it gives a Menu that belongs to no activity.
        mMenu = new MenuBuilder(context);
        setWidth(DisplayUtil.dp2Px(160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setElevation(DisplayUtil.dp2Px(4));
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void inflate(int menuRes) {
        new MenuInflater(mContext).inflate(menuRes, mMenu);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Shows the menu with its top-left corner at ({@code x}, {@code y}) on the screen.
     */
    public void show(View anchor, int x, int y) {
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = DisplayUtil.dp2Px(12);
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            // Hidden items get no row at all, while disabled items still get a row; that row is
            // disabled, so it shows but its click listener is not called.
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(mContext);
            row.setText(item.getTitle());
            row.setTextColor(Color.parseColor("#333333"));
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setEnabled(item.isEnabled());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing before the callback means the popup is already gone when the
                    // listener runs, even if the listener opens another window.
                    dismiss();
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Each show replaces the previous content view, so changes to the menu between two shows
        // take effect.
        setContentView(list);
        // TOP | START gravity makes x and y offsets from the top-left corner of the window, not
        // from its centre.
        showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }
}
