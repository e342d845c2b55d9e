/*
 * Uploads one local file to Qiniu storage through one UploadManager shared by every builder. The
 * constructor and the two chainable handler setters collect one upload's file path, target key,
 * token, callbacks and cancellation signal. build() then fetches the shared manager and starts the
 * upload. getUploaderInstance() creates that manager lazily and rebuilds it whenever MyQiniuZone
 * reports that a refresh is needed, under a lock so that concurrent callers build it only once.
 */
package com.lorbedor.domain.interactor.qiniu;

import android.app.Application;

import com.lorbedor.data.net.common.NetConstant;
import com.dalteza.assist.L;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;

public class UploadManagerBuilder {

    private static final String TAG = UploadManagerBuilder.class.getSimpleName();
    /**
     * Volatile, so a manager assigned inside the lock is seen by threads that read it without
     * locking.
     */
    private static volatile UploadManager sUploadManagerInstance;

    private Application mApplication;
    private String mFilePath;
    private String mToken;
    private String mTargetPath;
    private UpCompletionHandler mCompletionHandler;
    private UpProgressHandler mProgressHandler;
    private UpCancellationSignal mUpCancellationSignal;

    public UploadManagerBuilder(Application application, String filePath, String token, String targetPath, UpCancellationSignal upCancellationSignal) {
        mApplication = application;
        mFilePath = filePath;
        mToken = token;
        mTargetPath = targetPath;
        mUpCancellationSignal = upCancellationSignal;
    }

    /**
     * The unlocked test skips the lock in the common case. The repeated test inside the lock stops
     * a thread that waited from building a second manager. If an IOException is thrown, the
     * refresh flag stays set so the next call retries, and the previous instance is returned,
     * which is null on the first try.
     */
    public static UploadManager getUploaderInstance(Application application) {
        if (sUploadManagerInstance == null || MyQiniuZone.getInstance().isNeedRefreshUploader()) {
            synchronized (UploadManager.class) {
                if (sUploadManagerInstance == null || MyQiniuZone.getInstance().isNeedRefreshUploader()) {
                    String dir = application.getCacheDir() + "/LorbedorUpload";
                    // A private deployment uploads to its own address (its zone), others to the cloud's.
                    MyQiniuZone.getInstance().init(NetConstant.isPrivate);
                    try {
                        L.d("七牛是否是私有部署:" + MyQiniuZone.getInstance().needUserZone + "  地址是:" + NetConstant.PrivateQiniuUp);
                        Configuration config = new Configuration.Builder()
                                .useHttps(MyQiniuZone.getInstance().needUserZone && MyQiniuZone.getInstance().isHttps())
                                // resume records are keyed by upload key plus the reversed file path
                                .recorder(new FileRecorder(dir), new KeyGenerator() {
                                    @Override
                                    public String gen(String key, File file) {
                                        // For key avatar.jpg and file /sd/a.jpg the record name is
                                        // avatar.jpg_._gpj.a/ds/.
                                        return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                                    }
                                })
                                .zone(MyQiniuZone.getInstance().needUserZone ? MyQiniuZone.getInstance().getZone() : null)
                                .build();
                        // The new manager is in place before the flag is cleared, so an upload
                        // that finds the flag cleared never takes the old one.
                        sUploadManagerInstance = new UploadManager(config);
                        MyQiniuZone.getInstance().setNeedRefreshUploader(false);
                    } catch (IOException e) {
                        L.e(TAG, "创建七牛上传服务失败: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }
        return sUploadManagerInstance;
    }

    public UploadManagerBuilder completeHandle(UpCompletionHandler completionHandler){
        mCompletionHandler = completionHandler;
        return this;
    }

    public UploadManagerBuilder progressHandle(UpProgressHandler progressHandler) {
        mProgressHandler = progressHandler;
        return this;
    }

    /**
     * Reads the fields when called, so completeHandle() and progressHandle() must come first, and
     * a handler never set is passed as null. The target path is the storage key. The options add
     * no params or MIME type and leave the CRC check off.
     */
    public void build(){
        getUploaderInstance(mApplication).put(mFilePath, mTargetPath, mToken, mCompletionHandler,
                new UploadOptions(null, null, false,
                        mProgressHandler, mUpCancellationSignal));
    }
}
