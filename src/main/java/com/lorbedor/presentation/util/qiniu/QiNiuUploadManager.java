/*
 * Delegates each upload to the injected IQiNiuUploader, adding the stored Application as the
 * context. It keeps no upload state of its own, and the cancellation signal and the result stream
 * pass through unchanged.
 */
package com.lorbedor.presentation.util.qiniu;

import android.app.Application;

import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.qiniu.android.storage.UpCancellationSignal;

import rx.Observable;

/**
 * The app-wide upload manager: hands each upload to the uploader with the application context.
 */
public class QiNiuUploadManager implements IQiNiuUploadManager {

    /**
     * The application context is passed to the uploader on each call.
     */
    private final Application mApplication;
    private final IQiNiuUploader mQiNiuUploader;

    public QiNiuUploadManager(Application application, IQiNiuUploader qiNiuUploader) {
        mApplication = application;
        mQiNiuUploader = qiNiuUploader;
    }

    @Override
    public Observable<QiNiuUploadResult> upload(QiNiuUploadInfo qiNiuUploadInfo, UpCancellationSignal cancellationSignal) {
        // Returns the uploader's observable as it is, so scheduling, progress and errors come from
        // the uploader.
        return mQiNiuUploader.upload(mApplication, qiNiuUploadInfo, cancellationSignal);
    }
}
