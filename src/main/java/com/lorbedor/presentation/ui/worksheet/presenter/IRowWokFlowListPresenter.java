/*
 * Presenter contract for acting on workflow items tied to a worksheet row, where every call
 * returns void so nothing comes back to the caller directly. The calls that act on an item are
 * keyed by work and instance ids and an operateGroup string.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public interface IRowWokFlowListPresenter extends IPresenter {
    void getToDoList(String worksheetId, String rowId);
    void revote(String workId, String instanceId);
    /**
     * pass and vote both take an operateGroup string and an AttachmentUploadInfo; vote also takes
     * a WorkflowFlowNodeEntity.
     */
    void pass(String id, String workId, String operateGroup, String newProcess, AttachmentUploadInfo attachmentUploadInfo);
    void vote(String workId, String instanceId, String operateGroup, WorkflowFlowNodeEntity entity, AttachmentUploadInfo attachmentUploadInfo);
    void urgeAllWork(String id);
    void getDetailInfo(String instanceId, String workId, int approveType);
    void getAppDetail(String appId);
    /**
     * getSignAndShowDialog and updateSignAndSubmitHandle share operateGroup and a
     * NewWorkflowDetailInfoEntity, and each adds an int of its own.
     */
    void getSignAndShowDialog(String operateGroup, int approveType, NewWorkflowDetailInfoEntity data);
    void updateSignAndSubmitHandle(int type, String operateGroup, WorkflowFlowNodeEntity entity, AttachmentUploadInfo attachmentUploadInfo, NewWorkflowDetailInfoEntity data);
}
