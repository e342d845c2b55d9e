/*
 * Carries a single tag name, set once through the constructor.
 */
package com.lorbedor.presentation.ui.post.event;

public class SelectTagResultEvent {
    public String mTagName;

    public SelectTagResultEvent(String tagName) {
        mTagName = tagName;
    }

}
