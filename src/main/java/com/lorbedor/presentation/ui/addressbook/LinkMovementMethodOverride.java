/*
 * Touch listener that fires ClickableSpans in a TextView directly, without installing a movement
 * method. It maps a press or release to a character offset, looks for a span there, and calls
 * onClick on release. It returns true for both press and release on a span, and false otherwise so
 * the view's own touch handling still runs.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Object text = widget.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;

            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // The offset is nudged by one toward the touch. If the horizontal position of the
                // glyph at off is left of x, the next offset is used; otherwise the previous one
                // is used.
                if (layout.getPrimaryHorizontal(off) < x)
                    off++;
                else
                    off--;

                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    // The press is also consumed on a span, so the view does not begin its own
                    // gesture handling for the matching release.
                    return true;
                }
            }
        }
        return false;
    }
}
