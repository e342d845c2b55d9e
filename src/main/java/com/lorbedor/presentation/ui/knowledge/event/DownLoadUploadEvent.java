/*
 * Bundles download and upload task lists in public fields. A sender sets only the fields it needs,
 * and the others stay null, with isAll false. The single mreDownloadInfo field holds one download
 * task kept apart from the lists.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;

import java.util.List;

public class DownLoadUploadEvent {
    @SuppressWarnings("unused")
    public List<DownloadInfo> mDownloadInfos;
    public List<DownloadInfo> removedDownloadInfos;
    public List<DownloadInfo> pausedDownloadInfos;
    @SuppressWarnings("unused")
    public List<UploadInfo> mUploadInfos;
    public List<UploadInfo> removedUploadInfos;
    public List<UploadInfo> pausedUploadInfos;
    public DownloadInfo mreDownloadInfo;
    @SuppressWarnings("unused")
    public boolean isAll = false;
}
