/*
 * Shows one workflow task as a record form with action buttons, a status header and a progress
 * drawer. onWindowInitialized asks mPresenter for the detail; renderInfo stores it in
 * mDetailInfoEntity, builds the form and progress fragments, and sets the buttons, menu items and
 * header style from the node type and operation codes, while showErrorView draws an error header
 * instead. Most actions run as a chain: a click stores a code in mMoreActionType, may open the
 * contact picker whose answer arrives as a bus event, asks the presenter for the last signature,
 * and renderLastSign opens the opinion dialog whose submit reaches onSubmitClickHandle. Actions
 * that change the form save the row through the record fragment first and call the presenter with
 * the returned log id only when that save succeeds. Presenter results come back through the
 * show...Result methods, which reload the detail or close the screen.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Serves as the presenter's view and as the record fragment's action listener; initFragment
 * registers it with setOnRecordDetailActionListener, so listener methods can be invoked from that
 * fragment as well as from this screen.
 */
public class WorkflowDetailActivity extends BaseActivityV2 implements IWorkflowDetailInfoView, WorkSheetRecordDetailFragment.OnRecordDetailActionListener {

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_veto)
    DrawableBoundsTextView mTvVeto;
    @BindView(R.id.tv_pass)
    DrawableBoundsTextView mTvPass;
    @BindView(R.id.ll_approve)
    LinearLayout mLlApprove;
    @BindView(R.id.ll_vote)
    LinearLayout mLlVote;
    @BindView(R.id.ll_pass)
    LinearLayout mLlPass;
    @BindView(R.id.cl_root)
    CoordinatorLayout mClRoot;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.shadow_view)
    View mShadowView;
    @BindView(R.id.tv_add_approval)
    DrawableBoundsRadioButton mTvAddApproval;
    @BindView(R.id.tv_transfer_to_other_approval)
    DrawableBoundsRadioButton mTvTransferToOtherApproval;
    @BindView(R.id.tv_transfer_to_other_edit)
    DrawableBoundsRadioButton mTvTransferToOtherEdit;
    @BindView(R.id.ll_urge)
    LinearLayout mLlUrge;
    @BindView(R.id.ll_revoke)
    LinearLayout mLlRevoke;
    @BindView(R.id.tv_urge)
    DrawableBoundsTextView mTvUrge;
    @BindView(R.id.tv_status_and_type)
    DrawableBoundsTextView mTvStatusAndType;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.refresh_layout)
    RefreshLayout mSwipeRefresh;
    /**
     * Exposes the layout whose refresh gesture reloads the detail and whose spinner showLoading
     * and hideLoading drive.
     */
    public RefreshLayout getmSwipeRefresh() {
        return mSwipeRefresh;
    }

    @Arg
    String mId;

    @Arg
    boolean mIsMyCreated;

    /**
     * Selects the grey finished styling of the header in renderFlowType, and lets
     * refreshStatusShow draw a header with node type 0 when no current work item exists.
     */
    @Arg
    boolean mIsFinished;

    @Arg
    String mWorkId;

    /**
     * Read only in renderFlowType, for node types 3 and 4 when it is called with isMyCreated true
     * and mIsFinished is set, through getDrawableByStatus and getIconDrawableByStatus.
     */
    @Arg
    int status;

    /**
     * Replaced in renderInfo by the node type of the current work item whenever the detail has
     * one.
     */
    @Arg
    int mNodeType;

    /**
     * Both fragments are null until initFragment runs and are replaced on each later call; the
     * pass and vote click handlers use mWorkSheetRowFragment without a null check, so those
     * buttons require a loaded detail.
     */
    private IWorkSheetRecordDetailFragmentView mWorkSheetRowFragment;
    private WorkSheetRecordDetailTabFragment mWorkSheetRowTabFragment;

    /**
     * These menu item fields stay null until onCreateOptionsMenu has inflated the menu;
     * setEditStatus and changeToEditMode use them.
     */
    private MenuItem mWorkFlowMoreActionMenu;
    private MenuItem mMenuRevoke;
    private MenuItem mMenuProgress;
    private MenuItem mUpdateMenuItem; //保存工作表新key的按钮

    @Inject
    IWorkflowDetailPresenter mPresenter;

    /**
     * Set by refreshOptionByDetailInfo from the node type and log action; showMoreBottomSheet
     * opens only in NEED_APPROVE or NEED_EDIT.
     */
    private @CurrentItemStatus
    int mCurrentItemStatus = CurrentItemStatus.VIEW;

    private WorkflowProgressV2FragmentContainer mProgressFragmentContainer;
    /**
     * Assigned only in renderInfo and cleared in onDestroy; handlers read it at click time, so
     * they see the latest loaded detail.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;
    //工作流操作更多的列表
    private ArrayList<TitleBottomSheetEntity> mMoreMenuList = new ArrayList<>();
    /**
     * The pending action code, stored before the contact picker or opinion dialog opens. It is
     * passed to OpinionBottomDialog and decides whether back nodes are offered (only for code 5);
     * the dialog's clickType is what onSubmitClickHandle switches on.
     */
    private int mMoreActionType;
    private List<Integer> mUpdateItemPositionList = new ArrayList<>();
    /**
     * Handed to the contact picker as its shield list; onWindowInitialized adds the current user
     * to it.
     */
    private ArrayList<Contact> mContactArrayList = new ArrayList<>();
    public ArrayList<WorkflowFlowNodeEntity> currentWorkFlowNodes;
    /**
     * Kept by showErrorView so that refreshHeaderShow can repaint the error header on a view
     * supplied later; once set it stays set, so refreshHeaderShow keeps preferring the error.
     */
    private APIException mApiException;

    private MenuItem mMenuStageSave;

    private MenuItem mMenuMore;

    @Override
    protected void initToolbar() {
        // The bound toolbar is copied into the inherited mToolbar before super.initToolbar runs,
        // so the inherited field and mToolBar are the same view; changeToEditMode styles it
        // through mToolbar.
        mToolbar = mToolBar;
        super.initToolbar();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workflow_detail;
    }

    @Override
    protected void setView() {
        hideShadow();//隐藏投影
        // The drawer starts locked closed and is unlocked in renderInfo, in the same call that
        // creates the progress container, so it opens only after a detail has loaded; closing it
        // sends the container back to its first page.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mProgressFragmentContainer.gotoFist();
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initClick();
    }

    /**
     * Subscribes the bottom-bar clicks once from setView; each handler reads mDetailInfoEntity and
     * the fragments at click time rather than capturing them here.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvAddApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // One button serves two roles, chosen by the operation codes. Code 7 opens the
                // sign dialog and code 16 picks a member for an added approver. If both codes are
                // present, the last one wins, as it does for the button label.
                if (mDetailInfoEntity.mOperationTypeList != null) {
                    // Example: operation lists {4, 7} then {16} leave action 16, so the click
                    // stores 16 and opens the contact picker; lists with neither code leave -1,
                    // and the click does nothing.
                    int action = -1;
                    for (int[] array : mDetailInfoEntity.mOperationTypeList) {
                        for (int item : array) {
                            if (item == 7 || item == 16) {
                                action = item;
                            }
                        }
                    }
                    if (action == 7) {
                        showSignDialog();
                    } else if (action == 16) {
                        mMoreActionType = 16;
                        selectMember();
                    }

                }
            }
        });
        // Stores 4, the value of MoreMenuId.LOOK_ROW_DETAIL, which is also the clickType that
        // onSubmitClickHandle sends to mPresenter.forward.
        RxViewUtil.clicks(mTvTransferToOtherApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMoreActionType = WorkflowDetailActivity.MoreMenuId.LOOK_ROW_DETAIL;
                selectMember();
            }
        });
        // Stores 1, the value of MoreMenuId.EDIT, which is the clickType that onSubmitClickHandle
        // sends to mPresenter.transfer.
        RxViewUtil.clicks(mTvTransferToOtherEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mMoreActionType = WorkflowDetailActivity.MoreMenuId.EDIT;
                selectMember();
            }
        });
        // A pull refresh reruns onWindowInitialized, which fetches the detail again and re-enables
        // the urge button.
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onWindowInitialized();
            }
        });
        RxViewUtil.clicks(mLlPass).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passing needs the form's required fields and ranges to check out; code 0 is the
                // pass case of onSubmitClickHandle, and the null account id means no contact is
                // chosen.
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mMoreActionType = 0;
                    getSignAndshowOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mLlVote).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 忽略填写锁定 可以直接投票
                if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
                    mMoreActionType = 5;
                    getSignAndshowOpinionDialog(null);
                    return;
                }
                // Without ignoreRequired, the vote needs the same form checks as pass; code 5 is
                // the only code for which the opinion dialog can offer back nodes.
                if (mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mMoreActionType = 5;
                    getSignAndshowOpinionDialog(null);
                }
            }
        });
        RxViewUtil.clicks(mTvSubmit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The fill submit validates first, then saves the row through the fragment, and
                // submits the fields with the log id that the save returned only when the save
                // succeeded.
                if (mWorkSheetRowFragment == null ||
                        !mWorkSheetRowFragment.checkMustInput() ||
                        !mWorkSheetRowFragment.checkRange()) {
                    return;
                }
                final String json = mWorkSheetRowFragment.getUpdateControlsJson();
                // The literal "error" is the fragment's failure result; in that case neither the
                // save nor the submit happens.
                if (json.equals("error")) {
                    return;
                }
                mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                    @Override
                    public void updateSuccess(boolean success, String logId) {
                        if (success) {
                            mPresenter.submitFiled(mId, mWorkId, json, logId);
                        }
                    }
                });
            }
        });
    }

    /**
     * 最外层头部开始状态展示
     */
    public void refreshHeaderShow(final DrawableBoundsTextView textView, String worksheetName) {
        if (textView == null) {
            return;
        }
        if (textView == null) {
            return;
        }
        // The header view is passed in by the caller, and replacing mTvStatusAndType makes
        // showErrorView and renderFlowType draw on it from now on.
        mTvStatusAndType = textView;
        // A stored error wins over the detail, so the error header is what reappears; with neither
        // an error nor a detail, nothing is drawn.
        if (mApiException != null) {

            showErrorView(mApiException);
        } else {
            if (mDetailInfoEntity != null) {
                refreshStatusShow(worksheetName);
            }
        }
    }

    /**
     * Toggles the record edit look only when the tab fragment reports new-config permission: in
     * edit mode the save item shows, the more item hides, and the toolbar and status bar switch to
     * the edit colour with white text. Any exception, for example from menu items that do not
     * exist yet, is printed, and the remaining steps are skipped.
     */
    @Override
    public void changeToEditMode(boolean changeToEditModelOrNot) {
        try {
            if (mWorkSheetRowTabFragment != null && mWorkSheetRowTabFragment.isNewConfigHasPermission()) {
                mUpdateMenuItem.setVisible(changeToEditModelOrNot);
                mMenuMore.setVisible(!changeToEditModelOrNot);
                mToolbar.setBackgroundColor(changeToEditModelOrNot ? ContextCompat.getColor(this,R.color.blue_lorbedor) : ContextCompat.getColor(this,R.color.toolbar_default));
                mToolbar.getNavigationIcon().setColorFilter(changeToEditModelOrNot ? Color.WHITE : ContextCompat.getColor(this,R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
                mToolbar.setTitleTextColor(changeToEditModelOrNot ? Color.WHITE : ContextCompat.getColor(this,R.color.text_main));
                StatusBarUtils.setColor(this, changeToEditModelOrNot ? ContextCompat.getColor(this,R.color.blue_lorbedor) : ContextCompat.getColor(this,R.color.toolbar_default));
                SpannableString ss = new SpannableString(getString(R.string.save));
                // The save title is grey outside edit mode and white in it; the span covers the
                // whole string.
                ss.setSpan(new ForegroundColorSpan(!changeToEditModelOrNot ? ContextCompat.getColor(this,R.color.text_gray_3) : Color.WHITE), 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mUpdateMenuItem.setTitle(ss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTheme() {
    }

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        intMoreMenu();
    }

    /**
     * Entries are added in MoreMenuId order 0 to 3, so an entry's list index equals its id; the
     * switch in showMoreBottomSheet compares the clicked position against those ids.
     */
    private void intMoreMenu() {
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.TRANSFER, getString(R.string.transfer_to_others), R.drawable.ic_examine_cccc));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.EDIT, getString(R.string.edit), R.drawable.ic_edit_gray2));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.REVIEW, getString(R.string.review), R.drawable.ic_examine_handle));
        mMoreMenuList.add(new TitleBottomSheetEntity(MoreMenuId.SIGN, getString(R.string.sign), R.drawable.ic_examine_sign));
    }

    /**
     * Runs on pull refresh and after a successful action reported through showRrsult; the fetch
     * answers through renderInfo or showErrorView. Each run adds the current user to
     * mContactArrayList and re-enables an urge button that urgeResult disabled.
     */
    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mContactArrayList.add(mPresenter.getCurUser());
        mPresenter.getDetailInfo(mId, mWorkId);
        if (!mLlUrge.isEnabled()) {
            mLlUrge.setEnabled(true);
            mTvUrge.setText(R.string.workflow_urge);
        }
    }

    /**
     * Builds the screen from a fresh detail. The ids are stamped onto the entity first, because
     * the progress container in initFragment receives the entity itself. parseOperationList runs
     * before the steps that read mOperationTypeList.
     */
    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {
        entity.mId = mId;
        entity.workId = mWorkId;
        refreshBtnName(entity);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDetailInfoEntity = entity;
        mDetailInfoEntity.parseOperationList();
        setTitle();
        initFragment();

        if (mDetailInfoEntity.mCurrentWorkItem != null) {
            mNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        }
        updateTheme();
        int nodeType = -1;
        int mAction = -1;
        String mOperationTime = "";
        int mOperationType = -1;
        if (mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0) {
            for (int i = mDetailInfoEntity.mCurrentWork.mWorkItems.size() - 1; i > 0; i--) {
                WorkItemEntity workItemEntity = mDetailInfoEntity.mCurrentWork.mWorkItems.get(i);
                if (TextUtils.equals(workItemEntity.mWorkItemId, mWorkId)) {
                    nodeType = workItemEntity.mNodeType;
                    mOperationTime = workItemEntity.mOperationTime;
                    mOperationType = workItemEntity.mOperationType;
                    if (workItemEntity.mWorkItemLog != null) {
                        mAction = workItemEntity.mWorkItemLog.mAction;
                    }
                    break;
                }
            }
        }

        if (mDetailInfoEntity != null && mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
            for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                if (item != null && item.length > 0) {
                    for (int operationType : item) {
                    }
                }
            }
        }
        // Button visibility is set after the fragments exist, so the fill case can make the new
        // form editable; the empty name makes the header show the flow node name.
        refreshOptionByDetailInfo();
        refreshStatusShow("");
    }


    /**
     * Derives the bottom-bar state from the current work item's node type and log action, then
     * applies the operation codes that any node type can carry. With no detail or no current work
     * item it changes nothing. It also runs from onCreateOptionsMenu, so every menu rebuild
     * repeats it.
     */
    private void refreshOptionByDetailInfo() {
        if (mDetailInfoEntity == null || mDetailInfoEntity.mCurrentWorkItem == null) {
            return;
        }
        int mNodeType = mDetailInfoEntity.mCurrentWorkItem.mNodeType;
        String mOperationTime = "";
        if (TextUtils.isEmpty(mOperationTime)) {
            mOperationTime = mDetailInfoEntity.mCurrentWorkItem.mOperationTime;
        }
        int mOperationType = mDetailInfoEntity.mCurrentWorkItem.mOperationType;
        int mAction = -1;
        if (mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog != null) {
            mAction = mDetailInfoEntity.mCurrentWorkItem.mWorkItemLog.mAction;
        }
        // The approve bar is shown up front; only the default branch hides it again.
        mLlApprove.setVisibility(View.VISIBLE);
        switch (mNodeType) {
            // Node type 0 is view only. For the creator, code 3 in the operation lists shows
            // revoke, e.g. {{3, 4}} gives hasRevoke true; for other users revoke visibility is
            // left untouched. The urge button follows isShowUrge.
            case 0:
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.VISIBLE);
                mCurrentItemStatus = CurrentItemStatus.VIEW;
                if (mDetailInfoEntity != null && mIsMyCreated && mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
                    boolean hasRevoke = false;
                    for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                        if (item != null && item.length > 0) {
                            for (int operationType : item) {
                                if (operationType == 3) {
                                    hasRevoke = true;
                                }
                            }
                        }
                    }
                    mLlRevoke.setVisibility(hasRevoke ? View.VISIBLE : View.GONE);
                }
                if (mDetailInfoEntity != null) {
                    boolean showUrgeBtn = mDetailInfoEntity.isShowUrge();
                    mLlUrge.setVisibility(showUrgeBtn ? View.VISIBLE : View.GONE);
                }
                break;
            // Node type 4: log actions 4, 5, 8, 16, 17 or 22 mark the item APPROVED, any other
            // value NEED_APPROVE; code 4 shows the pass bar and code 5 the vote bar, and neither
            // bar is hidden here when its code is absent.
            case 4:
                if (mAction == 4 || mAction == 5 || mAction == 8 || mAction == 16 || mAction == 17 || mAction == 22) {
                    //已审批
                    mTvSubmit.setVisibility(View.GONE);
                    mCurrentItemStatus = CurrentItemStatus.APPROVED;
                } else {
                    mCurrentItemStatus = CurrentItemStatus.NEED_APPROVE;
                    mTvSubmit.setVisibility(View.GONE);
                }
                mLlApprove.setVisibility(View.VISIBLE);
                if (mDetailInfoEntity.mOperationTypeList != null) {
                    for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                        for (int n : item) {
                            if (n == 4) {
                                mLlPass.setVisibility(View.VISIBLE);
                            } else if (n == 5) {
                                mLlVote.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            // Node type 3 counts as open only with no operation time and an operation type of -1
            // or 0. Then log action 4 or 2 marks it EDITED; anything else gives NEED_EDIT, with an
            // editable form and submit shown for code 9. Example: empty time, type 0 and action -1
            // give NEED_EDIT.
            case 3:
                if (TextUtils.isEmpty(mOperationTime)
                    && (mOperationType == -1 || mOperationType == 0)) {
                    if (mAction == 4 || mAction == 2) {
                        //已填写
                        mTvSubmit.setVisibility(View.GONE);
                        mCurrentItemStatus = CurrentItemStatus.EDITED;
                        mToolBar.setSubtitle("");
                    } else {
                        //需要填写
                        mCurrentItemStatus = CurrentItemStatus.NEED_EDIT;
                        boolean isCopy = mDetailInfoEntity.mFlowNode.mAllowTransfer;
                        if (mWorkSheetRowFragment != null) {
                            mWorkSheetRowFragment.setCanEditable(true);
                        }
                        if (mDetailInfoEntity.mOperationTypeList != null) {
                            for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                                for (int n : item) {
                                    if (n == 9) {
                                        mTvSubmit.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mTvSubmit.setVisibility(View.GONE);
                    //已填写
                    mCurrentItemStatus = CurrentItemStatus.EDITED;
                    mToolBar.setSubtitle("");
                }
                break;
            // Any other node type hides submit and the approve bar; node type 5 also posts the
            // same EventTodoDetail that a successful action posts.
            default:
                if(mDetailInfoEntity.mCurrentWorkItem.mNodeType == 5) {
                    MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));

                }
                mTvSubmit.setVisibility(View.GONE);
                mLlApprove.setVisibility(View.GONE);
                mCurrentItemStatus = CurrentItemStatus.VIEW;
                break;
        }
        // Codes 6, 7, 9, 10 and 16 each reveal a button whatever the node type. Codes 7 and 16
        // share mTvAddApproval, so the later code in the lists sets its label and icon, matching
        // the choice initClick makes.
        if (mDetailInfoEntity.mOperationTypeList != null) {
            for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                for (int n : item) {
                    if (n == 6) {
                        mTvTransferToOtherApproval.setVisibility(View.VISIBLE);
                    } else if (n == 7) {
                        mTvAddApproval.setVisibility(View.VISIBLE);
                        mTvAddApproval.setText(R.string.sign);
                        mTvAddApproval.setCompoundDrawables(null, res().getDrawable(R.drawable.ic_examine_sign), null, null);
                    } else if (n == 10) {
                        mTvTransferToOtherEdit.setVisibility(View.VISIBLE);
                    } else if (n == 9) {
                        mTvSubmit.setVisibility(View.VISIBLE);
                    } else if (n == 16) {
                        mTvAddApproval.setVisibility(View.VISIBLE);
                        mTvAddApproval.setText(R.string.add_approval_user);
                        mTvAddApproval.setCompoundDrawables(null, res().getDrawable(R.drawable.ic_add_approval_user), null, null);
                    }
                }
            }
        }
    }

    /**
     * Picks the header type. A non-zero flow node type is drawn as is, with isMyCreated false.
     * Type 0 uses the current item's node type with isMyCreated true, falls back to 0 when the
     * flow is finished and no current item exists, and draws nothing when the flow is unfinished
     * with no current item. Example: mType 4 gives renderFlowType(entity, 4, false, name).
     * mFlowNode must be non-null.
     */
    private void refreshStatusShow(String workSheetName) {
        if (mDetailInfoEntity.mFlowNode.mType != 0) {
            renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mFlowNode.mType, false, workSheetName);
        } else {
            if (mIsFinished) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem != null ? mDetailInfoEntity.mCurrentWorkItem.mNodeType : 0, true, workSheetName);

            } else if (mDetailInfoEntity.mCurrentWorkItem != null) {
                renderFlowType(mDetailInfoEntity, mDetailInfoEntity.mCurrentWorkItem.mNodeType, true, workSheetName);
            }
        }
    }

    /**
     * Server labels replace the pass, refuse and submit texts only when they are non-empty, so the
     * layout's texts remain otherwise; with no button map nothing changes.
     */
    private void refreshBtnName(NewWorkflowDetailInfoEntity entity) {
        try {
            if (entity == null || entity.mBtnMap == null) {
                return;
            }
            if (!TextUtils.isEmpty(entity.mBtnMap.mPassBtnName)) {
                mTvPass.setText(entity.mBtnMap.mPassBtnName);
            }
            if (!TextUtils.isEmpty(entity.mBtnMap.mRefuseBtnName)) {
                mTvVeto.setText(entity.mBtnMap.mRefuseBtnName);
            }
            if (!TextUtils.isEmpty(entity.mBtnMap.mSubmitName)) {
                mTvSubmit.setText(entity.mBtnMap.mSubmitName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Greys the header and sets its text from the error code. Codes 300010, 300020 and 300040
     * still rebuild the fragments from the last detail, which initFragment skips when none has
     * loaded. Code 300030 swaps the form for the empty view, and any other code leaves the header
     * text empty.
     */
    @Override
    public void showErrorView(APIException e) {
        mApiException = e;
        mTvStatusAndType.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_disabled_9e), null, null, null);
        mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_error));
        mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
        String workSheet = "";
        switch (e.errorCode) {
            case 300010:
                workSheet = getString(R.string.work_flow_deleted);
                initFragment();
                break;
            case 300020:
                workSheet = getString(R.string.work_flow_closed);
                initFragment();
                break;
            case 300030:
                workSheet = getString(R.string.work_flow_stop);
                mLlEmpty.setVisibility(View.VISIBLE);
                mFragmentContainer.setVisibility(View.GONE);
                break;
            case 300040:
                workSheet = getString(R.string.work_flow_node_deleted);
                initFragment();
                break;
        }
        mTvStatusAndType.setText(workSheet);
    }

    /**
     * Chooses the header's background, icon and text colour by type, starting from a grey
     * background, the white approval icon and white text. Type 3 example: unfinished with
     * isMyCreated gives the input my-create background, the blue edit icon and the input text
     * colour; finished with isMyCreated uses the status mapping, so status 2 gives the pass
     * background and ok icon, with grey text. Types other than 0, 3, 4, 5 and 12 keep the current
     * look and only change the text.
     */
    private void renderFlowType(NewWorkflowDetailInfoEntity entity, int mTitleType, boolean isMyCreated,String workSheetName) {
        try {
            int drawable = R.drawable.bg_workflow_to_do_gray;
            int icon = R.drawable.ic_workflow_approval_white;
            int colorId = R.color.white;
            if (mProgressFragmentContainer != null) {
                mProgressFragmentContainer.setIsMyCreate(isMyCreated);
            }
            Drawable d = getResources().getDrawable(R.drawable.ic_workflow_approval_white);
            boolean showRowTitle = false;
            switch (mTitleType) {
                case 3:
                    if (isMyCreated && mIsFinished) {
                        drawable = getDrawableByStatus(status);
                        icon = getIconDrawableByStatus(status);
                    } else {
                        if (!mIsFinished) {
                            drawable = isMyCreated ? R.drawable.bg_workflow_to_do_input_my_create : R.drawable.bg_workflow_to_do_input;
                        }
                        if (mIsFinished) {
                            icon = R.drawable.ic_edit_gray2;
                        } else if (isMyCreated) {
                            icon = R.drawable.ic_edit_blue;
                        } else {
                            icon = R.drawable.ic_edit_white;
                        }
                    }
                    if (mIsFinished) {
                        colorId = R.color.text_gray_9e;
                    } else {
                        colorId = isMyCreated ? R.color.workflow_input_text : R.color.white;
                    }
                    // 状态图标为 -1 时不显示图标
                    d = icon != -1 ? getResources().getDrawable(icon) : null;
                    mTvStatusAndType.setCompoundDrawables(d, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(drawable));
                    mTvStatusAndType.setTextColor(res().getColor(colorId));
                    break;
                // For type 4, an unfinished item without isMyCreated keeps the default white
                // approval icon and white text on the plain approval background.
                case 4:
                    if (isMyCreated && mIsFinished) {
                        drawable = getDrawableByStatus(status);
                        icon = getIconDrawableByStatus(status);
                    } else {
                        if (!mIsFinished) {
                            drawable = isMyCreated ? R.drawable.bg_workflow_to_do_approval_my_create : R.drawable.bg_workflow_to_do_approval;
                        }
                        if (mIsFinished) {
                            icon = R.drawable.ic_workflow_approval_gray;
                        } else if (isMyCreated) {
                            icon = R.drawable.ic_workflow_approval_light;
                        }
                    }
                    if (mIsFinished) {
                        colorId = R.color.text_gray_9e;
                    } else {
                        colorId = isMyCreated ? R.color.workflow_approval_text : R.color.white;
                    }
                    d = icon != -1 ? getResources().getDrawable(icon) : null;
                    mTvStatusAndType.setCompoundDrawables(d, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(drawable));
                    mTvStatusAndType.setTextColor(res().getColor(colorId));
                    break;
                case 5:
                    mTvStatusAndType.setCompoundDrawables(null, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_gray));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.text_gray_9e));
                    showRowTitle = true;
                    break;
                case 0:
                    d = getResources().getDrawable(R.drawable.ic_workflow_worksheet);
                    mTvStatusAndType.setCompoundDrawables(d, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_backmy_create));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_notify_text));
                    break;
                case 12:
                    d = getResources().getDrawable(R.drawable.ic_workflow_delay);
                    mTvStatusAndType.setCompoundDrawables(d, null, null, null);
                    mTvStatusAndType.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_workflow_to_do_delayed_my_create));
                    mTvStatusAndType.setTextColor(res().getColor(R.color.workflow_delayed_text));
                    break;
            }
            // Only type 5 shows the worksheet name, and only when one was given; otherwise the
            // flow node name is used, and with no flow node the text stays as it was.
            if (showRowTitle && !TextUtils.isEmpty(workSheetName)) {
                mTvStatusAndType.setText(workSheetName);
            } else  if (entity.mFlowNode != null){
                mTvStatusAndType.setText(entity.mFlowNode.mName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据数值获取文字
     */
    private String getStringByStatus(int status) {
        switch (status) {
            case 2:
                return getString(R.string.work_flow_pass);
            case 3:
                return getString(R.string.work_flow_stop);
            case 4:
                return getString(R.string.work_flow_refuse);
        }
        return "";
    }


    /**
     * The title is the flow node name; the subtitle is set only when the input field count is
     * above zero, so otherwise any earlier subtitle stays.
     */
    private void setTitle() {
        setTitle(mDetailInfoEntity.mFlowNode.mName);
        if (mDetailInfoEntity.mFlowNode.mInputFiledCount > 0) {
            mToolBar.setSubtitle(getString(R.string.entered_x_filed, mDetailInfoEntity.mFlowNode.mInputFiledCount));
        }
    }

    @Override
    public void refreshOwnerItem() {

    }

    @Override
    public void showTransferResult(Boolean success) {
        showRrsult(success);
    }

    /**
     * On success it posts EventTodoDetail, shows a toast, rebuilds the options menu (which reruns
     * onCreateOptionsMenu) and reloads the detail; on failure it does nothing.
     */
    private void showRrsult(Boolean success) {
        if (success) {
            MDEventBus.getBus().post(new EventTodoDetail(WorkflowDetailActivity.class, null, mId));
            showMsg(R.string.execute_success);
            invalidateOptionsMenu(); //刷新Menu
            onWindowInitialized();
        }
    }

    @Override
    public void showForwardResult(Boolean success) {
        showRrsult(success);
    }

    /**
     * EventFlowApprovalSubmit is posted whether or not the vote succeeded; the screen closes only
     * on success.
     */
    @Override
    public void showVoteResult(Boolean success) {
        showRrsult(success);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (success) {
            finishView();
        }
    }

    /**
     * The same sequence as for a vote.
     */
    @Override
    public void showPassResult(Boolean success) {
        showRrsult(success);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        if (success) {
            finishView();
        }
    }

    @Override
    public void showSignResult(Boolean success) {
        showRrsult(success);
    }

    /**
     * Unlike pass and vote, a successful fill submit keeps the screen open and only reloads it.
     */
    @Override
    public void showSubmitResult(Boolean success) {
        showRrsult(success);
        MDEventBus.getBus().post(new EventFlowInputSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
    }

    @Override
    public void showStopResult(Boolean success) {

    }

    @Override
    public void jumpFlowResult(Boolean success) {

    }

    /**
     * Builds the record fragment and its tab wrapper with the same arguments and links them. It
     * then puts the tab fragment in the form container and a new progress container in the drawer.
     * Each call replaces the fragments from the previous call. The cast requires the created
     * record fragment to be a WorkSheetRecordDetailFragment.
     */
    private void initFragment() {
        if (mDetailInfoEntity == null) {
            return;
        }
        boolean workFlowFinish = hasFinish();
        mWorkSheetRowFragment = Bundler.workSheetRecordDetailFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                .mInstanceId(mId)
                .mWorkId(mWorkId)
                .mProjectId(mDetailInfoEntity.mCompanyId)
                .mWorkFlowFinish(workFlowFinish)
                .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                .create();
        mWorkSheetRowTabFragment = Bundler.workSheetRecordDetailTabFragment(mDetailInfoEntity.mFlowNode.mAppId, 1, 4)
                .mWorksheetTemplateEntity(mDetailInfoEntity.mTemplateEntity)
                .mInstanceId(mId)
                .mWorkId(mWorkId)
                .mProjectId(mDetailInfoEntity.mCompanyId)
                .mWorkFlowFinish(workFlowFinish)
                .mWorkflowFormProperties(mDetailInfoEntity.mFlowNode.mWorkflowFormProperties)
                .create();
        mWorkSheetRowTabFragment.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRowFragment);
        mWorkSheetRowFragment.setCanEditable(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mWorkSheetRowTabFragment).commit();
        mProgressFragmentContainer = Bundler.workflowProgressV2FragmentContainer(WorkflowDetailActivity.class, null, null, mDetailInfoEntity, true, false, false).create();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, mProgressFragmentContainer).commit();
        mWorkSheetRowFragment.setOnRecordDetailActionListener(this);
    }

    /**
     * 判断此条该任务是否结束
     */
    private boolean hasFinish() {
        // An item is finished once it has a non-zero operation type or an operation time.
        // Otherwise, when the first work item's log action is 16, items are walked in order, and
        // the result is whether any item before the current one still has type 0. Example: [type
        // 2, type 0, current] gives true, and [current, ...] gives false. Any exception, such as a
        // first item without a log, yields false.
        try {
            if (mDetailInfoEntity != null) {
                if ((mDetailInfoEntity.mCurrentWorkItem != null && mDetailInfoEntity.mCurrentWorkItem.mOperationType != 0)
                        || (mDetailInfoEntity.mCurrentWorkItem != null && !TextUtils.isEmpty(mDetailInfoEntity.mCurrentWorkItem.mOperationTime))) {
                    return true;
                }
                if (mDetailInfoEntity.mCurrentWork != null && mDetailInfoEntity.mCurrentWork.mWorkItems != null && mDetailInfoEntity.mCurrentWork.mWorkItems.size() > 0 && mDetailInfoEntity.mCurrentWork.mWorkItems.get(0).mWorkItemLog.mAction == 16) {
                    boolean hasOtherWaiting = false;
                    for (WorkItemEntity workItemEntity : mDetailInfoEntity.mCurrentWork.mWorkItems
                            ) {
                        if (TextUtils.equals(workItemEntity.mId, mDetailInfoEntity.mCurrentWorkItem.mId)) {
                            return hasOtherWaiting;
                        } else if (workItemEntity.mOperationType == 0) {
                            hasOtherWaiting = true; //别人未完成
                        }
                    }

                    return hasOtherWaiting;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void renderLastSignAndDoAction(SignImage lastSign, String accountId, int mMoreActionType, NewWorkflowDetailInfoEntity mDetailInfoEntity) {
    }

    @Override
    public void refreshMenu() {

    }

    @Override
    public void onLastSunRowClick() {

    }

    @Override
    public void onNextSunRowClick() {

    }

    @Override
    public void onNextRowClick() {

    }

    @Override
    public void changeToOcrBlackMode(boolean flag) {

    }

    /**
     * Runs on first menu creation and again after each invalidateOptionsMenu, looking up the items
     * and subscribing to their clicks. The more-action item is hidden here, stage save follows
     * showStageSave, and the more item shows only when the tab fragment has new-config permission.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_workflow_detail, menu);
        mMenuRevoke = menu.findItem(R.id.menu_revoke);
        mMenuProgress = menu.findItem(R.id.menu_progress);
        mWorkFlowMoreActionMenu = menu.findItem(R.id.menu_workflow_more_action);
        mWorkFlowMoreActionMenu.setVisible(false);
        mMenuMore = menu.findItem(R.id.menu_more);
        mUpdateMenuItem = menu.findItem(R.id.menu_update);
        mMenuStageSave = menu.findItem(R.id.menu_stage_save);
        mMenuStageSave.setVisible(false);
        if (mDetailInfoEntity != null) {
            mMenuStageSave.setVisible(mDetailInfoEntity.showStageSave());
        }
        if (mDetailInfoEntity != null && mIsMyCreated) {
            if (mDetailInfoEntity.mOperationTypeList != null && mDetailInfoEntity.mOperationTypeList.size() > 0) {
                boolean hasRevoke = false;
                for (int[] item : mDetailInfoEntity.mOperationTypeList) {
                    if (item != null && item.length > 0) {
                        for (int i : item) {
                            if (i == 3) {
                                hasRevoke = true;
                            }
                        }
                    }
                }
            }
        }
        // The drawer opens only once initFragment has created the progress container; this
        // subscription is composed with bindToDestroyEvent.
        RxViewUtil.menuClick(mMenuProgress).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProgressFragmentContainer != null) {
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                }
            }

        });
        RxViewUtil.menuClick(mWorkFlowMoreActionMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //根据当前状态进行事件
                showMoreBottomSheet();
            }
        });
        RxViewUtil.menuClick(mUpdateMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Saves the record directly after the form checks, without going through a
                // workflow presenter call.
                if (mWorkSheetRowFragment != null && mWorkSheetRowFragment.checkMustInput() && mWorkSheetRowFragment.checkRange()) {
                    mWorkSheetRowFragment.updateWorkSheetRow();
                }
            }
        });
        RxViewUtil.menuClick(mMenuRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRevokeDialog();
            }
        });

        RxViewUtil.clicks(mLlRevoke).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRevokeDialog();
            }
        });
        // Urges on the whole instance by mId; urgeResult then disables the button until the next
        // reload.
        RxViewUtil.clicks(mLlUrge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.urgeAllWork(mId);
            }
        });
        // Re-applies the button visibility, since the menu can be built after a detail has already
        // loaded.
        if (mDetailInfoEntity != null) {
            refreshOptionByDetailInfo();
        }
        mMenuMore.setVisible(false);
        if (mWorkSheetRowTabFragment != null
                && mWorkSheetRowTabFragment.isNewConfigHasPermission()) {
            mMenuMore.setVisible(true);
        }
        RxViewUtil.menuClick(mMenuMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetRowFragment.showMoreActionDialog();
            }
        });
        // Stage save uses clickType 13 with no contact, opinion or upload: the row is saved, and
        // mPresenter.stageSave is then called with its log id.
        RxViewUtil.menuClick(mMenuStageSave).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onSubmitClickHandle(13,null,null,null,null);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Asks for confirmation before calling mPresenter.revote with the same ids; the answer comes
     * back in showRevokeResult.
     */
    private void showRevokeDialog() {
        new DialogBuilder(this)
                .title(R.string.revoke_work_flow)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.revote(mId, mWorkId);
                    }
                }).show();
    }

    //显示更多操作
    private void showMoreBottomSheet() {
        // Offered only while the item still needs approval or input; each entry is enabled by its
        // flow node flag, and LOOK_ROW_DETAIL only for flow node type 4.
        if (mCurrentItemStatus == CurrentItemStatus.NEED_APPROVE || mCurrentItemStatus == CurrentItemStatus.NEED_EDIT) {
            new TitleBottomSheet.Builder(this)
                    .setEntityList(mMoreMenuList)
                    .setBottomSheetItemStatus(MoreMenuId.TRANSFER, mDetailInfoEntity.mFlowNode.mAllowTransfer)
                    .setBottomSheetItemStatus(MoreMenuId.EDIT, mDetailInfoEntity.mFlowNode.mUpdateAllowTask)
                    .setBottomSheetItemStatus(MoreMenuId.REVIEW, mDetailInfoEntity.mFlowNode.mAllowForward)
                    .setBottomSheetItemStatus(MoreMenuId.SIGN, mDetailInfoEntity.mFlowNode.mAllowSign)
                    .setBottomSheetItemStatus(MoreMenuId.LOOK_ROW_DETAIL, mDetailInfoEntity.mFlowNode.mType == 4)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int position, BottomSheetDialog bottomSheetDialog) {
                            // Transfer stores code 1 and review stores 4, the clickTypes
                            // onSubmitClickHandle routes to transfer and forward; EDIT switches
                            // the screen into local edit mode instead.
                            switch (position) {
                                case MoreMenuId.TRANSFER: //转交他人
                                    mMoreActionType = 1;
                                    selectMember();
                                    break;
                                case MoreMenuId.EDIT:
                                    setEditStatus(true);
                                    break;
                                case MoreMenuId.REVIEW:
                                    mMoreActionType = 4;
                                    selectMember();
                                    break;
                                case MoreMenuId.SIGN:
                                    showSignDialog();
                                    break;
                                // Opens the record of the template's source row in its own screen.
                                case MoreMenuId.LOOK_ROW_DETAIL:
                                    String mAppId = mDetailInfoEntity.mFlowNode.mAppId;
                                    String rowId = mDetailInfoEntity.mTemplateEntity.mSourceId;
                                    Bundler.workSheetRecordDetailFragmentActivity(mAppId, 1, 2).mRowId(rowId).start(WorkflowDetailActivity.this);
                                    break;
                            }

                        }
                    }).show();
        }
    }

    private boolean mIsEditApproval = false;
    /**
     * Switches approval edit mode on or off; mIsEditApproval lets onBackPressed leave it by
     * discarding changes. Entering hides the progress item and the approve bar and blocks pull
     * refresh; leaving restores them and the title. The menu items must already exist.
     */
    private void setEditStatus(boolean isEdit) {
        if (isEdit) {
            mSwipeRefresh.setEnabled(false);
            mIsEditApproval = true;
            mToolBar.setNavigationIcon(R.drawable.btn_back_gray);
            mToolBar.setTitleTextColor(Color.BLACK);
            mToolBar.setBackgroundColor(Color.WHITE);
            mToolBar.getContext().setTheme(R.style.ToolBarBlueTheme);
            mToolBar.setTitle(getString(R.string.editing) + "...");
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setCanEditable(true);
                mWorkSheetRowFragment.setIsFromWorkflow(false);
            }

            mMenuProgress.setVisible(false);
            mLlApprove.setVisibility(View.GONE);
            setStatusBar();
        } else {
            mSwipeRefresh.setEnabled(true);
            mIsEditApproval = false;
            updateTheme();
            setTitle();
            mMenuProgress.setVisible(true);
            mLlApprove.setVisibility(View.VISIBLE);
            if (mWorkSheetRowFragment != null) {
                mWorkSheetRowFragment.setIsFromWorkflow(true);
                mWorkSheetRowFragment.setCanEditable(false);
            }
        }
    }
    /**
     * Item 0 stores REVIEW (2) after the form checks, or without them when no form exists, and
     * item 1 stores SIGN (3); both then pick a contact. onSubmitClickHandle saves the form before
     * signing for 2 and signs directly for 3. A failed check returns before the picker opens.
     */
    private void showSignDialog() {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.sign_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                if (mWorkSheetRowFragment == null) {
                                    mMoreActionType = MoreMenuId.REVIEW;
                                } else {
                                    if (!mWorkSheetRowFragment.checkMustInput() || !mWorkSheetRowFragment.checkRange()) {
                                        return;
                                    }
                                    mMoreActionType = MoreMenuId.REVIEW;
                                }
                                break;
                            case 1:
                                mMoreActionType = MoreMenuId.SIGN;
                                break;
                        }
                        selectMember();
                    }
                })
                .show();
    }


    /**
     * The picker's result comes back over the event bus, tagged with this class and mWorkId, which
     * onContactSelectResultEvent checks; the shield list carries the current user.
     */
    private void selectMember() {
        Bundler.addressBookSelectActivity(17, WorkflowDetailActivity.class, mWorkId)
                .mKnowledgeCompanyId(mDetailInfoEntity.mCompanyId)
                .mShieldContactList(mContactArrayList)
                .mSelectMode(1)
                .start(this);
    }

    /**
     * Back nodes are offered only for a vote with isCallBack set; every other code gets an empty
     * list. The dialog's submit reports the clickType, contact, opinion, chosen node and upload.
     */
    private void showOpinionDialog(String accountId, SignImage sign) {
        OpinionBottomDialog.Builder builder = new OpinionBottomDialog.Builder(this)
                .setMoreActionType(mMoreActionType)
                .setCanBack((mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack))
                .setBackFlowNodes((mMoreActionType == 5 && mDetailInfoEntity.mFlowNode.isCallBack) ? mDetailInfoEntity.backFlowNodes : new ArrayList<WorkflowFlowNodeEntity>());
        builder.setFlowNode(mDetailInfoEntity != null ? mDetailInfoEntity.mFlowNode : null);
        builder.setAccountId(accountId)
                .setSignImage(sign)
                .setSubmitClickListener(new OpinionBottomDialog.SubmitClickListener() {
                    @Override
                    public void onSubmitClick(int clickType, final String accountId, final String opinion, final WorkflowFlowNodeEntity entity, final AttachmentUploadInfo uploadInfo, final boolean needUploadSign) {
                        if (needUploadSign && uploadInfo != null) {
                            // 是手写并且有签名 上传之后再执行下一步正常操作
                            mPresenter.updateSignAndSubmitHandle(clickType, accountId, opinion, entity, uploadInfo);
                        } else {
                            onSubmitClickHandle(clickType, accountId, opinion, entity, uploadInfo);
                        }
                    }
                }).show();
    }

    /**
     * Maps clickType to a presenter call: 1 transfer, 2 save then sign with false, 3 sign with
     * true and no form, 4 forward, 5 vote, 0 save then pass, 16 addHuiQianSign, 13 save then
     * stageSave; other codes do nothing. Cases that save first stop silently when the form is
     * missing or returns "error", and call the presenter only after a successful save, passing its
     * log id.
     */
    @Override
    public void onSubmitClickHandle(int clickType, String accountId, String opinion, WorkflowFlowNodeEntity entity, AttachmentUploadInfo uploadInfo) {
        //根据操作类型执行相应的网络请求
        switch (clickType) {
            case 1:
                mPresenter.transfer(mId, mWorkId, accountId, opinion);
                break;
            case MoreMenuId.REVIEW:
                if (mWorkSheetRowFragment != null) {
                    final String controlsJson = mWorkSheetRowFragment.getUpdateControlsJson();
                    // 错误状态不去更新
                    if (!controlsJson.equals("error")) {
                        // controlsJson is captured before the save, so the sign call sends the
                        // same snapshot that was saved.
                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                            @Override
                            public void updateSuccess(boolean success, String logId) {
                                if (success) {
                                    mPresenter.sign(mId, mWorkId, accountId, false, controlsJson, opinion, uploadInfo, logId);
                                }
                            }
                        });
                    }
                }
                break;
            case MoreMenuId.SIGN:
                mPresenter.sign(mId, mWorkId, accountId, true, null,opinion, uploadInfo, "");
                break;
            case MoreMenuId.LOOK_ROW_DETAIL:
                mPresenter.forward(mId, mWorkId, accountId, opinion);
                break;
            case 5:
                //被忽略必填项锁定直接投票
                if (mDetailInfoEntity != null && mDetailInfoEntity.mFlowNode != null && mDetailInfoEntity.mFlowNode.ignoreRequired) {
                    mPresenter.vote(mId, mWorkId, opinion, entity, uploadInfo, "");
                    return;
                }
                // getUpdateControlsJson is called here only for the check; the vote call itself
                // sends no form JSON.
                if (mWorkSheetRowFragment != null && !mWorkSheetRowFragment
                        .getUpdateControlsJson().equals("error")) {
                    mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                        @Override
                        public void updateSuccess(boolean success, String logId) {
                            if (success) {
                                mPresenter.vote(mId, mWorkId, opinion, entity, uploadInfo, logId);
                            }
                        }
                    });
                }
                break;
            case 0:
                if (mWorkSheetRowFragment != null) {
                    final String controlsJson = mWorkSheetRowFragment.getUpdateControlsJson();
                    // 错误状态不去更新
                    if (!controlsJson.equals("error")) {
                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                            @Override
                            public void updateSuccess(boolean success, String logId) {
                                if (success) {
                                    mPresenter.pass(mId, mWorkId, controlsJson, opinion, uploadInfo, logId);
                                }
                            }
                        });
                    }
                }
                break;
            case 16:
                mPresenter.addHuiQianSign(mId, mWorkId, accountId, opinion);
                break;
            case 13:
                if (mWorkSheetRowFragment != null) {
                    final String controlsJson = mWorkSheetRowFragment.getUpdateControlsJson();
                    // 错误状态不去更新
                    if (!controlsJson.equals("error")) {
                        mWorkSheetRowFragment.updateWorkSheetRowByWorkFlow(new OnWorkSheetRowSubmitListener() {
                            @Override
                            public void updateSuccess(boolean success, String logId) {
                                if (success) {
                                    mPresenter.stageSave(mId, mWorkId, controlsJson, opinion, uploadInfo, logId);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Receives the outcome of a row save; callers here act only when success is true, and forward
     * logId to the presenter.
     */
    public interface OnWorkSheetRowSubmitListener {
        void updateSuccess(boolean success, String logId);
    }

    /**
     * Asks the presenter for the last signature; the opinion dialog opens later from
     * renderLastSign, with that signature and the account id.
     */
    private void getSignAndshowOpinionDialog(final String accountId) {
        mPresenter.getSignAndShowDialog(accountId);
    }

    @Override
    public void renderLastSign(SignImage lastSign, String accountId) {
        showOpinionDialog(accountId, lastSign);
    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData bean) {
    }

    /**
     * The loading state is mirrored on the refresh spinner, so pull refresh and presenter loading
     * share one indicator.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }


    /**
     * Unregisters from the bus registration made in initInjector and drops the lists, which are
     * null afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mDetailInfoEntity = null;
        mMoreMenuList.clear();
        mMoreMenuList = null;
        mUpdateItemPositionList.clear();
        mUpdateItemPositionList = null;
        mContactArrayList.clear();
        mContactArrayList = null;
    }

    /**
     * Back is handled in priority order. An edit in progress with new-config permission asks to
     * give it up; an open progress dialog is hidden; approval edit mode discards changes and ends;
     * an open drawer closes; only then does the screen go back.
     */
    @Override
    public void onBackPressed() {
        if (mWorkSheetRowTabFragment != null
                && mWorkSheetRowTabFragment.isNewConfigHasPermission()){
            if (mWorkSheetRowFragment.isEditMode()){
                mWorkSheetRowFragment.askGiveUpUpdate();
                return;
            }
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            hideLoadingDialog();
        }else if (mIsEditApproval) {
            mWorkSheetRowFragment.giveUpChange();
            setEditStatus(false);
        } else {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.END)){
                mDrawerLayout.closeDrawer(GravityCompat.END);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 询问是否应该退出编辑
     */
    private void showEditExitDialog() {
        new DialogBuilder(this)
                .title(R.string.is_save_wk_field_data)
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mWorkSheetRowFragment.exitAndSaveLastData();
                        setEditStatus(false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mWorkSheetRowFragment.giveUpChange();
                        setEditStatus(false);
                    }
                })
                .show();
    }

    /**
     * Events reach every registered subscriber, so the class and mWorkId check limits this to
     * pickers started here; only the first selected contact is used, so the list must not be
     * empty.
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(WorkflowDetailActivity.class, mWorkId)) {
            String accountId = event.mSelectedContactList.get(0).contactId;
            getSignAndshowOpinionDialog(accountId);
        }
    }

    /**
     * Bottom-sheet ids, checked only at compile time. Values 1 to 4 also appear as action codes in
     * onSubmitClickHandle, where 1 means transfer and 4 means forward, not EDIT or
     * LOOK_ROW_DETAIL.
     */
    @IntDef({MoreMenuId.TRANSFER, MoreMenuId.EDIT, MoreMenuId.REVIEW, MoreMenuId.SIGN, MoreMenuId.LOOK_ROW_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreMenuId {
        int TRANSFER = 0;
        int EDIT = 1;
        int REVIEW = 2;
        int SIGN = 3;
        int LOOK_ROW_DETAIL = 4;
    }

    /**
     * Item states set by refreshOptionByDetailInfo; the numbers are not in declaration order and
     * carry no ranking, and code here only tests them for equality.
     */
    @IntDef({CurrentItemStatus.NEED_EDIT, CurrentItemStatus.NEED_APPROVE, CurrentItemStatus.APPROVED, CurrentItemStatus.EDITED, CurrentItemStatus.VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CurrentItemStatus {
        //需要填写的状态
        int NEED_EDIT = 0;
        //需要审批的状态
        int NEED_APPROVE = 2;
        //已审批
        int APPROVED = 3;
        //已经填写
        int EDITED = 1;
        //查看状态
        int VIEW = 4;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each stop posts EventRefreshWorkFlowTodoCount; when no detail or current work is loaded, the
     * lookup throws, the exception is printed, and an empty work id is posted.
     */
    @Override
    protected void onStop() {
        super.onStop();

        String workId = "";
        try {
            workId = mDetailInfoEntity.mCurrentWork.mWorkId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MDEventBus.getBus().post(new EventRefreshWorkFlowTodoCount(workId));
    }

    /**
     * EventFlowApprovalSubmit is posted even when the revoke fails.
     */
    @Override
    public void showRevokeResult(Boolean result) {
        showRrsult(result);
        MDEventBus.getBus().post(new EventFlowApprovalSubmit(mDetailInfoEntity.mCurrentWork.mWorkId));
        // Finishes only when revoke succeeds.
        if (result) {
            finishView();
        }
    }

    /**
     * On success the label shows the result, and the button stays disabled until
     * onWindowInitialized re-enables it; a failure leaves the button as it is.
     */
    @Override
    public void urgeResult(Boolean result, WorkflowBean bean) {
        if (result){
            mTvUrge.setText(res().getString(R.string.workflow_urge_result, res().getString(R.string.success)));
            mLlUrge.setEnabled(false);
        }
    }

    /**
     * Status 2 gives the pass background, 4 the refuse background, and any other value, e.g. 3,
     * the stopped one.
     */
    private int getDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.bg_workflow_to_do_status_pass;
            case 4:
                return R.drawable.bg_workflow_to_do_status_refuse;
        }
        return R.drawable.bg_workflow_to_do_status_stoped;
    }
    /**
     * Returns -1 for statuses other than 2 and 4, which renderFlowType turns into no icon.
     */
    private int getIconDrawableByStatus(int status) {
        switch (status) {
            case 2:
                return R.drawable.btn_edit_ok3;
            case 4:
                return R.drawable.btn_close_white;
        }
        return -1;
    }
}
