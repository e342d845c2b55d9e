/*
 * Shows one paged list of workflow to-do entries, chosen by mToDoType and mIsFinished, and lets
 * the user open entries, mark them read, and approve or reject them. initInjector fills the
 * fields, injects the presenter and registers on the event bus, and the base load-more fragment
 * handles paging with that presenter. Approve and reject run as a chain: the row button stores
 * mActionEntity and fetches the detail, renderInfo keeps it and asks for the signature, and
 * renderLastSign opens OpinionBottomDialog, whose submit goes to pass or vote. Unfinished lists
 * carry a count header that is rebuilt after each first load, and bus events either remove handled
 * rows or reload the list.
 */
package com.lorbedor.presentation.ui.workflow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.NewToDoListAdapterItem;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewWorkFlowToDoListFragment extends BaseLoadMoreFragment<NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoListView {

    /**
     * Selects the list kind; refreshCountShow and the bus handlers branch on the values -1, 0, 3,
     * 4 and 5.
     */
    int mToDoType;

    /**
     * True for lists of already handled entries, which get no count header and reload wholesale on
     * submit events.
     */
    boolean mIsFinished;

    /**
     * Header counters; clearReadSuccess and refreshCountShow adjust mWaitLook locally as rows are
     * read or counted.
     */
    WorkFlowUnreadCount mWorkFlowUnreadCount;

    /**
     * Entry whose agree or refuse button was tapped; its mId and workId are what pass and vote
     * receive on submit.
     */
    private NewWorkflowDetailInfoEntity mActionEntity;

    /**
     * Handed to the presenter in initInjector and replaced by setFilter or refreshDataByFilter.
     */
    private WorkFlowFilter mWorkFlowFilter = new WorkFlowFilter();

    @Inject
    INewWorkFlowToDoLisPresenter mPresenter;

    /**
     * Count header view, tagged "number" so removeNumberView can tell it apart from other headers.
     */
    private View view;
    private TextView mTvCount;
    private TextView mTvAlreadyRead;
    /**
     * Last keywords sent to the presenter; setKeyWords compares against it to skip reloads when
     * nothing changed.
     */
    private String mKeyWords;
    /**
     * Detail behind the opinion dialog; its flow node sets the dialog options and its current work
     * id is posted after pass or vote.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;
    /**
     * Last tapped row; the type 5 handler of EventRefreshWorkFlowTodoCount removes it from the
     * list.
     */
    private NewWorkflowDetailInfoEntityVM mClickEntity;

    @Override
    protected void initInjector() {
        // Runs before initType below, which reads mToDoType and mIsFinished.
        Bundler.inject(this);

        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only run
        // between the two.
        MDEventBus.getBus().register(this);
        mPresenter.initType(mToDoType, mIsFinished);
        mPresenter.setFilter(mWorkFlowFilter);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * Called again after each header change; besides the base setup it sets the background, a top
     * padding for finished lists and the row click listener.
     */
    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_chat));
        if (mIsFinished) {
            mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8f), 0, 0);
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener<NewWorkflowDetailInfoEntityVM>() {
            @Override
            public void onItemClick(NewWorkflowDetailInfoEntityVM entity, int position) {
                mClickEntity = entity;
                NewWorkflowDetailInfoEntity data = mClickEntity.getData();
                // Opens the detail screen; mIsMyCreated is true only for an unfinished type 0
                // list.
                Bundler.workflowDetailActivity(data.mId, data.workId, data.status, data.currentWorkFlowNodes)
                        .mNodeType(data.flowNodeType)
                        .mIsFinished(mIsFinished)
                        .mIsMyCreated(mToDoType == 0 && !mIsFinished)
                        .start(getActivity());
            }
        });
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mIconDrawableId(R.drawable.ic_btn_workflow_gray);
        emptyOption.mTitle(getString(R.string.current_nothing));
        return emptyOption;
    }

    /**
     * For unfinished lists, drops any old count header and then either builds a new one or shows
     * the empty view; finished lists get neither. Exceptions are caught and printed so a failed
     * header build does not escape the load callback.
     */
    @Override
    public void mFirstLoadIsFinished(boolean empty) {
        super.mFirstLoadIsFinished(empty);
        try {
            if (!mIsFinished) {
                // Removing first keeps repeated first loads from stacking several count headers.
                removeNumberView();
                if (!empty) {
                    mAdapter.hideEmpty();
                    view = LayoutInflater.from(getActivity()).inflate(R.layout.item_to_do_top_count, null);
                    view.setTag("number");
                    mTvCount = (TextView) view.findViewById(R.id.tv_count);
                    mTvAlreadyRead = (TextView) view.findViewById(R.id.tv_already_read);
                    refreshCountShow();
                    setView();
                    mAdapter.addHeaderView(view);
                    // batchRead with true, null and 0 asks for every entry at once, matching the
                    // isAll branch of clearReadSuccess.
                    RxViewUtil.clicks(mTvAlreadyRead).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mPresenter.batchRead(true, null, 0);
                        }
                    });
                } else {
                    mAdapter.showEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header for the current type and does nothing until both header views exist. Types
     * 3 and 4 hide the count, type 0 hides the read button, and type 5 shows both; other values
     * leave the header untouched.
     */
    private void refreshCountShow() {
        if (mTvAlreadyRead != null && mTvCount != null) {
            switch (mToDoType) {
                case 0:
                    mTvAlreadyRead.setVisibility(View.GONE);
                    mTvCount.setText(getString(R.string.num_of_my_create, mWorkFlowUnreadCount.mMyCreateCount));
                    break;
                case 3:
                    mTvCount.setText(getString(R.string.num_of_to_do_input, mWorkFlowUnreadCount.mWaitInputCount));
                    mTvCount.setVisibility(View.GONE);
                    break;
                case 4:
                    mTvCount.setText(getString(R.string.num_of_to_do_approval, mWorkFlowUnreadCount.mWaitApprovalCount));
                    mTvCount.setVisibility(View.GONE);
                    break;
                case 5:
                    mTvAlreadyRead.setVisibility(View.VISIBLE);
                    // When the wait-look counter is 0 but rows are loaded, the row count is used
                    // instead: with 7 rows and mWaitLook 0, the header shows 7 and a refresh-count
                    // event is posted, which this fragment also subscribes to.
                    if (mWorkFlowUnreadCount.mWaitLook == 0 && mList != null && !mList.isEmpty()) {
                        mWorkFlowUnreadCount.mWaitLook = mList.size();
                        MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(""));
                    }
                    mTvCount.setText(getString(R.string.num_of_to_look, mWorkFlowUnreadCount.mWaitLook));
                    break;
            }
        }
    }

    private void removeNumberView() {
        // Only removes the current header when it carries the "number" tag set in
        // mFirstLoadIsFinished.
        if (view != null && mAdapter.getHeaderView() != null && "number".equals(mAdapter.getHeaderView().getTag())) {
            mAdapter.removeHeaderView(view);
        }
    }

    /**
     * Each row gets the list kind, the finished flag and callbacks: read goes straight to
     * batchRead, while agree and refuse fetch the detail with type 0 or 5, the same codes
     * onSubmitClickHandle maps to pass and vote.
     */
    @Override
    public BaseAdapterItem createItem(int type) {
        return new NewToDoListAdapterItem(mToDoType, mIsFinished, new NewToDoListAdapterItem.OnActionListener() {
            @Override
            public void onReadClick(NewWorkflowDetailInfoEntity entity, int position) {
                mPresenter.batchRead(false, entity, position);
            }

            @Override
            public void onAgreeClick(NewWorkflowDetailInfoEntity entity, int position) {
                mActionEntity = entity;
                mPresenter.getDetailInfo(entity.mId, entity.workId, 0);
            }

            @Override
            public void onRefuseClick(NewWorkflowDetailInfoEntity entity, int position) {
                mActionEntity = entity;
                mPresenter.getDetailInfo(entity.mId, entity.workId, 5);
            }
        });
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity vm, int type) {
        // Passes no account id, so the signature request and the dialog both receive null.
        getSignAndshowOpinionDialog(null, type, vm);
    }

    /**
     * The entity is kept in a field because the dialog opens later from renderLastSign, which
     * receives no entity.
     */
    private void getSignAndshowOpinionDialog(String accountId, int mMoreActionType, final NewWorkflowDetailInfoEntity detailInfoEntity) {
        mDetailInfoEntity = detailInfoEntity;
        mPresenter.getSignAndShowDialog(accountId, mMoreActionType);
    }

    @Override
    public void renderLastSign(final SignImage signImage, String accountId, int mMoreActionType) {
        showOpinionDialog(accountId, mMoreActionType, signImage);
    }

    /**
     * Back-to-node choices are offered only for refuse, type 5, when the entry's flow node allows
     * call-back; otherwise an empty node list is passed.
     */
    private void showOpinionDialog(String accountId, int mMoreActionType, SignImage signImage) {
        mDetailInfoEntity = mDetailInfoEntity;
        new OpinionBottomDialog.Builder(getActivity())
                .setMoreActionType(mMoreActionType)
                .setCanBack(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack)
                .setBackFlowNodes(mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack ? mDetailInfoEntity.backFlowNodes : new ArrayList<WorkflowFlowNodeEntity>())
                .setFlowNode(mDetailInfoEntity != null ? mDetailInfoEntity.mFlowNode : null)
                .setAccountId(accountId)
                .setSignImage(signImage)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {

                    @Override
                    public void onSubmitClick(int moreActionType, final String accountId, final String mInputResult, final WorkflowFlowNodeEntity entity, final AttachmentUploadInfo path, boolean needUploadSign) {
                        // A new signature to upload goes through the presenter first; otherwise
                        // submission goes straight to onSubmitClickHandle.
                        if (needUploadSign && path != null) {
                            mPresenter.updateSignAndSubmitHandle(moreActionType, mInputResult, entity, path);
                        } else {
                            onSubmitClickHandle(moreActionType, mInputResult, entity, path);
                        }
                    }
                }).show();
    }

    /**
     * Type 0 passes and type 5 votes with the chosen flow node, both using mActionEntity's ids;
     * any other type does nothing.
     */
    @Override
    public void onSubmitClickHandle(int type, String opinion, WorkflowFlowNodeEntity mSelectedFlowNode, AttachmentUploadInfo path) {

        switch (type) {
            case 0:
                mPresenter.pass(mActionEntity.mId, mActionEntity.workId, "", opinion, path);
                break;
            case 5:
                mPresenter.vote(mActionEntity.mId, mActionEntity.workId, opinion, mSelectedFlowNode, path);
                break;
        }
    }

    /**
     * After the result message, posts the handled work id so bus handlers, including this
     * fragment's, can drop the row; the post happens even when result is false.
     */
    @Override
    public void showPassResult(Boolean result) {
        showRrsult(result);
        try {
            if (mDetailInfoEntity != null) {
                MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a true result shows the success message and posts an EventTodoDetail for mActionEntity;
     * exceptions are printed rather than thrown.
     */
    private void showRrsult(Boolean result) {
        if (result) {
            try {
                showMsg(R.string.execute_success);
                MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mActionEntity.mId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showVoteResult(Boolean result) {
        showRrsult(result);

        try {
            if (mDetailInfoEntity != null) {
                MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSignResult(Boolean result) {
        showRrsult(result);
    }

    /**
     * Updates the list after marking read. For all, it clears the rows, shows the empty view and
     * zeroes mWaitLook; for one, it removes the row at pos and lowers mWaitLook by one without
     * going below zero, so 3 becomes 2. The header text is refreshed and EventEntityReadClear is
     * posted in both cases.
     */
    @Override
    public void clearReadSuccess(boolean isAll, NewWorkflowDetailInfoEntity e, int pos) {

        if (isAll) {
            removeNumberView();
            setView();
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.showEmpty();
            if (mWorkFlowUnreadCount != null)
                mWorkFlowUnreadCount.mWaitLook = 0;
        } else {
            mList.remove(pos);
            if (mList.size() == 0) {
                removeNumberView();
                setView();
                mAdapter.showEmpty();
            }
            if (mWorkFlowUnreadCount != null && mWorkFlowUnreadCount.mWaitLook > 0) {
                mWorkFlowUnreadCount.mWaitLook--;
            }
            mAdapter.notifyDataSetChanged();
        }
        refreshCountShow();
        MDEventBus.getBus().post(new EventEntityReadClear(isAll));
    }

    /**
     * Same steps as setFilter.
     */
    @Override
    public void refreshDataByFilter(WorkFlowFilter filter) {
        mWorkFlowFilter = filter;
        mPresenter.setFilter(filter);
        this.refresh();
    }

    /**
     * Finished lists reload; unfinished types -1, 0, 3 and 4 remove the first row whose work id
     * matches the event.
     */
    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        if (mIsFinished) {
            // the handled step is now one of the finished ones
            refresh();
        } else if (mToDoType == -1 || mToDoType == 4
                || mToDoType == 3 || mToDoType == 0) {
            for (NewWorkflowDetailInfoEntityVM entity : mList) {
                // The loop breaks right after the removal, which keeps the for-each from throwing
                // ConcurrentModificationException on its next step.
                if (entity.getData().workId.equals(event.workId)) {
                    mList.remove(entity);
                    if (mList.size() == 0) {
                        removeNumberView();
                        setView();
                        mAdapter.showEmpty();
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                } else if (mList.isEmpty()) {
                    mAdapter.showEmpty();
                }
            }
        }
    }

    /**
     * Same handling as for approval submits, except that type 0 lists are left untouched.
     */
    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        if (mIsFinished) {
            refresh();
        } else if (mToDoType == -1 ||
                mToDoType == 4 ||
                mToDoType == 3) {
            for (NewWorkflowDetailInfoEntityVM entity : mList) {
                if (entity.getData().workId.equals(event.workId)) {
                    mList.remove(entity);
                    if (mList.size() == 0) {
                        removeNumberView();
                        setView();
                        mAdapter.showEmpty();
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                } else if (mList.isEmpty()) {
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Only unfinished type 5 lists react: they drop the last tapped row, if any, and show the
     * empty view once nothing is left.
     */
    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        if (mToDoType == 5 && !mIsFinished) {
            try {
                if (mClickEntity != null) {
                    mList.remove(mClickEntity);
                }
                if (mList.size() == 0) {
                    removeNumberView();
                    setView();
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes new counters from outside; the header text updates at once if the header exists.
     */
    public void setWorkFlowUnreadCount(WorkFlowUnreadCount workFlowUnreadCount) {
        mWorkFlowUnreadCount = workFlowUnreadCount;
        refreshCountShow();
    }

    /**
     * Stores the filter, hands it to the presenter and reloads, even when the filter is unchanged.
     */
    public void setFilter(WorkFlowFilter filter) {
        mWorkFlowFilter = filter;
        mPresenter.setFilter(filter);
        this.refresh();
    }

    public void setKeyWords(String keyWords) {
        // TextUtils.equals treats two nulls as equal, so clearing keywords that are already null
        // triggers no reload.
        if (!TextUtils.equals(mKeyWords, keyWords)) {
            mKeyWords = keyWords;
            mPresenter.setKeyWords(keyWords);
            this.refresh();
        }
    }
}
