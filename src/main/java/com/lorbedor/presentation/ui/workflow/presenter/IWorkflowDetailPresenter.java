/*
 * Defines the actions a workflow detail screen can run on one item: pass, transfer, forward, vote,
 * sign, revote, stage-save, submit field data, stop, urge, jump the current node and change node
 * accounts. Most calls name the item by an id plus a workId, while stop, jump and account changes
 * take the whole detail entity instead. The signature calls mirror the list presenter's pair of
 * the same names: one fetches the saved sign image, the other updates it along with the chosen
 * action.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public interface IWorkflowDetailPresenter extends IPresenter {

    void pass(String id, String workId, String opinion, String accountId, AttachmentUploadInfo attachmentUploadInfo, String description);

    void transfer(String id, String workId, String accountId, String opinion);

    /**
     * Unlike getSignAndShowDialog, this also receives the action type and the detail entity to act
     * on.
     */
    void getSignAndShowDialogAndDoAction(String accountId, int actionType, NewWorkflowDetailInfoEntity mEntity);

    void getSignAndShowDialog(String accountId);

    void updateSignAndSubmitHandle(int moreActionType, String opinion, String description, WorkflowFlowNodeEntity flowNodeEntity, AttachmentUploadInfo attachmentUploadInfo);

    void sign(String id, String workId, String opinion, boolean isBefore, String accountId, String accountsJson, AttachmentUploadInfo attachmentUploadInfo, String description);

    /**
     * Takes the same vote inputs as the list presenter, plus a description.
     */
    void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedNodeEntity, AttachmentUploadInfo attachmentUploadInfo, String description);

    void forward(String id, String workId, String opinion, String accountId);

    void submitFiled(String id, String workId, String opinion, String jsonData);

    void revote(String id, String workId);

    /**
     * Takes the attachment and description that submitFiled does not.
     */
    void stageSave(String id, String workId, String opinion, String jsonData, AttachmentUploadInfo attachmentUploadInfo, String description);

    void urge(WorkflowBean workflowBean);

    void getDetailInfo(String id, String workId);

    void getDetailInfoV2(String id, String workId);

    /**
     * Receives both the previous and the newly selected node accounts alongside the entity.
     */
    void changeFlowNodeAccount(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity, ArrayList<Contact> previousFlowNodeUserAccounts, ArrayList<Contact> selectedFlowNodeAccounts);

    void stopEntity(NewWorkflowDetailInfoEntity mEntity);

    void getWorkItem(String id, String workId);

    void urgeAllWork(String id);

    void addHuiQianSign(String id, String workId, String accountId, String opinion);

    void jumpCurrentFlowNode(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity);
}
