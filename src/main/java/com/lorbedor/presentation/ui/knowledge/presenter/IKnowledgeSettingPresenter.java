/*
 * Contract for the knowledge settings presenter. It manages four transfer record lists (uploaded,
 * uploading, downloaded and downloading), each with an Observable getter and an update that emits
 * a Boolean. It also covers account usage and registering an uploaded file as a node.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IKnowledgeSettingPresenter extends IPresenter {
    /**
     * Saves all four lists in one call. The argument order is downloaded, uploaded, uploading,
     * downloading, which differs from the getter order, so callers must match it.
     */
    void save(List<DownloadInfo> downloadedInfos, List<UploadInfo> uploadedInfos, List<UploadInfo> uploadingInfos, List<DownloadInfo> downloadingInfos);

    Observable<List<UploadInfo>> getUploadedInfoList();

    Observable<List<DownloadInfo>> getDownloadedInfoList();

    Observable<List<UploadInfo>> getUploadingInfoList();

    Observable<List<DownloadInfo>> getDownloadingInfoList();

    Observable<Boolean> updateUploadedInfoList(List<UploadInfo> uploadedInfoList);

    Observable<Boolean> updateUploadingInfoList(List<UploadInfo> uploadingInfoList);

    Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> downloadedInfoList);

    Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> downloadingInfoList);

    /**
     * Usage is available through this void call and through two Observables, one for the service
     * and one for the subscriber.
     */
    void getAccountUsage();

    Observable<KcAccountUsage> getAccountUsageOfService();

    Observable<KcAccountUsage> getAccountUsageOfSubscriber();

    /**
     * Creates a node in the given folder from an uploaded file's id, key, name, size and a data
     * source value.
     */
    Observable<Node> addNode(String fileId, String fileKey, String folderId, String name, long size, int dataSourceValue);
}
