/*
 * Carries one file name string, which is given to the constructor and stored as is.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class EventRenameFileName {

    @SuppressWarnings("unused")
    public String fileName;

    public EventRenameFileName(String fileName) {
        this.fileName = fileName;
    }
}
