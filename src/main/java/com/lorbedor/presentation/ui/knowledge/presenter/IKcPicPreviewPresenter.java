/*
 * Contract for a picture-preview presenter. It has the same members as IKcFilePreviewPresenter
 * plus getLocalDownloadedInfoList: star a node, read the upload and download record lists, store a
 * changed downloaded list, and read local downloads.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IKcPicPreviewPresenter extends IPresenter{
    List<DownloadInfo> getLocalDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    void getDownloadedInfoList();

    void updateDownloadedInfoList(List<DownloadInfo> downloadInfoList);

    void starFile(String nodeId, final boolean star);

    List<DownloadInfo> getLocalDownloadedInfos();
}
