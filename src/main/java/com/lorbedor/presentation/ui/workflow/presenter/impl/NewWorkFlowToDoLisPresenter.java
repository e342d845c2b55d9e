/*
 * Drives a paged, filterable workflow to-do list and the per-item actions the list offers.
 * onFetchListData builds a JSON request from the page counters plus the state set by initType,
 * setFilter and setKeyWords. It posts that through WorkflowViewData and maps the results to
 * view-model items. vote, sign and pass each send one request, report a Boolean result to the view
 * and hide the loading dialog when they fail, while batchRead reports only success. Signature
 * handling takes two steps: getSignAndShowDialog loads the saved image for the view, and
 * updateSignAndSubmitHandle saves a new one and then hands control back to the view's submit
 * handler.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * The type argument NewWorkflowDetailInfoEntityVM is the list item the load-more base class pages
 * through. page, pageSize and getCurUser used below are inherited, not declared here.
 */
public class NewWorkFlowToDoLisPresenter<T extends INewWorkFlowToDoListView> extends BaseLoadMorePresenter<T, NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoLisPresenter {

    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Used only for the signature image calls.
     */
    private PassportViewData mPassportViewData;

    /**
     * Set by initType and 0 until then. Value 0 makes pending requests use the current user as
     * creator and enables the status filter on completed ones; -1 enables the handle-result
     * mapping on completed ones.
     */
    private int mPageToDoType;
    private boolean mIsCompleted;
    /**
     * Stored by reference, not copied. For pending lists generateBody reads and writes it without
     * a null check, so it must be set before the first fetch.
     */
    private WorkFlowFilter mFilter;
    /**
     * Sent as the keyword field only when a filter is set.
     */
    private String mKeyWords;

    public NewWorkFlowToDoLisPresenter(WorkflowViewData viewData, PassportViewData passportViewData) {
        mWorkFlowViewData = viewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public Observable<List<NewWorkflowDetailInfoEntityVM>> onFetchListData() {
        RequestBody requestBody = generateBody();
        return mWorkFlowViewData.getNewToDoList(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .compose(VMUtil.toVMList(NewWorkflowDetailInfoEntityVM.class));
    }


    /**
     * Assembles the list query. Example: a completed list with page type -1 and handleResult 2
     * sends type 4 and operationType 1, overriding the page type put earlier.
     */
    private RequestBody generateBody() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageIndex", page);
        jsonObject.put("pageSize", pageSize);
        // Pending list: the type comes from the filter unless the filter holds -100.
        if (!mIsCompleted) {
            if (mPageToDoType == 0) {
                // This overwrites createAccount on the caller's own filter object, so on page type
                // 0 any creator chosen in the filter is replaced by the current user.
                mFilter.createAccount = getCurUser();
            }
            // -100 means the filter sets no type, so the page type is used
            jsonObject.put("type", mFilter.mToDoType != -100 ? mFilter.mToDoType : mPageToDoType);
        } else {
            // Completed list: the filter's type is ignored here, though the handle-result mapping
            // below may still override this value.
            jsonObject.put("type", this.mPageToDoType);
        }
        if (mIsCompleted) {
            jsonObject.put("complete", true);
        } else {
            jsonObject.put("complete", false);
        }
        // With no filter on a completed list, only pageIndex, pageSize, type and complete are
        // sent, with no keyword or date range.
        if (mFilter != null) {
            if (mPageToDoType == -1 && mIsCompleted) {
                if (mFilter.handleResult != 0) {
                    // Maps handleResult 1 to 6 onto a type and operationType pair; for example, 4
                    // gives type 3 and operationType 3. Any other value leaves the type as set
                    // above and sends no operationType.
                    switch (mFilter.handleResult) {
                        case 1:
                            jsonObject.put("type", 3);
                            jsonObject.put("operationType", 1);
                            break;
                        case 2:
                            jsonObject.put("type", 4);
                            jsonObject.put("operationType", 1);
                            break;
                        case 3:
                            jsonObject.put("type", 4);
                            jsonObject.put("operationType", 4);
                            break;
                        case 4:
                            jsonObject.put("type", 3);
                            jsonObject.put("operationType", 3);
                            break;
                        case 5:
                            jsonObject.put("type", 4);
                            jsonObject.put("operationType", 3);
                            break;
                        case 6:
                            jsonObject.put("type", 4);
                            jsonObject.put("operationType", 2);
                            break;
                    }
                }
            }
            // status is sent only for completed lists on page type 0, and only when nonzero.
            if (mPageToDoType == 0 && mIsCompleted && mFilter.statusResult != 0) {
                jsonObject.put("status", mFilter.statusResult);
            }
            if (mFilter.selectApp != null) {
                jsonObject.put("apkId", mFilter.selectApp.appId);
            }
            // For pending lists on page type 0 this is always the current user, set at the top of
            // the method.
            if (mFilter.createAccount != null) {
                jsonObject.put("createAccountId", mFilter.createAccount.contactId);
            }
            if (mIsCompleted) {
                // Both bounds derive from the same duration type, so start and end describe one
                // range.
                String startTime = WorkSheetControlUtils.getStartTimeByWorkFlowDuration(mFilter.mDurationType);
                String endTime = WorkSheetControlUtils.getEndTimeByWorkFlowDuration(mFilter.mDurationType);
                jsonObject.put("startDate", startTime);
                jsonObject.put("endDate", endTime);
            }
            // Put whether or not setKeyWords was called; mKeyWords starts out null.
            jsonObject.put("keyword", mKeyWords);

        }
        String json = jsonObject.toJSONString();
        // Logs the full request JSON at debug level before it is sent.
        L.d("我的流程，json数据:" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Must run before the first fetch. Without it the type stays 0 and the list is treated as
     * pending, which requires a filter.
     */
    @Override
    public void initType(int type, boolean isCompleted) {
        this.mPageToDoType = type;
        this.mIsCompleted = isCompleted;
    }

    @Override
    public void setFilter(WorkFlowFilter workFlowFilter) {
        mFilter = workFlowFilter;
    }

    @Override
    public void setKeyWords(String keyWords) {
        this.mKeyWords = keyWords;
    }

    /**
     * Loads one item's detail and echoes actionType back to renderInfo unchanged.
     */
    @Override
    public void getDetailInfo(String id, String workId, int actionType) {
        // A string resource is passed as the third argument. The loading and error transforms
        // receive the view, and the subscriber's onError does nothing further.
        mWorkFlowViewData.getDetailInfo(id, workId, getString(R.string.unnamed))
                .compose(this.bindToDestroyEvent())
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
                    public void onNext(NewWorkflowDetailInfoEntity entity) {
                        mView.renderInfo(entity, actionType);
                    }
                });

    }

    @Override
    public void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedNodeEntity, AttachmentUploadInfo attachmentUploadInfo) {
        // A signature object is sent even with no attachment, left unfilled. When there is an
        // attachment, key and server come from the upload and bucket is set to 4.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (attachmentUploadInfo != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = attachmentUploadInfo.key;
            workFlowSignature.server = attachmentUploadInfo.server;
        }
        mWorkFlowViewData.vote(id, workId, opinion, selectedNodeEntity, workFlowSignature, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // After the default handling, this hides the loading dialog so it does not
                    // stay on screen after a failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        mView.showVoteResult(result);
                    }
                });
    }

    @Override
    public void sign(String id, String workId, String forwardAccountId, boolean before, String filedJson, String opinion) {
        // Unlike vote and pass, this sends no signature; the last two arguments are null.
        mWorkFlowViewData.sign(id, workId, forwardAccountId, before, filedJson, opinion, null, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        mView.showSignResult(result);
                    }
                });
    }

    @Override
    public void pass(String id, String workId, String filedJson, String opinion, AttachmentUploadInfo attachmentUploadInfo) {
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (attachmentUploadInfo != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = attachmentUploadInfo.key;
            workFlowSignature.server = attachmentUploadInfo.server;
        }
        // Example: a filedJson of "" or "[]" becomes null, so an empty field list is sent as no
        // field data.
        if (TextUtils.isEmpty(filedJson) || TextUtils.equals("[]", filedJson)) {
            filedJson = null;
        }

        mWorkFlowViewData.pass(id, workId, filedJson, opinion, workFlowSignature, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        mView.showPassResult(result);
                    }
                });
    }

    @Override
    public void batchRead(boolean isAll, NewWorkflowDetailInfoEntity entity, int index) {
        // The body marks either all items read or only the given entity, as decided in
        // generateClearRead.
        RequestBody body = generateClearRead(isAll, entity);
        mWorkFlowViewData.batchRead(body)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // A false result makes no view call; only success lets the view update the
                        // entity at index.
                        if (isSuccess){
                            mView.clearReadSuccess(isAll,entity,index);
                        }
                    }
                });

    }

    @Override
    public void getSignAndShowDialog(String accountId, int mMoreActionType) {
        // accountId and mMoreActionType are not sent with the request; they pass straight through
        // to renderLastSign with the image. Errors make no view call.
        mPassportViewData.getSignImage()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSign(signImage, accountId, mMoreActionType);
                    }
                });
    }

    @Override
    public void updateSignAndSubmitHandle(int actionType, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo uploadInfo) {
        // uploadInfo is dereferenced here, so it must be non-null. The image is saved with bucket
        // 4, as in vote and pass.
        mPassportViewData.editSignImage(4, uploadInfo.key)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    // onSubmitClickHandle runs on both completion and error, so a failed save
                    // still lets the submit go ahead; onNext ignores the result.
                    @Override
                    public void onCompleted() {
                        mView.onSubmitClickHandle(actionType, opinion, selectedEntity, uploadInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSubmitClickHandle(actionType, opinion, selectedEntity, uploadInfo);
                    }

                    @Override
                    public void onNext(Boolean isEdit) {
                    }
                });

    }


    /**
     * isAll sends only type 5; otherwise the body carries the entity's id and workId, so entity
     * may be null only when isAll is true.
     */
    private RequestBody generateClearRead(boolean isAll, NewWorkflowDetailInfoEntity entity) {
        JSONObject jsonObject = new JSONObject();
        if (isAll) {
            jsonObject.put("type", 5);
        } else {
            jsonObject.put("id", entity.mId);
            jsonObject.put("workId", entity.workId);
        }
        String json = jsonObject.toJSONString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
