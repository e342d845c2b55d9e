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

import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * Popup at the top of the screen for changing a progress control: a seek bar set to the current
 * value with the value shown as a percentage beside it. Moves and the end of a drag go to the
 * listener.
 */
public class TaskControlSeekBarPopupWindow extends PopupWindow {

    private final CustomSeekBar mSeekBar;
    private final TextView mTvValue;
    private CustomSeekBar.onProgressChangeListener mListener;

    public TaskControlSeekBarPopupWindow(Context context, int progress) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = DisplayUtil.dp2Px(16);
        root.setPadding(padding, padding, padding, padding);
        mSeekBar = new CustomSeekBar(context);
        mTvValue = new TextView(context);
        mTvValue.setMinWidth(DisplayUtil.dp2Px(48));
        mTvValue.setGravity(Gravity.END);
        root.addView(mSeekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mTvValue, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSeekBar.setSelect(progress);
        mTvValue.setText(progress + "%");
        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int value) {
                mTvValue.setText(value + "%");
                if (mListener != null) {
                    mListener.onProgressChange(value);
                }
            }

            @Override
            public void onDragEnd(int value) {
                if (mListener != null) {
                    mListener.onDragEnd(value);
                }
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnProgressChangeListener(CustomSeekBar.onProgressChangeListener listener) {
        mListener = listener;
    }

    /**
     * Shows the popup across the top of the window, offsetTop pixels down (below the toolbar).
     */
    public void showPop(View anchor, int offsetTop) {
        showAtLocation(anchor, Gravity.TOP, 0, offsetTop);
    }
}
