/*
 * Checks each edit against the text it would produce, and rejects it when too many characters
 * follow the first point.
 */
package com.lorbedor.app.views.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take at most {@code digitsAfterPoint} digits after the decimal point.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int mDigitsAfterPoint;

    public DecimalDigitsInputFilter(int digitsAfterPoint) {
        mDigitsAfterPoint = digitsAfterPoint;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // E.g. with 2 allowed, dest "3.14" and a typed "5" at the end give "3.145": 5 - 1 - 1 = 3
        // characters after the point, more than 2, so "" drops the edit; null keeps it as typed.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > mDigitsAfterPoint) {
            return "";
        }
        return null;
    }
}
