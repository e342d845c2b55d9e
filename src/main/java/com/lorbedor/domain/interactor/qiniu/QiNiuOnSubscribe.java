/*
 * Adapts the callback-based Qiniu upload into an RxJava Observable: each subscription registers a
 * progress handler and a completion handler on the supplied builder, then builds it. Progress
 * callbacks repeatedly emit one shared QiNiuUploadResult holding the latest key and percent. The
 * completion callback fills size, hash and ft from the server JSON according to uploadType and
 * copies server and previewUrl from the upload info. It then either emits the result and
 * completes, or signals a QiNiuException. The upload info object is mutated in place, so the
 * caller sees the returned key, size and result on it.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.text.TextUtils;

import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class QiNiuOnSubscribe implements Observable.OnSubscribe<QiNiuUploadResult> {

    UploadManagerBuilder mUploadManagerBuilder;
    QiNiuUploadInfo mQiNiuUploadInfo;

    /**
     * A single instance is reused for every emission, so downstream code sees the same object
     * change between onNext calls rather than separate snapshots.
     */
    QiNiuUploadResult mResult = new QiNiuUploadResult();
    private static final String KEY_NORMAL_FILE_SIZE = "fsize";//普通上传文件的大小
    private static final String KEY_CHAT_FILE_SIZE = "size";
    private static final String KEY_CHAT_HASH = "hash";
    private static final String KEY_CHAT_FT = "ft";

    public QiNiuOnSubscribe(UploadManagerBuilder uploadManagerBuilder, QiNiuUploadInfo qiNiuUploadInfo) {
        mUploadManagerBuilder = uploadManagerBuilder;
        mQiNiuUploadInfo = qiNiuUploadInfo;
    }

    @Override
    public void call(final Subscriber<? super QiNiuUploadResult> subscriber) {

        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                L.d("uploader", "上传附件回调是否解绑" + subscriber.isUnsubscribed());
                // Once the subscriber has unsubscribed, nothing is emitted and the temporary
                // compressed file is not deleted here.
                if (!subscriber.isUnsubscribed()) {
                    if (TextUtils.isEmpty(info.error)) {//非error
                        // Types 0 to 3 and 7 read the size from fsize, and types 4 to 6 read size,
                        // hash and ft; any other type leaves these fields at their defaults.
                        // optLong and optInt yield 0, and optString an empty string, when a field
                        // is missing.
                        switch (mQiNiuUploadInfo.uploadType) {
                            //返回fsize
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 7:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    mQiNiuUploadInfo.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }

                                if (response != null) {
                                    mResult.size = response.optLong(KEY_NORMAL_FILE_SIZE);
                                }
                                break;
                            //返回size、hash、ft
                            case 4:
                            case 5:
                            case 6:
                                if (mQiNiuUploadInfo != null && response != null) {
                                    mQiNiuUploadInfo.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                }

                                if (response != null) {
                                    mResult.size = response.optLong(KEY_CHAT_FILE_SIZE);
                                    mResult.hash = response.optString(KEY_CHAT_HASH);
                                    mResult.ft = response.optInt(KEY_CHAT_FT);
                                }
                                break;
                        }

                        if (mQiNiuUploadInfo != null) {
                            mQiNiuUploadInfo.key = key;//七牛服务器回传
                            mQiNiuUploadInfo.result = info.isOK();
                        }

                        // Completion forces percent to 1 regardless of the last progress value.
                        mResult.percent = 1;
                        mResult.success = true;
                        mResult.server = mQiNiuUploadInfo.server;
                        mResult.previewUrl = mQiNiuUploadInfo.previewUrl;

                        // 判断是否是临时文件,如果是就删除,防止占用空间.
                        try {
                            // isCompressFile is set only when compression replaced filePath with a
                            // temporary file. The path string itself stays set after deletion, so
                            // the non-empty check below still passes.
                            if (mQiNiuUploadInfo.isCompressFile) {
                                FileUtil.deleteFile(mQiNiuUploadInfo.filePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //上传成功 回传文件上传结果
                        try {
                            // Success also requires a non-empty key, filePath and server;
                            // otherwise onError is sent with info.error, which holds no message in
                            // this branch. Exceptions thrown from the subscriber's callbacks are
                            // caught and only printed.
                            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(mQiNiuUploadInfo.filePath) && !TextUtils.isEmpty(mResult.server)) {//七牛回传Key为空认为上传失败
                                subscriber.onNext(mResult);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new QiNiuException(info.error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        subscriber.onError(new QiNiuException(info.error));
                    }
                }
            }
        };

        UpProgressHandler upProgressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                if (!subscriber.isUnsubscribed()) {
                    mResult.key = key;
                    // percent is the fraction reported by the SDK, and each onNext sends the same
                    // mutable result object.
                    mResult.percent = percent;
                    subscriber.onNext(mResult);
                }
            }
        };

        // Both handlers are attached before build() is called, and these two callbacks are the
        // only path by which anything reaches the subscriber.
        mUploadManagerBuilder
                .completeHandle(upCompletionHandler)
                .progressHandle(upProgressHandler)
                .build();
    }
}
