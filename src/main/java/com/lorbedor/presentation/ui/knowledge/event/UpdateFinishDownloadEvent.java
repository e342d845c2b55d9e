/*
 * Carries a list of DownloadInfo entries in a public field that stays null unless set.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.DownloadInfo;

import java.util.ArrayList;

public class UpdateFinishDownloadEvent {
    public ArrayList<DownloadInfo> mDownloadInfos;
}
