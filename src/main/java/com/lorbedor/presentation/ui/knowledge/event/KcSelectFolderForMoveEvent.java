/*
 * Holds a target folder node and a location type number. The number stays 0 unless the sender sets
 * it.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

public class KcSelectFolderForMoveEvent {
    @SuppressWarnings("unused")
    public Node mNode;
    @SuppressWarnings("unused")
    public int locationType;
}
