/*
 * The constructor builds a vertical column holding a name label above a StarBar, switches the bar
 * to whole-star steps, sets the current mark and wraps the column in a full-width popup. Callers
 * set the listener and then call showPop. The inner listener passes each mark the user picks to
 * the outer listener and then closes the popup, so one pick ends the popup's use.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Popup at the top of the screen for changing a grade control: the control's name and a row of
 * whole stars set to the current mark. A new mark goes to the listener and closes the popup.
 */
public class TaskControlStarPopupWindow extends PopupWindow {

    private final StarBar mStarBar;
    private StarBar.OnStarChangeListener mListener;

    public TaskControlStarPopupWindow(Context context, float mark, String controlName) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dp2Px(16);
        root.setPadding(padding, padding, padding, padding);
        TextView tvName = new TextView(context);
        tvName.setText(controlName);
        mStarBar = new StarBar(context);
        // Whole-star steps are set before the mark, so the mark is placed on the whole-star scale.
        mStarBar.setIntegerMark(true);
        mStarBar.setStarMark(mark);
        root.addView(tvName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(mStarBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // StarBar reports only changes made by the user, so setting the mark from code never
        // closes the popup.
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float newMark) {
                if (mListener != null) {
                    mListener.onStarChange(newMark);
                }
                // The popup closes even when no listener is set, so a pick always ends it.
                dismiss();
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the popup is focusable and outside-touchable and has a background set, a tap
        // outside it or the back key closes it without a pick.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnStarChangeListener(StarBar.OnStarChangeListener listener) {
        mListener = listener;
    }

    public void showPop(View anchor, int offsetTop) {
        showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
    }
}
