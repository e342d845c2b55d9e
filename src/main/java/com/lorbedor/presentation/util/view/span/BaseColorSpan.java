/*
 * Foreground colour span with one fixed opaque ARGB value, shared by every subclass.
 */
package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

public class BaseColorSpan extends ForegroundColorSpan {
    public BaseColorSpan() {
        super(0xFF1F8EE7);
    }
}
