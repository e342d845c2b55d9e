package com.lorbedor.app.views.gifview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for chat and post text; insertGif shows text whose emoji codes have already been
 * turned into image spans.
 */
public class MyTextViewEx extends AppCompatTextView {

    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void insertGif(CharSequence text) {
        setText(text);
    }
}
