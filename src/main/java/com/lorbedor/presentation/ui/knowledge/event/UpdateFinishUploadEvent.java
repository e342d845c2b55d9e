/*
 * Event object carrying a public list of upload records.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

import java.util.ArrayList;

public class UpdateFinishUploadEvent {
    public ArrayList<UploadInfo> mUploadInfos;
}
