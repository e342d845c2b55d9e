/*
 * Carries one node id string, which is given to the constructor and stored as is.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class EventFolderPermissonChange {

    @SuppressWarnings("unused")
    public String nodeId;

    public EventFolderPermissonChange(String nodeId) {
        this.nodeId = nodeId;
    }
}
