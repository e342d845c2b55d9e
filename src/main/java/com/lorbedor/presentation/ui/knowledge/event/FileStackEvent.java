/*
 * Holds a tag, a title, a node and a page-type number in public fields. Fields the sender leaves
 * unset stay null or 0.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

public class FileStackEvent {
    public String tag;
    public String title;
    public Node node;
    public int mPageType;
}
