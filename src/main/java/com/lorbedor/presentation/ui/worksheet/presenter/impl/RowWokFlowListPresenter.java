/*
 * Fetches and acts on the workflow items started from one worksheet row, identified by startAppId
 * and startSourceId. getToDoList builds two JSON bodies that differ only in the complete flag. It
 * zips both requests, posts the count of the complete=false items on MDEventBus, and gives the
 * view one merged list. The signature flow takes two steps: getSignAndShowDialog hands the stored
 * signature image to the view, and updateSignAndSubmitHandle saves a new one, then calls the view
 * back to submit. The remaining methods are single requests reporting to the view, and the
 * presenter keeps no state of its own beyond its four injected data sources.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowUndoCount;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IRowWokFlowListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class RowWokFlowListPresenter<T extends IRowWokFlowListView> extends BasePresenter<T> implements IRowWokFlowListPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final PassportViewData mPassportViewData;
    private final APKViewData mApkViewData;

    /**
     * All four data sources arrive through the constructor and are never reassigned.
     */
    public RowWokFlowListPresenter(WorksheetViewData mWorkSheetViewData, WorkflowViewData mWorkFlowViewData, PassportViewData mPassportViewData, APKViewData mApkViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
        this.mPassportViewData = mPassportViewData;
        this.mApkViewData = mApkViewData;
    }

    @Override
    public void getToDoList(String appId, final String rowId) {

        // Both bodies share appId and rowId, so both lists describe workflows started from the
        // same row; only complete differs (false for body, true for doneListBody).
        final RequestBody body = generateBody(appId, rowId, false);
        RequestBody doneListBody = generateBody(appId, rowId, true);
        // zip pairs one response from each request. The combiner treats the first as the
        // complete=false list and the second as the complete=true list, so the argument order
        // decides which list feeds the count.
        Observable.zip(mWorkFlowViewData.getNewToDoListV2(body), mWorkFlowViewData.getNewToDoListV2(doneListBody), new Func2<ArrayList<NewWorkflowDetailInfoEntity>, ArrayList<NewWorkflowDetailInfoEntity>, ArrayList<NewWorkflowDetailInfoEntity>>() {
            @Override
            public ArrayList<NewWorkflowDetailInfoEntity> call(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities, ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities2) {
                // A null first list becomes an empty one, so the posted count is 0 and the merge
                // has a list to collect into.
                if (newWorkflowDetailInfoEntities == null) {
                    newWorkflowDetailInfoEntities = new ArrayList<>();
                }
                // The count is posted before the second list is appended; posting after addAll
                // would count those items too. Example: 3 complete=false items and 5 complete=true
                // items post a count of 3 for rowId, while the view receives 8 items, the 3 first.
                MDEventBus.getBus().post(new EventWorkFlowUndoCount(rowId, newWorkflowDetailInfoEntities.size()));
                // A null second list adds nothing.
                if (newWorkflowDetailInfoEntities2 != null) {
                    newWorkflowDetailInfoEntities.addAll(newWorkflowDetailInfoEntities2);
                }
                return newWorkflowDetailInfoEntities;
            }
        }).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<NewWorkflowDetailInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures stop here: the combiner is skipped, so neither the event nor
                    // renderList happens when either request fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities) {

                        mView.renderList(newWorkflowDetailInfoEntities);

                    }
                });
    }

    @Override
    public void getDetailInfo(final String id, final String workId, final int actionType) {

        mWorkFlowViewData.getDetailInfo(id, workId, getString(com.lorbedor.R.string.unnamed))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {

                        // The returned entity is stamped with the id and workId used for the
                        // request, so the view gets them back with it. actionType passes through
                        // untouched.
                        newWorkflowDetailInfoEntity.mId = id;
                        newWorkflowDetailInfoEntity.workId = workId;
                        mView.renderInfo(newWorkflowDetailInfoEntity, actionType);
                    }
                });
    }

    /**
     * Builds the to-do list request body: complete equals mIsCompleted, and startAppId and
     * startSourceId carry the app and row. Example: generateBody("a", "r", true) yields JSON with
     * complete true, startAppId "a" and startSourceId "r". It is sent as application/json with a
     * UTF-8 charset after also being passed to L.d.
     */
    private RequestBody generateBody(String appId, String rowId, boolean mIsCompleted) {
        JSONObject jo = new JSONObject();
        if (mIsCompleted) {
            jo.put("complete", true);
        } else {
            jo.put("complete", false);
        }
        jo.put("startAppId", appId);
        jo.put("startSourceId", rowId);
        String json = jo.toJSONString();
        L.d("记录详情工作流，json数据:" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    @Override
    public void getSignAndShowDialog(final String accountId, final int mMoreActionType, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Errors are ignored here, so renderLastSign is only called when a signature image
        // arrives. accountId, mMoreActionType and mDetailInfoEntity are passed through to it
        // unchanged.
        mPassportViewData.getSignImage().compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<SignImage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignImage signImage) {
                mView.renderLastSign(signImage, accountId, mMoreActionType, mDetailInfoEntity);
            }
        });
    }

    @Override
    public void updateSignAndSubmitHandle(final int actionType, final String opinion, final WorkflowFlowNodeEntity selectedEntity, final AttachmentUploadInfo uploadInfo, final NewWorkflowDetailInfoEntity detailInfoEntity) {

        // uploadInfo is dereferenced at once, so it must not be null. Saving uses the same bucket
        // value 4 that pass and vote put into WorkFlowSignature.
        mPassportViewData.editSignImage(4, uploadInfo.key)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    // onSubmitClickHandle runs from both onCompleted and onError, so the
                    // submission goes ahead whether or not the signature was saved. The Boolean in
                    // onNext is ignored.
                    @Override
                    public void onCompleted() {
                        mView.onSubmitClickHandle(actionType, opinion, selectedEntity, uploadInfo, detailInfoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.onSubmitClickHandle(actionType, opinion, selectedEntity, uploadInfo, detailInfoEntity);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void pass(String id, String workId, String filedJson, String opinion, AttachmentUploadInfo uploadInfo) {
        // A signature object is always sent. It gets bucket, key and server only when an upload
        // exists, and otherwise goes with its default field values.
        WorkFlowSignature signature = new WorkFlowSignature();
        if (uploadInfo != null) {
            signature.bucket = 4;
            signature.key = uploadInfo.key;
            signature.server = uploadInfo.server;
        }
        // An empty string and the literal empty JSON array "[]" both become null, so no field data
        // is sent. Example: "[]" is sent as null, while "[{...}]" is sent as given.
        if (TextUtils.isEmpty(filedJson) || TextUtils.equals("[]", filedJson)) {
            filedJson = null;
        }
        mWorkFlowViewData.pass(id, workId, filedJson, opinion, signature, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.showPassResult(isSuccess);
                    }

                    // On failure SimpleSubscriber's own onError runs first, then
                    // hideLoadingDialog; showPassResult is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo uploadInfo) {
        // Same signature rule as pass. There is no field JSON here, and selectedEntity is
        // forwarded as the caller chose it.
        WorkFlowSignature signature = new WorkFlowSignature();
        if (uploadInfo != null) {
            signature.bucket = 4;
            signature.key = uploadInfo.key;
            signature.server = uploadInfo.server;
        }
        mWorkFlowViewData.vote(id, workId, opinion, selectedEntity, signature, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.showVoteResult(isSuccess);
                    }

                    // As in pass, failure hides the loading dialog and skips showVoteResult.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void revote(String id, String workId) {
        mWorkFlowViewData.revote(id, workId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // revote reports through showRevokeResult, not a revote-named view method.
                        mView.showRevokeResult(isSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void urgeAllWork(String instanceId) {
        mWorkFlowViewData.urge(instanceId, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.urgeResult(isSuccess, null);
                    }

                    // Failure still reports a result here, unlike pass, vote and revote:
                    // urgeResult(false, null) follows hideLoadingDialog, so the view is called
                    // either way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                        mView.urgeResult(false, null);
                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {
        // A null or empty appId returns before any request is made, so renderAppDetail is not
        // called.
        if (TextUtils.isEmpty(appId)) return;
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are not forwarded, so renderAppDetail is only called when a detail
                    // arrives.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

}
