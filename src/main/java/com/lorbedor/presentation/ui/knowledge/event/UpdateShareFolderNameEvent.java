/*
 * Event pairing a folder id with its new folder name, both set by the constructor.
 */
package com.lorbedor.presentation.ui.knowledge.event;

public class UpdateShareFolderNameEvent {
    public String folderId;
    public String folderName;

    public UpdateShareFolderNameEvent(String folderId, String folderName){
        this.folderId = folderId;
        this.folderName = folderName;
    }
}
