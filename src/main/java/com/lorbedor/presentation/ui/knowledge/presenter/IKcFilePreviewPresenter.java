/*
 * Contract for a file-preview presenter: starring a node and reading download and upload records.
 * Most records come back as Observables, while the downloaded list is requested by a void call. It
 * also stores a changed downloaded list and reads downloaded records locally.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IKcFilePreviewPresenter extends IPresenter {
    void starFile(String nodeId, final boolean star);

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    void getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<UploadInfo>> getUploadedInfoList();

    void updateDownloadedInfoList(List<DownloadInfo> downloadInfoList);


    List<DownloadInfo> getLocalDownloadedInfos();
}
