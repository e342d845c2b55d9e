package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

public class LinkSavedEvent {

    @SuppressWarnings("unused")
    public Node mNode;

    public LinkSavedEvent(Node node) {
        mNode = node;
    }
}
