/*
 * Colour span that remembers the mention text it was built for, without the '@'.
 */
package com.lorbedor.presentation.util.view.span;

public class BaseAtSpan extends BaseColorSpan {
    public String mText;

    public BaseAtSpan(String text) {
        this.mText = text;
    }
}
