/*
 * Contract for the in-progress transfers screen; it can only write back changed downloading or
 * uploading record lists.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ILoadingPresenter extends IPresenter {
    void updateDownloadingInfoList(List<DownloadInfo> downloadInfoList);

    void updateUploadingInfoList(List<UploadInfo> uploadingInfoList);
}
