package com.lorbedor.app.views;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a number of bytes as a readable size (e.g. "1.5 MB").
 */
public class SizeTextView extends AppCompatTextView {

    public SizeTextView(Context context) {
        super(context);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(long bytes) {
        setText(Formatter.formatFileSize(getContext(), bytes));
    }
}
