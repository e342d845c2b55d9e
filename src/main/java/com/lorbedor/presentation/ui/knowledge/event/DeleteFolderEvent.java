/*
 * Carries one folder id string, which is given to the constructor and stored as is.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class DeleteFolderEvent {

    public String mFolderId;

    public DeleteFolderEvent(String folderId) {
        mFolderId = folderId;
    }
}
