/*
 * View contract extending IBaseView that renders a NewWorkflowDetailInfoEntity and reports each
 * action's outcome through a Boolean result callback. It also receives API errors, row detail data
 * and submit requests. The implementer is driven entirely through these void callbacks.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

/********
 * 描述: 审批详情
 *******/
public interface IWorkflowDetailInfoView extends IBaseView {

    void renderInfo(NewWorkflowDetailInfoEntity entity);

    /**
     * Takes the same sign image and content as renderLastSign, plus an int action and the detail
     * entity in the same call.
     */
    void renderLastSignAndDoAction(SignImage signImageList, String content, int action, NewWorkflowDetailInfoEntity entity);

    void renderLastSign(SignImage signImageList, String content);

    void getWorkflowRowDetail(WorkSheetAndRowIdData data);

    void showSignResult(Boolean isSuccess);

    void showPassResult(Boolean isSuccess);

    void showStopResult(Boolean isSuccess);

    void showRevokeResult(Boolean isSuccess);

    void showTransferResult(Boolean isSuccess);

    void showForwardResult(Boolean isSuccess);

    void jumpFlowResult(Boolean isSuccess);

    void showSubmitResult(Boolean isSuccess);

    void showVoteResult(Boolean isSuccess);

    /**
     * The only result callback that carries a WorkflowBean alongside its Boolean outcome.
     */
    void urgeResult(Boolean isSuccess, WorkflowBean workflowBean);

    void showErrorView(APIException apiException);

    /**
     * Unlike the list view's onSubmitClickHandle, this variant also takes an instanceId.
     */
    void onSubmitClickHandle(int operationType, String signature, String instanceId, WorkflowFlowNodeEntity node, AttachmentUploadInfo attachmentUploadInfo);
}
