/*
 * View contract for a load-more list that extends IBaseLoadMoreView. Its callbacks receive detail
 * entities, filters and sign images, plus the Boolean outcomes of pass, sign and vote actions.
 * Results are pushed into the implementer, and no method returns a value.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public interface INewWorkFlowToDoListView extends IBaseLoadMoreView {

    void renderInfo(NewWorkflowDetailInfoEntity entity, int viewPager);

    void refreshDataByFilter(WorkFlowFilter filter);

    void showPassResult(Boolean isSuccess);

    void showSignResult(Boolean isSuccess);

    void renderLastSign(SignImage signImageList, String content, int type);

    void showVoteResult(Boolean isSuccess);

    void onSubmitClickHandle(int operationType, String signature, WorkflowFlowNodeEntity node, AttachmentUploadInfo attachmentUploadInfo);

    /**
     * Reports a clear-read outcome together with the same entity and viewPager index that
     * renderInfo takes.
     */
    void clearReadSuccess(boolean result, NewWorkflowDetailInfoEntity entity, int viewPager);
}
