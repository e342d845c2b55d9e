/*
 * Carries a folder's id and name as two public fields, with no checks.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventSetProjectFolder {


    public String folderId;
    public String folderName;
}
