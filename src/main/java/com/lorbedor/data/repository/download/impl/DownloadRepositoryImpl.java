/*
 * Downloads a URL into a local file as an RxJava stream of Progress, resuming from whatever bytes
 * the file already holds. download() builds an Observable whose work runs on subscription. It
 * prepares the file, sends a Range request starting at the current file length and checks the
 * status code and sizes. executeDownload then appends the body while the task key stays in the
 * shared executingTasks set. cancelDownload removes that key to stop reading. Size mismatches and
 * HTTP 416 restart from zero through retryWhen, and other failures end the stream with an error.
 */
package com.lorbedor.data.repository.download.impl;

import android.os.Build;
import android.text.TextUtils;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorbedor.data.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.net.converter.HttpLoggingInterceptor;
import com.lorbedor.data.repository.download.DownloadTaskWrapper;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.assist.BuildConfigHelper;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.brucezz.apimock.MockInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

@Singleton
public class DownloadRepositoryImpl implements IDownloadRepository {

    /**
     * These two strings are both error messages and the markers that retryWhen matches to restart
     * a download from byte zero. The second is a user-facing message meaning the file size is
     * wrong.
     */
    private static final String ERROR_MSG_416 = "416";
    private static final String ERROR_MSG_WRONG_SIZE = "文件大小错误";
    private final IResUtil mResUtil;
    /**
     * The client passed to the constructor is replaced by createNewClient, so downloads use the
     * client built there.
     */
    private OkHttpClient mOkHttpClient;

    @Inject
    public DownloadRepositoryImpl(OkHttpClient okHttpClient, IResUtil resUtil) {
        mOkHttpClient = okHttpClient;
        mResUtil = resUtil;
        createNewClient();
    }

    /**
     * Builds the download client with 30-second connect, read and write timeouts. Debug builds
     * also add Stetho network inspection, the mock interceptor and header-level logging.
     */
    private void createNewClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS);
        if (BuildConfigHelper.DEBUG) {
            builder.addNetworkInterceptor(new StethoInterceptor());
            builder.addInterceptor(new MockInterceptor());
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addInterceptor(logInterceptor);
        }
        mOkHttpClient = builder.build();
    }

    @Override
    public Observable<Progress> download(String url, String path, final long fileSize, boolean overwriteFile) {
        // The task identity is plain concatenation: url "U" with path "P" gives "UP".
        // cancelDownload builds the same string.
        final String key = url + path;

        // Every resubscription shares this wrapper, so an overwrite flag set in retryWhen carries
        // into the next attempt.
        final DownloadTaskWrapper downloadTaskWrapper = new DownloadTaskWrapper(url, path, fileSize, overwriteFile);

        Observable<Progress> observable = Observable.create(new Observable.OnSubscribe<Progress>() {
            @Override
            public void call(Subscriber<? super Progress> subscriber) {
                File targetFile = null;
                Response response;

                try {
                    // Only IOException is caught below, so this escapes call. Its message matches
                    // neither retry marker, so no retry follows.
                    if (TextUtils.isEmpty(downloadTaskWrapper.getFilePath())) {
                        throw new IllegalArgumentException("filePath cant be null");
                    }
                    String filePath = downloadTaskWrapper.getFilePath();
                    if (!TextUtils.isEmpty(filePath)) {
                        // Lowercases the extension. If FileUtil.getFileExt gives "MP4" for
                        // "/d/clip.MP4", the path becomes "/d/clip.mp4". A path without a dot
                        // keeps its name.
                        String ext = FileUtil.getFileExt(filePath).toLowerCase();
                        int lastDotIndex = filePath.lastIndexOf(".");
                        if (lastDotIndex != -1) {
                            filePath = filePath.substring(0, lastDotIndex + 1) + ext;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            filePath = FileUtil.replaceStar(filePath);
                        }
                    }
                    // 新建文件路径
                    targetFile = new File(filePath);
                    // 本地是否存在这个文件
                    boolean isExists = targetFile.exists();

                    // 第一次判断本地文件存在
                    if (isExists && targetFile.length() != 0 && downloadTaskWrapper.getFileSize() == targetFile.length() && !downloadTaskWrapper.isOverwriteFile()) {
                        // Finishes without any request when a non-empty file already has the
                        // expected size and overwrite is off, for example an expected size of 5000
                        // with a file length of 5000.
                        subscriber.onNext(new Progress(downloadTaskWrapper.getFileSize(), downloadTaskWrapper.getFileSize(), true, false));
                        subscriber.onCompleted();
                        return;
                    }

                    // 本地有残留的文件 但是已经清空了标识
                    if (isExists && downloadTaskWrapper.isOverwriteFile()) {
                        // With overwrite on, an existing file is deleted so the request below
                        // starts at bytes=0-. If deletion fails, the task ends with a localized
                        // error.
                        if (!targetFile.delete()) {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_delete_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    }

                    // 创建文件的父目录
                    if (!targetFile.getParentFile().exists()) {
                        targetFile.getParentFile().mkdirs();
                    }

                    // 创建文件
                    try {
                        if (!targetFile.exists()) {
                            if (!targetFile.createNewFile()) {
                                subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                                executingTasks.remove(key);
                                return;
                            }
                        }
                    } catch (IOException e) {
                        L.e(e);
                        subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                        executingTasks.remove(key);
                        return;
                    }

                    // 发起请求
                    Request request = new Request.Builder()
                            .url(downloadTaskWrapper.getUrl())
                            .header("Range", "bytes=" + targetFile.length() + "-")
                            .header("Accept-Encoding", "identity")
                            .build();
                    // The Range header asks for bytes from the current file length onward, for
                    // example bytes=4000- for a 4000-byte partial file. Identity encoding keeps
                    // the body as raw file bytes, so its length adds directly to the file length.
                    // execute() blocks the subscribing thread.
                    response = mOkHttpClient.newCall(request).execute();

                    int code = response.code();
                    if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                        // no-op
                    } else if (code == 416) {
                        response.body().close();
                        // A RuntimeException bypasses the IOException catch, so retryWhen sees the
                        // "416" marker, deletes the file and restarts from zero.
                        throw new RuntimeException(ERROR_MSG_416);
                    } else {
                        if (targetFile.length() == 0) {
                            // An empty file is scheduled for deletion at JVM exit, while a partial
                            // one is kept for a later resume.
                            targetFile.deleteOnExit();
                        }
                        response.body().close();
                        subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "HTTP code error: " + response.code())));
                        executingTasks.remove(key);
                        return;
                    }

                } catch (IOException e) {
                    if (targetFile.length() == 0) {
                        targetFile.deleteOnExit();
                    }
                    subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "request failed"), e));
                    executingTasks.remove(key);
                    return;
                }

                // The full size is what is on disk plus the announced body: 4000 on disk and a 206
                // body of 6000 gives 10000. OkHttp reports -1 for an unknown length.
                long totalLength = targetFile.length() + response.body().contentLength();

                // 第二次判断返回200，但已经下载好文件
                if (response.code() == HttpURLConnection.HTTP_OK && totalLength == targetFile.length()) {
                    response.body().close();
                    subscriber.onNext(new Progress(totalLength, totalLength, true, false));
                    subscriber.onCompleted();
                    executingTasks.remove(key);
                    return;
                }

                // 第三次判断，否则抛出异常文件大小不符
                if (!downloadTaskWrapper.isOverwriteFile()) {
                    if (totalLength != downloadTaskWrapper.getFileSize()) {
                        response.body().close();
                        throw new RuntimeException(ERROR_MSG_WRONG_SIZE);
                    }
                }

                InputStream inputStream = new BufferedInputStream(response.body().byteStream());
                RandomAccessFile outputStream;
                try {
                    // Mode "rw" does not truncate, so existing bytes stay and executeDownload
                    // appends after them.
                    outputStream = new RandomAccessFile(targetFile, "rw");
                } catch (FileNotFoundException e) {
                    subscriber.onError(e);
                    executingTasks.remove(key);
                    return;
                }

                try {
                    executeDownload(subscriber, inputStream, outputStream, totalLength, key);

                } catch (IOException e) {
                    if (targetFile.length() == 0) {
                        targetFile.deleteOnExit();
                    }
                    subscriber.onError(e);
                    executingTasks.remove(key);
                }
            }
        })
                .doOnUnsubscribe(new Action0() {// 取消订阅就移出下载队列
                    @Override
                    public void call() {
                        executingTasks.remove(key);
                    }
                })
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    // Every error from the source passes through here. The two markers delete the
                    // file, force overwrite and resubscribe the whole source. Anything else
                    // removes the key and becomes the final error.
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> observable) {
                        return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> call(Throwable throwable) {
                                if (!TextUtils.isEmpty(throwable.getMessage())) {
                                    switch (throwable.getMessage()) {
                                        case ERROR_MSG_WRONG_SIZE: // 文件大小错误 重头下载
                                            File file = new File(downloadTaskWrapper.getFilePath());
                                            // Retries only when the file is absent or was just
                                            // deleted. A failed delete breaks out to the error
                                            // path below.
                                            if (!file.exists() || file.delete()) {
                                                downloadTaskWrapper.setOverwriteFile(true);
                                                // The key is re-added so the next attempt's read
                                                // loop, which runs only while the key is in the set,
                                                // can proceed.
                                                executingTasks.add(key);
                                                return Observable.just(true);
                                            }
                                            break;
                                        case ERROR_MSG_416: // 断点续传时416 重头下载
                                            File file1 = new File(downloadTaskWrapper.getFilePath());
                                            if (!file1.exists() || file1.delete()) {
                                                executingTasks.add(key);
                                                downloadTaskWrapper.setOverwriteFile(true);
                                                return Observable.just(true);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                executingTasks.remove(key);
                                return Observable.error(throwable);
                            }
                        });
                    }
                });

        // The key is registered when download() is called, before any subscription. A
        // cancelDownload in between removes it, and a later read loop would not run.
        executingTasks.add(key);

        return observable;
    }


    /**
     * Emits an initial Progress, then a new one each time written bytes grow by more than 1% of
     * totalLength since the last one emitted. The loop checks executingTasks before every read, so
     * removing the key ends with DownloadCanceledException. With a totalLength of 1,000,000 and
     * full 1024-byte reads, an update follows every 10 reads, because 10240/1,000,000 is 0.01024.
     */
    private void executeDownload(Subscriber<? super Progress> subscriber, InputStream inputStream, RandomAccessFile outputStream, long totalLength, String key) throws IOException {
        byte[] buffer = new byte[1024];
        long startLength = outputStream.length();
        long progress = startLength;
        int len;
        try {
            try {
                Progress timerProgress = new Progress(startLength, totalLength, false, false);
                subscriber.onNext(timerProgress);
                // Seeking to the end makes new bytes follow those already on disk, matching the
                // Range start sent in the request.
                outputStream.seek(outputStream.length());
                while (executingTasks.contains(key)) {
                    len = inputStream.read(buffer);
                    if (len == -1) {
                        subscriber.onNext(new Progress(totalLength, totalLength, true, false));
                        subscriber.onCompleted();
                        executingTasks.remove(key);
                        return;
                    }
                    outputStream.write(buffer, 0, len);
                    progress += len;

                    float bfb = (progress - timerProgress.getProgress()) * 1f / totalLength;
                    if (bfb > 0.01) {
                        timerProgress = new Progress(progress, totalLength, false, false);
                        subscriber.onNext(timerProgress);
                    }
                }
                // 任务已被取消
                subscriber.onError(new DownloadCanceledException());
            } catch (IOException e) {
                // Read or write failures are rewrapped with a localized "IO error" message and
                // rethrown to download(), which errors the subscriber and drops the key.
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO error"), e);
            }
        } finally {
            try {
                // An IOException while closing replaces any exception thrown from the try block.
                outputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO close error"), e);
            }
        }
    }

    @Override
    public Observable<Boolean> cancelDownload(String url, String path) {
        String key = url + path;

        if (executingTasks.contains(key)) {// 移除执行队列并取消下载
            // Removing the key makes the running read loop exit before its next read. The emitted
            // value is the result of remove().
            return Observable.just(executingTasks.remove(key));
        } else {// 未执行
            return Observable.just(true);
        }
    }

}
