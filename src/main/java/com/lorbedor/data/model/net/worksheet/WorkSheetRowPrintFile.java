/*
 * Wraps a file path and display name as an IPreviewModel. Both the preview and origin URLs return
 * the path, there is no file or node id, the size is reported as 0, and download and preview are
 * always allowed.
 */
package com.lorbedor.data.model.net.worksheet;

import com.lorbedor.data.model.IPreviewModel;

public class WorkSheetRowPrintFile implements IPreviewModel {
    private final String mFilePath;
    private final String mFileName;

    public WorkSheetRowPrintFile(String filePath, String fileName) {
        mFilePath = filePath;
        mFileName = fileName;
    }

    @Override
    public String getFileId() {
        return null;
    }

    /**
     * Preview and original share one path, so no separate preview rendition is involved.
     */
    @Override
    public String getPreview_url() {
        return getOriginUrl();
    }

    @Override
    public String getOriginUrl() {
        return mFilePath;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public long getFileSize() {
        return 0;
    }

    @Override
    public boolean isKnowledge() {
        return false;
    }

    @Override
    public String getNodeId() {
        return null;
    }

    @Override
    public boolean allowDownload() {
        return true;
    }

    @Override
    public boolean allowPreview() {
        return true;
    }
}
