/*
 * Link movement method that only treats a release as a link click when it comes within CLICK_DELAY
 * milliseconds of the press. One lazily created instance is shared by every TextView that uses it,
 * so lastClickTime is shared too. Presses and releases are mapped to a character offset, then
 * gated by the timer before the superclass handles them.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;
    /**
     * Set on each ACTION_DOWN and read on the following ACTION_UP; it is held in milliseconds
     * since the epoch.
     */
    private long lastClickTime;
    private static final long CLICK_DELAY = 500;

    public static LinkMovementClickMethod getInstance() {
        if (null == sInstance)
            sInstance = new LinkMovementClickMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point is converted from view to layout coordinates. For example, x=120
            // with 16 px of left padding and a scrollX of 0 becomes 104 inside the text layout.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // With empty text the event is left unhandled, so the superclass never runs for it.
            if (widget.getText().length() == 0) {
                return false;
            }
            if (off >= widget.getText().length()) {
                // A touch past the last character is consumed without reaching the superclass, so
                // nothing fires there.
                return true;
            }
            try {
                // A release after CLICK_DELAY counts as a long press, not a link click
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime > CLICK_DELAY) {
                        return false;
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Highlighting the span on press gives visual feedback, and stamping the time
                    // starts the window that the release is checked against.
                    if (links.length != 0) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]));
                    }
                    lastClickTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
