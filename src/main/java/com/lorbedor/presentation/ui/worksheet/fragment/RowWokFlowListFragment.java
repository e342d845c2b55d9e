/*
 * Lists the workflow entries of one worksheet row (mWorkSheetId, mRowId) and lets the user pass,
 * reject, revoke, urge or open each one. initInjector fills the arguments and the presenter and
 * registers for bus events. setView builds the list and its listeners, and initData asks the
 * presenter for the app detail and the list. Pass and reject run as a chain: getDetailInfo, then
 * renderInfo, then getSignAndShowDialog, then renderLastSign, then the opinion dialog, then a
 * submit. Most presenter results and matching bus events reload the list through getToDoList.
 * checkIntoFirstDetail may run before any data arrives, in which case it is deferred until
 * renderList.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragmentContainer;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.RowWorkFlowListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IRowWokFlowListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class RowWokFlowListFragment extends BaseFragmentV2 implements IRowWokFlowListView {

    /**
     * The three view fields are set by the view binder from the layout. They are null before
     * binding and after unbinding.
     */
    RecyclerView mRecyclerView;

    CommonEmptyLayout mEmpty;

    SwipeRefreshLayout mSwipeRefresh;

    /**
     * mWorkSheetId and mRowId select the list in getToDoList, and mAppId selects the app detail in
     * initData. All three must be set before initData runs.
     */
    String mWorkSheetId;

    String mRowId;

    String mAppId;

    @Inject
    IRowWokFlowListPresenter mPresenter;

    private RowWorkFlowListAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter in setView, so renderList changes it in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<NewWorkflowDetailInfoEntity> mDataList = new ArrayList<>();
    /**
     * Stays null until renderAppDetail runs, and is passed on as-is to the host's item-click
     * handler.
     */
    private AppDetailData mAppDetail;

    //已经获取到第一条数据
    private boolean mIsFirstDataLoaded;
    //需要检测自动打开详情
    private boolean mIsNeedCheck;
    //是否已经打开工作流详情
    private boolean mIsIntoDetail = false;
    //工作流进度容器
    private WorkflowProgressFragmentContainer mProgressFragmentContainer;
    private NewWorkflowDetailInfoEntity mLastClickEntity;

    /**
     * Bundler.inject runs first, so the argument fields are filled before anything reads them. The
     * bus registration here is paired with the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_row_workflow_list;
    }

    @Override
    protected void setView() {
        // The adapter must exist before initClick, because initClick attaches its listeners to
        // mAdapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RowWorkFlowListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);

        initClick();
    }

    private void initClick() {
        // Pull-to-refresh requests the list again. The spinner is turned off in renderList.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getToDoList();
            }
        });
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataList directly, which relies on the adapter showing this
                // list in the same order.
                NewWorkflowDetailInfoEntity entity = mDataList.get(position);
                // Clicks are forwarded only when the host is
                // WorkSheetRecordDetailFragmentActivity. Under any other host the click does
                // nothing.
                if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                    ((WorkSheetRecordDetailFragmentActivity) getActivity()).onRowWorkFlowItemClick(entity, mAppDetail);
                }
            }
        });
        mAdapter.setOnRowWorkFlowItemClickListener(new RowWorkFlowListAdapter.OnRowWorkFlowItemClickListener() {
            @Override
            public void onPassClick(int position, NewWorkflowDetailInfoEntity entity) {
                // The third argument is the action type: 0 here for pass and 5 for reject. It
                // travels through renderInfo and renderLastSign into the dialog and on to the
                // switch in onSubmitClickHandle.
                mPresenter.getDetailInfo(entity.mId, entity.workId, 0);
            }

            @Override
            public void onRefuseClick(int position, NewWorkflowDetailInfoEntity entity) {
                mPresenter.getDetailInfo(entity.mId, entity.workId, 5);
            }

            @Override
            public void onGoHandleClick(int position, NewWorkflowDetailInfoEntity entity) {
                // mIsFinished is true when completeDate is non-empty. mIsMyCreated is true only
                // when a creator exists and its contactId equals the current user's.
                Bundler.workflowDetailActivity(entity.mId, entity.workId, entity.status, entity.currentWorkFlowNodes)
                        .mNodeType(entity.flowNodeType)
                        .mIsFinished(!TextUtils.isEmpty(entity.completeDate))
                        .mIsMyCreated(null != entity.mCreateAccount && entity.mCreateAccount.contactId.equals(mPresenter.getCurUser().contactId))
                        .start(getActivity());
            }

            @Override
            public void onRevokeClick(int position, NewWorkflowDetailInfoEntity entity) {
                showRevokeDialog(entity);
            }

            @Override
            public void onUrgeClick(int position, NewWorkflowDetailInfoEntity entity) {
                mPresenter.urgeAllWork(entity.mId);
            }
        });
    }

    /**
     * Revoking asks for confirmation first. Only the positive button calls revote, and it passes
     * revokeWorkId rather than workId.
     */
    private void showRevokeDialog(NewWorkflowDetailInfoEntity entity) {
        new DialogBuilder(getActivity())
                .title(R.string.revoke_work_flow)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.revote(entity.mId, entity.revokeWorkId);
                    }
                })
                .show();
    }

    @Override
    protected void initData() {
        // Both requests start together, so the list can arrive before the app detail, and early
        // item clicks may then pass a null mAppDetail.
        mPresenter.getAppDetail(mAppId);
        getToDoList();
    }

    public void getToDoList() {
        mPresenter.getToDoList(mWorkSheetId, mRowId);
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetail = appDetailData;
    }

    /**
     * Clears the host's last-open state, stops the refresh spinner, replaces the contents in place
     * and updates the empty view. It then runs any auto-open that was deferred.
     */
    @Override
    public void renderList(ArrayList<NewWorkflowDetailInfoEntity> data) {
        mIsFirstDataLoaded = true;
        if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            ((WorkSheetRecordDetailFragmentActivity) getActivity()).clearLastOpen();
        }
        mSwipeRefresh.setRefreshing(false);
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        refreshEmpty();
        if (mIsNeedCheck) {
            checkIntoFirstDetail();
        }
    }

    private void refreshEmpty() {
      // The empty layout is visible only when the list has no entries.
      mEmpty.setVisibility(mDataList != null && !mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity mDetailInfoEntity, int mMoreActionType) {
        // accountId is always null on this path, so the sign lookup gets no account.
        getSignAndshowOpinionDialog(null, mMoreActionType, mDetailInfoEntity);
    }

    private void getSignAndshowOpinionDialog(String accountId, int mMoreActionType, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        mPresenter.getSignAndShowDialog(accountId, mMoreActionType, mDetailInfoEntity);
    }

    @Override
    public void renderLastSign(SignImage signImage, String accountId, int mMoreActionType, NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        showOpinionDialog(accountId, mMoreActionType, signImage, mDetailInfoEntity);
    }

    /**
     * Entries to go back to are offered only for reject (type 5) when the flow node allows
     * callback. For example, type 0 gives canBack false and an empty list of back nodes.
     */
    private void showOpinionDialog(String accountId, int mMoreActionType, SignImage signImage, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        new OpinionBottomDialog.Builder(getActivity())
                .setMoreActionType(mMoreActionType)
                .setCanBack(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack ? mDetailInfoEntity.backFlowNodes : new ArrayList<WorkflowFlowNodeEntity>())
                .setFlowNode(null != mDetailInfoEntity ? mDetailInfoEntity.mFlowNode : null)
                .setAccountId(accountId)
                .setSignImage(signImage)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(final int actionType, final String accountId, final String opinion, final WorkflowFlowNodeEntity selectedEntity, final AttachmentUploadInfo uploadInfo, boolean needUploadSign) {
                        // When a signature must be uploaded and upload info exists, the presenter
                        // handles the upload and the submit. Otherwise the entry is submitted
                        // directly.
                        if (needUploadSign && uploadInfo != null) {
                            mPresenter.updateSignAndSubmitHandle(actionType, opinion, selectedEntity, uploadInfo, mDetailInfoEntity);
                        } else {
                            onSubmitClickHandle(actionType, opinion, selectedEntity, uploadInfo, mDetailInfoEntity);
                        }
                    }
                }).show();
    }

    @Override
    public void onSubmitClickHandle(int actionType, String opinion, WorkflowFlowNodeEntity selectedEntity, AttachmentUploadInfo uploadInfo, NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Action types other than 0 and 5 fall through and send nothing. A pass always sends an
        // empty string as its third argument.
        switch (actionType) {
            case 0://通过
                mPresenter.pass(mDetailInfoEntity.mId, mDetailInfoEntity.workId, "", opinion, uploadInfo);
                break;
            case 5://不通过
                mPresenter.vote(mDetailInfoEntity.mId, mDetailInfoEntity.workId, opinion, selectedEntity, uploadInfo);
                break;
        }
    }

    @Override
    public void urgeResult(Boolean aBoolean, WorkflowBean workflowBean) {
        // A message is shown only on success. A false result shows nothing.
        if (aBoolean) {
            String result = res().getString(R.string.success);
            showMsg(res().getString(R.string.workflow_urge_result, result));
        }
    }

    @Override
    public void showPassResult(Boolean aBoolean) {
        // The list is reloaded whether or not the action succeeded.
        showRrsult(aBoolean);
        getToDoList();
    }

    @Override
    public void showVoteResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    @Override
    public void showRevokeResult(Boolean aBoolean) {
        showRrsult(aBoolean);
        getToDoList();
    }

    private void showRrsult(Boolean aBoolean) {
        if (aBoolean) {
            // Any exception from showMsg is printed and swallowed, so the callers still go on to
            // call getToDoList.
            try {
                showMsg(R.string.execute_success);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        // Reloads only when the event's workId belongs to an entry in the current list.
        if (isCurrentEntity(event.workId)) {
            getToDoList();
        }
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        if (isCurrentEntity(event.workId)) {
            getToDoList();
        }
    }

    /**
     * A null or empty workId becomes "", and entries with an empty workId are skipped, so an empty
     * id never matches. For example, a null event id against the entries "a" and "" returns false.
     */
    private boolean isCurrentEntity(String workId) {
        if (TextUtils.isEmpty(workId)) {
            workId = "";
        }
        if (mDataList != null) {
            for (NewWorkflowDetailInfoEntity entity : mDataList) {
                if (entity != null && !TextUtils.isEmpty(entity.workId) && entity.workId.equals(workId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus that initInjector registered on.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Called before the first list arrives, it only sets mIsNeedCheck so that renderList calls it
     * again. After loading, it opens an entry only when the list holds exactly one and none has
     * been opened yet. It scrolls the host to the row list first, then opens that entry. With 0 or
     * 2 or more entries mIsNeedCheck is left as it was, so a later reload to a single entry still
     * opens it.
     */
    public void checkIntoFirstDetail() {
        if (!mIsFirstDataLoaded) {
            mIsNeedCheck = true;
        } else if (mDataList != null
                && mDataList.size() == 1
                && !mIsIntoDetail) {
            NewWorkflowDetailInfoEntity entity = mDataList.get(0);
            if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                ((WorkSheetRecordDetailFragmentActivity) getActivity()).smoothToRowList();
                ((WorkSheetRecordDetailFragmentActivity) getActivity()).onRowWorkFlowItemClick(entity, mAppDetail);
                // Set only when the host accepted the open. mIsNeedCheck is cleared either way.
                mIsIntoDetail = true;
            }
            mIsNeedCheck = false;
        }
    }

}
