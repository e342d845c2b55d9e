/*
 * Checked exception with no message, so callers tell it apart by type only.
 */
package com.lorbedor.data.exception.download;

public class DownloadCanceledException extends Exception {
    public DownloadCanceledException() {
    }
}
