/*
 * Uploads a chat message's attachment as a background job. Once the upload succeeds, it queues a
 * SendMessageJob to deliver the message itself. onAdded may first compress a video and rewrite the
 * entity's file path. onRun then streams upload results, copying each result's fields into the
 * entity and saving progress, until the first successful result. Network or upload-service errors
 * cancel every job tagged with the message's autoId and add a fresh job whose delay grows with
 * retryCount. The same SessionMsgEntity is mutated by this job, its replacement jobs, the
 * compression callback and the SendMessageJob it creates.
 */
package com.lorbedor.presentation.util.socket;

import com.birbit.android.jobqueue.CancelResult;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.birbit.android.jobqueue.TagConstraint;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuException;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.dalteza.utils.FileUtil;

import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FileUploadJob extends Job {
    public static final String TAG = "uploadFile";

    public static final int PRIORITY = 1;
    /**
     * Used both as the queue's retry limit and as the count passed to the backoff constraint in
     * shouldReRunOnThrowable.
     */
    private final int limitCount = 10000;
    /**
     * Base delay in milliseconds. A rescheduled job waits retryCount times this, so a retryCount
     * of 3 gives 3000 ms.
     */
    private final long DEFAULT_RETRY_TIME = 1000;
    /**
     * Mutated in place while the job runs, and the same instance is handed to replacement jobs and
     * to SendMessageJob.
     */
    private SessionMsgEntity entity;
    private boolean hasRefer;
    private String msgid;
    private SocketManagerImpl mSocketManager;

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManager, boolean hasRefer, String msgid) {
        // Tagging with autoId lets onError cancel every upload job for this message before adding
        // a new one.
        super(new Params(PRIORITY).requireNetwork().addTags(TAG, entity.autoId));
        this.entity = entity;
        this.mSocketManager = socketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    public FileUploadJob(SessionMsgEntity entity, SocketManagerImpl socketManager, boolean hasRefer, String msgid, long newDelay) {
        // Used for rescheduled uploads, so the replacement job is held for newDelay milliseconds
        // before it may run.
        super(new Params(PRIORITY).requireNetwork().delayInMs(newDelay).addTags(TAG, entity.autoId));
        this.entity = entity;
        this.mSocketManager = socketManager;
        this.hasRefer = hasRefer;
        this.msgid = msgid;
    }

    @Override
    public void onAdded() {
        // Type 7 with videoWidth 0 is treated as a video not yet compressed. The callback sets
        // videoWidth to 1, so a replacement job built from the same entity skips this step.
        if (entity.type == 7 && entity.msg.fileEntity.videoWidth == 0) {
            CompressUtils.compressPostVideo(mSocketManager.getContext(), entity.msg.fileEntity.url,
                    new CompressUtils.CompressVideoListener() {
                        @Override
                        public void result(String oldPath, String newPath) {
                            entity.msg.fileEntity.videoWidth = 1;
                            // uploadFile reads url, so uploads made after this callback send the
                            // compressed file.
                            entity.msg.fileEntity.url = newPath;
                        }
                    });
        }
    }

    @Override
    public void onRun() {
        // Only the first successful result reaches onNext, because uploadFile filters on success
        // and takes one item.
        uploadFile().subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                // uploadFile has already copied the result into the entity, so the send job
                // carries the key, hash, size and renamed file name.
                LorbedorApp.getInstance().getSendMessageManager().addJobInBackground(
                    new SendMessageJob(entity, hasRefer, msgid, mSocketManager)
                );
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // Only these two error types are rescheduled. Any other error ends the attempt and
                // can at most change the message status below.
                if (e instanceof UnknownHostException || e instanceof QiNiuException) {
                    // Progress is reset to 0 and broadcast before the retry, so listeners no
                    // longer hold the partial percentage.
                    entity.msg.fileEntity.percent = 0;
                    MDEventBus.getBus().post(new EventChatMessageUploadProgressUpdated(entity));
                    // The incremented retryCount sets the delay of the replacement job added in
                    // the cancel callback.
                    entity.retryCount++;
                    // Cancels all upload jobs tagged with this message's autoId, this one
                    // included, and that runs onCancel with its status check.
                    LorbedorApp.getInstance().getUploadFileManager().cancelJobsInBackground(
                            new CancelResult.AsyncCancelCallback() {
                                @Override
                                public void onCancelled(CancelResult cancelResult) {
                                    MDEventBus.getBus().post(new EventMessageStatusChanged(entity));
                                    // 必须在回调中实现，因为jobqueue的add和cancel方法是异步的，可能出现互相矛盾导致上传失败
                                    LorbedorApp.getInstance().getUploadFileManager()
                                            .addJobInBackground(new FileUploadJob
                                                    (entity, mSocketManager, hasRefer, msgid, entity.retryCount * DEFAULT_RETRY_TIME));
                                }
                            }, TagConstraint.ANY, entity.autoId);
                } else if (entity.sendStatus == -1) {
                    // Moves a message still at status -1 to -2 and saves and notifies. This is the
                    // same change that makeMessageToFailStatus makes.
                    entity.sendStatus = -2;
                    mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
                }
            }
        });
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        // Runs for every cancellation, including the one onError requests before re-adding the
        // job. The status changes only under the conditions checked in makeMessageToFailStatus.
        makeMessageToFailStatus();
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // This counter is shared with onError, so reruns here also lengthen the delay of later
        // rescheduled jobs.
        entity.retryCount++;
        // setNewDelayInMs replaces the backoff's delay on the next line, so every rerun waits a
        // fixed 1000 ms.
        RetryConstraint retryConstraint = RetryConstraint.createExponentialBackoff(limitCount, DEFAULT_RETRY_TIME);
        retryConstraint.setNewDelayInMs(DEFAULT_RETRY_TIME);
        return retryConstraint;
    }

    @Override
    protected int getRetryLimit() {
        return limitCount;
    }

    private Observable uploadFile() {
        // Maps message type to an upload type code. Type 3 gives 6, type 2 gives 4, and any other
        // type, video type 7 included, gives 5.
        int qiniuType = 5;
        if (entity.type == 3) {
            qiniuType = 6;
        } else if (entity.type == 2) {
            qiniuType = 4;
        }
        QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(entity.msg.fileEntity.url, qiniuType, entity.msg.fileEntity.isOriginFile);
        // Every emitted result, successful or not, is written into the entity and saved, so
        // progress is persisted while the upload runs.
        return mSocketManager.mQiNiuUploadManager.upload(qiNiuUploadInfo, null)
                .doOnNext(new Action1<QiNiuUploadResult>() {
                    @Override
                    public void call(QiNiuUploadResult qiNiuUploadResult) {
                        entity.msg.fileEntity.percent = qiNiuUploadResult.percent;
                        entity.msg.fileEntity.key = qiNiuUploadResult.key;
                        entity.msg.fileEntity.size = qiNiuUploadResult.size;
                        entity.msg.fileEntity.ft = qiNiuUploadResult.ft;
                        entity.msg.fileEntity.hash = qiNiuUploadResult.hash;
                        // Keeps the base of the current file name but takes the extension from the
                        // returned key, so the stored name matches the uploaded file's extension.
                        entity.msg.fileEntity.name = FileUtil.getFileNameWithoutExtension(entity.msg.fileEntity.name)+'.'+FileUtil.getFileExt(qiNiuUploadResult.key);
                        mSocketManager.saveUploadProgress(entity);
                    }
                }).filter(new Func1<QiNiuUploadResult, Boolean>() {
                    @Override
                    public Boolean call(QiNiuUploadResult qiNiuUploadResult) {
                        // Results with success false still update the entity above but are not
                        // passed on. take(1) then completes the stream after the first successful
                        // result.
                        return qiNiuUploadResult.success;
                    }
                }).take(1);
    }

    private void makeMessageToFailStatus() {
        // A message is changed only if it is still at status -1 and only when
        // isInitiativeCancelJobManager returns true. Other cancellations leave the status as it
        // is.
        if (entity.sendStatus == -1 && LorbedorApp.getInstance().isInitiativeCancelJobManager()) {
            entity.sendStatus = -2;
            mSocketManager.saveAndNotify(entity, SocketManagerImpl.NotifyType.STATUS_CHANGED, false, false);
        }
    }
}
