package com.lorbedor.data.repository.download;

/**
 * The arguments of one download. Only overwriteFile changes: a retry that restarts the file
 * from the beginning sets it.
 */
public class DownloadTaskWrapper {

    private final String url;
    private final String filePath;
    private final long fileSize;
    private volatile boolean overwriteFile;

    public DownloadTaskWrapper(String url, String filePath, long fileSize, boolean overwriteFile) {
        this.url = url;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.overwriteFile = overwriteFile;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isOverwriteFile() {
        return overwriteFile;
    }

    public void setOverwriteFile(boolean overwriteFile) {
        this.overwriteFile = overwriteFile;
    }
}
