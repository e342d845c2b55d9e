/*
 * Shows one worksheet record as a tabbed page: tab 0 is the detail fragment passed in through
 * setDetailFragment, then one relevance-list tab per visible related-record control, then a
 * workflow tab when it is enabled. initData asks the presenter for field permissions and worksheet
 * info (or for workflow detail). renderWorkSheetDetail then triggers getRowByID, whose answer
 * reaches renderDetail. renderDetail adjusts control permissions, refreshes the header, builds or
 * refreshes the tabs through handleRelevanceControls and then requests the custom buttons that
 * arrive in renderBtns. Event-bus subscribers keep the comment count, owner, title and relevance
 * counts in step, filtering by row id or by mEventBusId. A global layout listener hides the bottom
 * bars while the soft keyboard is open.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.AppBarStateChangeListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRowErrorActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.NewWorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventNewWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowUndoCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordTabPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordeDetailTabView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the view interface the presenter reports back to. Each render* method and
 * intoErrorActivity below is one of those callbacks, and the fields set there are read by the
 * click handlers and event subscribers.
 */
public class WorkSheetRecordDetailTabFragment extends BaseFragmentV2 implements IWorkSheetRecordeDetailTabView {
    @Inject
    IWorkSheetRecordTabPresenter mPresenter;
    Unbinder unbinder;

    @BindView(R.id.ll_quick_input)
    LinearLayout mLlQuickInputBar;
    @BindView(R.id.iv_input_up)
    ImageView mIvInputUp;
    @BindView(R.id.iv_in_putdown)
    ImageView mIvInputDown;
    @BindView(R.id.rl_input_up_action)
    RelativeLayout mRlInputUp;
    @BindView(R.id.rl_input_down_action)
    RelativeLayout mRlInputDown;
    @BindView(R.id.tv_confirm_input)
    TextView mTvConfirmInput;
    @BindView(R.id.rl_input_action)
    RelativeLayout mRlInputActionBar;
    @BindView(R.id.ll_right_action)
    LinearLayout mLlRightAction;

    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQrcode;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrCode;
    @BindView(R.id.iv_barcode)
    ImageView mIvBarCode;

    @BindView(R.id.root)
    LinearLayout mRoot;

    @BindView(R.id.ll_appbar_hide_info)
    LinearLayout mLlAppBarHideView;
    @BindView(R.id.iv_next_row)
    ImageView mIvNextRow;
    @BindView(R.id.line_top)
    View mLineTop;
    @BindView(R.id.tv_rowtitle)
    TextView mTvRowTitle;
    @BindView(R.id.ll_add_by)
    LinearLayout mLlOwner;
    @BindView(R.id.tv_owner_tilte)
    TextView mTvOwnerTitle;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_workSheet)
    DrawableBoundsTextView mTvWorkSheet;
    @BindView(R.id.tab_divider)
    View mTabDivider;
    @BindView(R.id.rl_comment_num)
    RelativeLayout mRlCommentNum;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;

    @BindView(R.id.ll_create_bottom)
    LinearLayout mLlCreateBottom;
    @BindView(R.id.tv_create_worksheet_row)
    TextView mTvCreateWorksheetRow;
    @BindView(R.id.tv_create_worksheet_row_then_next)
    TextView mTvCreateWorksheetRowThenNext;
    @BindView(R.id.iv_more)
    ImageView mIvMore;

    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.tv_saveDraft)
    DrawableBoundsTextView mTvSaveDraft;

    @BindView(R.id.ll_bottom_action)
    LinearLayout mLlBottomAction;
    @BindView(R.id.iv_copyboard)
    ImageView mIvCopyBoard;
    @BindView(R.id.iv_ocr)
    ImageView mIvOcr;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.ll_next_row)
    LinearLayout mLlNextRowAction;
    @BindView(R.id.ll_btn_list)
    LinearLayout mLlBtnList;
    @BindView(R.id.ll_btn_more)
    LinearLayout mLlBtnMore;
    @BindView(R.id.tv_btn_more_num)
    TextView mTvBtnMoreNum;
    @BindView(R.id.ll_btn_container)
    LinearLayout mLlBtnContainer;
    @BindView(R.id.iv_mask_decrypt)
    ImageView mIvMaskDecrypt;

    /**
     * At most this many custom buttons are drawn inline. With five buttons, three are drawn, the
     * "more" badge shows 2, and tapping it opens the remaining ones in a list activity.
     */
    private static final int MAX_BTN_SHOW_SIZE = 3;

    String mProjectId;
    String mAppId;
    String mWorkSheetId;
    String mRowId;
    String mWorkId;
    String mInstanceId;
    Class mClass;
    WorkSheetView mWorkSheetView;
    public WorksheetRecordListEntity mLongClickEntity;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    WorkSheetDetail mWorkSheetDetail;
    /**
     * Passed unchanged as the fetch type of every getRowById request made by getRowByID.
     */
    int mGetType = 1;
    /**
     * Mode code read in setView, where each of the values 1 to 7 sets exactly one of the mode
     * flags below. It is also passed to parseFiledPermission through isUpdateRow.
     */
    int mSheetRecordType;
    boolean mWorkFlowFinish;
    public String mReverseRelevanceRowId;
    public int mAutoCount;

    /**
     * Receives next-row requests. When it is null, tapping the next-row arrow does nothing.
     */
    private WorkSheetRecordDetailFragment.OnRecordDetailActionListener mOnRecordDetailActionListener;
    private NewWorkSheetRowListPageAdapter mTabPageAdapter;
    private TabLayout.OnTabSelectedListener mTabSelectedListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Field permissions delivered by renderWorksheetFiledPermission. The list starts empty and is
     * replaced only by a non-null result, so owner-permission lookups made before the presenter
     * answers search an empty list.
     */
    private ArrayList<WorkSheetControlPermission> mControlPermissions = new ArrayList<>();

    /**
     * Discussion count shown on the comment badge. It is set from the presenter, incremented by
     * new comments and overwritten by the count in a delete event.
     */
    private int mTopicCount;
    /**
     * Index of the page last selected in the ViewPager. The page-change listener writes it, and
     * refreshNextRowShow, the keyboard listener and updateRelevanceControls read it.
     */
    private int mSelectPage;
    boolean mIsAddSunRelevance;
    //更新子记录位置
    int mUpdateSunRowPosition = -1;

    boolean mNeedUploadSunRelevance;
    String mSunRowId;
    String mSunRowTitle;
    String mMasterRowId;
    boolean mIntoCommentActivity;
    String mRelevanceWorkSheetId;
    boolean mHasEditSunRowPermission;
    AddRowMasterRecord mMasterRecord;
    String mSourceId;
    String mMasterControlId;
    String mRelevanceSourceControlId;
    String mSourceWorkSheetId;
    private boolean mIsFromBin;
    private boolean mIsFromDraft;
    private boolean mIsFromWorkFlow;
    //自定义按钮创建记录
    private boolean mIsBtnAddRow;
    //自定义按钮编辑记录
    private boolean mIsBtnEditRow;
    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;
    private boolean mIsAddRecord;
    private boolean mIsEditRow;
    /**
     * Live page list in tab order: the detail page first, then the relevance pages, then
     * optionally the workflow page. Tab positions and these indexes must stay aligned because the
     * handlers look pages up by tab index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Every relevance page built by renderFragmentsAndRefresh, including ones currently removed
     * from mFragments. updateRelevanceControls restores hidden tabs from here instead of creating
     * new fragments.
     */
    private ArrayList<Fragment> mRelevanceFragments = new ArrayList<>();
    /**
     * Recreated on each full rebuild even when the workflow tab is not shown, so refreshWorkFlow
     * has a target once tabs were built.
     */
    private RowWokFlowListFragment mWorkFlowFragment;
    /**
     * Controls that get their own tab, in tab order. The control at index k sits on tab k + 1
     * because tab 0 is the detail page, and the add/delete relevance handlers depend on that
     * offset.
     */
    private List<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * Copies of controls whose data source names a tabbed relevance control. The list is cleared
     * and refilled in handleRelevanceControls.
     */
    private List<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    private WorkSheetRecordDetailFragment mWorkSheetRecordDetailView;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    public String mBtnId;
    /**
     * True while the layout listener judges the soft keyboard open. Page changes and
     * keyboard-close handling use it to decide whether bottom bars may reappear.
     */
    private boolean mIsKeyBordExpend;
    public boolean mShowContinueCreate;
    boolean isFromHistoryList;
    //日历视图
    long mCalendarTimeInMillis;
    //链接分享地址
    String mSharedUrl;
    /**
     * Row data from the last renderDetail. Many handlers read it without a null check and rely on
     * their try/catch or on the row having loaded first.
     */
    private RowDetailData mRowDetailData;
    /**
     * Random id for this instance. It is sent with the contact picker and the button list
     * activity, and results posted on the shared bus are accepted only when they carry the same
     * id, so two open records don't react to each other's results.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Buttons from the last renderBtns, including any beyond the inline limit.
     */
    private ArrayList<WorkSheetRowBtn> mBtnList;
    WorksheetTemplateControl mStageViewGroupControl;
    /**
     * Clone of the row's control whose attribute is 1, retyped to 103, with its original type kept
     * in mOrginType. The header, toolbar and comment-page titles are formatted from it.
     */
    private WorksheetTemplateControl mTitleControl;
    /**
     * Control data source used to pick which relevance page reloads on the refresh path of
     * handleRelevanceControls.
     */
    private String mChangeRelevanceId;
    private AppDetailData mAppDetailData;
    /**
     * 是否能够滑动到下一条
     */
    boolean mCanScrollToNextRow;
    /**
     * 后续记录的id列表
     */
    ArrayList<String> mNextRowIds;
    /**
     * 标题栏的状态
     */
    private AppBarStateChangeListener.State mAppBarState;

    @Override
    protected void initInjector() {
        // Injection and event-bus registration happen together here. The registration pairs with
        // the unregister in onDestroy, so the @Subscribe methods below receive events between
        // these two points.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5:
                mIsBtnAddRow = true;
                break;
            case 6:
                mIsBtnEditRow = true;
                break;
            case 7:
                mIsFromDraft = true;
                break;
        }
        Object muList = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);

        Object objDetail = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId);
        Object objLongClickEntity = WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivityLongClickEntity" + mWorkSheetId);
        try {
            if (muList instanceof List) {
                mWorksheetTemplateEntity = null;
            } else if (muList != null && muList instanceof WorksheetTemplateEntity) {
                // The held entity's control list is replaced with a list of clones of its
                // controls. If any clone throws, the assignment is skipped and the entity keeps
                // its earlier list.
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId);
                try {
                    ArrayList<WorksheetTemplateControl> list = new ArrayList<WorksheetTemplateControl>();
                    for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                        list.add(control.clone());
                    }
                    mWorksheetTemplateEntity.mControls = list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mWorksheetTemplateEntity = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Detail and entity are taken as they are; a missing or wrongly typed object leaves the
        // field unchanged, so the detail can still arrive later through renderWorkSheetDetail.
        try{
            if (objDetail != null && objDetail instanceof WorkSheetDetail) {
                    mWorkSheetDetail = (WorkSheetDetail)objDetail;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            if (objLongClickEntity != null && objLongClickEntity instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) objLongClickEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        initClick();

    }

    /**
     * The next-row bar shows only when moving to another row is allowed, a list of next row ids
     * exists and the detail page (index 0) is selected. Any other page, or a missing list, hides
     * it.
     */
    private void refreshNextRowShow() {
        if (mCanScrollToNextRow && mNextRowIds != null) {
            mLlNextRowAction.setVisibility(View.VISIBLE);
            if (mSelectPage == 0) {
                mLlNextRowAction.setVisibility(View.VISIBLE);
            } else {
                mLlNextRowAction.setVisibility(View.GONE);
            }
        } else {
            mLlNextRowAction.setVisibility(View.GONE);
        }
    }

    /**
     * Toolbar title priority: a sub-row title wins, then the formatted title-control value, or the
     * "unnamed" string when that value is empty. With neither a sub-row title nor a title control,
     * the current title is left unchanged. Exceptions, such as a null activity, are swallowed.
     */
    private void refreshRowTitle() {
        try {
            if (!TextUtils.isEmpty(mSunRowTitle)) {
                getActivity().setTitle(mSunRowTitle);
            } else if (mTitleControl != null) {
                String toolBarTitle;
                if (TextUtils.isEmpty(mTitleControl.value)) {
                    toolBarTitle = getString(R.string.unnamed);
                } else {
                    toolBarTitle = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                }
                getActivity().setTitle(toolBarTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        //打开敏感字段
        RxViewUtil.clicks(mIvMaskDecrypt).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTitleControl != null) {
                    mTitleControl.setMaskDecrtypt(true);
                    refreshHeaderTitleShow();
                }
            }
        });


        // Moving to another row is refused while the detail page is in edit mode, and the user is
        // asked to save or discard first.
        RxViewUtil.clicks(mIvNextRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRecordDetailView != null
                        && mWorkSheetRecordDetailView.isEditMode()) {
                    showMsg(R.string.save_or_give_up_into_next_row);
                } else {
                    onNextRowClick();
                }
            }
        });


        // The detail fragment gets the button bar only if setDetailFragment ran before this
        // method.
        if (mWorkSheetRecordDetailView != null) {
            mWorkSheetRecordDetailView.setBtnListView(mLlBtnList);
        }

        // The collapsed state moves the row title into the toolbar and disables pull-to-refresh of
        // a workflow detail activity. The expanded state clears the toolbar title and re-enables
        // it. Draft mode leaves the toolbar title alone in both states. The tab divider shows only
        // when relevance tabs exist.
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                // Kept so onEventUpdateRow can set the toolbar title to match the current collapse
                // state.
                mAppBarState = state;

                if (state == State.COLLAPSED) {
                    if (!mIsFromDraft) {
                        refreshRowTitle();
                    }
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (mRelevanceControls == null || mRelevanceControls.isEmpty()) {
                        mAppBar.setElevation(0);
                        mTabDivider.setVisibility(View.GONE);
                    } else {
                        mAppBar.setElevation(0);
                        mTabDivider.setVisibility(View.VISIBLE);
                    }
                } else if (state == State.EXPANDED) {
                    if (!mIsFromDraft) {
                        getActivity().setTitle("");
                    }
                    try {
                        if (getActivity() instanceof WorkflowDetailActivity) {
                            ((WorkflowDetailActivity) getActivity()).getmSwipeRefresh().setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mAppBar.setElevation(0);
                    if (mRelevanceControls == null || mRelevanceControls.isEmpty()) {
                        mTabDivider.setVisibility(View.GONE);
                    } else {
                        mTabDivider.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {

            }
        });
        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkSheetRecordDetailView != null) {
                    mWorkSheetRecordDetailView.onBackWorkSheetClick();
                }
            }
        });
        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToCommentActivity();
            }
        });
        // Nothing opens in the recycle bin, or when the row is locked. Nothing opens either when
        // the owner can't be changed and there is no real owner to view ("user-undefined" counts
        // as no owner). Otherwise a bottom sheet titled with the owner's name offers change-owner,
        // view-profile, or both.
        RxViewUtil.clicks(mLlOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIsFromBin || !hasChangeOwnerPermission() && (mRowDetailData.ownerAccount == null || (mRowDetailData.ownerAccount != null && mRowDetailData.ownerAccount.contactId.equals("user-undefined")))
                    || (mWorkSheetRecordDetailView != null &&mWorkSheetRecordDetailView.isLockRow())) {
                    return;
                }
                BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
                if (!mIsFromBin && hasChangeOwnerPermission()) {
                    builder.sheet(R.string.change_owner, R.string.change_owner);
                }
                if (mRowDetailData.ownerAccount != null
                        && !mRowDetailData.ownerAccount.contactId.equals("user-undefined")) {
                    builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
                }
                builder.title(mRowDetailData.ownerAccount.fullName)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.change_owner:
                                        // The current owner goes into the shield list passed to
                                        // the picker. The picked contact returns through
                                        // onContactSelectResultEvent, which matches on
                                        // WorkSheetRecordDetailFragment.class and mEventBusId.
                                        ArrayList shieldContactList = new ArrayList<>();
                                        shieldContactList.add(mRowDetailData.ownerAccount);
                                        Bundler.addressBookSelectActivity(21, WorkSheetRecordDetailFragment.class, mEventBusId)
                                                .mShieldContactList(shieldContactList)
                                                .mAppId(mAppId).start(getActivity());
                                        break;
                                    case R.string.look_personal_detail:
                                        Bundler.contactDetailActivity(mRowDetailData.ownerAccount.contactId)
                                                .start(getActivity());
                                        break;
                                }
                                return false;
                            }
                        })
                        .show();
            }
        });
        // Only buttons past the inline limit go to the overflow list. For example, five distinct
        // buttons send the fourth and fifth; distinct() relies on the buttons' equality, so
        // duplicates are sent once.
        RxViewUtil.clicks(mLlBtnMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mBtnList != null && mBtnList.size() > MAX_BTN_SHOW_SIZE) {
                    try {
                        Observable.from(mBtnList).distinct().skip(MAX_BTN_SHOW_SIZE).toList().subscribe(new Action1<List<WorkSheetRowBtn>>() {
                            @Override
                            public void call(List<WorkSheetRowBtn> workSheetRowBtns) {
                                Bundler.newWorkSheetBtnListActivity((ArrayList<WorkSheetRowBtn>) workSheetRowBtns, mEventBusId).start(getActivity());
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Delegates to the listener set through setOnRecordDetailActionListener; does nothing when
     * none was set.
     */
    public void onNextRowClick() {
        if (mOnRecordDetailActionListener != null) {
            mOnRecordDetailActionListener.onNextRowClick();
        }
    }

    /**
     * Does nothing before row data has loaded. The page title is formatted the same way as
     * refreshRowTitle, or is empty without a title control. The app, view, sheet and record ids
     * are passed as one JSON object, and the comment and log switches are evaluated for the
     * current view id.
     */
    private void goToCommentActivity() {
        if (mRowDetailData == null) {
            return;
        }
        String title;
        if (mTitleControl != null) {
            String toolBarTitle;
            if (TextUtils.isEmpty(mTitleControl.value)) {
                toolBarTitle = getString(R.string.unnamed);
            } else {
                toolBarTitle = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
            }
            title = toolBarTitle;
        }else{
            title = "";
        }
        WorkSheetModularIds ids = new WorkSheetModularIds();
        ids.appId = mAppId;
        ids.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        ids.sheetId = mWorkSheetId;
        ids.recordId = mRowId;
        Bundler.workSheetCommentFileActivity(mWorkSheetId, mRowId, title, WorkSheetRecordDetailFragment.class,
                mRowDetailData.titleName, false, mRowDetailData.titleName,
                new Gson().toJson(ids), WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()), WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId()), mIntoCommentActivity)
                .mMemberJson(WorkSheetControlUtils.getAllMemberJson(mRowDetailData.receiveControls))
                .mProjectId(mWorkSheetRecordDetailView.getProjectId())
                .start(getActivity());
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (WorkSheetRecordDetailFragment.class.equals(event.mClass) && TextUtils.equals(mEventBusId, event.mId)) {
            mWorkSheetRecordDetailView.updateNewRowOwner(mWorkSheetId, mRowId, event.getSingleSelectedContact(), mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
        }
    }

    @Subscribe
    public void onEventNewUpdateRowOwner(EventNewUpdateRowOwner event) {
        try {
            if (event.rowId.equals(mRowId)) {
                mRowDetailData.ownerAccount = event.newOwner;
                refreshHeaderView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when row data has loaded, the row allows editing, and the "ownerid" field
     * permission is either absent or allows both reading and editing. For example, allowEdit true
     * with notRead true gives false.
     */
    private boolean hasChangeOwnerPermission() {
        boolean canChangeOwner = false;
        if (mRowDetailData != null) {
            WorkSheetControlPermission ownerPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");
            boolean viewAccount = ownerPermission == null || (!ownerPermission.notEdit && !ownerPermission.notRead);
            canChangeOwner = mRowDetailData.allowEdit && viewAccount;
        }
        return canChangeOwner;
    }

    /**
     * Rebuilds every page: the detail fragment first, then one relevance list per control in
     * mRelevanceControls, then the workflow list when isShowWorkFlow is true. It needs
     * mWorkSheetRecordDetailView set and mRowDetailData loaded. Tab custom views are applied after
     * the pager is attached, and both listeners are removed before new ones are added, so repeated
     * rebuilds don't stack callbacks.
     */
    private void renderFragmentsAndRefresh() {
        mFragments.clear();
        mRelevanceFragments.clear();
        mWorkSheetRecordDetailView.setInputViews(mRlInputActionBar);
        mWorkSheetRecordDetailView.setCreateBottomView(mLlCreateBottom);
        mFragments.add(mWorkSheetRecordDetailView);



        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            for (WorksheetTemplateControl control : mRelevanceControls) {
                ArrayList<WorksheetTemplateControl> multiControls = new ArrayList<>();
                if (!CollectionUtil.isEmpty(mMultiRelevacenFiledControls)) {
                    for (WorksheetTemplateControl control1 : mMultiRelevacenFiledControls) {
                        if (control1.mDataSource.contains(control.mControlId)) {
                            multiControls.add(control1);
                        }
                    }
                }

                // The row data and each relevance control are stored in WeakDataHolder, keyed by
                // row id and control id. An empty row id gives the bare "ROW_DETAIL_KEY" key.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), mRowDetailData);
                WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);

                // Edit right for a tab: false in the recycle bin, otherwise the row's allowEdit,
                // combined with the control's mCanEditable and, when the control carries
                // permission text, with its parsed edit flag. For example, allowEdit true,
                // editable true and parsed edit false gives false.
                boolean hasEditRecord = false;
                if (mIsFromBin) {
                    hasEditRecord = false;
                } else {
                    hasEditRecord = mRowDetailData.allowEdit;
                }
                hasEditRecord = hasEditRecord && control.mCanEditable;

                if (!TextUtils.isEmpty(control.controlPermissions)) {
                    control.parseFiledPermission(2);
                    hasEditRecord = control.filedPermissionEdit && hasEditRecord && control.mCanEditable;
                }

                WorkSheetRelevanceRowListFragment workSheetRelevanceRowListFragment = Bundler
                        .workSheetRelevanceRowListFragment(mWorkSheetId, mRowId, control.mControlId,
                            hasEditRecord, mProjectId, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId)
                        .mWorkId(mWorkId)
                        .mNeedLoadFromNet(true)
                    .mNeedUploadData(true)
                    .mNeedHideAddRecord(true)
                    .mSheetRecordType(mSheetRecordType)
                        .create();
                // Every relevance page gets the same shared QR and add-record views, and each page
                // decides their visibility when it is selected.
                workSheetRelevanceRowListFragment.setButtonShow(mRlQrcode, mTvAddRecord);
                workSheetRelevanceRowListFragment.setDetailTabFragmentContainerListener(WorkSheetRecordDetailTabFragment.this);
                mFragments.add(workSheetRelevanceRowListFragment);
                mRelevanceFragments.add(workSheetRelevanceRowListFragment);
            }
        }
        mWorkFlowFragment = Bundler.rowWokFlowListFragment(mAppId, mWorkSheetId, mRowId).create();
        if (isShowWorkFlow()) {
            mFragments.add(mWorkFlowFragment);
        }
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabPageAdapter = new NewWorkSheetRowListPageAdapter(getChildFragmentManager(), getActivity(), (ArrayList<WorksheetTemplateControl>) mRelevanceControls, mFragments, mViewPager);
        mViewPager.setAdapter(mTabPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the offscreen limit to the page count keeps every page alive, so switching tabs
        // doesn't recreate relevance lists.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Hidden in a posted runnable so this runs after the current pass, after which page 0
        // starts with the relevance-only buttons hidden.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                if (mRlQrcode != null) {
                    mRlQrcode.setVisibility(View.GONE);
                }
                if (mTvAddRecord != null) {
                    mTvAddRecord.setVisibility(View.GONE);
                }
            }
        });
        // setupWithViewPager creates plain tabs from the adapter, so the custom tab views have to
        // be applied afterwards, one per page.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
            }
        }
        if (mTabSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
        }
        // A selected tab's name and count turn blue and its underline shows; an unselected tab
        // goes gray with the underline invisible. The code assumes the count and line views exist
        // whenever the name view does.
        mTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    View view_line = view.findViewById(R.id.view_line);
                    TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
                    if (tv_name != null) {
                        tv_name.setTextColor(res().getColor(R.color.blue_lorbedor));
                        tv_size.setTextColor(res().getColor(R.color.blue_lorbedor));
                        view_line.setVisibility(View.VISIBLE);
                    }
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                    TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
                    View view_line = view.findViewById(R.id.view_line);
                    if (tv_name != null) {
                        tv_name.setTextColor(res().getColor(R.color.text_gray_75));
                        tv_size.setTextColor(res().getColor(R.color.text_gray_75));
                        view_line.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // Page 0 brings back the comment entry and the button bar (unless the keyboard is open), a
        // white background, and the draft create bar in draft mode. Other pages use the chat
        // background, hide those bars, let a relevance page set its own buttons, and ask a
        // workflow page to open its first detail.
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                mSelectPage = i;
                if (i == 0) {
                    if (mIsKeyBordExpend) {
                        mRlCommentNum.setVisibility(View.GONE);
                    } else {
                        refreshCommentShowOrHide();
                        if (mBtnList != null && mBtnList.size() > 0) {
                            mLlBtnList.setVisibility(View.VISIBLE);
                        }
                    }
                    mRlQrcode.setVisibility(View.GONE);
                    mTvAddRecord.setVisibility(View.GONE);
                    mViewPager.setBackgroundColor(res().getColor(R.color.white));

                    if (mIsFromDraft) {
                        mLlCreateBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mViewPager.setBackgroundColor(res().getColor(R.color.bg_chat));
                    mLlBtnList.setVisibility(View.GONE);
                    mRlCommentNum.setVisibility(View.GONE);
                    mLlCreateBottom.setVisibility(View.GONE);
                    if (!mIsKeyBordExpend) {
                        if (mFragments.get(i) instanceof WorkSheetRelevanceRowListFragment) {
                            ((WorkSheetRelevanceRowListFragment) mFragments.get(i)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                        }
                    } else {
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                    }
                    if (mFragments.get(i) instanceof RowWokFlowListFragment) {
                        ((RowWokFlowListFragment) mFragments.get(i)).checkIntoFirstDetail();
                    }
                }
                refreshNextRowShow();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        // With no workflow tab and no relevance tabs only the detail page exists, so the tab strip
        // is hidden.
        if (!isShowWorkFlow() && (mRelevanceControls == null || mRelevanceControls.isEmpty())) {
            mTabLayout.setVisibility(View.GONE);
            mAppBar.setElevation(0);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mAppBar.setElevation(DisplayUtil.dp2Px(0));
        }
    }

    @Override
    protected void initData() {
        if (mFragments != null) {
            mFragments.clear();
        }
        if (mRelevanceFragments != null) {
            mRelevanceFragments.clear();
        }
        if (!isAddRecord()) {
            if (mIsFromWorkFlow) {
                mPresenter.getWorkFlowDetail(mInstanceId, mWorkId, mWorkflowFormProperties);
            } else {
                mPresenter.getViewFieldPermission(mWorkSheetId, mAppId, getWorkSheetViewId());
                mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId, true, null, false);
                if (!mIsFromBin) {
                    mPresenter.getCommentNum(mWorkSheetId + "|" + mRowId);
                }
            }
        }
    }

    @Subscribe
    public void onEventWorkFlowUndoCount(EventWorkFlowUndoCount event) {
        if (event.rowId.equals(mRowId)) {
            if (!isShowWorkFlow()) {
                return;
            }
            if (mTabLayout != null) {
                mTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getTabCount() - 1);

                        String name = res().getString(R.string.approval);
                        int size = event.count;
                        View view = tab.getCustomView();
                        if (view != null) {
                            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                            View view_line = view.findViewById(R.id.view_line);
                            TextView tv_size = (TextView) view.findViewById(R.id.tv_size);
                            if (size == 0) {
                                tv_name.setText(name);
                                tv_size.setVisibility(View.GONE);
                            } else {
                                tv_name.setText(name);
                                tv_size.setVisibility(View.VISIBLE);
                                tv_size.setText("(" + size + ")");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Uses the worksheet detail's app id when it has one, otherwise the passed app id, and asks
     * for this row's buttons; the result arrives in renderBtns.
     */
    public void refreshBtn() {
        mPresenter.getButtonInfo(mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.appId) ? mWorkSheetDetail.appId : mAppId, mWorkSheetId, getWorkSheetViewId(), mRowId);
    }

    /**
     * A null result keeps the previous permissions.
     */
    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
        if (workSheetControlPermissions != null) {
            this.mControlPermissions = workSheetControlPermissions;
        }
    }

    @Override
    public String getRowId() {
        return mRowId;
    }

    /**
     * Called when the count arrives. The entry becomes visible first, then
     * refreshCommentShowOrHide may hide it again depending on draft mode and the comment/log
     * switches.
     */
    @Override
    public void renderCommentCount(int totalCount) {
        mRlCommentNum.setVisibility(View.VISIBLE);
        refreshCommentShowOrHide();
        refreshNextRowShow();
        mTopicCount = totalCount;
        refreshCount();
    }

    /**
     * Not applied while creating a record, because there is no row to count comments for.
     */
    private void refreshCount() {
        if (isAddRecord()) {
            return;
        }
        if (mTopicCount == 0) {
            mTvCommentNum.setText("0");
        } else {
            mTvCommentNum.setText(String.valueOf(mTopicCount));
        }
    }

    /**
     * True for a new record and for custom-button add or edit modes. In all three, initData loads
     * nothing and handleRelevanceControls builds no tabs.
     */
    @Override
    public boolean isAddRecord() {
        return mIsAddRecord||mIsBtnAddRow||mIsBtnEditRow;
    }


    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean getRowById) {
        mWorkSheetDetail = workSheetDetail;
        refreshCommentShowOrHide();
        refreshNextRowShow();
        if (mWorkSheetDetail.template != null) {
            mWorksheetTemplateEntity = mWorkSheetDetail.template;
        }

        mAppId = mWorkSheetDetail.appId;

        if (!isAddRecord()) {
            if (getRowById || !mIsFromWorkFlow) {
                getRowByID(false);
            }
        }
    }

    /**
     * The refresh flag travels through the presenter to renderDetail and decides whether the tabs
     * are rebuilt or only updated.
     */
    private void getRowByID(boolean isRefershRelevance) {
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnAddRow || mIsBtnEditRow, isRefershRelevance);
    }

    /**
     * Prefers the view carried inside the row data when isNewConfigHasPermission is true, then the
     * view passed in, then an empty string. Because it reads mRowDetailData, the answer can change
     * after renderDetail stores new row data.
     */
    private String getWorkSheetViewId() {
        if (isNewConfigHasPermission() && mRowDetailData != null && mRowDetailData.mWorkSheetView != null) {
            return mRowDetailData.mWorkSheetView.viewId;
        }
        return mWorkSheetView == null ? "" : mWorkSheetView.viewId;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void intoErrorActivity(int errorState) {
        WorkSheetRowErrorActivityBundler.Builder builder = Bundler.workSheetRowErrorActivity(errorState);
        String name = mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mEntityname) ? mWorkSheetDetail.mEntityname : getString(R.string.work_sheet_row);
        builder.mEntityName(name).start(getActivity());

        finishView();
    }

    /**
     * False when the worksheet detail hasn't loaded, so renderDetail applies its sub-row override
     * in that case.
     */
    private boolean isWorkSheetNormalType() {
        return mWorkSheetDetail != null && mWorkSheetDetail.type != 2;
    }

    @Override
    public void renderDetail(RowDetailData data, boolean isRefershRelevance) {
        //处理隐藏字段
        try {
            // For each control id hidden in the current view, a hidden control with attribute 1 is
            // flagged for removal, and every hidden control's field permission gets "0" as its
            // first character. For example, "111" becomes "011", and an empty permission becomes
            // "011".
            if (!TextUtils.isEmpty(getWorkSheetViewId()) && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
                WorkSheetView workSheetView = null;
                for (WorkSheetView view : mWorkSheetDetail.mWorkSheetViews) {
                    if (getWorkSheetViewId().equals(view.viewId)) {
                        workSheetView = view;
                        break;
                    }
                }
                if (workSheetView != null && workSheetView.mHideControlIds != null && workSheetView.showControls != null && !workSheetView.mHideControlIds.isEmpty()) {
                    for (String s : workSheetView.mHideControlIds) {
                        for (WorksheetTemplateControl control : data.receiveControls) {
                            if (control.mControlId.equals(s) && control.mAttribute == 1) {
                                control.needRemove = true;
                            }
                            if (control.mControlId.equals(s)) {
                                if (!TextUtils.isEmpty(control.fieldPermission)) {
                                    control.fieldPermission = control.fieldPermission.substring(1, control.fieldPermission.length());
                                    control.fieldPermission = "0" + control.fieldPermission;
                                } else {
                                    control.fieldPermission = "011";
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // With sub-row edit permission on a worksheet that isn't type 2-excluded normal, or whose
        // detail is unknown, the row becomes editable and every control gets full "111"
        // permissions, overwriting the hidden-field changes above.
        if (mHasEditSunRowPermission && !isWorkSheetNormalType()) {
            data.allowEdit = true;
            if (data != null && data.receiveControls != null) {
                for (WorksheetTemplateControl control : data.receiveControls) {
                    control.controlPermissions = "111";
                    control.fieldPermission = "111";
                }
            }
        }

        mRowDetailData = data;
        // In workflow mode the row id is taken from the response, and later requests and event
        // filters compare against it.
        if (mIsFromWorkFlow) {
            this.mRowId = data.rowId;
        }
        // The control with attribute 1 becomes the title clone; if several have it, the last one
        // wins. On a row that doesn't allow editing, every control is made non-editable.
        for (WorksheetTemplateControl control : data.receiveControls) {
            if (control.mAttribute == 1) {
                mTitleControl = control.clone();
                mTitleControl.mType = 103;
                mTitleControl.mOrginType = control.mType;
            }
            if (!mRowDetailData.allowEdit) {
                control.mCanEditable = false;
            }
            // A three-character permission sets editability from its second character only when
            // the row is editable. For example, "101" on an editable row gives a non-editable
            // control; the first and third characters aren't applied here.
            if (!TextUtils.isEmpty(control.controlPermissions) && control.controlPermissions.length() == 3) {
                boolean canView = '1' == control.controlPermissions.charAt(0);
                boolean canEdit = '1' == control.controlPermissions.charAt(1);
                boolean isVisible = '1' == control.controlPermissions.charAt(2);
                if (mRowDetailData.allowEdit) {
                    control.mCanEditable = canEdit;
                }
            }
            // Workflow form properties override everything above for matching controls. A match
            // resets the control to editable and not required; then 1 makes it read-only, 2 keeps
            // it editable with a blue title, 3 also makes it required, and 4 makes it non-editable
            // and disabled. Only the first matching property is used.
            if (!CollectionUtil.isEmpty(mWorkflowFormProperties)) {
                for (WorkflowFormProperties properties : mWorkflowFormProperties) {
                    if (TextUtils.equals(control.mControlId, properties.mId)) {
                        control.mCanEditable = true;
                        control.mRequired = false;
                        switch (properties.mProperty) {
                            //只读
                            case 1:
                                control.mCanEditable = false;
                                break;
                            //可编辑
                            case 2:
                                control.mCanEditable = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            //可编辑，必填
                            case 3:
                                control.mCanEditable = true;
                                control.mRequired = true;
                                control.mTitleColor = Color.parseColor("#2196F3");
                                break;
                            //不可编辑,不显示
                            case 4:
                                control.mCanEditable = false;
                                control.mDisable = true;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        //移除标记为需要移除的字段
        Iterator<WorksheetTemplateControl> iterator = data.receiveControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control.needRemove) {
                iterator.remove();
            }
        }

        refreshHeaderView();

        handleRelevanceControls(mRowDetailData.receiveControls, isRefershRelevance);


        // Buttons are requested outside workflow mode, or in workflow mode only when the row uses
        // the new permission config.
        if (!mIsFromWorkFlow || isNewConfigHasPermission()) {
            refreshBtn();
        }
    }

    /**
     * Redraws the header: the title, the worksheet tag (handed to the workflow activity in
     * workflow mode, or a gray tag hidden until detail exists otherwise) and the owner line. It
     * then invalidates the options menu so menu items reflect the new row.
     */
    private void refreshHeaderView() {
        refreshHeaderTitleShow();

        mTvWorkSheet.setBackground(res().getDrawable(R.drawable.shape_16_white));
        if (mIsFromWorkFlow) {
            if (getActivity() instanceof WorkflowDetailActivity) {
                try {
                    String title = TextUtils.isEmpty(mWorkSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, mWorkSheetDetail.mName);
                    ((WorkflowDetailActivity) getActivity()).refreshHeaderShow(mTvWorkSheet, title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ImageUtil.changeDrawableColor(mTvWorkSheet.getBackground(), Color.parseColor("#ededed"));
            if (null == mWorkSheetDetail) {
                mTvWorkSheet.setVisibility(View.GONE);
            } else {
                mTvWorkSheet.setVisibility(View.VISIBLE);
                mTvWorkSheet.setText(TextUtils.isEmpty(mWorkSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, mWorkSheetDetail.mName));
            }
        }

        if (mRowDetailData == null) {
            mLlOwner.setVisibility(View.GONE);
        } else {
            if (mRowDetailData.ownerAccount == null) {
                mLlOwner.setVisibility(View.GONE);
            } else {
                mLlOwner.setVisibility(View.VISIBLE);
                mTvOwnerTitle.setText(res().getString(R.string.owner) + "：");
                mTvOwner.setText(mRowDetailData.ownerAccount.fullName);

                WorkSheetControlPermission ownerPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, "ownerid");

                // Without an "ownerid" permission entry the owner line stays visible; with one,
                // the line shows only when reading is allowed.
                if (ownerPermission != null) {
                    //没有查看权限时隐藏拥有者
                    boolean hasPermission = !ownerPermission.notRead;
                    mLlOwner.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
                }
            }
        }


        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * The unmask icon shows only when the title has a value, the control needs masking, the user
     * may decrypt it and it isn't decrypted yet. The title text falls back to the row's titleName
     * and then to "unnamed".
     */
    private void refreshHeaderTitleShow() {
        if (mTitleControl != null) {
            mIvMaskDecrypt.setVisibility(
                    !TextUtils.isEmpty(mTitleControl.value) &&
                    mTitleControl.needMask() &&
                    mTitleControl.mHasPermissionDecryptMask() &&
                    !mTitleControl.isMaskDecrtypt() ? View.VISIBLE : View.GONE);
        }
        if (mTitleControl != null &&
                !TextUtils.isEmpty(mTitleControl.value)) {
            String title = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
            if (TextUtils.isEmpty(title)) {
                mTvRowTitle.setText(res().getString(R.string.unnamed));
            } else {
                mTvRowTitle.setText(title);
            }
        } else {
            if (mRowDetailData != null && !TextUtils.isEmpty(mRowDetailData.titleName)) {
                mTvRowTitle.setText(mRowDetailData.titleName);
            } else {
                mTvRowTitle.setText(res().getString(R.string.unnamed));
            }
        }
    }

    /**
     * Does nothing in add modes. It rebuilds mRelevanceControls from the controls the user can
     * view: a type-29 control with mEnumDefault 2 gets its own tab unless its showtype is "3" or
     * "1". Those two are only marked loaded and stay on the detail page. The result is sorted by
     * the controls' natural ordering.
     */
    private void handleRelevanceControls(ArrayList<WorksheetTemplateControl> receiveControls, boolean isRefershRelevance) {
        if (isAddRecord()) {
            return;
        }
        mMultiRelevacenFiledControls.clear();
        mRelevanceControls.clear();
        //只保留可视状态得关联记录字段
        for (WorksheetTemplateControl control : receiveControls) {
            // Permissions are parsed with the mode code, so the same control can get different
            // view rights in different modes.
            control.parseFiledPermission(isUpdateRow());
            if (control.filedPermissionView) {
                if (control.mType == 29 && control.mEnumDefault == 2) {
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        String showtype = control.mWorkSheetRowAdvanceSetting.showtype;
                        //表格视图
                        if ("3".equals(showtype)) {
                            control.mRelevanceLoaded = true;
                        } else if ("1".equals(showtype)) {
                            //列表视图
                            control.mRelevanceLoaded = true;
                        } else {
                            mRelevanceControls.add(control);
                        }
                    } else {
                        mRelevanceControls.add(control);
                    }
                }
            }
        }
        try {
            Collections.sort(mRelevanceControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //代表有关联控件，需要将卡片视图隐藏
        if (mRelevanceControls.size() > 0) {
            Iterator<WorksheetTemplateControl> iterator = receiveControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mType == 29 && control.mEnumDefault == 2) {
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        String showtype = control.mWorkSheetRowAdvanceSetting.showtype;
                        //卡片视图
                        if ("2".equals(showtype)) {
                            try {
                                iterator.remove();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        iterator.remove();
                    }

                    if (control.mType == 30) {
                        for (WorksheetTemplateControl control1 : mRelevanceControls) {
                            if (control.mDataSource.contains(control1.mControlId)) {
                                mMultiRelevacenFiledControls.add(control.clone());
                                try {
                                    iterator.remove();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
        // The refresh path keeps the existing pages, updates the adapter list and the tab views,
        // and reloads only the page whose control (at index i - 1) has mDataSource equal to
        // mChangeRelevanceId. For example, a match on control 1 reloads page 2. The other path
        // rebuilds every page.
        if (isRefershRelevance) {
            mTabPageAdapter.setRelevanceList(mRelevanceControls, mFragments);
            mTabPageAdapter.notifyDataSetChanged();
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(mTabPageAdapter.getCustomView(i));
                }
                try {
                    if (i > 0 && !TextUtils.isEmpty(mChangeRelevanceId) && mRelevanceControls.get(i - 1).mDataSource.equals(mChangeRelevanceId) && mFragments.get(i) instanceof WorkSheetRelevanceRowListFragment) {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(i)).getData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            renderFragmentsAndRefresh();
        }
    }



    /**
     * Returns the raw mode code (1 to 7) and not a boolean, because parseFiledPermission takes the
     * mode.
     */
    private int isUpdateRow() {
        return mSheetRecordType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Links both fragments to each other. It has to run before setView and before the row renders,
     * because initClick and renderFragmentsAndRefresh use the detail fragment.
     */
    public void setDetailFragment(WorkSheetRecordDetailFragment view) {
        mWorkSheetRecordDetailView = view;
        view.setDetailTabFragment(this);
    }

    @Override
    public void renderBtns(ArrayList<WorkSheetRowBtn> btnList) {
        mBtnList = btnList;
        mLlBtnContainer.removeAllViews();
        if (btnList != null && !btnList.isEmpty()) {
            if (mWorkSheetRecordDetailView != null) {
                mWorkSheetRecordDetailView.setHasBtn(true);
            }
            mLlBtnList.setVisibility(View.VISIBLE);
            if (btnList.size() > MAX_BTN_SHOW_SIZE) {
                mLlBtnMore.setVisibility(View.VISIBLE);
                mTvBtnMoreNum.setText(String.valueOf(btnList.size() - MAX_BTN_SHOW_SIZE));
            } else {
                mLlBtnMore.setVisibility(View.GONE);
            }
            int btnNumber = btnList.size() > MAX_BTN_SHOW_SIZE ? MAX_BTN_SHOW_SIZE : btnList.size();
            for (int i = 0; i < btnNumber; i++) {
                WorkSheetRowBtn btn = btnList.get(i);
                View view = generateBtnView(btn);
                mLlBtnContainer.addView(view);
                // Each click subscription captures its own button, and a disabled button ignores
                // taps even though its view stays enabled.
                RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!btn.disable) {
                            onBtnClick(btn);
                        }
                    }
                });
            }
        } else {
            mLlBtnList.setVisibility(View.GONE);
            if (mWorkSheetRecordDetailView != null) {
                mWorkSheetRecordDetailView.setHasBtn(false);
            }
        }
    }

    private void onBtnClick(WorkSheetRowBtn btn) {
        // The click is posted, not handled here, and carries the detail fragment's event-bus id
        // and the current row data so a subscriber can match it to this record.
        MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, btn, WorkSheetRecordDetailFragment.class, mWorkSheetRecordDetailView.getEventBusId(), mRowDetailData));
    }

    /**
     * Text color comes from the button's color string or the default blue. With an icon name, the
     * image loads asynchronously from iconUrl and is tinted on success; otherwise a default icon
     * is tinted at once. Disabled styling runs immediately and again after a successful load,
     * because the loaded bitmap and tint would otherwise replace the gray look.
     */
    private View generateBtnView(final WorkSheetRowBtn btn) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_new_tab_worksheet_btn, mLlBtnContainer, false);
        final ImageView mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
        final TextView mBtnName = (TextView) view.findViewById(R.id.btn_name);
        mBtnName.setText(btn.name);
        if (!TextUtils.isEmpty(btn.color)) {
            mBtnName.setTextColor(Color.parseColor(btn.color));
        } else {
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }
        if (!TextUtils.isEmpty(btn.icon)) {
            ImageLoader.displayImageWithGlide(getActivity(), btn.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap resource) {
                    mIvIcon.setImageBitmap(resource);
                    if (!TextUtils.isEmpty(btn.color)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                    } else {
                        ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                    handleBtnDisableShow(btn, mIvIcon, mBtnName);
                }

                @Override
                public void onFailed() {

                }
            });
            mIvIcon.setAlpha(1f);
        } else {
            mIvIcon.setImageResource(
                    R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.color)) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
            } else {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.blue_lorbedor));
            }
        }
        handleBtnDisableShow(btn, mIvIcon, mBtnName);
        return view;
    }

    /**
     * Disabled buttons get the disabled color on both text and icon. Alpha is reset to 1 in both
     * branches, so a disabled button is marked only by color.
     */
    private void handleBtnDisableShow(WorkSheetRowBtn btn, ImageView mIvIcon, TextView mBtnName) {
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(res().getColor(R.color.worksheet_btn_text_disable));
            try {
                ImageUtil.changeImageColor(mIvIcon, res().getColor(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
        }
    }

    @Subscribe
    public void onEventNewWorkSheetBtnClick(EventNewWorkSheetBtnClick event) {
        if (event.eventBusId.equals(mEventBusId)) {
            onBtnClick(event.workSheetRowBtn);
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (event.check(WorkSheetRecordDetailFragment.class, mWorkSheetId + "|" + mRowId)) {
            return;
        }
        if (event.sourceType == 8) {
            if (event.mDiscussionVMS != null) {
                mTopicCount += 1;
                refreshCount();
            }
        }
    }

    @Subscribe
    public void onEventRowCommentDeleted(EventRowCommentDeleted event) {
        if (!event.check(mWorkSheetRecordDetailView.getThisClass(), mRowId)) {
            return;
        }
        mTopicCount = event.count;
        refreshCount();
    }

    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(event.mControl.mControlId)) {
                if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                    //表格视图
                    try {
                        // For table style the control value is a JSON list of related rows. The
                        // first entry whose sid equals the deleted row id is dropped and the list
                        // is written back. The break right after the removal ends the loop before
                        // it continues over the changed list.
                        ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                        Gson gson = new Gson();
                        java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType();
                        datas = gson.fromJson(control.value, type);
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        if (datas != null && !datas.isEmpty()) {
                            for (WorkSheetRelevanceRowData rowData : datas) {
                                if (rowData.sid.equals(event.mDeleteRowId)) {
                                    datas.remove(rowData);
                                    break;
                                }
                            }
                        }
                        control.value = new Gson().toJson(datas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Tab index is the control index plus one, because tab 0 is the detail page.
                    int position = mRelevanceControls.indexOf(control) + 1;
                    TabLayout.Tab tab = mTabLayout.getTabAt(position);
                    TextView tVSize = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                    // The count is read back from the badge text. For example, "(4)" gives 4, and
                    // deleting leaves "(3)". At 1 or less the badge is hidden and the control
                    // value becomes 0.
                    String countStr = tVSize.getText().toString().replace("(", "").replace(")", "");

                    int count = 0;
                    if (!TextUtils.isEmpty(countStr)) {
                        try {
                            count = Integer.parseInt(countStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (count > 1) {
                        tVSize.setVisibility(View.VISIBLE);
                        tVSize.setText("(" + (count - 1) + ")");
                        control.value = (count - 1) + "";
                    } else {
                        tVSize.setVisibility(View.GONE);
                        control.value = "0";
                    }
                    // The page gets the reduced total; the second argument, -1, stands for one row
                    // removed.
                    try {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(position)).setAllCount(count - 1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }


    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    int position = mRelevanceControls.indexOf(control) + 1;
                    TabLayout.Tab tab = mTabLayout.getTabAt(position);
                    TextView tVSize = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                    String countStr = tVSize.getText().toString().replace("(", "").replace(")", "");

                    int count = 0;
                    if (!TextUtils.isEmpty(countStr)) {
                        try {
                            count = Integer.parseInt(countStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    tVSize.setVisibility(View.VISIBLE);
                    tVSize.setText("(" + (count + event.mAddList.size()) + ")");
                    try {
                        ((WorkSheetRelevanceRowListFragment) mFragments.get(position)).setAllCount(count + event.mAddList.size(), event.mAddList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    // For table style, new rows are put ahead of the existing JSON entries, each
                    // pairing the added row id with its source value by index. Each source value
                    // is paired with the added row at the same position.
                    if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                        //表格视图
                        if (event.needUploadData) {
                            // Table-style values are rewritten only when the event asks for data
                            // to be uploaded; otherwise the control is left as is.
                            try {
                                ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType();
                                ArrayList<WorkSheetRelevanceRowData> oldDatas = new ArrayList<>();
                                datas = gson.fromJson(control.value, type);
                                if (datas == null) {
                                    datas = new ArrayList<>();
                                }
                                // New rows are paired with source values by index. Sources
                                // ["a","b"] with added rows r1 and r2 give [{r1,a},{r2,b}]
                                // followed by the old entries. mAddList must have at least as many
                                // entries as mSourceValues, or the catch below abandons the
                                // update.
                                if (event.mSourceValues != null && event.mSourceValues.size() > 0) {
                                    for (int indexOf = 0; indexOf < event.mSourceValues.size(); indexOf++) {
                                        String sourceValue = event.mSourceValues.get(indexOf);
                                        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                                        data.sid = event.mAddList.get(indexOf).getRowId();
                                        data.sourcevalue = sourceValue;
                                        oldDatas.add(data);
                                    }
                                }

                                if (datas != null && !datas.isEmpty()) {
                                    oldDatas.addAll(datas);
                                }
                                control.value = new Gson().toJson(oldDatas);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Other styles update the badge, the control value and the page total
                        // together. For example, "(4)" plus two rows gives "(6)" and the value
                        // "6".
                        int position = mRelevanceControls.indexOf(control) + 1;
                        TabLayout.Tab tab = mTabLayout.getTabAt(position);
                        TextView tVSize = (TextView) tab.getCustomView().findViewById(R.id.tv_size);
                        String countStr = tVSize.getText().toString().replace("(", "").replace(")", "");

                        int count = 0;
                        if (!TextUtils.isEmpty(countStr)) {
                            try {
                                count = Integer.parseInt(countStr);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tVSize.setVisibility(View.VISIBLE);
                        tVSize.setText("(" + (count + event.mAddList.size()) + ")");
                        control.value = (count + event.mAddList.size()) + "";
                        try {
                            ((WorkSheetRelevanceRowListFragment) mFragments.get(position)).setAllCount(count + event.mAddList.size(), event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View myLayout = getActivity().getWindow().getDecorView();
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int statusBarHeight;

            @Override
            public void onGlobalLayout() {
                // Keyboard height is estimated as root height minus visible frame height, minus
                // status-bar and navigation-bar heights. For example, root 2400, visible 1500,
                // status 80 and navigation 120 gives 700, which counts as open because it exceeds
                // 200.
                Rect r = new Rect();
                try {
                    mRoot.getWindowVisibleDisplayFrame(r);
                    int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                    if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                        statusBarHeight = 0;
                    }
                    statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
                    int footHeight = 0;
                    footHeight = DisplayUtil.getNavigationBarHeight(getActivity());
                    heightDiff = heightDiff - statusBarHeight - footHeight;
                    Log.e("键盘", "keyboard height(单位像素) = " + heightDiff);
                    if (heightDiff > 200) {
                        // mIsKeyBordExpend makes each transition run once, because this listener
                        // fires on every layout pass and not only when the keyboard changes.
                        if (mIsKeyBordExpend) {
                            return;
                        }
                        mIsKeyBordExpend = true;
                        mLlBtnList.setVisibility(View.GONE);
                        mRlCommentNum.setVisibility(View.GONE);
                        mLlNextRowAction.setVisibility(View.GONE);
                        mRlQrcode.setVisibility(View.GONE);
                        mTvAddRecord.setVisibility(View.GONE);
                        mLlCreateBottom.setVisibility(View.GONE);
                    } else {
                        if (!mIsKeyBordExpend) {
                            return;
                        }
                        mIsKeyBordExpend = false;
                        // On close, the detail page gets its buttons, comment entry and next-row
                        // bar back; a relevance page instead decides its own QR and add-record
                        // buttons.
                        if (mViewPager.getCurrentItem() == 0) {
                            if (mBtnList != null && !mBtnList.isEmpty()) {
                                mLlBtnList.setVisibility(View.VISIBLE);
                            }
                            refreshCommentShowOrHide();
                            refreshNextRowShow();
                        } else {
                            if (mFragments.get(mSelectPage) instanceof WorkSheetRelevanceRowListFragment) {
                                ((WorkSheetRelevanceRowListFragment) mFragments.get(mSelectPage)).refreshButtonShow(mRlQrcode, mTvAddRecord);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The create bar is hidden first and shown again only in draft mode, which also hides the
     * comment entry. Outside the recycle bin the entry is hidden when both comments and logs are
     * off. With only logs on it shows as an icon without a count and without side padding.
     */
    private void refreshCommentShowOrHide() {
        mLlCreateBottom.setVisibility(View.GONE);
        //草稿箱不显示讨论和日志
        if (mIsFromDraft) {
            mRlCommentNum.setVisibility(View.GONE);
            mLlCreateBottom.setVisibility(View.VISIBLE);
        } else {
            if (!mIsFromBin) {
                if (mWorkSheetDetail != null) {
                    if (!WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()) && !WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId())) {
                        mRlCommentNum.setVisibility(View.GONE);
                        return;
                    }
                }
            }
            mRlCommentNum.setVisibility(View.VISIBLE);
            //只开启日志时不显示讨论数
            if (mWorkSheetDetail != null && !WorkSheetControlUtils.isRowCommentOpen(mWorkSheetDetail, getWorkSheetViewId()) && WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, getWorkSheetViewId())) {
                mTvCommentNum.setVisibility(View.GONE);
                mIvComment.setImageResource(R.drawable.ic_task_project_name);
                mLlComment.setPadding(0, 0, 0, 0);
            } else {
                mTvCommentNum.setVisibility(View.VISIBLE);
                mIvComment.setImageResource(R.drawable.ic_comment);
                mLlComment.setPadding(DisplayUtil.dp2Px(16), 0, DisplayUtil.dp2Px(16), 0);
            }
        }
    }

    @Subscribe
    public void onEventUpdateRow(EventUpdateRow evetn) {

        try {
            if (mRowDetailData != null && mRowDetailData.rowId.equals(evetn.mRowId)) {
                mRowDetailData.receiveControls = evetn.mControlArrayList;
                for (WorksheetTemplateControl control : mRowDetailData.receiveControls) {
                    if (control.mAttribute == 1) {
                        mTitleControl = control.clone();
                        mTitleControl.mType = 103;
                        mTitleControl.mOrginType = control.mType;
                        refreshHeaderTitleShow();
                        if (mIsFromDraft) {
                            return;
                        }
                        if (mAppBarState == AppBarStateChangeListener.State.COLLAPSED) {
                            refreshRowTitle();
                        } else if (mAppBarState == AppBarStateChangeListener.State.EXPANDED) {
                            getActivity().setTitle("");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public DrawableBoundsTextView getTvStatusView() {
        return mTvWorkSheet;
    }

    /**
     * Stores which relevance source changed, then refetches the row with the refresh flag, so
     * handleRelevanceControls reloads only the matching page instead of rebuilding all tabs.
     */
    public void refreshRelevanceCount(String relevanceControlId) {
        mChangeRelevanceId = relevanceControlId;
        getRowByID(true);
    }
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls = new ArrayList<>();

    //更新关联记录
    public void updateRelevanceControls(ArrayList<WorksheetTemplateControl> datas) {
        // ArrayList.clone copies only the list, so removing rule-hidden entries here leaves the
        // caller's list untouched while the control objects stay shared.
        mShowRelevanceControls = (ArrayList<WorksheetTemplateControl>) datas.clone();
        Iterator<WorksheetTemplateControl> iterator = mShowRelevanceControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            if (control.ruleHide) {
                iterator.remove();
            }
        }
        boolean isRefesh = false;

        List<String> list = new ArrayList<>();
        for (WorksheetTemplateControl control : mShowRelevanceControls) {
            list.add(control.mControlId);
        }
        if (mFragments != null) {
            Iterator<Fragment> iterator1 = mFragments.iterator();
            while (iterator1.hasNext()) {
                Fragment fragment = iterator1.next();
                // The index is read before removal so the tab removed and the page removed are at
                // the same position.
                int position = mFragments.indexOf(fragment);
                if (fragment instanceof WorkSheetRelevanceRowListFragment) {
                    String controlId = ((WorkSheetRelevanceRowListFragment) fragment).getControlId();
                    if (!list.isEmpty() && list.contains(controlId)) {
                        continue;
                    }
                    mTabLayout.removeTabAt(position);
                    iterator1.remove();
                    isRefesh = true;
                }
            }

        }


        for (String controlId : list) {
            int position = list.indexOf(controlId);
            Fragment fragment = null;
            //根据新的隐藏字段刷新权限
            fragment = getFragmentByControlId(controlId);
            if (fragment == null) {
                fragment = getOriFragmentByControlId(controlId);
                if (fragment != null) {
                    refreshFragmentPermission(fragment, controlId);
                    // A restored page goes to its control's index plus one, matching the
                    // detail-page offset. This only lines up when the earlier controls' pages are
                    // already in place.
                    mFragments.add(position + 1, fragment);
                    TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomViewByControl(mShowRelevanceControls.get(position)));
                    mTabLayout.addTab(tab, position + 1);
                    for (int j = 0; j < mTabLayout.getTabCount(); j++) {
                        TabLayout.Tab tab1 = mTabLayout.getTabAt(j);
                        View view = tab1.getCustomView();
                        L.d("");
                    }
                    isRefesh = true;
                }
            } else {
                refreshFragmentPermission(fragment, controlId);
            }
        }
        if (isRefesh) {
            mTabPageAdapter.setRelevanceList(mShowRelevanceControls, mFragments);

            // All tabs are recreated from the adapter, so custom views match the new page order
            // regardless of the individual add/remove calls above.
            mTabLayout.removeAllTabs();
            for (int i = 0; i < mFragments.size(); i++) {
                TabLayout.Tab tab = mTabLayout.newTab().setCustomView(mTabPageAdapter.getCustomView(i));
                mTabLayout.addTab(tab);
            }
            mTabLayout.requestLayout();
            mTabLayout.postInvalidate();
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(mSelectPage);
                    }
                }
            });
            if (!isShowWorkFlow() && (mShowRelevanceControls == null || mShowRelevanceControls.isEmpty())) {
                mTabLayout.setVisibility(View.GONE);
                mAppBar.setElevation(0);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mAppBar.setElevation(DisplayUtil.dp2Px(0));
            }
        }
    }

    /**
     * Never true in workflow mode; otherwise it depends on the worksheet's workflow switch for the
     * current view.
     */
    public boolean isShowWorkFlow() {
        return !mIsFromWorkFlow && WorkSheetControlUtils.isShowWorkFlowOpen(mWorkSheetDetail, getWorkSheetViewId());
    }

    /**
     * Uses the same edit rule as renderFragmentsAndRefresh, with controls taken from
     * mShowRelevanceControls, and also passes whether cancelling a relation is allowed. Exceptions
     * are swallowed, for example when row data is missing.
     */
    private void refreshFragmentPermission(Fragment fragment, String controlId) {
        try {
            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(mShowRelevanceControls, controlId);
            if (relevanceControl != null) {
                boolean mHasEdit = false;
                if (mIsFromBin) {
                    mHasEdit = false;
                } else {
                    mHasEdit = mRowDetailData.allowEdit;
                }
                mHasEdit = mHasEdit && relevanceControl.mCanEditable;
                if (!TextUtils.isEmpty(relevanceControl.controlPermissions)) {
                    relevanceControl.parseFiledPermission(2);
                    mHasEdit = mHasEdit && relevanceControl.filedPermissionEdit && relevanceControl.mCanEditable;
                }

                ((WorkSheetRelevanceRowListFragment) fragment).setHasPermission(mHasEdit);
                ((WorkSheetRelevanceRowListFragment) fragment).setHasDeleteRelevancePermission(relevanceControl.allowCancelRelevance());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Searches only the live pages; returns null when the control has no tab right now.
     */
    private Fragment getFragmentByControlId(String controlId) {
        Fragment fragment = null;
        if (mFragments != null) {
            for (Fragment fragment1 : mFragments) {
                if (fragment1 instanceof WorkSheetRelevanceRowListFragment) {
                    if (((WorkSheetRelevanceRowListFragment) fragment1).getControlId().equals(controlId)) {
                        fragment = fragment1;
                        break;
                    }
                }
            }
        }
        return fragment;
    }

    /**
     * Searches every relevance page ever built, including ones removed from the live list.
     */
    private Fragment getOriFragmentByControlId(String controlId) {
        Fragment fragment = null;
        if (mRelevanceFragments != null) {
            for (Fragment fragment1 : mRelevanceFragments) {
                if (fragment1 instanceof WorkSheetRelevanceRowListFragment) {
                    if (((WorkSheetRelevanceRowListFragment) fragment1).getControlId().equals(controlId)) {
                        fragment = fragment1;
                        break;
                    }
                }
            }
        }
        return fragment;
    }

    public void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener onRecordDetailActionListener) {
        this.mOnRecordDetailActionListener = onRecordDetailActionListener;
    }


    /**
     * In edit mode the overflow button and every inline button view are disabled; leaving edit
     * mode re-enables them.
     */
    public void changeToEditMode(boolean isEditMode) {
        mLlBtnMore.setEnabled(!isEditMode);
        if (mLlBtnContainer != null && mLlBtnContainer.getChildCount() > 0) {
            for (int i = 0; i < mLlBtnContainer.getChildCount(); i++) {
                if (mLlBtnContainer.getChildAt(i) != null) {
                    mLlBtnContainer.getChildAt(i).setEnabled(!isEditMode);
                }
            }
        }
    }
    /**
     * Decides, through the row data, whether the row's own view and the workflow button rule
     * apply; false until row data loads.
     */
    public boolean isNewConfigHasPermission(){
        return mRowDetailData!=null&&mRowDetailData.isNewNotifyHasPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_detail_tab;
    }

    /**
     * Returns 0 before the pager is bound.
     */
    public int getCurrentItem() {
        return mViewPager != null ? mViewPager.getCurrentItem() : 0;
    }

    @Override
    public void needLoadUrl() {

    }

    /**
     * Reloads the workflow to-do list; does nothing until a full tab build has created the
     * workflow fragment.
     */
    public void refreshWorkFlow() {
        if (mWorkFlowFragment != null) {
            mWorkFlowFragment.getToDoList();
        }
    }

    /**
     * Jumps to the last page, which is the workflow page when it is shown and otherwise the last
     * relevance page or the detail page.
     */
    public void smoothToRowList() {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(mFragments.size() - 1);
        }
    }

}
