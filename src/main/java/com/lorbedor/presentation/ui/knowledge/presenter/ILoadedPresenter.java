/*
 * Contract for the finished-transfers screen: request the uploaded and downloaded records, and
 * write back a changed list of either kind.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ILoadedPresenter extends IPresenter {
    void getUploaded();

    void getDownloaded();

    void updateUploadedInfoList(List<UploadInfo> uploadInfoList);

    void updateDownloadedInfoList(List<DownloadInfo> downloadInfoList);
}
