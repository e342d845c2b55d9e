/*
 * Holds the folder node and the new file name string, both public fields that stay null unless
 * set.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * 选择上传文件存放文件夹
 */
public class KcSelectUploadFolderEvent {
    @SuppressWarnings("unused")
    public Node mSelectFolder;
    @SuppressWarnings("unused")
    public String mNewFileName;

}
