/*
 * Keeps the list of attachment entries a screen shows and drives their upload, in one of two ways
 * chosen by the view's type. For a worksheet field, every waiting entry goes to the worksheet
 * upload service in one batch. For anything else, entries go up one at a time: each finished
 * upload calls doUpload again to start the next. Entries are added only after checkSelectFileOver
 * finds room in the company's storage. Files picked from the knowledge base are kept in the list
 * but never uploaded, and their records are dropped together with their entries.
 */
package com.lorbedor.presentation.ui.reactnative.presenter.impl;

import android.text.TextUtils;

import com.dalteza.assist.L;
import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.view.IAttachmentUploadView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Subscriber;

/**
 * Keeps the attachment list of a task, task field or worksheet field and uploads its new files.
 * Status of an entry: 0 waiting, 2 uploading, 1 uploaded, 3 failed. Task files go up one at a time
 * to the file storage; worksheet files are handed to the worksheet upload service, which reports
 * back through events.
 */
public class AttachmentUploadPresenter<T extends IAttachmentUploadView> extends BasePresenter<T> implements IAttachmentUploadPresenter {

    static final int STATUS_WAITING = 0;
    static final int STATUS_UPLOADED = 1;
    static final int STATUS_UPLOADING = 2;
    static final int STATUS_FAILED = 3;

    private final TaskViewData mTaskViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;

    /**
     * Every entry the screen shows, in display order; doUpload picks entries in this order, and
     * getData and getUploadInfos hand out this same list, not a copy.
     */
    private final ArrayList<AttachmentUploadInfo> mData = new ArrayList<>();
    /**
     * Records of files picked from the knowledge base; each belongs to the entry in mData whose
     * nodeId equals its mRefId.
     */
    private final ArrayList<PostDocFromKnowledge> mKcFiles = new ArrayList<>();
    private WorksheetTemplateControl mControl;
    private String mControlId;
    private String mRowId;

    public AttachmentUploadPresenter(TaskViewData taskViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * The screen passes its control id second and its task or row id third.
     */
    @Override
    public void init(ArrayList<AttachmentUploadInfo> attachmentUploadInfo, String controlId, String rowId) {
        // Kept here, but prepare stamps entries from the view's own ids.
        mControlId = controlId;
        mRowId = rowId;
        mData.clear();
        if (attachmentUploadInfo != null) {
            for (AttachmentUploadInfo info : attachmentUploadInfo) {
                // Entries marked as error data are dropped, so they are never shown or uploaded.
                if (!info.isErrorData()) {
                    mData.add(info);
                }
            }
        }
        updateView();
    }

    @Override
    public void updateView() {
        mView.updateView(mData);
    }

    @Override
    public void reUploadAttachment(AttachmentUploadInfo attachmentUploadInfo) {
        attachmentUploadInfo.status = STATUS_WAITING;
        attachmentUploadInfo.percent = 0;
        attachmentUploadInfo.canceled = false;
        // Resetting to waiting with progress 0 and the cancel flag cleared lets the entry be sent
        // again by either path.
        if (mView.getType() == AttachmentUploadActivity.Type.Worksheet_Control_Attachments) {
            // A fresh batch id, so the service treats the retry as its own batch and does not join
            // it to an earlier one.
            attachmentUploadInfo.uploadTimesId = UUID.randomUUID().toString();
            Bundler.workSheetAttachmentUploadService()
                    .isReUpload(true)
                    .reUploadInfo(attachmentUploadInfo)
                    .mControlId(mView.getControlId())
                    .mRowId(mView.getTaskID())
                    .start(mView.context());
            // The service uploads the entry only while it is sent as waiting; here it is marked
            // uploading afterwards, so a later doUpload does not send it again.
            attachmentUploadInfo.status = STATUS_UPLOADING;
            updateView();
        } else {
            // Task files: the reset entry is started only if nothing else is uploading; otherwise
            // the running upload's completion reaches it.
            doUpload();
        }
    }

    @Override
    public void addAttachment(AttachmentUploadInfo attachmentUploadInfo) {
        prepare(attachmentUploadInfo);
        mData.add(attachmentUploadInfo);
        updateView();
    }

    @Override
    public void addAttachments(ArrayList<AttachmentUploadInfo> attachmentUploadInfo) {
        for (AttachmentUploadInfo info : attachmentUploadInfo) {
            prepare(info);
        }
        mData.addAll(attachmentUploadInfo);
        updateView();
    }

    private void prepare(AttachmentUploadInfo info) {
        // An entry that already has an upload id keeps it; only an empty one gets a new random id.
        if (TextUtils.isEmpty(info.uploadUUID)) {
            info.uploadUUID = UUID.randomUUID().toString();
        }
        // Ids are read from the view when the entry is added, not when it is uploaded.
        info.controlId = mView.getControlId();
        info.rowId = mView.getTaskID();
    }

    @Override
    public void removeAttachment(AttachmentUploadInfo attachmentUploadInfo) {
        // A running upload sees the flag through its cancellation signal and stops.
        attachmentUploadInfo.canceled = true;
        // Knowledge files have no upload to stop, but their record in mKcFiles must go too.
        mData.remove(attachmentUploadInfo);
        if (attachmentUploadInfo.isKnowledge) {
            removeKcFile(attachmentUploadInfo.nodeId);
        }
        updateView();
        // The removed entry may have been the one uploading; once it is out of mData, doUpload no
        // longer sees an upload running and starts the next waiting entry.
        doUpload();
    }

    private void removeKcFile(String nodeId) {
        // Walks backwards so that removing an entry does not shift the ones still to be checked;
        // every record with a matching id is removed.
        for (int i = mKcFiles.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mKcFiles.get(i).mRefId, nodeId)) {
                mKcFiles.remove(i);
            }
        }
    }

    @Override
    public List<AttachmentUploadInfo> getData() {
        return mData;
    }

    /**
     * A worksheet field's files still going up are handed back too: the record's form follows
     * their upload from the upload service's reports.
     */
    @Override
    public List<AttachmentUploadInfo> getUploadedAttachments() {
        boolean worksheet = mView.getType() == AttachmentUploadActivity.Type.Worksheet_Control_Attachments;
        List<AttachmentUploadInfo> uploaded = new ArrayList<>();
        for (AttachmentUploadInfo info : mData) {
            // Knowledge entries are never included; other entries need status uploaded unless the
            // screen is a worksheet field.
            if ((info.status == STATUS_UPLOADED || worksheet) && !info.isKnowledge) {
                uploaded.add(info);
            }
        }
        return uploaded;
    }

    @Override
    public ArrayList<AttachmentUploadInfo> getUploadInfos() {
        return mData;
    }

    @Override
    public void getCompayAndShowAttachmentDialog(final String fileID) {
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // fileID is matched against the company id; every matching company gets
                        // the over-limit dialog.
                        for (Company company : companies) {
                            if (TextUtils.equals(company.companyId, fileID)) {
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * Adds the new files and starts their upload only when the company's storage has room for
     * them; otherwise the over-limit dialog shows and nothing is added.
     */
    @Override
    public void checkSelectFileOver(final long size, final String fileId, final AttachmentUploadInfo info,
                                    final ArrayList<AttachmentUploadInfo> infos) {
        // Storage use is asked for under fileId; the result decides whether the selection may be
        // added.
        mKnowledgeViewData.getAccountUsage(fileId, 9)
                .compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An APIException with this error code is answered with the over-limit
                        // dialog; any other error is only logged, and nothing is added.
                        if (throwable instanceof APIException && ((APIException) throwable).errorCode == 430017) {
                            mView.showAttachmentOverDialog(fileId);
                        } else {
                            L.e(throwable);
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage usage) {
                        // A null answer adds nothing and starts no upload.
                        if (usage == null) {
                            return;
                        }
                        if (isOverLimit(usage, size)) {
                            mView.showAttachmentOverDialog(fileId);
                            return;
                        }
                        // A single entry, a batch or both may be passed; each is added when not
                        // null.
                        if (info != null) {
                            addAttachment(info);
                        }
                        if (infos != null) {
                            addAttachments(infos);
                        }
                        doUpload();
                    }
                });
    }

    static boolean isOverLimit(KcAccountUsage usage, long size) {
        // Over when storage is already full, or when the new files would push it past the limit.
        // With usage 90 and limit 100, a 10-byte selection gives 100, which is not over; 11 bytes
        // is over; with usage 100, even 0 bytes is over.
        return usage.usage >= usage.limit || usage.usage + size > usage.limit;
    }

    @Override
    public boolean isUploading() {
        for (AttachmentUploadInfo info : mData) {
            // Failed and uploaded entries do not count, so a list with only failures reports no
            // upload running.
            if (info.status == STATUS_WAITING || info.status == STATUS_UPLOADING) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doUpload() {
        if (mView.getType() == AttachmentUploadActivity.Type.Worksheet_Control_Attachments) {
            ArrayList<AttachmentUploadInfo> waiting = new ArrayList<>();
            for (AttachmentUploadInfo info : mData) {
                // Knowledge entries are skipped because they are already in the knowledge base.
                if (info.status == STATUS_WAITING && !info.isKnowledge) {
                    waiting.add(info);
                }
            }
            if (!waiting.isEmpty()) {
                uploadToWorksheetService(waiting);
            }
            return;
        }
        for (AttachmentUploadInfo info : mData) {
            // At most one task file uploads at a time: while any entry is uploading, this call
            // starts nothing.
            if (info.status == STATUS_UPLOADING) {
                return;
            }
        }
        for (AttachmentUploadInfo info : mData) {
            if (info.status == STATUS_WAITING && !info.isKnowledge) {
                // Only the first waiting entry starts; the rest wait for its completion to call
                // doUpload again.
                upload(info);
                return;
            }
        }
    }

    private void upload(final AttachmentUploadInfo info) {
        // Marked before the upload starts, so a doUpload call that comes in meanwhile sees an
        // upload running and does not start a second one.
        info.status = STATUS_UPLOADING;
        util().qiNiuUploadManage().upload(info, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Read on every check, so setting canceled in removeAttachment or deleteSelected
                // stops this transfer.
                return info.canceled;
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // The outcome comes from info.result, not from the stream ending: a stream
                        // that completes with result false marks the entry failed.
                        info.status = info.result ? STATUS_UPLOADED : STATUS_FAILED;
                        // An uploaded file is kept and shown from its address on the server.
                        if (info.result) {
                            info.originalFileFullPath = info.getUrl();
                        }
                        updateView();
                        // Chains to the next waiting entry; the error path does the same, so one
                        // failure does not stop the rest of the list.
                        doUpload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                        info.status = STATUS_FAILED;
                        updateView();
                        doUpload();
                    }

                    @Override
                    public void onNext(QiNiuUploadResult result) {
                        // Each progress report updates the entry's percent and redraws the list.
                        info.setPercent(result.percent);
                        updateView();
                    }
                });
        // Redraws at once so the entry shows as uploading before the first progress report
        // arrives.
        updateView();
    }

    /**
     * The screen hands back the list it shows, with the progress the upload service reported.
     */
    @Override
    public void setUploadWorksheetInfo(ArrayList<AttachmentUploadInfo> attachmentUploadInfoList) {
        // When the screen passes back mData itself, clearing it first would empty the source as
        // well and addAll would add nothing, so only a different list is copied.
        if (attachmentUploadInfoList != mData) {
            mData.clear();
            mData.addAll(attachmentUploadInfoList);
        }
        updateView();
    }

    /**
     * Worksheet files go to the upload service as one batch, marked with a batch id.
     */
    private void uploadToWorksheetService(ArrayList<AttachmentUploadInfo> attachmentUploadInfoList) {
        String timesId = UUID.randomUUID().toString();
        for (AttachmentUploadInfo info : attachmentUploadInfoList) {
            info.uploadTimesId = timesId;
            // Marked uploading before the service starts, so a later doUpload does not send these
            // entries a second time.
            info.status = STATUS_UPLOADING;
        }
        Bundler.workSheetAttachmentUploadService()
                .mUploadInfos(attachmentUploadInfoList)
                .mControlId(mView.getControlId())
                .mRowId(mView.getTaskID())
                .mPauseAll(false)
                .isReUpload(false)
                .start(mView.context());
        // The view is told an upload is running before the list redraws.
        mView.postUploading();
        updateView();
    }

    @Override
    public void addKcListFiles(ArrayList<PostDocFromKnowledge> attachmentList) {
        mKcFiles.addAll(attachmentList);
    }

    @Override
    public void addKcListFile(PostDocFromKnowledge kcFile) {
        mKcFiles.add(kcFile);
    }

    @Override
    public List<AttachmentUploadInfo> getUpLoadKcFiles() {
        List<AttachmentUploadInfo> kcFiles = new ArrayList<>();
        for (AttachmentUploadInfo info : mData) {
            // Knowledge entries are returned whatever their status, since they are never uploaded.
            if (info.isKnowledge) {
                kcFiles.add(info);
            }
        }
        return kcFiles;
    }

    @Override
    public void setControl(WorksheetTemplateControl control) {
        // Only stored; no method shown here reads it back.
        mControl = control;
    }

    /**
     * A task field's value is saved by the task screen from the result the exit posts.
     */
    @Override
    public void updateControlValue() {
        mView.doExit();
    }

    /**
     * Adds the files uploaded here to the task, then leaves with the task's attachments.
     */
    @Override
    public void updateTaskAttachments() {
        List<AttachmentUploadInfo> newFiles = new ArrayList<>();
        for (AttachmentUploadInfo info : getUploadedAttachments()) {
            // An entry with no file id is taken as not yet on the task; ones that already carry an
            // id are left out so they are not added twice.
            if (TextUtils.isEmpty(info.fileID)) {
                newFiles.add(info);
            }
        }
        // Nothing new: the screen closes without a server call.
        if (newFiles.isEmpty()) {
            mView.doExit();
            return;
        }
        // The new entries are converted to the model list, sent as JSON for the task id the view
        // holds, and the screen closes once the server answers with the task's attachments.
        mTaskViewData.addTaskAttachments(null, mView.getTaskID(), new Gson().toJson(RnModelUtil.java2RN2(newFiles)))
                .compose(RxUtil.<ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel>>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel>>() {
                    @Override
                    public void onNext(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> models) {
                        mView.doExit();
                    }
                });
    }

    @Override
    public void clearSelected() {
        for (AttachmentUploadInfo info : mData) {
            info.isSelected = false;
        }
    }

    @Override
    public void deleteSelected() {
        // Walks backwards so removing by index does not skip the next entry; each removed entry is
        // flagged canceled so a running upload stops.
        for (int i = mData.size() - 1; i >= 0; i--) {
            AttachmentUploadInfo info = mData.get(i);
            if (info.isSelected) {
                info.canceled = true;
                mData.remove(i);
                if (info.isKnowledge) {
                    removeKcFile(info.nodeId);
                }
            }
        }
        updateView();
    }

    @Override
    public int getSelectedNum() {
        int num = 0;
        for (AttachmentUploadInfo info : mData) {
            if (info.isSelected) {
                num++;
            }
        }
        return num;
    }

    @Override
    public List<AttachmentUploadInfo> getUploadImages() {
        List<AttachmentUploadInfo> images = new ArrayList<>();
        for (AttachmentUploadInfo info : mData) {
            // Only pictures that finished uploading are returned.
            if (info.isPic && info.status == STATUS_UPLOADED) {
                images.add(info);
            }
        }
        return images;
    }

    @Override
    public TaskpreviewImagesModel uploadInfo2File(AttachmentUploadInfo info) {
        List<AttachmentUploadInfo> one = new ArrayList<>();
        one.add(info);
        // Reuses the list converter on a one-entry list and takes its only result.
        return RnModelUtil.java2RN2(one).get(0);
    }
}
