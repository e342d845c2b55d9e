/*
 * Carries one Node in a public field that the sender sets after construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcSelectNextLevelFileEvent {
    @SuppressWarnings("unused")
    public Node mNode;
}
