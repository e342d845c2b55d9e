/*
 * Declares the contract for a screen that lists a row's workflow entries, on top of IBaseView. It
 * gets the entry list, then details and the last signature per entry, each located by headerIndex.
 * Pass, vote, revoke and urge outcomes arrive as boxed Booleans.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public interface IRowWokFlowListView extends IBaseView {
    void renderList(ArrayList<NewWorkflowDetailInfoEntity> detailList);

    /**
     * headerIndex is an int position passed with the detail. renderLastSign receives the same
     * index, so both results can be matched to the same entry.
     */
    void renderInfo(NewWorkflowDetailInfoEntity detailInfo, int headerIndex);

    /**
     * The workflowId string and the detail entity come with the signature, so the implementation
     * does not need to look them up.
     */
    void renderLastSign(SignImage lastSign, String workflowId, int headerIndex, NewWorkflowDetailInfoEntity detailInfo);

    void showPassResult(Boolean result);

    /**
     * This method is called with everything a submit needs at once: the int type, the remark, the
     * flow node, the attachment info and the detail entity.
     */
    void onSubmitClickHandle(int type, String remark, WorkflowFlowNodeEntity workflow, AttachmentUploadInfo attachmentUploadInfo, NewWorkflowDetailInfoEntity detailInfo);

    /**
     * Each of these result callbacks takes a boxed Boolean, which can be null by type and must be
     * checked before unboxing.
     */
    void showVoteResult(Boolean voteResult);

    void renderAppDetail(AppDetailData appDetailData);

    void showRevokeResult(Boolean result);

    /**
     * The WorkflowBean comes back with the result, so the implementation knows which item the urge
     * applied to.
     */
    void urgeResult(Boolean result, WorkflowBean bean);
}
