/*
 * Carries one DownloadInfo in a public field that the sender sets after construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

public class FinishDownloadEvent {

    @SuppressWarnings("unused")
    public DownloadInfo mDownloadInfo;

}
