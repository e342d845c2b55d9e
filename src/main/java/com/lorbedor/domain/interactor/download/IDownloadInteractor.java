package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.DownloadTaskModel;

import rx.Observable;

/**
 * Downloads a file described by a DownloadTaskModel, reporting progress through the model's
 * TaskStatus.
 */
public interface IDownloadInteractor {

    /**
     * Emits the model each time its progress changes; the last item has status COMPLETE.
     */
    Observable<DownloadTaskModel> download(DownloadTaskModel downloadTaskModel);

    Observable<Boolean> cancelDownload(DownloadTaskModel downloadTaskModel);

    /**
     * Whether a download of the same url to the same path is running.
     */
    Observable<Boolean> isDownloading(DownloadTaskModel downloadTaskModel);
}
