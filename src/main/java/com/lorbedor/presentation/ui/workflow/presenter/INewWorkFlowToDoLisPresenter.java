/*
 * Defines the operations of a paged workflow to-do list presenter. initType, setFilter and
 * setKeyWords only store state that the next page fetch reads, so they come before loading. The
 * other calls act on one item, named by id and workId: fetch its detail, vote, sign, pass, or mark
 * items read. getSignAndShowDialog fetches the saved signature for display, and
 * updateSignAndSubmitHandle stores a new one before the chosen submit action goes ahead.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public interface INewWorkFlowToDoLisPresenter extends IPresenter {

    void initType(int pageToDoType, boolean isComplete);

    void setFilter(WorkFlowFilter filter);

    void setKeyWords(String keyWords);

    void getDetailInfo(String id, String workId, int actionType);

    void vote(String id, String workId, String opinion, WorkflowFlowNodeEntity selectedNodeEntity, AttachmentUploadInfo attachmentUploadInfo);

    void sign(String id, String workId, String forwardAccountId, boolean before, String filedJson, String opinion);

    void pass(String id, String workId, String filedJson, String opinion, AttachmentUploadInfo attachmentUploadInfo);

    void batchRead(boolean isAll, NewWorkflowDetailInfoEntity entity, int index);

    void getSignAndShowDialog(String accountId, int mMoreActionType);

    void updateSignAndSubmitHandle(int moreActionType, String opinion, WorkflowFlowNodeEntity flowNodeEntity, AttachmentUploadInfo attachmentUploadInfo);
}
