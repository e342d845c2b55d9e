/*
 * Carries one ShareFolder in a public field that the sender sets after construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.ShareFolder;

public class CreateFolderEvent {
    public ShareFolder mShareFolder;
}
