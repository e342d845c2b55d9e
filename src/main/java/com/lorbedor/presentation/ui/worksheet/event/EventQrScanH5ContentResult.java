package com.lorbedor.presentation.ui.worksheet.event;

/**
 * Posted by the scanner opened from an H5 page: the scanned content, or isUserCancel when the
 * user left without scanning.
 */
public class EventQrScanH5ContentResult {

    public String content;
    public boolean isUserCancel;

    public EventQrScanH5ContentResult(String content, boolean isUserCancel) {
        this.content = content;
        this.isUserCancel = isUserCancel;
    }
}
