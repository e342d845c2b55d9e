/*
 * Turns workflow detail actions from the view into calls on WorkflowViewData, PassportViewData and
 * WorksheetViewData, subscribes to each returned observable and reports the outcome through a
 * matching IWorkflowDetailInfoView callback. The loads (detail info, sign image, work item) and
 * the stop, jump and account-change actions are composed with bindToDestroyEvent(). The approval
 * actions such as transfer, pass, vote and sign are not; they use loadingCancelDialog, and their
 * onError calls hideLoadingDialog. The signature flow spans two calls: getSignAndShowDialog
 * fetches the last sign image for the view, and updateSignAndSubmitHandle stores a new one before
 * handing control back to the view's onSubmitClickHandle.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkflowDetailPresenter<T extends IWorkflowDetailInfoView> extends BasePresenter<T> implements IWorkflowDetailPresenter {

    private WorkflowViewData mWorkflowViewData;
    private final PassportViewData mPassPortViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public WorkflowDetailPresenter(WorkflowViewData workflowViewData, PassportViewData passportViewData, WorksheetViewData worksheetDomain) {
        mWorkflowViewData = workflowViewData;
        mPassPortViewData = passportViewData;
        mWorkSheetViewData = worksheetDomain;
    }

    /**
     * Fetches the instance detail and passes it to renderInfo. The unnamed string resource is
     * resolved here and sent to the data layer together with the two ids.
     */
    @Override
    public void getDetailInfo(String id, String workId) {
        mWorkflowViewData.getDetailInfo(id, workId, getString(R.string.unnamed))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Only APIException failures reach showErrorView; any other throwable gets no
                    // call from this subscriber.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            mView.showErrorView((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity infoEntity) {
                        mView.renderInfo(infoEntity);
                    }
                });
    }

    /**
     * Uses the same transformers and callbacks as getDetailInfo, and only the data call differs.
     * Both versions deliver a NewWorkflowDetailInfoEntity to renderInfo, so the view receives them
     * the same way.
     */
    @Override
    public void getDetailInfoV2(String id, String workId) {
        mWorkflowViewData.getDetailInfoV2(id, workId, getString(R.string.unnamed))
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
                        if (e instanceof APIException) {
                            mView.showErrorView((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity infoEntity) {
                        mView.renderInfo(infoEntity);
                    }
                });
    }

    /**
     * Each approval action from here down follows one pattern: async schedulers, then the
     * loadingCancelDialog and error transformers, then a SimpleSubscriber whose onNext passes the
     * Boolean outcome to a view callback. Transfer reports through showTransferResult.
     */
    @Override
    public void transfer(String id, String workId, String forwardAccountId, String opinion) {
        mWorkflowViewData.transfer(id, workId, forwardAccountId, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showTransferResult(aBoolean);
                    }

                    // super.onError runs first so SimpleSubscriber's own handling still happens.
                    // hideLoadingDialog is then called so the view is told to drop the dialog on
                    // the failure path as well.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * Same flow as transfer, but it calls forward on the data layer and reports through
     * showForwardResult.
     */
    @Override
    public void forward(String id, String workId, String forwardAccountId, String opinion) {
        mWorkflowViewData.forward(id, workId, forwardAccountId, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showForwardResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void pass(String id, String workId, String filedJson, String opinion, AttachmentUploadInfo signAttachment, String logId) {
        // A signature object is always built and passed. With no attachment its fields keep their
        // defaults; the argument is not null.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (signAttachment != null) {
            // bucket is set to 4, the same value updateSignAndSubmitHandle passes to
            // editSignImage, and key and server are copied from the attachment.
            workFlowSignature.bucket = 4;
            workFlowSignature.key = signAttachment.key;
            workFlowSignature.server = signAttachment.server;
        }
        // Empty field JSON and an empty JSON array are both sent as null: "" or "[]" becomes null,
        // while "[{...}]" is passed unchanged. TextUtils.isEmpty also treats a null string as
        // empty.
        mWorkflowViewData.pass(id, workId, TextUtils.isEmpty(filedJson) || TextUtils.equals("[]", filedJson) ? null : filedJson, opinion, workFlowSignature, logId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showPassResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo signAttachment, String logid) {
        // Builds the signature exactly as pass does. The selected node entity is sent with the
        // vote, and the result goes to showVoteResult.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (signAttachment != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = signAttachment.key;
            workFlowSignature.server = signAttachment.server;
        }

        mWorkflowViewData.vote(id, workId, opinion, selectedEntity, workFlowSignature,logid)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showVoteResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void sign(String id, String workId, String forwardAccountId, boolean before, String filedJson, String opinion, AttachmentUploadInfo signAttachment, String logId) {
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (signAttachment != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = signAttachment.key;
            workFlowSignature.server = signAttachment.server;
        }
        // Unlike pass, filedJson is forwarded unchanged here, so "[]" or an empty string reaches
        // the data layer as given. The before flag and forwardAccountId are passed straight
        // through.
        mWorkflowViewData.sign(id, workId, forwardAccountId, before, filedJson, opinion, workFlowSignature, logId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSignResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void addHuiQianSign(String id, String workId, String accountId, String opinion) {
        // Sends no signature object and reports through showSignResult, the same callback sign
        // uses, so the view receives both outcomes through one method.
        mWorkflowViewData.addHuiQianSign(id, workId, accountId, opinion)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSignResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void submitFiled(String id, String workId, String json, String logId) {
        // Submits the field JSON without the empty-array normalization that pass applies, and
        // reports through showSubmitResult.
        mWorkflowViewData.submitFiled(id, workId, json, logId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSubmitResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void revote(String id, String workId) {
        // The data call is revote, but the outcome goes to showRevokeResult.
        mWorkflowViewData.revote(id, workId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showRevokeResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void urge(WorkflowBean bean) {
        // Urges one work item using the bean's instance id and work id, so bean must be non-null.
        // The bean is handed back to urgeResult so that the result stays paired with the item it
        // concerns.
        mWorkflowViewData.urge(bean.mInstanceId, bean.mWorkId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.urgeResult(aBoolean, bean);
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
        // Calls urge with a null work id, where urge passes bean.mWorkId, and reports the result
        // with a null bean.
        mWorkflowViewData.urge(instanceId, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.urgeResult(aBoolean, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                        // Unlike urge, a failure here also reports urgeResult(false, null), so the
                        // view gets an outcome callback even when the request errors.
                        mView.urgeResult(false, null);
                    }
                });
    }

    @Override
    public void getSignAndShowDialog(final String accountId) {
        // The fetched sign image goes to renderLastSign together with accountId, which this
        // presenter only carries through. A failed fetch produces no view call from this
        // subscriber.
        mPassPortViewData.getSignImage()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSign(signImage,accountId);
                    }
                });
    }

    @Override
    public void updateSignAndSubmitHandle(final int actionType,
                                          final String accountId,
                                          final String opinionForCurrentState,
                                          final WorkflowFlowNodeEntity selectedEntity,
                                          final AttachmentUploadInfo signAttachment){
        // signAttachment must be non-null because its key is read before the request starts. The 4
        // matches the bucket set on WorkFlowSignature in pass, vote and sign.
        mPassPortViewData.editSignImage(4,signAttachment.key)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {

                    // The submit goes ahead whether saving the image succeeds or fails.
                    // onCompleted and onError make the same onSubmitClickHandle call with the
                    // original arguments, and onNext ignores the Boolean.
                    @Override
                    public void onCompleted() {
                        //执行提交动作
                        mView.onSubmitClickHandle(actionType,accountId,opinionForCurrentState,selectedEntity,signAttachment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //执行提交动作
                        mView.onSubmitClickHandle(actionType,accountId,opinionForCurrentState,selectedEntity,signAttachment);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void getSignAndShowDialogAndDoAction(final String accountId,final int mMoreActionType,final NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
        // Same fetch as getSignAndShowDialog, but renderLastSignAndDoAction also receives the
        // action type and the detail entity, which are passed through unchanged.
        mPassPortViewData.getSignImage()
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSignAndDoAction(signImage,accountId,mMoreActionType,newWorkflowDetailInfoEntity);
                    }
                });
    }

    @Override
    public void stopEntity(final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Stops the instance identified by the entity's mId, so the entity must be non-null. The
        // result goes to showStopResult, and errors get no call from this subscriber.
        mWorkflowViewData.stopInstance(mDetailInfoEntity.mId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.showStopResult(success);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void jumpCurrentFlowNode(final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Sends both the instance id and the work id of the entity, and reports through
        // jumpFlowResult.
        mWorkflowViewData.jumpCurrentFlow(mDetailInfoEntity.mId,mDetailInfoEntity.workId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.jumpFlowResult(success);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void changeFlowNodeAccount(final NewWorkflowDetailInfoEntity mDetailInfoEntity, ArrayList<Contact> currentUserList, ArrayList<Contact> addUserList) {
        // Merges the current contacts and then the added ones into one list, skipping whichever
        // argument is null. Duplicates are not removed, so a contact in both lists appears twice.
        // If both arguments are null, an empty list is sent.
        ArrayList<Contact> accountList = new ArrayList<>();
        if (currentUserList != null) {
            accountList.addAll(currentUserList);
        }
        if (addUserList != null) {
            accountList.addAll(addUserList);
        }

        mWorkflowViewData.changeFlowNodeAccount(mDetailInfoEntity.mId, mDetailInfoEntity.workId, accountList)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        // Reports through jumpFlowResult, the same callback jumpCurrentFlowNode
                        // uses.
                        mView.jumpFlowResult(success);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void stageSave(String id, String workId, String filedJson, String opinion, AttachmentUploadInfo signAttachment, String logId) {
        // Normalizes filedJson as pass does ("" and "[]" become null), but sends no signature to
        // stageSave.
        mWorkflowViewData.stageSave(id, workId, TextUtils.isEmpty(filedJson) || TextUtils.equals("[]", filedJson) ? null : filedJson, opinion, logId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The outcome goes to showPassResult, the callback that pass also uses.
                        mView.showPassResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void getWorkItem(String instanceId,String workId) {
        // Uses commonNoShowError rather than the error transformer. The loaded sheet and row data
        // go to getWorkflowRowDetail.
        mWorkSheetViewData.getWorkItem(instanceId,workId)
                .compose(RxUtil.commonNoShowError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        mView.getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }
}
