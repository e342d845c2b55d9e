package com.lorbedor.presentation.util.qiniu;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * Uploads a file to the object storage (Qiniu, or the private deployment's upload address),
 * emitting progress and finally the stored key.
 */
public interface IQiNiuUploadManager {

    Observable<QiNiuUploadResult> upload(QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal cancellationSignal);
}
