/*
 * Colour span for a tag, remembering the bare tag name without the # marks.
 */
package com.lorbedor.presentation.util.view.span;

public class TagColorSpan extends BaseColorSpan {
    public final String mTagName;

    public TagColorSpan(String tagName) {
        this.mTagName = tagName;
    }
}
