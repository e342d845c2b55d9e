package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Progress list of a workflow instance, one row per node. The nodes come from the arguments, or,
 * with needLoadFromNet, from the instance's detail loaded again through the detail presenter.
 */
public class WorkflowProgressV2Fragment extends BaseFragmentV2 implements IWorkflowDetailInfoView {

    ArrayList<WorkflowBean> mWorkflowBeans;

    NewWorkflowDetailInfoEntity mEntity;

    boolean needLoadFromNet;

    boolean mIsAppAdmin;

    boolean mIsFromRow;

    @Inject
    IWorkflowDetailPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private WorkflowProgressV2Adapter mAdapter;
    private boolean mIsMyCreate;
    private IProgressFragmentView mProgressFragmentView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_progress_v2;
    }

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    public void setProgressFragmentView(IProgressFragmentView progressFragmentView) {
        mProgressFragmentView = progressFragmentView;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mWorkflowBeans == null && mEntity != null) {
            mWorkflowBeans = mEntity.mWorks;
        }
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new WorkflowProgressV2Adapter(getContext(), mPresenter.getCurUser().contactId, mWorkflowBeans,
                mIsAppAdmin, mIsFromRow, mEntity);
        mAdapter.setIsMyCreate(mIsMyCreate);
        mAdapter.setItemClickListener(new WorkflowProgressV2Adapter.ProgressItemClickListener() {
            @Override
            public void onUrgeClick(WorkflowBean workflowBean) {
                // As in the first progress list: only an allowed urge that was not sent yet goes out.
                if (workflowBean.allowUrge && !workflowBean.urged) {
                    mPresenter.urge(workflowBean);
                }
            }

            @Override
            public void onActionClick(WorkflowBean workflowBean) {
                if (mEntity != null) {
                    mPresenter.jumpCurrentFlowNode(mEntity);
                }
            }

            @Override
            public void onItemClick(WorkItemEntity entity) {
                if (mProgressFragmentView != null && entity != null && entity.mWorkItemLog != null
                        && entity.mWorkItemLog.mSubmitFields != null && !entity.mWorkItemLog.mSubmitFields.isEmpty()) {
                    mProgressFragmentView.jumpToLog(entity.mWorkItemAccount.fullName, entity.mWorkItemLog.mSubmitFields,
                            null, null, null, entity.logIds);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        if (needLoadFromNet && mEntity != null) {
            mPresenter.getDetailInfoV2(mEntity.mId, mEntity.workId);
        }
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {
        mEntity = entity;
        mWorkflowBeans = entity.mWorks;
        setAdapter();
    }

    @Override
    public void urgeResult(Boolean result, WorkflowBean bean) {
        if (result) {
            bean.urged = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void jumpFlowResult(Boolean success) {
        if (success && mEntity != null) {
            mPresenter.getDetailInfoV2(mEntity.mId, mEntity.workId);
        }
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData data) {
    }

    @Override
    public void renderLastSignAndDoAction(SignImage entity, String accountId, int actionType, NewWorkflowDetailInfoEntity infoEntity) {
    }

    @Override
    public void renderLastSign(SignImage entity, String accountId) {
    }

    @Override
    public void showSignResult(Boolean success) {
    }

    @Override
    public void showPassResult(Boolean success) {
    }

    @Override
    public void showStopResult(Boolean success) {
    }

    @Override
    public void showRevokeResult(Boolean success) {
    }

    @Override
    public void showTransferResult(Boolean success) {
    }

    @Override
    public void showForwardResult(Boolean success) {
    }

    @Override
    public void showSubmitResult(Boolean result) {
    }

    @Override
    public void showVoteResult(Boolean success) {
    }

    @Override
    public void showErrorView(APIException e) {
        showMsg(e.getMessage());
    }

    @Override
    public void onSubmitClickHandle(int actionType, String accountId, String opinion, WorkflowFlowNodeEntity entity, AttachmentUploadInfo info) {
    }

    /**
     * Works before or after setView: the stored flag covers a later adapter.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        mIsMyCreate = isMyCreate;
        if (mAdapter != null) {
            mAdapter.setIsMyCreate(isMyCreate);
        }
    }
}
