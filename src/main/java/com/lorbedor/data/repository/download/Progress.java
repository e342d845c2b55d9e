/*
 * Immutable snapshot of a download: bytes written so far, the expected total, and complete and
 * pause flags. DownloadRepositoryImpl emits these to subscribers, and on finish progress equals
 * totalLength with isComplete true.
 */
package com.lorbedor.data.repository.download;

public class Progress {
    /**
     * Counts bytes already in the file, including any from an earlier partial run, not only bytes
     * from the current request.
     */
    private long progress;
    private long totalLength;
    private boolean isComplete;
    private boolean isPause;

    public Progress(long progress, long totalLength, boolean isComplete, boolean isPause) {
        this.progress = progress;
        this.totalLength = totalLength;
        this.isComplete = isComplete;
        this.isPause = isPause;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isPause() {
        return isPause;
    }

    @Override
    public String toString() {
        return "Progress{" +
                "progress=" + progress +
                ", totalLength=" + totalLength +
                ", isComplete=" + isComplete +
                ", isPause=" + isPause +
                '}';
    }


}
