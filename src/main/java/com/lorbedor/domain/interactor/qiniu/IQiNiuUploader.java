/*
 * Contract for uploading a local file to Qiniu cloud storage as an RxJava stream of progress and
 * result updates, plus a token-expiry check hook.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

public interface IQiNiuUploader {

    /**
     * 文件上传至七牛
     */
    Observable<QiNiuUploadResult> upload(Application application, QiNiuUploadInfo qiNiuUploadInfo,
                                         UpCancellationSignal cancellationSignal);

    void checkTokenExpires();
}
