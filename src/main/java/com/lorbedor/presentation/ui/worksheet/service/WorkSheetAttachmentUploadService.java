/*
 * Runs worksheet attachment uploads in the background, keeping one shared list of entries that
 * every start intent merges into and that is advanced one waiting entry at a time. onStartCommand
 * reads the intent's extras and takes one of three paths: restart a single entry, cancel the
 * waiting and running entries of the current row and control, or reset entries to waiting and
 * start the next one. Each upload goes through the Qiniu manager; its callbacks write the entry's
 * status and percent and post an EventUploadWorksheetFileResult when the entry belongs to the most
 * recently started batch. Completion and error call startUpload, so the queue moves on, while
 * delete events on the event bus cancel an entry by marking it 4, which the upload's cancellation
 * signal then reports.
 */
package com.lorbedor.presentation.ui.worksheet.service;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseService;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteFileUpload;
import com.lorbedor.presentation.ui.worksheet.event.EventUploadWorksheetFileResult;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetAttachmentUploadService extends BaseService {

    /**
     * Batch from the latest start intent; addAllInfo merges it into mAllUploadInfos, which
     * persists across commands.
     */
    ArrayList<AttachmentUploadInfo> mUploadInfos = new ArrayList<>();
    // status: 0 waiting, 1 succeeded, 2 uploading, 3 failed, 4 cancelled
    ArrayList<AttachmentUploadInfo> mAllUploadInfos = new ArrayList<>();

    /**
     * Set from the intent only when the key is present, so a later command without it keeps the
     * previous value.
     */
    boolean mPauseAll;

    /**
     * mRowId and mControlId scope pause-all and delete events to the attachments of one row and
     * control.
     */
    String mRowId;

    String mControlId;

    boolean isReUpload;

    /**
     * Entry to restart when isReUpload is set; matched against mAllUploadInfos by uploadUUID.
     */
    AttachmentUploadInfo reUploadInfo;

    /**
     * Batch id of the most recently started upload; callbacks only post view updates for entries
     * carrying this id.
     */
    private String mUploadTimesId;

    // Entries whose upload is running; startAllTask leaves them as they are.
    ArrayList<AttachmentUploadInfo> mRunningInfos = new ArrayList<>();


    public WorkSheetAttachmentUploadService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Registration lets onEventDeleteFileUpload receive delete events until onDestroy
        // unregisters.
        MDEventBus.getBus().register(this);

        addAllInfo();
    }

    /**
     * Matches by uploadUUID: a known entry gets the incoming uploadTimesId and status, an unknown
     * one is appended. Appending through newInfos after the loop keeps mAllUploadInfos from being
     * changed while the inner loop iterates it.
     */
    private void addAllInfo() {
        ArrayList<AttachmentUploadInfo> newInfos = new ArrayList<>();
        if (mUploadInfos != null && !mUploadInfos.isEmpty()) {
            for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                boolean isFind = false;
                //查询已经有未上传/上传中的 是否需要更新 uploadTimesId
                for (AttachmentUploadInfo info : mAllUploadInfos) {
                    if (info.uploadUUID.equals(uploadInfo.uploadUUID)) {
                        info.uploadTimesId = uploadInfo.uploadTimesId;
                        info.status = uploadInfo.status;
                        if (info.percent == 1) {//可能进度更新完 status 还没更新完成
                            info.status = 1;
                        }
                        isFind = true;
                        break;
                    }
                }//查询全部的附件 是否已经进入 mAllUploadInfos
                if (!isFind) {
                    newInfos.add(uploadInfo);
                }
            }
            mAllUploadInfos.addAll(newInfos);

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no arguments, so the service stops itself instead of running a
        // command.
        if (null == intent) {
            stopSelf();
            return super.onStartCommand(null, flags, startId);
        }
        // Copies the intent's extras into the fields above; fields whose keys are absent keep
        // their values from earlier commands.
        Bundler.inject(this, intent);
        if (isReUpload) {
            if (reUploadInfo != null) {
                L.d("hyq", "重新上传附件的timesId:" + reUploadInfo.uploadTimesId);
                // Before restarting, known entries take the batch id from the last delivered
                // mUploadInfos, so later progress is reported under that batch.
                for (AttachmentUploadInfo uploadInfo : mUploadInfos) {
                    for (AttachmentUploadInfo info : mAllUploadInfos) {
                        if (info.uploadUUID.equals(uploadInfo.uploadUUID)) {
                            info.uploadTimesId = uploadInfo.uploadTimesId;
                        }
                    }
                }
                synchronized (mAllUploadInfos) {
                    for (AttachmentUploadInfo uploadInfo : mAllUploadInfos) {
                        // Only the first entry with the same uploadUUID is handled, because of the
                        // break below; an entry not in the list is ignored, since this path does
                        // not call addAllInfo.
                        if (!uploadInfo.uploadUUID.equals(reUploadInfo.uploadUUID)) {
                            continue;
                        }
                        uploadInfo.uploadTimesId = reUploadInfo.uploadTimesId;
                        uploadInfo.status = reUploadInfo.status;
                        // Only status 0 starts an upload here; doUpLoadTask returns early if the
                        // entry is already 2.
                        if (reUploadInfo.status == 0) {
                            boolean isWifi = checkNetWork();
                            if (!isWifi) {
                                util().toastor().showToast(R.string.no_wifi);
                                reUploadInfo.status = 0;
                            } else {
                                doUpload(uploadInfo);
                            }
                        }
                        break;
                    }
                }
            }
            return super.onStartCommand(intent, flags, startId);
        }
        // Merging must come before pause or start so that the new batch's entries are in the list
        // they walk.
        addAllInfo();
        if (mPauseAll) {
            pauseAllTask();
            return super.onStartCommand(intent, flags, startId);
        }
        startAllTask();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Resets every entry that is not succeeded, running, failed or cancelled to waiting, then
     * starts the next upload. A new batch arrives marked uploading (2) and is reset here.
     */
    private void startAllTask() {
        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.status == 1 || info.status == 3 || info.status == 4 || mRunningInfos.contains(info)) {
                    continue;
                }
                info.status = 0;
            }
        }
        startUpload();

    }

    /**
     * Cancels (4) only waiting or uploading entries of the current row and control; entries of
     * other rows keep going, and startUpload then picks the next waiting one.
     */
    private void pauseAllTask() {
        if (mAllUploadInfos == null || mAllUploadInfos.size() == 0) {
            return;
        }
        synchronized (DownloadUploadService.class) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                // A null controlId or rowId throws in equals; catching per entry lets the loop
                // continue with the rest.
                try {
                    if (info.controlId.equals(mControlId) && info.rowId.equals(mRowId)){
                        if (info.status == 2 || info.status == 0) {
                            info.status = 4;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        startUpload();
    }

    /**
     * Walks entries in list order and starts at most one per call. For statuses [1, 0 with percent
     * 0.5, 0] the second entry becomes 2 and is skipped, and the third is started.
     */
    private void startUpload() {
        if (mAllUploadInfos.size() == 0 && mAllUploadInfos.size() == 0) {
            return;
        }
        synchronized (mAllUploadInfos) {
            for (AttachmentUploadInfo info : mAllUploadInfos) {
                if (info.status == 4) {
                    continue;
                }
                // An entry with partial progress is already transferring, so it is marked
                // uploading and not started a second time.
                if (info.percent < 1 && info.percent > 0) {
                    info.status = 2;
                }
                if (info.status == 0) {
                    boolean isWifi = checkNetWork();
                    if (!isWifi) {
                        util().toastor().showToast(R.string.no_wifi);
                        info.status = 0;
                        // When uploads are blocked by the network setting, the whole queue stops
                        // here rather than trying later entries.
                        return;
                    }
                    doUpload(info);
                    return;
                }
            }
        }
    }

    private void doUpload(final AttachmentUploadInfo info) {
        // Both branches call doUpLoadTask, so video and other files take the same upload path.
        if (FileUtil.isVideo(info.filePath)) {
            doUpLoadTask(info);
        } else {
            doUpLoadTask(info);
        }
    }


    private void doUpLoadTask(final AttachmentUploadInfo info) {
        // Guards against starting a second transfer for an entry that is already uploading.
        if (info.status == 2) {
            return;
        }
        L.d("hyq", "第" + mAllUploadInfos.indexOf(info) + "个附件开始上传,  批次：" + info.uploadTimesId);
        info.status = 2;
        // Added to mRunningInfos so startAllTask does not reset it to waiting; both callbacks
        // remove it again.
        mRunningInfos.add(info);
        mUploadTimesId = info.uploadTimesId;
        // The Qiniu SDK polls isCancelled during the transfer; it reports true once the entry is
        // 4, and each such report also calls startAllTask so other waiting entries proceed.
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                if (info.status == 4) {
                    L.d(mAllUploadInfos.indexOf(info) + "-->index文件取消上传");
                    startAllTask();
                    return true;
                }
                return info.status == 4;
            }
        })
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        // uploadTime 0 means unset, so only the first progress callback records
                        // the start time.
                        if (info.uploadTime == 0) {
                            //上传开始时间
                            info.uploadTime = System.currentTimeMillis();

                        }
                        info.setPercent(qiNiuUploadResult.percent);
                        L.d(String.format("Attachment: %s => %f", info.filename, info.percent));
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRunningInfos.remove(info);
                        // The upload stream can complete with a false result, which counts as a
                        // failure (3) rather than a success, unless the entry was cancelled.
                        if (info.result) {
                            info.status = 1;
                        } else if (info.status != 4) {
                            info.status = 3;
                        }
                        info.ext = FileUtil.getFileExtension(info.key);
                        L.d(String.format("Attachment: %s => success = %s  key = %s", info.filename, String.valueOf(info.result), info.key));
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }
                        // Completion moves the queue on by starting the next waiting entry.
                        startUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRunningInfos.remove(info);
                        if (info.status != 4) {
                            info.status = 3;
                        }
                        // Resetting percent keeps startUpload from treating a failed entry with
                        // partial progress as running and relabelling it 2.
                        info.percent = 0;
                        if (info.uploadTimesId.equals(mUploadTimesId)) {
                            updateView(info);
                        }
                        startUpload();
                        L.d("hyq", "第" + mAllUploadInfos.indexOf(info) + "个附件上传出错:" + e.getMessage() + "   批次：" + info.uploadTimesId);
                    }
                });

    }

    /**
     * Ignores events for other rows or controls. Cancelling means setting 4 on a waiting or
     * uploading entry; the running transfer stops when its cancellation signal next reads it.
     */
    @Subscribe
    public void onEventDeleteFileUpload(EventDeleteFileUpload event){
        if (event.mRowId.equals(mRowId) && event.mControlId.equals(mControlId)){
            L.d("");
            //取消上传
            if (event.mUploadInfo != null && !TextUtils.isEmpty(event.mUploadInfo.uploadUUID)){
                AttachmentUploadInfo info = findFileByUUID(event.mUploadInfo.uploadUUID,mAllUploadInfos);
                if (info != null) {
                    //判断是否取消上传
                    if (info.status == 2 || info.status == 0) {
                        info.status = 4;
                    }
                }

                // The two lists may hold separate objects for one UUID, so the entry is looked up
                // and marked in each.
                info = findFileByUUID(event.mUploadInfo.uploadUUID,mUploadInfos);
                if (info != null) {
                    //判断是否取消上传
                    if (info.status == 2 || info.status == 0) {
                        info.status = 4;
                    }
                }
            }
        }
    }

    /**
     * Returns the first entry with the given UUID, or null for a null or empty list or no match.
     */
    private AttachmentUploadInfo findFileByUUID(String uuid, ArrayList<AttachmentUploadInfo> fileList){
        if (fileList != null && fileList.size() > 0){
            for (AttachmentUploadInfo info : fileList){
                if (uuid.equals(info.uploadUUID)) {
                    return info;
                }
            }
        }
        return null;
    }

    private void updateView(AttachmentUploadInfo uploadInfo){
        // Sorting reorders mAllUploadInfos in place, which also changes the order startUpload
        // walks.
        Collections.sort(mAllUploadInfos);
        int success = 0;
        for (AttachmentUploadInfo info : mAllUploadInfos) {
            // Entries flagged isKnowledge are not overwritten by the uploaded entry's progress,
            // status and key.
            if (!info.isKnowledge && info.uploadUUID.equals(uploadInfo.uploadUUID)) {
                info.percent = uploadInfo.percent;
                info.status = uploadInfo.status;
                info.key = uploadInfo.key;
            }
            // The success count covers every batch in the list, not only the batch posted below.
            if (info.status == 1) {
                success++;
            }
        }
        // The event carries only the entries of this entry's batch, plus the overall success count
        // and current pause flag.
        MDEventBus.getBus().post(new EventUploadWorksheetFileResult(getInfosByTimesId(uploadInfo.uploadTimesId), success, uploadInfo.percent, uploadInfo.controlId, uploadInfo.rowId,mPauseAll));
        L.d("后台上传任务：已完成个数：" + success + "  未完成个数：" + (mAllUploadInfos.size() - success));
    }

    private ArrayList<AttachmentUploadInfo> getInfosByTimesId(String timesId) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        for (AttachmentUploadInfo info : mAllUploadInfos) {
            if (info.uploadTimesId.equals(timesId)) {
                infos.add(info);
            }
        }
        return infos;
    }
    private boolean checkNetWork() {
        // Blocks uploads only when the active network is not Wi-Fi and the
        // knowledge_center_only_wifi preference is true; it defaults to false, so uploads are
        // allowed by default.
        return NetworkUtil.isActiveWifiConnected(LorbedorApp.getContext()) || !util().preferenceManager().get("knowledge_center_only_wifi", false);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

}
