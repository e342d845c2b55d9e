/*
 * Carries one UploadInfo in a public field that the sender sets after construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.cache.file.UploadInfo;

public class FinishUploadEvent {

    @SuppressWarnings("unused")
    public UploadInfo mUploadInfo;
}
