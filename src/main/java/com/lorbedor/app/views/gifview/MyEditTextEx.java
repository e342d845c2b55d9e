package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The input counterpart of MyTextViewEx: insertGif puts text carrying emoji image spans into the
 * field, cursor at its end.
 */
public class MyEditTextEx extends AppCompatEditText {

    public MyEditTextEx(Context context) {
        super(context);
    }

    public MyEditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertGif(CharSequence text) {
        setText(text);
        setSelection(length());
    }
}
