/*
 * Keeps four transfer lists: pending downloads, pending uploads, uploaded entries and downloaded
 * entries. Each list has an Observable read and an update that takes its matching file wrapper and
 * emits a Boolean. save writes all four wrappers in one call.
 */
package com.lorbedor.data.cache.source.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;

import java.util.List;

import rx.Observable;

public interface IDownloadUploadDataSource {

    Observable<List<DownloadInfo>> getDownloadInfoList();

    Observable<List<UploadInfo>> getUploadInfoList();

    /**
     * Uploaded entries come back as UploadInfo, the same element type as the pending upload list.
     */
    Observable<List<UploadInfo>> getUploadedInfoList();

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<Boolean> updateDownloadInfoList(DownloadInfoFile downloadInfoFile);

    Observable<Boolean> updateUploadInfoList(UploadInfoFile uploadInfoFile);

    Observable<Boolean> updateUploadedInfoList(UploadedInfoFile uploadedInfoFile);

    Observable<Boolean> updateDownloadedInfoList(DownloadedInfoFile downloadedInfoFile);

    void save(DownloadInfoFile downloadInfoFile, UploadInfoFile uploadInfoFile, UploadedInfoFile uploadedInfoFile, DownloadedInfoFile downloadedInfoFile);
}
