/*
 * Runs a background service that keeps queues of file uploads and downloads, persists them through
 * the injected presenter, and reports their progress to the UI over MDEventBus. Each start command
 * carries its request as intent extras, which Bundler copies into fields. onStartCommand then
 * routes the request to add, pause, remove, start-all or pause-all handlers. Every handler edits
 * the shared lists under the class lock and then calls the continue methods, which start READY
 * items while fewer than three of each kind are LOADING. Completion and error callbacks feed back
 * into those same methods. notifyUI stops the service once both active lists are empty.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.FinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.FinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.NotifyBadgeEvent;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DownloadUploadService extends BaseService {
    /**
     * Source-only int constants stored in each item's loadStatus. Items are queued as READY,
     * become LOADING when started, and end as DONE, FAIL or PAUSE. Videos sit in COMPRESS until
     * compression ends.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatus {
        int FAIL = 0;//加载失败
        int READY = 1;//准备加载
        int DONE = 2;//加载成功
        int LOADING = 3;//正在加载
        int PAUSE = 4;//暂停
        int WIFI_PAUSE = 5;//wifi条件下暂停
        int COMPRESS = 6;//压缩
    }

    /**
     * Only LOADING items count toward this cap. READY, PAUSE and COMPRESS items in the list take
     * no slot.
     */
    public final int MAX_UPLOADING_COUNT = 3;
    public final int MAX_DOWNLOADING_COUNT = 3;

    /**
     * Number of LOADING or READY items across both active lists, recomputed by notifyUI and posted
     * as the badge count. Being static, it can be read without a service instance.
     */
    public static int sOnProgressCount = 0;

    @Inject
    IKnowledgeSettingPresenter mPresenter;

    /**
     * Active downloads, scanned in list order by continueDownloadingTask, so earlier entries start
     * first.
     */
    public ArrayList<DownloadInfo> mDownloadingList = new ArrayList<>();
    /**
     * Finished uploads. onSingleUploadTaskFinished inserts at index 0, so the newest comes first.
     */
    public ArrayList<UploadInfo> mAlreadyUploadList = new ArrayList<>();

    public ArrayList<UploadInfo> mUploadingList = new ArrayList<>();
    public ArrayList<DownloadInfo> mAlreadyDownloadList = new ArrayList<>();

    /**
     * A single thread, so database saves run one at a time and never overlap.
     */
    private ExecutorService mExecutor;

    /**
     * Each onNext only requests a save. throttleLast keeps the last request in each 500 ms window,
     * so three requests within 200 ms produce one save.
     */
    private PublishSubject<Void> mSaveDBSubject = PublishSubject.create();

    /**
     * Number of restored downloads that were LOADING or READY and were switched to PAUSE. It is
     * used with mUploadingNum to decide on the resume dialog.
     */
    private int mDownloadingNum;

    private int mUploadingNum;

    boolean showDialog = false;

    /**
     * Matches by fully qualified class name against every running service, since the list is
     * requested with Integer.MAX_VALUE as its limit.
     */
    public static boolean isServiceRunning(Context context, Class<?> cls) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
            if (cls.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before loadDataFromDb, which uses mPresenter straight away.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        loadDataFromDb();
        // The executor must exist before the save pipeline below is subscribed, because observeOn
        // wraps it.
        mExecutor = Executors.newSingleThreadExecutor();
        mSaveDBSubject.throttleLast(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(mExecutor))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        saveDataToDb();
                    }
                });
    }

    /**
     * Command fields filled by Bundler.inject from intent extras. clear() resets them on each
     * command, so extras from an earlier intent cannot be acted on again.
     */
    ArrayList<UploadInfo> toUploadInfos;
    ArrayList<DownloadInfo> toPauseDownloadInfos;
    ArrayList<DownloadInfo> toDownloadInfos;
    ArrayList<UploadInfo> toPauseUploadInfos;
    ArrayList<UploadInfo> toRemovedUploadInfos;
    ArrayList<DownloadInfo> toRemoveDownloadInfos;
    DownloadInfo toReDownloadInfo;
    boolean startAll;
    boolean pauseAll;
    boolean isEmptyStart;

    /**
     * Synchronized on the instance, so two commands never interleave. The list edits inside also
     * take the class lock, which the same thread can re-enter.
     */
    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent carries no command, so the service stops itself instead of reading extras.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        clear();
        Bundler.inject(this, intent);
        // The checks below run in priority order: empty start, start-all, then pause-all. The
        // first one that is set ends the command, so the lists further down are ignored in those
        // cases.
        if (isEmptyStart) {
            notifyUI();
            return super.onStartCommand(intent, flags, startId);
        }

        if (startAll) {
            startAllTask();
            return super.onStartCommand(intent, flags, startId);
        }

        if (pauseAll) {
            pauseAllTask();
            return super.onStartCommand(intent, flags, startId);
        }

        // All upload changes are applied before download changes. Each method returns early on a
        // null or empty list, so an intent may carry any mix of them.
        addUpLoadTask(toUploadInfos);
        pauseUpLoadTask(toPauseUploadInfos);
        removeUploadTask(toRemovedUploadInfos);

        addDownLoadTask(toDownloadInfos);
        pauseDownloadTask(toPauseDownloadInfos);
        removeDownloadTask(toRemoveDownloadInfos);

        // The item is dropped from the finished list and its progress and length are reset to 0.
        // With fileLength 0, the storage check in continueDownloadingTask passes whatever space is
        // free.
        if (toReDownloadInfo != null) {
            if (mAlreadyDownloadList != null) {
                mAlreadyDownloadList.remove(toReDownloadInfo);
            }

            toReDownloadInfo.finished = false;
            toReDownloadInfo.progress = 0;
            toReDownloadInfo.fileLength = 0;

            ArrayList<DownloadInfo> list = new ArrayList<>();
            list.add(toReDownloadInfo);
            addDownLoadTask(list);

        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Resets every command field before injection, so a field that an intent leaves out reads as
     * null or false.
     */
    private void clear() {
        toUploadInfos = null;
        toPauseDownloadInfos = null;
        toDownloadInfos = null;
        toPauseUploadInfos = null;
        toRemovedUploadInfos = null;
        toRemoveDownloadInfos = null;
        toReDownloadInfo = null;
        startAll = false;
        pauseAll = false;
        isEmptyStart = false;
    }

    /**
     * indexOf relies on UploadInfo.equals to find an item already queued. The save request is sent
     * once per batch rather than once per item.
     */
    private void addUpLoadTask(List<UploadInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : infos) {
                int index = mUploadingList.indexOf(info);
                addToUpload(info, index);
            }
            mSaveDBSubject.onNext(null);
        }
        // Called after the lock is released. continueUploadingTask takes the lock again itself.
        continueUploadingTask();
    }

    /**
     * The index comes from the caller's lookup in mUploadingList. -1 means the item is not queued
     * yet.
     */
    private void addToUpload(final UploadInfo info, final int index) {
        L.d(info.toString());

        // Video items are added to the queue as COMPRESS and skip the status chain below.
        // continueUploadingTask starts only READY items, so a compressing video waits until the
        // listener switches it to READY.
        if (FileUtil.isVideo(info.filePath)) {
            info.loadStatus = LoadStatus.COMPRESS;
            mUploadingList.add(info);

            CompressUtils.compressPostVideo(DownloadUploadService.this, info.filePath, new CompressUtils.CompressVideoListener() {
                @Override
                public void result(String oldPath, String newPath) {
                    // The compressed file is matched back to its queue entry by its old path. The
                    // entry then takes the new path and that file's length, so the upload sends
                    // the compressed file.
                    for (UploadInfo info : mUploadingList) {
                        if (TextUtils.equals(info.filePath, oldPath)) {
                            File file = new File(newPath);
                            info.filePath = newPath;
                            info.fileLength = file.length();
                            info.loadStatus = LoadStatus.READY;

                            continueUploadingTask();
                            break;
                        }
                    }
                }
            });
            return;
        }

        // An item already queued is set back to READY in place, not added a second time.
        if (index != -1) {
            UploadInfo uploadInfo = mUploadingList.get(index);
            uploadInfo.loadStatus = LoadStatus.READY;
            return;
        }

        // Status checks form one else-if chain, so a FAIL or PAUSE item that is turned into READY
        // does not reach the READY branch a second time. This gives exactly one add for each status.
        if (info.loadStatus == LoadStatus.FAIL) {
            // Removing before adding moves a failed item to the end of the queue, so other READY
            // items are tried first.
            mUploadingList.remove(info);
            info.loadStatus = LoadStatus.READY;
            mUploadingList.add(info);
        } else if (info.loadStatus == LoadStatus.PAUSE) {
            info.loadStatus = LoadStatus.READY;
            mUploadingList.add(info);
        } else if (info.loadStatus == LoadStatus.READY) {
            mUploadingList.add(info);
        } else if (info.loadStatus == LoadStatus.WIFI_PAUSE) {
            // WIFI_PAUSE is queued as PAUSE, so the item shows in the list but does not start
            // until it is resumed.
            info.loadStatus = LoadStatus.PAUSE;
            mUploadingList.add(info);
        }
    }

    /**
     * Same dispatch as addUpLoadTask, except that there is no compression step and the status
     * checks are separate if statements.
     */
    private void addDownLoadTask(List<DownloadInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo info : infos) {
                int index = mDownloadingList.indexOf(info);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.READY;
                    continue;
                }
                // READY is tested before the FAIL and PAUSE branches turn an item into READY.
                // WIFI_PAUSE only becomes PAUSE, which no later test matches. So each item is
                // added at most once.
                if (info.loadStatus == LoadStatus.READY) {
                    mDownloadingList.add(info);
                }

                if (info.loadStatus == LoadStatus.FAIL) {
                    mDownloadingList.remove(info);
                    info.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(info);
                }

                if (info.loadStatus == LoadStatus.PAUSE) {
                    info.loadStatus = LoadStatus.READY;
                    mDownloadingList.add(info);
                }

                if (info.loadStatus == LoadStatus.WIFI_PAUSE) {
                    info.loadStatus = LoadStatus.PAUSE;
                    mDownloadingList.add(info);
                }
            }
            mSaveDBSubject.onNext(null);
        }
        continueDownloadingTask();
    }

    /**
     * Resumes everything. Each download and each upload outside COMPRESS is set to READY,
     * including failed ones. Compressing uploads are left for the compression listener to release.
     */
    private void startAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : mUploadingList) {
                if (info.loadStatus != LoadStatus.COMPRESS) {
                    info.loadStatus = LoadStatus.READY;
                }
            }
            for (DownloadInfo info : mDownloadingList) {
                info.loadStatus = LoadStatus.READY;
            }
            mSaveDBSubject.onNext(null);
        }
        notifyUI();
        continueUploadingTask();
        continueDownloadingTask();
    }

    /**
     * Downloads are also cancelled through the download interactor, whose result is subscribed to
     * just so the cancellation runs. The continue calls that follow find no READY item, so they
     * start nothing.
     */
    private void pauseAllTask() {
        if (mUploadingList.size() == 0 && mDownloadingList.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : mUploadingList) {
                info.loadStatus = LoadStatus.PAUSE;
            }
            for (DownloadInfo info : mDownloadingList) {
                info.loadStatus = LoadStatus.PAUSE;
                util().downloadInteractor().cancelDownload(info.mDownloadTaskModel).subscribe();
            }
            mSaveDBSubject.onNext(null);
        }
        notifyUI();
        continueUploadingTask();
        continueDownloadingTask();
    }

    /**
     * The LOADING count is recomputed on every pass, because doUpload marks its item LOADING at
     * once. With one upload LOADING and three READY, two more start and the loop stops at three.
     */
    private void continueUploadingTask() {
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : mUploadingList) {
                if (getUploadingTaskCount() >= MAX_UPLOADING_COUNT) {
                    break;
                }
                if (info.loadStatus == LoadStatus.READY) {
                    if (checkNetWork()) {
                        doUpload(info);
                    } else {
                        util().toastor().showToast(R.string.no_wifi);
                        info.loadStatus = LoadStatus.PAUSE;
                        notifyUI();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Counts LOADING uploads for the cap. It takes the class lock again, which the thread already
     * holds when called from continueUploadingTask.
     */
    private int getUploadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (UploadInfo info : mUploadingList) {
                if (info.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    private int getDownloadingTaskCount() {
        synchronized (DownloadUploadService.class) {
            int count = 0;
            for (DownloadInfo info : mDownloadingList) {
                if (info.loadStatus == LoadStatus.LOADING) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * A paused upload is ignored later by failUploadTask. Setting a LOADING item to PAUSE frees a
     * slot, which continueUploadingTask then fills.
     */
    private void pauseUpLoadTask(List<UploadInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : infos) {
                int index = mUploadingList.indexOf(info);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                }
            }
        }
        notifyUI();
        continueUploadingTask();
    }

    /**
     * Besides marking the item PAUSE, the running transfer is cancelled. onError in doDownload
     * changes only LOADING items, so this PAUSE is kept.
     */
    private void pauseDownloadTask(List<DownloadInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo info : infos) {
                int index = mDownloadingList.indexOf(info);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    util().downloadInteractor().cancelDownload(downloadInfo.mDownloadTaskModel).subscribe();
                }
            }
        }

        notifyUI();
        continueDownloadingTask();
    }

    /**
     * The item is set to PAUSE before removal, so a late error from its running upload is ignored
     * by failUploadTask. notifyUI may then stop the service if both lists are now empty.
     */
    private void removeUploadTask(List<UploadInfo> infos) {
        if (infos == null || infos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (UploadInfo info : infos) {
                int index = mUploadingList.indexOf(info);
                if (index != -1) {
                    UploadInfo uploadInfo = mUploadingList.get(index);
                    uploadInfo.loadStatus = LoadStatus.PAUSE;
                    mUploadingList.remove(uploadInfo);
                }
            }
        }
        notifyUI();
    }

    /**
     * Removed items are marked PAUSE first, so a late onError in doDownload, which changes only
     * LOADING items, leaves them as they are.
     */
    private void removeDownloadTask(List<DownloadInfo> infos) {
        if (toRemoveDownloadInfos == null || toRemoveDownloadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo info : infos) {
                int index = mDownloadingList.indexOf(info);
                if (index != -1) {
                    DownloadInfo downloadInfo = mDownloadingList.get(index);
                    downloadInfo.loadStatus = LoadStatus.PAUSE;
                    mDownloadingList.remove(downloadInfo);
                }
            }
        }
        notifyUI();
    }

    /**
     * Moves an upload from the active list to the front of the finished list and stamps its finish
     * time. A duplicate already in the finished list is not added again.
     */
    private void onSingleUploadTaskFinished(UploadInfo info) {
        synchronized (DownloadUploadService.class) {
            int index = mUploadingList.indexOf(info);
            if (index != -1) {
                UploadInfo uploadInfo = mUploadingList.get(index);
                mUploadingList.remove(uploadInfo);
            }
            if (mAlreadyUploadList.indexOf(info) == -1) {
                info.finishTime = DateUtil.getStr(new Date(System.currentTimeMillis()));
                info.finished = true;
                info.checked = false;
                mAlreadyUploadList.add(0, info);
            }
            L.d("xxx count: " + mUploadingList.size());

            // FinishUploadEvent carries the single item. UpdateFinishUploadEvent carries the whole
            // finished list, the live list object itself.
            FinishUploadEvent event = new FinishUploadEvent();
            event.mUploadInfo = info;
            MDEventBus.getBus().post(event);

            UpdateFinishUploadEvent uploadEvent = new UpdateFinishUploadEvent();
            uploadEvent.mUploadInfos = mAlreadyUploadList;
            MDEventBus.getBus().post(uploadEvent);

            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * Same flow as for uploads, but the item is also set to DONE here, since the download's
     * onCompleted does not set it.
     */
    private void onSingleDownloadTaskFinished(DownloadInfo info) {
        synchronized (DownloadUploadService.class) {
            int index = mDownloadingList.indexOf(info);
            if (index != -1) {
                DownloadInfo downloadInfo = mDownloadingList.get(index);
                mDownloadingList.remove(downloadInfo);
            }
            if (mAlreadyDownloadList.indexOf(info) == -1) {
                info.finishTime = DateUtil.getStr(new Date(System.currentTimeMillis()));
                info.finished = true;
                info.checked = false;
                info.loadStatus = LoadStatus.DONE;
                mAlreadyDownloadList.add(0, info);
            }

            FinishDownloadEvent event = new FinishDownloadEvent();
            event.mDownloadInfo = info;
            MDEventBus.getBus().post(event);

            UpdateFinishDownloadEvent downloadEvent = new UpdateFinishDownloadEvent();
            downloadEvent.mDownloadInfos = mAlreadyDownloadList;
            MDEventBus.getBus().post(downloadEvent);

            notifyUI();
            mSaveDBSubject.onNext(null);
        }
    }

    /**
     * A paused upload is left as it is, so a failure caused by pausing does not show as FAIL. The
     * error text is shown only when it is non-empty.
     */
    private void failUploadTask(UploadInfo uploadInfo, String errorMsg) {
        synchronized (DownloadUploadService.class) {
            if (uploadInfo != null) {
                if (uploadInfo.loadStatus == LoadStatus.PAUSE) {
                    return;
                }
                uploadInfo.loadStatus = LoadStatus.FAIL;
                uploadInfo.checked = false;

                if (!TextUtils.isEmpty(errorMsg)) {
                    util().toastor().showToast(errorMsg);
                }
                notifyUI();
            }
        }
    }

    private void doUpload(final UploadInfo uploadInfo) {
        synchronized (DownloadUploadService.class) {
            // LOADING is set before the upload starts, so a continueUploadingTask pass that is
            // still running counts this item toward the cap.
            uploadInfo.loadStatus = LoadStatus.LOADING;
            L.d("uploadFilePath: " + uploadInfo.filePath);
            notifyUI();
            Observable.create(new UploadOnSubscribe(uploadInfo, util(), mPresenter))
                    .compose(RxUtil.<UploadInfo>applyAsySchedulers())
                    .subscribe(new Subscriber<UploadInfo>() {
                        @Override
                        public void onCompleted() {
                            uploadInfo.loadStatus = LoadStatus.DONE;
                            onSingleUploadTaskFinished(uploadInfo);
                            continueUploadingTask();
                        }

                        @Override
                        public void onError(Throwable e) {
                            L.d("onError-in doUpload");
                            failUploadTask(uploadInfo, e.getMessage());
                        }

                        @Override
                        public void onNext(UploadInfo uploadInfo) {
                            notifyUI();
                        }
                    });
        }
    }

    /**
     * Unlike uploads, a missing network or a lack of space only shows a toast. The item stays
     * READY and the loop goes on, so one toast can appear for each READY download.
     */
    private void continueDownloadingTask() {
        synchronized (DownloadUploadService.class) {
            for (DownloadInfo info : mDownloadingList) {
                if (getDownloadingTaskCount() >= MAX_DOWNLOADING_COUNT) {
                    break;
                }
                if (info.loadStatus == LoadStatus.READY) {
                    if (checkNetWork()) {
                        // fileLength is compared with the free external storage reported by
                        // SystemUtil. A file of 0 bytes, as after a re-download reset, passes
                        // whenever the reported space is above 0.
                        if (info.fileLength < SystemUtil.getAvailableExternalStorageSize(0)) {
                            doDownload(info);
                        } else {
                            util().toastor().showToast(R.string.phone_ram_not_enough);
                        }
                    } else {
                        util().toastor().showToast(R.string.no_wifi);
                    }
                }
            }
        }
    }

    private void doDownload(final DownloadInfo downloadInfo) {
        synchronized (DownloadUploadService.class) {
            // Marked LOADING before the download is set up, so the cap sees the item at once.
            downloadInfo.loadStatus = LoadStatus.LOADING;
            notifyUI();
            // The task model is built once and reused, so a resumed download keeps its earlier
            // state. If the download directory lookup throws, the item is marked as failed.
            if (downloadInfo.mDownloadTaskModel == null) {
                DownloadTaskModel.Builder builder = new DownloadTaskModel.Builder();
                try {
                    builder = new DownloadTaskModel.Builder().url(downloadInfo.url)
                            .fileSize(downloadInfo.fileLength)
                            .filePath(FileUtil.getDownloadDir() + "/" + downloadInfo.name)
                            .overwriteFile(false);
                } catch (IOException e) {
                    e.printStackTrace();
                    downloadInfo.loadStatus = LoadStatus.FAIL;
                    notifyUI();
                    return;
                }
                downloadInfo.mDownloadTaskModel = builder.build();
            }
            // throttleWithTimeout emits a progress update only after 100 ms with no newer one. A
            // burst of rapid updates therefore reaches onNext as its last value.
            util().downloadInteractor().download(downloadInfo.mDownloadTaskModel)
                    .throttleWithTimeout(100, TimeUnit.MILLISECONDS)
                    .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                    .subscribe(new Subscriber<DownloadTaskModel>() {
                        @Override
                        public void onCompleted() {
                            // status 0: the download task has completed
                            if (downloadInfo.mDownloadTaskModel.getTaskStatus().status == 0) {
                                try {
                                    // If the directory lookup throws, filePath keeps its old
                                    // value, but the item is still moved to the finished list.
                                    downloadInfo.filePath = FileUtil.getDownloadDir() + "/" + downloadInfo.name;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                onSingleDownloadTaskFinished(downloadInfo);
                                continueDownloadingTask();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a LOADING item becomes FAIL. Items that were paused or removed,
                            // whose cancellation may end here, keep their status.
                            synchronized (DownloadUploadService.class) {
                                if (downloadInfo.loadStatus == LoadStatus.LOADING) {
                                    downloadInfo.loadStatus = LoadStatus.FAIL;
                                }
                            }
                            notifyUI();
                            continueDownloadingTask();
                        }

                        @Override
                        public void onNext(DownloadTaskModel downloadTaskModel) {
                            // Updates reporting zero progress are dropped, so the UI is not
                            // refreshed for them.
                            if (downloadTaskModel.getTaskStatus().progress == 0) {
                                return;
                            }
                            L.d("file length progress: " + downloadTaskModel.getTaskStatus().progress);
                            // Progress is stored as a fraction of the total length, so 512 of 2048
                            // bytes gives 0.25.
                            downloadInfo.progress = downloadTaskModel.getTaskStatus().progress * 1.0f /
                                    (downloadTaskModel.getTaskStatus().length * 1.0f);
                            // The latest model is kept, so a later doDownload reuses it instead of
                            // building a new one.
                            downloadInfo.mDownloadTaskModel = downloadTaskModel;
                            L.d("percent progress: " + downloadInfo.progress);
                            notifyUI();
                        }
                    });
        }
    }

    /**
     * Recomputes the badge count and posts it together with both active lists. With two uploads
     * LOADING and one download PAUSE, the count is 2.
     */
    private void notifyUI() {
        synchronized (DownloadUploadService.class) {
            int onProgressCount = 0;
            if (mUploadingList != null) {
                for (UploadInfo uploadInfo : mUploadingList) {
                    if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                        onProgressCount++;
                    }
                }
            }

            if (mDownloadingList != null) {
                for (DownloadInfo downloadInfo : mDownloadingList) {
                    if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                        onProgressCount++;
                    }
                }
            }

            sOnProgressCount = onProgressCount;

            int count = 0;
            if (mDownloadingList != null) {
                count += mDownloadingList.size();
            }
            if (mUploadingList != null) {
                count += mUploadingList.size();
            }
            // Stopping is based on list sizes, not on statuses. A queue holding only paused or
            // failed items keeps the service alive.
            if (count == 0) {
                L.d("xxxx: ", "stopForeGround()");
                stopForeground(true);
                stopSelf();
            }

            // The events are still posted after stopSelf, so the UI receives the empty state.
            NotifyBadgeEvent event = new NotifyBadgeEvent();
            event.count = sOnProgressCount;
            MDEventBus.getBus().post(event);

            UpdateTransmissionEvent updateEvent = new UpdateTransmissionEvent();
            updateEvent.mDownloadInfos = mDownloadingList;
            updateEvent.mUploadInfos = mUploadingList;
            MDEventBus.getBus().post(updateEvent);
        }
    }

    /**
     * Wi-Fi is always accepted. Any other connection is allowed unless the
     * "knowledge_center_only_wifi" preference is true, which defaults to false.
     */
    private boolean checkNetWork() {
        if (NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext())) {
            return true;
        } else {
            return !util().preferenceManager().get("knowledge_center_only_wifi", false);
        }
    }

    /**
     * Runs on the executor thread through mSaveDBSubject and hands all four lists to the presenter
     * at once.
     */
    public void saveDataToDb(){
        mPresenter.save(mDownloadingList, mUploadingList, mAlreadyUploadList, mAlreadyDownloadList);
    }

    /**
     * Starts four independent queries. Their results may arrive in any order, except that the
     * uploading query is nested inside the downloading one.
     */
    public void loadDataFromDb() {
        mPresenter.getDownloadingInfoList().compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
        .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
            @Override
            public void onNext(List<DownloadInfo> downloadInfoList) {
                mDownloadingNum = 0;
                if (downloadInfoList != null && downloadInfoList.size() > 0) {
                    for (DownloadInfo downloadInfo : downloadInfoList) {
                        if (!mDownloadingList.contains(downloadInfo)) {
                            // A restored item that was LOADING or READY is set to PAUSE and
                            // counted, so nothing resumes until the user acts on it.
                            if (downloadInfo.loadStatus == LoadStatus.LOADING || downloadInfo.loadStatus == LoadStatus.READY) {
                                downloadInfo.loadStatus = LoadStatus.PAUSE;

                                mDownloadingNum++;
                            }

                                    mDownloadingList.add(downloadInfo);

                                    // The presenter gets the whole list again after each newly
                                    // added item.
                                    mPresenter.updateDownloadingInfoList(mDownloadingList);
                        }
                    }
                }

                    // Nested so that mDownloadingNum is final before the dialog decision below
                    // uses both counts.
                    mPresenter.getUploadingInfoList().compose(RxUtil.<List<UploadInfo>>applyAsySchedulers())
                            .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                                @Override
                                public void onNext(List<UploadInfo> uploadInfoList) {
                                    mUploadingNum = 0;
                                    if (uploadInfoList != null && uploadInfoList.size() > 0) {
                                        for (UploadInfo uploadInfo : uploadInfoList) {
                                            // Restored uploads already in the finished list are
                                            // skipped. That check may miss entries if the
                                            // finished-uploads query has not returned yet.
                                            if (!mAlreadyUploadList.contains(uploadInfo)) {
                                                if (uploadInfo.loadStatus == LoadStatus.LOADING || uploadInfo.loadStatus == LoadStatus.READY) {
                                                    uploadInfo.loadStatus = LoadStatus.PAUSE;

                                                    mUploadingNum++;
                                                }
                                                if (!mUploadingList.contains(uploadInfo)) {

                                                    mUploadingList.add(uploadInfo);

                                                    mPresenter.updateUploadingInfoList(mUploadingList);
                                                }
                                            }
                                        }
                                    }
                                    // The dialog event is posted only when showDialog is set and
                                    // at least one item was paused on restore.
                                    if (showDialog&& mUploadingNum+ mDownloadingNum>0){
                                        MDEventBus.getBus().post(new ShowDownDialogEvent(mUploadingNum, mDownloadingNum));

                                    }
                                }
                            });
            }
        });
        // The finished lists are merged without duplicates and keep the order the presenter
        // returns.
        mPresenter.getDownloadedInfoList().compose(RxUtil.<List<DownloadInfo>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<DownloadInfo>>() {
                    @Override
                    public void onNext(List<DownloadInfo> downloadInfoList){
                        if (downloadInfoList != null && downloadInfoList.size() != 0) {
                            for (DownloadInfo downloadInfo : downloadInfoList) {
                                if (!mAlreadyDownloadList.contains(downloadInfo)) {
                                    mAlreadyDownloadList.add(downloadInfo);
                                }
                            }
                        }
                    }
                });

        mPresenter.getUploadedInfoList().compose(RxUtil.<List<UploadInfo>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<UploadInfo>>() {
                    @Override
                    public void onNext(List<UploadInfo> uploadInfoList){
                        if (uploadInfoList != null && uploadInfoList.size() != 0) {
                            for (UploadInfo uploadInfo : uploadInfoList) {
                                if (!mAlreadyUploadList.contains(uploadInfo)) {
                                    mAlreadyUploadList.add(uploadInfo);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // A final save request is sent unless the last command was an empty start. The subject is
        // then completed, so no further saves are requested.
        if(!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        mSaveDBSubject.onCompleted();
        notifyUI();
        L.d("xxxx: ", "onDestroy()");
        // shutdown lets a save task already submitted to the executor finish, but no new tasks are
        // accepted.
        mExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        L.d("onError-in onTaskRemoved");
        if(!isEmptyStart) {
            mSaveDBSubject.onNext(null);
        }
        super.onTaskRemoved(rootIntent);
    }

}
