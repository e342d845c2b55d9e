/*
 * Builds its content in code, a frame holding one centred spinner set as the dialog's view, and
 * then clears the window's own background.
 */
package com.lorbedor.app.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading dialog of the screens: a spinner on a transparent window, the screen behind it
 * dimmed.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature can no longer be requested
        // once content has been added; it removes the title bar so only the spinner's area is
        // left.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            // Without this the theme's dialog background would show as a box around the spinner.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
