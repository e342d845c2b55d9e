/*
 * Shows the records linked to one relation control of a worksheet row as a list, and lets the user
 * add, scan in, open, unlink and run custom buttons on them. setView takes the control and the row
 * detail from WeakDataHolder or the injected arguments and builds the adapter. initLazyData asks
 * the presenter for the linked sheet's template; renderWorkSheetDetail then either pages rows from
 * the presenter into renderRowEntity or parses them from the control's JSON value. Changes made on
 * other screens arrive as event-bus events tagged with this class and the control id; they become
 * presenter calls whose success callbacks edit mDataList, post a follow-up event and refresh the
 * empty view, the hidden-count label and the add buttons. Most handlers read mControl directly, so
 * it is expected to be set once setView has run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetMultipleRelevanceRowAdapter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSearchRlevanceDelete;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowBtnEdited;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Acts both as the presenter's view and as the adapter's row-action listener, so adapter taps and
 * presenter results all work on the same fields of this one object.
 */
public class WorkSheetRelevanceRowListFragment extends LazyBaseFragment implements IWorkSheetRowListFragmentView, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener {

    /**
     * Filled by the Dagger component in initInjector; bindPresenter hands the same instance to the
     * base class.
     */
    @Inject
    IWorkSheetRowListFragmentPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;

    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.rl_qrcode)
    RelativeLayout mRlQrcode;

    @BindView(R.id.tv_num_of_hided)
    TextView mTvNumOfHided;

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    /**
     * Set in onCreateView and used in onDestroyView, which expects onCreateView to have run first.
     */
    Unbinder unbinder;

    @Arg
    String mWorkSheetId;

    @Arg
    String mRowId;

    @Arg
    WorksheetTemplateControl mControl;

    @Arg
    String mProjectId;

    @Arg
    String mAppId;

    @Arg
    String mControlId;

    /**
     * setView sets mIsFromDraft when this equals 7, and that flag goes with every presenter load
     * and link update.
     */
    @Arg
    int mSheetRecordType;

    @Arg
    boolean mHasPermission;

    @Arg
    String mViewId;

    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;

    /**
     * When true, renderWorkSheetDetail fetches rows page by page and the search menu item is
     * visible; when false, rows are parsed from mControl.value and load-more stays off.
     */
    @Arg
    boolean mNeedLoadFromNet = true;

    /**
     * Passed to every upodateRowRelationRows call and to EventNewAddRelevanceRow; when false,
     * onDeleteRowListener unlinks a row at once, without the confirmation dialog.
     */
    @Arg
    boolean mNeedUploadData = true;

    /**
     * When true, onViewCreated swaps the layout's add and scan buttons for the outside ones given
     * through setButtonShow, if those were stored.
     */
    @Arg
    boolean mNeedHideAddRecord = false;

    /**
     * Buttons of a hosting screen, stored by setButtonShow; onViewCreated only uses them if
     * setButtonShow ran before it.
     */
    private DrawableBoundsTextView mOutTvAddRecord;
    private RelativeLayout mOutRlQrcode;
    public String getControlId() {
        return mControlId;
    }

    private WorkSheetMultipleRelevanceRowAdapter mAdapter;

    /**
     * Rows currently listed. A fresh load replaces the list object, load-more and new links add to
     * it, and the delete paths remove entries by position or id.
     */
    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();

    /**
     * Detail of the host row, read from WeakDataHolder in setView and saved back under the same
     * key before each select screen is started.
     */
    private RowDetailData mRowDetail;

    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Detail of the sheet behind the last long-pressed row, set by renderLongClickRelevanceDetail
     * and read when a button edits fields of that record.
     */
    private WorkSheetDetail mLongClickWorkSheetDetail;

    private WorkSheetView mLongClickWorkSheetView;

    /**
     * Injection, argument reading and bus registration happen together here; the registration is
     * undone in onDestroyView.
     */
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_row_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigning the outside buttons here replaces the fields ButterKnife bound in
        // onCreateView, so later code that reads mRlQrcode and mTvAddRecord works on the outside
        // buttons instead.
        try {
            if (mNeedHideAddRecord){
                if (mOutRlQrcode!=null) mRlQrcode = mOutRlQrcode;
                if (mOutTvAddRecord!=null) mTvAddRecord = mOutTvAddRecord;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        try {
            // The row detail and the control are handed over through WeakDataHolder under keys
            // built from the row id and the control id. The control read here, when present,
            // replaces the one injected as an @Arg.
            mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WorksheetTemplateControl holderControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData("control"+mControlId);
            if (holderControl != null) mControl = holderControl;
            if (mControl != null) {
                // The total number of linked records is read from the control's value;
                // refreshHideCountShow subtracts the visible count from it. A value that fails to
                // parse is only logged and leaves mAllCount at 0.
                mAllCount = Integer.parseInt(WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before the early return below, so the draft flag is known even when no control is
        // available.
        mIsFromDraft = mSheetRecordType == 7;

        // With no control the method stops here, leaving mAdapter unset and no click, scroll or
        // refresh listeners attached.
        if (mControl == null) return;

        initClick();
        initEmpty();

        // Type 34 labels the add button with the control's own name, other types with the linked
        // source sheet's name; refreshButtonShow repeats the same choice for the buttons it is
        // given.
        if (mControl.mType == 34) {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
        } else {
            mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        checkSingleShow();

        WorkSheetView view = new WorkSheetView();
        view.worksheetId = mWorkSheetId;
        view.viewId = mViewId;
        // The adapter gets a view built from this sheet's ids, the cover control id, the app id,
        // the control type, and whether rows may be clicked as canRelevanceClick decides from the
        // isPrivateAndVersionLow330 check.
        mAdapter = new WorkSheetMultipleRelevanceRowAdapter(getActivity(), this, mControl.coverCid,view,mAppId,mControl.mType,
                mControl.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(getActivity())));
        // Paging starts switched off; renderRowEntity turns load-more on only when the presenter
        // reports more rows.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 1));
        mAdapter.setRelationControls(mControl.relationControls, 0, mControl.sourceEntityName);
        // The adapter is handed mDataList while it is still the empty initial list; rows reach it
        // later through updateDataList.
        mAdapter.setDataList(mDataList, mHasPermission, mControl.allowCancelRelevance());

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A vertical scroll of more than FAB_TRANSLATION_RESPONSE_DIFF pixels in one step
                // hides the floating buttons when moving down and shows them when moving up;
                // smaller steps in either direction leave them as they are.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }

                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
            }
        });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {

            // Both the load-more trigger and a tap on the footer, for example after
            // showLoadMoreError shows its reload text, request the next page.
            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Scan taps on the layout's button and from the adapter's onQrCodeClickListener both end
        // in onQrCodeBtnClick.
        RxViewUtil.clicks(mRlQrcode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onQrCodeBtnClick();
                    }
                });
    }

    /**
     * Opens the scanner tagged with this class and the control id; onEventQrScanAddRelevanceResult
     * handles a result only when its check against both of these passes.
     */
    private void onQrCodeBtnClick() {
        Bundler.qRCodeScannerActivity()
                .isAddRelevanceRow(true)
                .mId(mControl.mControlId)
                .mClass(WorkSheetRelevanceRowListFragment.class)
                .photoDisabled(mControl.photoDisabledRelte)
                .start(getActivity());
    }

    @Override
    public void refreshButtonShow() {
        refreshButtonShow(mRlQrcode,mTvAddRecord);
    }

    /**
     * Decides which of the add and scan buttons are shown. Both start visible only with
     * permission; when the linked sheet also allows adding, mEnumDefault2 and the control's
     * strDefault settings narrow that, and the last checks hide more. Worked case: permission,
     * allowAdd, mEnumDefault2 10 and empty strDefault leave the add button visible and the scan
     * button hidden.
     */
    public void refreshButtonShow(View outRlQrcode,View outTvAddRecord) {
        // Both views are needed, because each branch below sets the visibility of both.
        if (outRlQrcode==null||outTvAddRecord==null) return;
        try {
            // While the host tab fragment shows its first item, the buttons are left exactly as
            // they are.
            if (mDetailTabFragment!=null && mDetailTabFragment.getCurrentItem() == 0){
                return;
            }
            // The passed views become the fragment's own from here on, so setFabButtonVisible and
            // later refreshes act on them.
            mTvAddRecord = (DrawableBoundsTextView) outTvAddRecord;
            mRlQrcode = (RelativeLayout) outRlQrcode;

            if (mControl.mType == 34) {
                mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.mControlName));
            } else {
                mTvAddRecord.setText(res().getString(R.string.add_record_s, mControl.sourceEntityName));
            }

            outTvAddRecord.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            outRlQrcode.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            // The settings below apply only when the user may edit and the linked sheet allows
            // adding; otherwise visibility stays as the permission alone set it.
            if (mHasPermission && mWorkSheetDetail.allowAdd) {
                if (mControl.mEnumDefault2 == 11) {
                    outRlQrcode.setVisibility(View.GONE);
                    outTvAddRecord.setVisibility(View.GONE);
                } else if (mControl.mEnumDefault2 == 10) {
                    outRlQrcode.setVisibility(View.GONE);
                } else if (mControl.mEnumDefault2 == 1){
                    outRlQrcode.setVisibility(View.VISIBLE);
                } else {
                    outRlQrcode.setVisibility(View.VISIBLE);
                }
                // A non-empty strDefault is parsed into flags: onlyQrCodeRelate keeps the scan
                // button, and the add button then depends on isRelevanceCanNotHandAdd and on
                // mEnumDefault2 being 11. With an empty strDefault the scan button is hidden
                // whatever mEnumDefault2 chose above.
                if (!TextUtils.isEmpty(mControl.strDefault)){
                    mControl.parseRelateRowStrDefault();
                    if (mControl.onlyQrCodeRelate){
                        outRlQrcode.setVisibility(View.VISIBLE);
                        if (mControl.isRelevanceCanNotHandAdd()){
                            outTvAddRecord.setVisibility(View.GONE);
                        }else {
                            if (mControl.mEnumDefault2 == 11) {
                                outTvAddRecord.setVisibility(View.GONE);
                            } else {
                                outTvAddRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    }else {
                        outRlQrcode.setVisibility(View.GONE);
                    }
                }else {
                    outRlQrcode.setVisibility(View.GONE);
                }
            }

            // These checks run last and win over everything above: a control with mEnumDefault 1
            // that already lists a row shows neither button, and type 34 ends with the scan button
            // hidden.
            if (mControl.mEnumDefault == 1 && mDataList != null && mDataList.size() > 0) {
                outRlQrcode.setVisibility(View.GONE);
                outTvAddRecord.setVisibility(View.GONE);
            }

            if (mControl.mType == 34) {
                outRlQrcode.setVisibility(View.GONE);
            }

            // Click handlers are attached to the views passed in, so outside buttons lead to the
            // same scan and add actions as the layout's own.
            RxViewUtil.clicks(outRlQrcode)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onQrCodeBtnClick();
                        }
                    });

            RxViewUtil.clicks(outTvAddRecord)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onAddRecordClick();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventQrScanAddRelevanceResult(EventQrScanAddRelevanceResult event) {
        // Only results sent for this class and this control are handled; other fragments
        // registered on the bus return here.
        if (!event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) return;

        String content = event.content;
        //工作表视图二维码扫描
        if (content.contains("/worksheetshare/") && !content.contains("row")) {
            // Takes at most the 24 characters that follow "worksheetshare/".
            String shareId = content.substring(content.indexOf("worksheetshare/") + "worksheetshare/".length(), Math.min(content.indexOf("worksheetshare/") + "worksheetshare/".length() + 24, content.length()));
            // The presenter resolves the share id and answers through renderShareInfo.
            mPresenter.getShareInfoByShareId(shareId);
        }
        //打印二维码扫描
        else if (content.contains("/printshare")) {
            // For a print-share link the last path segment may hold several values joined by "&&";
            // only the first is the share id, so a segment "abc&&x" gives "abc".
            Uri uri = Uri.parse(content);
            String shareId = uri.getLastPathSegment();
            try {
                if (!TextUtils.isEmpty(shareId)) {
                    String printValue[] = shareId.split("&&");
                    if (printValue != null && printValue.length > 0) {
                        shareId = printValue[0];
                        mPresenter.getShareInfoByShareId(shareId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // Any other scanned text becomes a search key: the row detail and control are saved
            // under the same keys setView reads, then the select screen opens with that text as
            // its search key.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), mRowDetail);
            WeakDataHolder.getInstance().saveData("control"+mControl.mControlId, mControl);
            Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1, mControl.sourceEntityName,
                    mControl.mControlId, WorkSheetRelevanceRowListFragment.class, mProjectId
                    , mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId, mRowId, mControl.appId,null)
                    .mSearchKey(content)
                    .start(getActivity());
        }
    }

    /**
     * Only a share that names a row is used, and that row must belong to the control's data source
     * sheet; a row from another sheet shows a message and stops.
     */
    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            if (!mControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                showMsg(R.string.relevance_row_not_in_view);
                return;
            }
            mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 3, workSheetShareIds.appId,mControl.viewId);
        }
    }

    /**
     * Links one scanned row by wrapping its entity and source value in one-element lists and
     * sending them through the same upodateRowRelationRows call as rows picked on the select
     * screen; a null result does nothing.
     */
    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData) {
        if (workSheetRelevanceRowData == null) return;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        list.add(workSheetRelevanceRowData.mEntity);
        ArrayList<String> originaValues = new ArrayList<>();
        originaValues.add(workSheetRelevanceRowData.sourcevalue);
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, list, mViewId, mAppId, originaValues, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }

    /**
     * Keeps the pull-to-refresh spinner in step with the base class's loading state; hideLoading
     * clears it the same way.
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


    private WorksheetTemplateControl mRelevanceRowControl;

    private void initClick() {
        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onAddRecordClick();
                    }
                });
    }

    /**
     * mIsAutoCreate and mAutoCount carry a create-another request from a finished create or select
     * screen into the next onAddRecordClick, whose two create branches forward them and then reset
     * them to false and 0.
     */
    private boolean mIsAutoCreate;
    private boolean mIsAutoSubmit;
    private int mAutoCount;
    private boolean mIsFromDraft;

    /**
     * Picks how a record is added: type 34 creates a new child record with a cloned template,
     * mEnumDefault2 10 creates a new record in the linked sheet if that sheet allows adding, and
     * any other value except 11 opens the picker of existing rows. Nothing happens before
     * mWorkSheetDetail is loaded, or for a non-34 control with mEnumDefault2 11.
     */
    private void onAddRecordClick() {
        // The current rows are stored as JSON under a fixed key before any branch is chosen, even
        // when no screen ends up opening.
        WeakDataHolder.getInstance().saveData("SelectedRowJson", new Gson().toJson(mDataList));
        if (mWorkSheetDetail != null) {
           //如果是子表关联
            if (mControl.mType == 34) {
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId, mRowDetail, mControl.mControlId, false);

                // The template controls are cloned only on the first tap and reused after that, so
                // handleSunRelevanceShowControls works on the copies and not on mWorkSheetDetail's
                // own controls. If one clone throws, the list keeps the controls cloned before it.
                if (mCloneControls == null) {
                    try {
                        mCloneControls = new ArrayList<>();
                        for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                            mCloneControls.add(control.clone());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the template's identifying fields are copied over; its controls are the
                // cloned list.
                WorksheetTemplateEntity cloneTemplate = new WorksheetTemplateEntity();
                cloneTemplate.mControls = mCloneControls;
                cloneTemplate.mTemplateId = mWorkSheetDetail.template.mTemplateId;
                cloneTemplate.mTemplateName = mWorkSheetDetail.template.mTemplateName;
                cloneTemplate.mSourceId = mWorkSheetDetail.template.mSourceId;
                cloneTemplate.mVersion = mWorkSheetDetail.template.mVersion;

                WorkSheetControlUtils.handleSunRelevanceShowControls(mControl, cloneTemplate, -1,
                        mWorkSheetDetail.type == 1);
                // The template and the detail go to the detail activity through WeakDataHolder,
                // keyed by the data source id, while the Bundler template argument is set to null.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, cloneTemplate);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
                // The new record is marked as a child of this row through the master row id and
                // control id, and tagged with this class and control id, which is what
                // onRowCreatedEvent checks for.
                Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
                        .mSourceId(mControl.mControlId)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mClass(WorkSheetRelevanceRowListFragment.class)
                        .mRelevanceWorkSheetId(mWorkSheetId)
                        .mRelevanceSourceControlId(mControl.mSourceContrilId)
                        .mAppId(mAppId)
                        .mWorkSheetView(new WorkSheetView(mControl.viewId))
                        .mShowContinueCreate(mIsAutoCreate)
                        .mAutoCount(mAutoCount)
                        .mIsAddSunRelevance(true)
                        .mNeedUploadSunRelevance(true)
                        .mSunRelevanceControlName(mControl.mControlName)
                        .mMasterRowId(mRowDetail != null ? mRowDetail.rowId : null)
                        .mMasterControlId(mControl.mControlId)
                        .mWorksheetTemplateEntity(null)
                        .start(getActivity());
                // The auto-create request is used once: it went into this launch and is cleared so
                // that a later normal tap does not continue automatically.
                mIsAutoCreate = false;
                mAutoCount = 0;
            } else if (mControl.mEnumDefault2 == 10) {
                if (mWorkSheetDetail.allowAdd) {
                    WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(mWorkSheetDetail.template, mWorkSheetId, mRowDetail, mControl.mControlId, false);
                    if (mCloneControls == null) {
                        try {
                            mCloneControls = new ArrayList<>();
                            for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                                mCloneControls.add(control.clone());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WorksheetTemplateEntity cloneTemplate = new WorksheetTemplateEntity();
                    cloneTemplate.mControls = mCloneControls;
                    cloneTemplate.mTemplateId = mWorkSheetDetail.template.mTemplateId;
                    cloneTemplate.mTemplateName = mWorkSheetDetail.template.mTemplateName;
                    cloneTemplate.mSourceId = mWorkSheetDetail.template.mSourceId;
                    cloneTemplate.mVersion = mWorkSheetDetail.template.mVersion;

                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mControl.mDataSource, cloneTemplate);
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
                    // The master record names the worksheet, control and row the new record is
                    // linked from; without row detail the row id is empty.
                    AddRowMasterRecord record = new AddRowMasterRecord();
                    record.worksheetId = mWorkSheetId;
                    record.controlId = mControl.mControlId;
                    record.rowId = mRowDetail != null ? mRowDetail.rowId : "";
                    Bundler.workSheetRecordDetailFragmentActivity(mControl.mDataSource, 1, 1)
                            .mSourceId(mControl.mControlId)
                            .mProjectId(mWorkSheetDetail.mProjectId)
                            .mClass(WorkSheetRelevanceRowListFragment.class)
                            .mRelevanceWorkSheetId(mWorkSheetId)
                            .mRelevanceSourceControlId(mControl.mSourceContrilId)
                            .mAppId(mAppId)
                            .mWorkSheetView(new WorkSheetView(mControl.viewId))
                            .mShowContinueCreate(mIsAutoCreate)
                            .mAutoCount(mAutoCount)
                            .mNeedHandleCreateSetting(true)
                            .mMasterRecord(record)
                            .mWorksheetTemplateEntity(null)
                            .start(getActivity());
                    mIsAutoCreate = false;
                    mAutoCount = 0;
                } else {
                    Toastor.showToast(getActivity(), R.string.no_permission_add_relevance_row);
                }
            } else if (mControl.mEnumDefault2 != 11) {
                // Saved under the same keys setView reads; a missing row id leaves the bare prefix
                // as the key.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (!TextUtils.isEmpty(mRowId) ? mRowId : ""), mRowDetail);
                WeakDataHolder.getInstance().saveData("control"+mControl.mControlId, mControl);
                Bundler.selectRelevanceRowActivity(mControl.mDataSource, "", mControl.mEnumDefault == 1, mControl.sourceEntityName,
                        mControl.mControlId, WorkSheetRelevanceRowListFragment.class, mProjectId
                        , mWorkSheetId, mControl.mSourceContrilId, mAppId, mControl.viewId,mRowId, mControl.appId,null)
                        .mShowContinueCreate(mIsAutoCreate)
                        .mAutoCount(mAutoCount)
                        .start(getActivity());
            }
        }
    }

    /**
     * Copies of the linked template's controls, shared by both create branches of onAddRecordClick
     * and never rebuilt once set.
     */
    private ArrayList<WorksheetTemplateControl> mCloneControls;

    /**
     * Hands a record created for this control to the presenter, together with the loaded template,
     * then handles auto-create, a custom button's link and the create-next request.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (!event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
            return;

        event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);

        // With an auto-submit request the add button is clicked again while the flags are still
        // set, so onAddRecordClick forwards them; they are cleared right after that click.
        mIsAutoCreate = event.mIsAutoSubmit;
        mAutoCount = event.mAutoCount;
        if (mIsAutoCreate) {
            mTvAddRecord.performClick();
        }
        mAutoCount = 0;
        mIsAutoCreate = false;


        // 如果有自定义按钮的新建
        if (mAddRelevanceBtn != null && event.mBtnId != null &&
                mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
            // The new row id is read from the "rowid" field of the first saved record's JSON; with
            // no records it stays empty.
            String rowId = "";
            if (event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
                JSONObject jsonObject = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]);
                rowId = jsonObject.getString("rowid");
            }
            // When no linked row is being replaced, a created row raises the count kept in
            // mControl.value by one, for example "3" becomes "4"; a value that is not a number is
            // left as it is. When a replacement was pending, its row id and control are cleared
            // instead.
            if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                if (!TextUtils.isEmpty(rowId)) {
                    try {
                        Integer count = Integer.valueOf(Integer.parseInt(mControl.value));
                        count += 1;
                        mControl.value = String.valueOf(count);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                mUpdateRelevanceRelevanceControl = null;
                mUpdateRelevanceRelevanceRowId = "";
            }
            if (event.mIsAutoSubmit) {
                mIsAutoSubmit = true;
                mAutoCount = event.mAutoCount;
            } else {
                mAddRelevanceBtn = null;
            }
            // The button is kept on auto-submit, so later created records are still linked
            // through it.
        }

        // mCreateNext opens the add flow again right away, separately from the auto-create request
        // handled above.
        if (event.mCreateNext) {
            mTvAddRecord.performClick();
        }
    }


    /**
     * The control's relation controls are taken from the loaded template, and each string in the
     * saved record's mDatas becomes one source value before the rows are linked through
     * upodateRowRelationRows.
     */
    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> selectedList, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        mControl.relationControls = mWorkSheetDetail.template.mControls;
        ArrayList<String> sourcevalue = new ArrayList<>(Arrays.asList(workSheetRecordHistoryEntity.mDatas));
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, selectedList, mViewId, mAppId, sourcevalue, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }


    /**
     * The empty view shows only when no row is listed and mHideCount is 0; with 0 rows and
     * mHideCount 2 the list stays visible and the empty view stays hidden.
     */
    private void refreshEmpty() {
        if (mDataList == null || mDataList.isEmpty()) {
            if (mHideCount == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 34 names the empty state with a fixed string, other types with the source sheet name,
     * or with the new-record string when that name is empty.
     */
    private void initEmpty() {
        try {
            mEmptyLayout.setTitle(getString(R.string.no_relevace_empty_tips,
                    mControl.mType == 34 ? getString(R.string.sun_relevance_row) : (!TextUtils.isEmpty(mControl.sourceEntityName) ? mControl.sourceEntityName : getString(R.string.new_record))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only buttons that are currently visible are animated, so a button that refreshButtonShow hid
     * is left alone by both branches.
     */
    private void setFabButtonVisible(boolean visible) {
        if (visible) {
            if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                AnimUtil.showFab(mTvAddRecord);
            }
            if (mRlQrcode.getVisibility() == View.VISIBLE) {
                AnimUtil.showFab(mRlQrcode);
            }
        } else {
            if (mTvAddRecord.getVisibility() == View.VISIBLE) {
                AnimUtil.hideFab(mTvAddRecord);
            }
            if (mRlQrcode.getVisibility() == View.VISIBLE) {
                AnimUtil.hideFab(mRlQrcode);
            }
        }
    }

    /**
     * Loading starts with the linked sheet's template, and renderWorkSheetDetail continues from
     * there; without a control nothing loads.
     */
    @Override
    protected void initLazyData() {
        if (mControl != null) {
            mPresenter.getWrokSheetTemplate("", mControl.mDataSource);
        }
    }

    /**
     * Visible row count from the last load; setAllCount adds changes to it, and
     * refreshHideCountShow compares it with mAllCount.
     */
    private int mTotalVisiableCount;

    /**
     * Latest load result, or one built locally when rows come from mControl.value; it goes with
     * every link update to the presenter.
     */
    private WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity;

    /**
     * A false flag asks for the first page, which renderRowEntity puts in place of the list; true
     * asks for the next page, which is appended. The template is sent when known and null before
     * the sheet detail has arrived.
     */
    public void getData(boolean isLoadMore) {
        mPresenter.getRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, mControl, isLoadMore, mWorkSheetDetail != null ? mWorkSheetDetail.template : null, mIsFromDraft);
    }

    /**
     * Row last long-pressed, set in onItemLongClickListener; button events and workflow snackbars
     * are matched against these so that only that row is acted on.
     */
    private String mLongClickRowId;
    private String mLngClickRowName;
    private WorksheetRecordListEntity mLongClickRowEntity;

    /**
     * Takes the sheet detail and template from the load result, puts the page into mDataList, then
     * updates paging, the hidden count and the buttons. With no more rows the footer shows the
     * no-data state and load-more is switched off.
     */
    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isLoadMore, boolean hasMore) {
        mWorkSheetRecordHistoryEntity = workSheetRecordHistoryEntity;

        mTotalVisiableCount = workSheetRecordHistoryEntity.mCount;

        mWorkSheetDetail = mWorkSheetRecordHistoryEntity.mWorkSheetDetail;
        mWorkSheetDetail.template = mWorkSheetRecordHistoryEntity.mTemplates;

        mSwipeRefresh.setRefreshing(false);
        if (mWorkSheetRecordHistoryEntity != null && mWorkSheetRecordHistoryEntity.mRecordListEntities != null) {
            if (!isLoadMore) {
                // A first page puts the result's own list object in place of mDataList; later
                // additions and removals edit that list.
                mDataList = mWorkSheetRecordHistoryEntity.mRecordListEntities;
                refreshEmpty();
                mAdapter.updateDataList(mDataList);
            } else {
                mDataList.addAll(mWorkSheetRecordHistoryEntity.mRecordListEntities);
                mAdapter.updateDataList(mDataList);
            }
        }

        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setLoadMoreEnable(true);
        }

        refreshHideCountShow();
        refreshButtonShow();
    }

    /**
     * mAllCount is the total number of linked records, mHideCount the part not shown: 5 linked
     * with 3 visible gives 2 hidden.
     */
    private int mAllCount;
    private int mHideCount;

    private void refreshHideCountShow() {
        try {
            mHideCount = mAllCount - mTotalVisiableCount;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The label is updated only once the adapter exists, that is after setView found a
        // control; the empty-view check below runs in every case.
        if (mAdapter != null) {
            if (mHideCount > 0) {
                mTvNumOfHided.setVisibility(View.VISIBLE);
                mTvNumOfHided.setText(getString(R.string.num_of_multiple_relevance_hided,mHideCount));
            } else {
                mTvNumOfHided.setVisibility(View.GONE);
            }
        }

        refreshEmpty();
    }

    /**
     * The views bound here are cleared again through the unbinder in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering together with unbinding means no event handler runs after the view fields
        // are cleared; the registration itself was made in initInjector.
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }


    /**
     * Rows picked on the select screen for this control are linked through the presenter; the
     * event's auto-create flags are kept for newAddRowSuccess to act on.
     */
    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        if (!event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId))
            return;
        mIsAutoCreate = event.mIsAutoSubmit;
        mAutoCount = event.mAutoCount;
        mControl.relationControls = event.mRelationControls;
        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, true, event.selectedList, mViewId, mAppId, event.mSourceValue, mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
    }


    /**
     * Collects the row ids in adapter order for the detail screen's next-row list; an adapter
     * without a list gives an empty list.
     */
    private ArrayList<String> getAllRowIds() {
        ArrayList<String> allRowIds = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity record : mAdapter.getDataList()) {
                allRowIds.add(record.mRowId);
            }
        }
        return allRowIds;
    }

    /**
     * Opens the tapped record with this row as its source and the control's app and view, passing
     * every listed row id so the detail screen can move to the next rows.
     */
    @Override
    public void onItemClickListener(int outPosition, String rowId, String recordId, int position) {
        ArrayList<String> allRowIds = getAllRowIds();

        Bundler.workSheetRecordDetailFragmentActivity(recordId, 1, 2)
                .mRowId(rowId)
                .mSourceId(mRowId)
                .mAppId(mControl.appId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mClass(WorkSheetRecordDetailFragment.class)
                .mHasEditSunRowPermission(mHasPermission)
                .mNextRowIds(allRowIds)
                .mCanScrollToNextRow(true)
                .start(getActivity());
    }

    /**
     * Remembers the pressed row before asking the presenter for its sheet detail, which comes back
     * in renderLongClickRelevanceDetail.
     */
    @Override
    public void onItemLongClickListener(int outPosition, String rowId, String recordId, int position, String name, WorksheetRecordListEntity worksheetRecordListEntity) {
        mLongClickRowId = rowId;
        mLngClickRowName = name;
        mLongClickRowEntity = worksheetRecordListEntity;
        mPresenter.getRelevanceWorkSheetDetailInfoLongClick(recordId, mControl, rowId, name);
    }

    /**
     * A random id made once per fragment instance; button-list screens and workflow pushes are
     * tagged with it so that only this instance reacts.
     */
    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    /**
     * On success shows a short snackbar naming the button, with an icon view inserted in front of
     * the text; a failed start shows nothing here.
     */
    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn btn) {
        if (isSuccess) {
            String msg = getString(R.string.start_workflow_process_tips, btn.name);
            Snackbar snackbar = Snackbar.make(mRlRoot, msg, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
            // The snackbar's first child is cast to its content layout, where the icon is added at
            // index 0, before the message.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);

            LayoutInflater inflaterIcon = LayoutInflater.from(snackbarLayout.getContext());
            View iconView = inflaterIcon.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView ivIcon = iconView.findViewById(R.id.iv_icon);
            ivIcon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            snackbarContentLayout.addView(iconView, 0, lp);
            snackbar.show();
        }
    }


    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Event-bus id of a row-button edit that was not handled, set by onEventWorkSheetRowBtnEdited;
     * workflow pushes are passed on for it as well.
     */
    private String mUnHandledBtnEventBusId;

    /**
     * Sticky, so a push posted before registration is still delivered. Pushes are handled only
     * while the app runs in the foreground: once for this instance's id, and once more for an
     * unhandled button id if one was recorded.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {

        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRelevanceRowListFragment.class, getActivity(), mEventBusId);
            if (!TextUtils.isEmpty(mUnHandledBtnEventBusId)) {
                WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorkSheetRecordDetailFragment.class, getActivity(), mUnHandledBtnEventBusId);
            }
        }
    }

    @Subscribe
    public void onEventWorkSheetRowBtnEdited(EventWorkSheetRowBtnEdited event) {
        if (!event.mHandled) {
            mUnHandledBtnEventBusId = event.mEventBusId;
        }
    }

    /**
     * Progress updates are shown half a second after delivery, and only when they concern the
     * sheet of the last long-pressed row. The message and icon follow the status, with status 1
     * split further by type, and statuses outside 0 to 4 give an empty message and icon id 0. The
     * sticky event is removed only after its snackbar is shown, so an update for another sheet
     * stays sticky.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    WorkFlowProcessSocket socketData = event.mSocketData;
                    if (mLongClickRowEntity == null || !mLongClickRowEntity.mWsid.equals(event.mSocketData.mWorksheetId))
                        return;
                    int iconId = 0;
                    String msg = "";
                    switch (socketData.status) {
                        case 0:
                            msg = getString(R.string.workflow_process_not_start, socketData.title);
                            iconId = R.drawable.ic_details_gray;
                            break;
                        case 1:
                            if (socketData.type == 3) {
                                msg = getString(R.string.workflow_process_wait_input, socketData.title);
                                iconId = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else if (socketData.type == 4) {
                                //审批
                                msg = getString(R.string.workflow_process_wait_approval, socketData.title);
                                iconId = R.drawable.ic_workflow_socket_edit_approval_button;
                            } else {
                                msg = getString(R.string.workflow_process_success, socketData.title);
                                iconId = R.drawable.ic_work_filter_ok_gray;
                            }
                            break;
                        case 2:
                            L.d("工作流执行完成Complete");
                            msg = getString(R.string.workflow_process_success, socketData.title);
                            iconId = R.drawable.ic_work_filter_ok_gray;
                            break;
                        case 3:
                        case 4:
                            msg = getString(R.string.workflow_process_failed, socketData.title);
                            iconId = R.drawable.ic_details_gray;
                            break;
                    }
                    Snackbar snackbar = Snackbar.make(mRlRoot, msg, Snackbar.LENGTH_SHORT);
                    ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
                    SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
                    LayoutInflater inflaterIcon = LayoutInflater.from(snackbarLayout.getContext());
                    View iconView = inflaterIcon.inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ImageView ivIcon = iconView.findViewById(R.id.iv_icon);
                    ivIcon.setImageResource(iconId);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    snackbarContentLayout.addView(iconView, 0, lp);
                    snackbar.show();
                    MDEventBus.getBus().removeStickyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Picks the sheet view whose id equals the control's view id; with several matches the last
     * wins, and with no match or no view id the button list opens without a view. The detail and
     * view are kept for later writes to this record.
     */
    @Override
    public void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, String rowId, String name) {
        WorkSheetView workSheetView = null;
        if (!TextUtils.isEmpty(control.viewId) && workSheetDetail.mWorkSheetViews != null && workSheetDetail.mWorkSheetViews.size() > 0) {
            for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                if (view.viewId.equals(control.viewId)) {
                    workSheetView = view;
                }
            }
        }
        mLongClickWorkSheetDetail = workSheetDetail;
        mLongClickWorkSheetView = workSheetView;

        // The button list is tagged with this class and mEventBusId, the same pair
        // onEventWorkSheetBtnClick checks.
        Bundler.workSheetBtnListActivity(mAppId, workSheetDetail.mWorksheetId, workSheetView, rowId, name, WorkSheetRelevanceRowListFragment.class, mEventBusId, false)
                .mHidePiliang(true)
                .enterAnimRes(R.anim.window_enter_from_bottom)
                .exitAnimRes(R.anim.window_exit_to_bottom)
                .start(getActivity());
    }

    /**
     * Acts only on events for this instance and for the row that was long-pressed, so a button
     * event for any other row does nothing.
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {
            if (event.mRowDetailData != null && !TextUtils.isEmpty(mLongClickRowId) && mLongClickRowId.equals(event.mRowDetailData.rowId)) {
                L.d("");
                handleCustomBtnClick(event.mBtn, event.mRowDetailData,false);
            }
        }
    }


    /**
     * Runs the button's workflow on the given row, or on this fragment's own row when no row
     * detail is passed. The button is disabled first, and startProcessResult reports the outcome.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, RowDetailData rowDetailData) {
        ArrayList<String> selectList = new ArrayList<>();
        selectList.add(rowDetailData != null ? rowDetailData.rowId : mRowId);
        btn.disable = true;
        mPresenter.startProcess(rowDetailData != null ? rowDetailData.worksheetId : mWorkSheetId, selectList, btn);
    }

    /**
     * Button whose add-related-record action is under way; onRowCreatedEvent matches created
     * records against its id and clears it unless auto-submit continues.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * Last button dispatched, read by getRelevanceRowId to tell which row a write targets.
     */
    private WorkSheetRowBtn mClickBtn;

    /**
     * Dispatches a row button by clickType: 1 runs its workflow at once, 2 asks for confirmation
     * first, 3 writes data. For writes, writeObject 1 works on the long-pressed record and
     * writeObject 2 on a record linked from it through btn.relationControl; writeType 1 goes to
     * the field-editing helpers and writeType 2 to the sheet behind addRelationControl.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final RowDetailData rowDetailData, final boolean isCurrentRow) {
        if (btn == null) return;
        mClickBtn = btn;
        if (btn.clickType == 1) {
            doWorkFlowBtn(btn, rowDetailData);
        } else if (btn.clickType == 2) {
            new DialogBuilder(getActivity()).title(btn.confirmMsg)
                    .positiveText(btn.sureName)
                    .negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            doWorkFlowBtn(btn, rowDetailData);
                        }
                    }).show();
        } else if (btn.clickType == 3) {
            if (btn.writeObject == 1) {//当前记录

                if (btn.writeType == 1) {
                    ArrayList<WorksheetTemplateControl> oldControls = new ArrayList<>();
                    if (rowDetailData != null && rowDetailData.receiveControls != null) {
                        oldControls.addAll(rowDetailData.receiveControls);
                    }

                    // Without row detail a field write to the current record does nothing.
                    if (rowDetailData != null) {
                        WorkSheetControlUtils.editRowRelevanceCurrentRowFiled(btn, rowDetailData.receiveControls, mLongClickWorkSheetDetail, mAppId, rowDetailData.worksheetId, rowDetailData.rowId, 1,
                                rowDetailData.mWorkSheetView != null ? rowDetailData.mWorkSheetView : mLongClickWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), rowDetailData, mRowId);
                    }
                } else if (btn.writeType == 2) {
                    // The target control is looked up by addRelationControl, and a missing one
                    // leads to showFiledHideOrDeleted. A control with mEnumDefault 1 that already
                    // holds a value other than empty, "[]" or "[{}]" blocks the action with a
                    // dialog; any other control goes on to load its linked sheet.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                    if (control != null) {
                        boolean isSingleRelevance = control.mEnumDefault == 1;
                        if (isSingleRelevance) {
                            if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                                new DialogBuilder(getActivity())
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name ,btn.name))
                                        .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                        .show();
                            } else {
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, isCurrentRow,mControl!=null?mControl.mDataSource:"");
                            }
                        } else {
                            getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, isCurrentRow,mControl!=null?mControl.mDataSource:"");
                        }

                    } else {
                        showFiledHideOrDeleted(btn);
                    }
                }
            } else if (btn.writeObject == 2) {
                // The button works on the first row linked through btn.relationControl: its JSON
                // value is parsed into rows and only element 0 is used. An empty value, "[]" or
                // "[{}]" shows the no-related-row dialog, and a value that fails to parse is only
                // logged.
                WorksheetTemplateControl updateControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);
                if (updateControl != null) {
                    if (!TextUtils.isEmpty(updateControl.value) && !"[]".equals(updateControl.value) && !"[{}]".equals(updateControl.value)) {
                        if (btn.writeType == 1) {
                            String strJson = updateControl.value;
                            ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                            try {
                                workSheetRelevanceRowDatas = new Gson().fromJson(strJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                                    WorkSheetRelevanceRowData firstRow = workSheetRelevanceRowDatas.get(0);
                                    mPresenter.getRelevanceRowAndEdit(updateControl, firstRow, btn,1);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        } else if (btn.writeType == 2){
                            String strJson = updateControl.value;
                            ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                            try {
                                workSheetRelevanceRowDatas = new Gson().fromJson(strJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                                    WorkSheetRelevanceRowData firstRow = workSheetRelevanceRowDatas.get(0);
                                    mPresenter.getRelevanceMultipleWorkSheetDetailInfo(updateControl.mDataSource, updateControl, btn, firstRow);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                    } else {
                        new DialogBuilder(getActivity())
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name ,btn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, updateControl.mControlName))
                                .show();
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }
            }
        }
    }

    private String mUpdateRelevanceRowId;
    /**
     * Id of the linked row a writeObject 2 add action works on; getRelevanceRowId returns it for
     * such buttons, and onRowCreatedEvent clears it.
     */
    private String mUpdateRelevanceRelevanceRowId;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private boolean mIsSingleRelevance = true;

    /**
     * Checks that the linked row still has the button's addRelationControl. For each matching
     * control it records the linked row's sid and a clone of the control and asks the presenter
     * for the target sheet's detail, unless that control has mEnumDefault 1 and already holds a
     * value. No controls or no match shows the hidden-or-deleted dialog.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData updateRow) {
        try {
            if (workSheetDetail == null || workSheetDetail.receiveControls == null || workSheetDetail.receiveControls.isEmpty()) {
                showFiledHideOrDeleted(workSheetRowBtn);
                return;
            }
            boolean deleteOrHided = true;
            for (WorksheetTemplateControl control : workSheetDetail.receiveControls) {
                if (control.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                    deleteOrHided = false;
                    //判断关联控件是否有值（单条关联）
                    if (control.mEnumDefault == 1) {
                        String strJson = control.value;
                        if (!TextUtils.isEmpty(strJson) && !"[]".equals(strJson) && !"[{}]".equals(strJson)) {
                            new DialogBuilder(getActivity())
                                    .showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(R.string.cannot_excute_btn_name ,workSheetRowBtn.name))
                                    .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                    .show();
                        } else {
                            //设置需要替换得控件ID
                            mUpdateRelevanceRelevanceRowId = updateRow.sid;
                            mUpdateRelevanceRelevanceControl = control.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn, false, workSheetDetail, currentControl.mDataSource);
                        }

                    } else {
                        //设置需要替换得控件ID
                        mUpdateRelevanceRelevanceRowId = updateRow.sid;
                        mUpdateRelevanceRelevanceControl = control.clone();
                        // Unlike the mEnumDefault 1 path, no row detail is passed on here.
                        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn, false, null, currentControl.mDataSource);
                    }
                }

            }

            if (deleteOrHided) {
                showFiledHideOrDeleted(workSheetRowBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the linked row's sid and hands the edit to WorkSheetControlUtils together with the
     * view kept from the long press.
     */
    @Override
    public void renderRelevanceRowAndEdit(RowDetailData workSheetDetail
            , WorksheetTemplateControl control, WorkSheetRelevanceRowData firstRow
            , WorkSheetRowBtn btn){
       mUpdateRelevanceRowId = firstRow.sid;
       WorkSheetControlUtils.renderRelevanceRowAndEdit(workSheetDetail, control, firstRow, btn, 1,
               mLongClickWorkSheetView,null, this.getActivity(), WorkSheetRecordDetailFragment.class);
    }


    /**
     * Error dialog naming the button, shown whenever the control the button points at cannot be
     * found.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name ,btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    /**
     * The last argument is the source sheet id, which callers take from mControl.mDataSource, or
     * pass as an empty string when there is no control.
     */
    private void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow,String mWorkSheetId) {
        mPresenter.getRelevanceWorkSheetDetailInfo(currentControl.mDataSource, currentControl, workSheetRowBtn, isCurrentRow, null,mWorkSheetId);
    }

    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * Last step of an add-related-record button: it remembers the button so onRowCreatedEvent can
     * match the new record, prepares the target template's relation controls from the long-pressed
     * row, builds a small record for that row and passes everything to
     * WorkSheetControlUtils.renderRelevanceWorkSheetDetail.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData,String masterSheetId) {
        mAddRelevanceBtn = workSheetRowBtn;
        mRelevanceTemplate = workSheetDetail.template;
        mIsSingleRelevance = currentControl.mEnumDefault == 1;
        mRelevanceRowControl = currentControl;
        //处理关联组件
        if(workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null)
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, masterSheetId, mLongClickRowEntity, rowDetailData, workSheetRowBtn.addRelationControl);

        mIsAutoSubmit = false;
        // currentRow takes its title and id from the long-click fields; the source value kept is
        // mLongClickRowEntity's, or empty when there is none.
        WorksheetRecordListEntity currentRow = new WorksheetRecordListEntity();
        try {
            currentRow.formatTitle = mLngClickRowName;
            currentRow.setRowId(mLongClickRowId);
            currentRow.sourceValue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData != null ? rowDetailData : mRowDetail);
            currentRow.sourceValue = mLongClickRowEntity != null ? mLongClickRowEntity.sourceValue : "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(currentControl, workSheetDetail, workSheetDetail, masterSheetId, mAppId, workSheetRowBtn
                , getRelevanceRowId(), this.getActivity(), null, WorkSheetRecordDetailFragment.class, currentRow,mWorkSheetId,isCurrentRow,rowDetailData);
    }

    /**
     * For a button that writes to the current record this is the long-pressed row's id, otherwise
     * the linked row id set in renderMultipleRelevanceWorkSheetDetail; before any button is
     * dispatched it is empty.
     */
    private String getRelevanceRowId() {

        String rowId = "";
        if (mClickBtn != null) {

            if (isCurrentRow()) {
                rowId = mLongClickRowEntity != null ? mLongClickRowEntity.mRowId : "";
            } else {
                rowId = mUpdateRelevanceRelevanceRowId;
            }
        }

        return rowId;
    }

    private boolean isCurrentRow() {
        return mClickBtn.writeObject == 1;
    }


    /**
     * A listed row deleted on another screen is dropped here as well, and EventDeleteRelevanceRow
     * reports its former position and id with the flag true; ids that are not listed are ignored.
     */
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        if (TextUtils.isEmpty(event.rowId)) return;
        int position = getPositionById(event.rowId);
        if (position != -1) {
            String subRowId = mDataList.get(position).getRowId();

            mDataList.remove(position);

            MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, position, mRowId, subRowId, true));

            mAdapter.updateDataList(mDataList);

            if (mDataList.isEmpty()) {
                refreshEmpty();
            }
            checkSingleShow();
            refreshButtonShow();
        }
    }

    /**
     * Returns the index of the first row with this id, or -1 when none matches.
     */
    private int getPositionById(String rowId) {
        int position = -1;

        for (WorksheetRecordListEntity recordListEntity : mDataList) {
            if (recordListEntity.mRowId.equals(rowId)) {
                position = mDataList.indexOf(recordListEntity);
                break;
            }
        }

        return position;
    }

    /**
     * Updates the title, second and third fields of a listed row after it was edited on its detail
     * screen, the event being matched by this row's id. For a type-29 title control the JSON value
     * is turned into the first related row's name, and an empty title becomes the unnamed string.
     * The whole list is redrawn once, after all changed controls are applied.
     */
    @Subscribe
    public void onEventRelevanceRowChanged(EventRelevanceRowChanged event) {
        if (!event.check(WorkSheetRecordDetailFragment.class, mRowId))
            return;

        WorksheetRecordListEntity change = null;
        for (WorksheetRecordListEntity recordListEntity : mDataList) {
            if (recordListEntity.mRowId.equals(event.mChageRowId)) {
                change = recordListEntity;
                break;
            }
        }
        if (change != null && event.changedControls != null && !event.changedControls.isEmpty()) {
            try {
                for (WorksheetTemplateControl control : event.changedControls) {
                    if (change.getTitleControl() != null && change.getTitleControl().mControlId.equals(control.mControlId)) {
                        change.getTitleControl().value = control.value;

                        String titleValue = control.value;
                        if (control.mType == 29) {
                            try {
                                Gson gson = new Gson();
                                List<WorkSheetRelevanceRowData> relevanceTitles = gson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (relevanceTitles != null && relevanceTitles.size() > 0) {
                                    control.value = (relevanceTitles.get(0).name);
                                    titleValue = (relevanceTitles.get(0).name);
                                    change.getTitleControl().value = (relevanceTitles.get(0).name);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (TextUtils.isEmpty(titleValue)) {
                            titleValue = getString(R.string.unnamed);
                        }
                        change.setTitle(titleValue);

                    }

                    if (change.getSubControl() != null && change.getSubControl().mControlId.equals(control.mControlId)) {
                        change.setSubValue(control.value);
                        mPresenter.setSpecialSubValue(change,control);
                    }

                    if (change.getThirdControl() != null && change.getThirdControl().mControlId.equals(control.mControlId)) {
                        change.setThirdValue(control.value);
                        mPresenter.setThirdSpecialValue(change, control);
                    }

                    if (change.getSubControl() != null && change.getSubControl().mControlId.equals(control.mControlId)) {
                        change.setSubValue(control.value);
                        mPresenter.setFourSpecialValue(change,control);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddRelevanceRowClick(int position, boolean empty) {
    }

    @Override
    public void onQrCodeClickListener(int position, WorksheetTemplateControl control) {
        onQrCodeBtnClick();
    }


    /**
     * Without permission nothing happens. When data is not uploaded the row is unlinked at once
     * with no source values; otherwise the unlink waits for the confirmation dialog.
     */
    @Override
    public void onDeleteRowListener(int outPosition, final int position, String title) {
        if (!mHasPermission) return;

        if(!mNeedUploadData){
            ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
            list.add(mDataList.get(position));
            mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, list, mViewId, mAppId, new ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
            return;
        }
        showDeleteRelationRowDialog(outPosition, position, title);

    }

    private void showDeleteRelationRowEntityDialog(int outPosition, final int position, String titleValue) {
        new DialogBuilder(getActivity())
                .title(getString(R.string.confirm_delete_sun_rel_row_title))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
                        selectedList.add(mDataList.get(position));
                        mPresenter.deleteRow(mControl.mDataSource, mDataList.get(position).mRowId, mControl, position, mAppId, mViewId);
                    }
                })
                .show();
    }


    /**
     * Removes the row at the reported position, posts the removal with the flag true and updates
     * the adapter; at -1 nothing is removed, but the empty view and the buttons are still
     * refreshed.
     */
    @Override
    public void deletesSuccess(String sourceValue, int Position, WorksheetTemplateControl control) {
        if (Position != -1) {
            String subRowId = mDataList.get(Position).getRowId();
            mDataList.remove(Position);
            MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, Position, mRowId, subRowId, true));
            mAdapter.updateDataList(mDataList);
        }

        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();
        refreshButtonShow();
    }

    /**
     * The title depends on control type 29 or 34, and other types get no title. Confirming unlinks
     * the row at position through upodateRowRelationRows with the flag false and no source values.
     */
    private void showDeleteRelationRowDialog(final int outPosition, final int position, String titleValue) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());

        if (mControl.mType == 29) {
            dialogBuilder.title(getString(R.string.confirm_delete_rel_row_content));
        } else if (mControl.mType == 34) {
            dialogBuilder.title(getString(R.string.ask_delete_sun_relevance_title));
        }
        dialogBuilder.positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        ArrayList<WorksheetRecordListEntity> selectedList = new ArrayList<>();
                        selectedList.add(mDataList.get(position));
                        mPresenter.upodateRowRelationRows(mWorkSheetId, mRowId, mControl.mControlId, false, selectedList, mViewId, mAppId, new ArrayList<String>(), mWorkSheetRecordHistoryEntity, mControl, mInstanceId, mWorkId, mNeedUploadData, mIsFromDraft);
                    }
                })
                .show();

    }

    /**
     * With rows already listed the footer offers a tap to reload, which footViewClick turns into
     * getData(true); with none it shows the no-data state.
     */
    @Override
    public void showLoadMoreError(boolean hasData) {
        mSwipeRefresh.setRefreshing(false);
        if (hasData) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void addSuccess(ArrayList<WorkSheetRelevanceRowData> finalDatalist, ArrayList<WorkSheetRelevanceRowData> mNewAddList) {

    }

    /**
     * Second step of loading. From the network, rows are fetched page by page; otherwise each
     * entry of mControl.value becomes a row, its sourcevalue JSON parsed into an entity titled
     * with the entry's name and filled by handleRowData against the loaded template's controls. A
     * value that fails to parse gives an empty list. The buttons are refreshed either way.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        if (mNeedLoadFromNet) {
            getData(false);
        } else {
            try {
                String strJson = mControl.value;
                List<WorkSheetRelevanceRowData> relevanceTitles = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    relevanceTitles = gson.fromJson(strJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e) {
                    L.e(e);
                }
                if (relevanceTitles == null) {
                    relevanceTitles = new ArrayList<>();
                }

                ArrayList<WorksheetRecordListEntity> relevanceRows = new ArrayList<>();
                for (WorkSheetRelevanceRowData relevanceData : relevanceTitles) {
                    Gson gson = new Gson();
                    WorksheetRecordListEntity record = gson.fromJson(relevanceData.sourcevalue, WorksheetRecordListEntity.class);
                    record.mTitle = relevanceData.name;
                    JsonParser jsonParser = new JsonParser();
                    JsonObject row = jsonParser.parse(relevanceData.sourcevalue).getAsJsonObject();
                    WorksheetTemplateEntity worksheetTemplateDetail = new WorksheetTemplateEntity();

                    worksheetTemplateDetail.mControls = mWorkSheetDetail.template.mControls;
                    WorkSheetControlUtils.handleRowData(record, worksheetTemplateDetail, row, null, mControl.clone(), relevanceData);
                    relevanceRows.add(record);
                }

                // A local history entity is built so that later link updates have a template to
                // send.
                mWorkSheetRecordHistoryEntity = new WorkSheetRecordHistoryEntity();
                mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;
                mDataList = relevanceRows;
                refreshEmpty();
                mAdapter.updateDataList(mDataList);
                mAdapter.setLoadMoreEnable(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        refreshButtonShow();
    }

    /**
     * Removes the row only if the position is still inside the list, posts the removal with the
     * flag false, and hands the adapter the list again with the current permissions.
     */
    @Override
    public void deleteRowSuccess(int position) {
        if (mDataList.size() > position) {

            String subRowId = mDataList.get(position).getRowId();

            mDataList.remove(position);

            MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, position, mRowId, subRowId, false));

            mAdapter.setDataList(mDataList, mHasPermission, mControl.allowCancelRelevance());
        }

        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();

    }

    /**
     * Only the first entry of selectedList is looked up, by indexOf, and removed; the posted event
     * carries the presenter's updateOriginalValue flag.
     */
    @Override
    public void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, boolean updateOriginalValue) {
        if (selectedList.size() > 0) {
            int index = mDataList.indexOf(selectedList.get(0));

            if (index != -1) {
                String subRowId = mDataList.get(index).getRowId();

                mDataList.remove(index);

                MDEventBus.getBus().post(new EventDeleteRelevanceRow(mControl, index, mRowId, subRowId, updateOriginalValue));

                mAdapter.updateDataList(mDataList);
            }
        }
        if (mDataList.isEmpty()) {
            refreshEmpty();
        }
        checkSingleShow();

        refreshButtonShow();
    }

    /**
     * Newly linked rows go to the top of the list and the addition is posted with its source
     * values; a pending auto-create request then reopens the add flow before the flags are
     * cleared.
     */
    @Override
    public void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> selectedList, ArrayList<String> sourceValue, boolean updateOriginValue) {
        if (mDataList == null) mDataList = new ArrayList<>();
        mDataList.addAll(0, selectedList);

        refreshEmpty();
        mAdapter.updateDataList(mDataList);

        checkSingleShow();

        MDEventBus.getBus().post(new EventNewAddRelevanceRow(mControl, selectedList, mRowId, sourceValue, updateOriginValue,mNeedUploadData));
        if (mIsAutoCreate) {
            mTvAddRecord.performClick();
        }
        mIsAutoCreate = false;
        mAutoCount = 0;
        refreshButtonShow();
    }

    private void checkSingleShow() {
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }

    /**
     * The search item shows only when rows come from the network; inside the detail activity its
     * icon follows that activity's edit mode.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_relevance_row, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search_row);
        menuItem.setVisible(mNeedLoadFromNet);
        if (getActivity() != null && getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
            if (((WorkSheetRecordDetailFragmentActivity) getActivity()).isEditMode()) {
                menuItem.setIcon(R.drawable.btn_search_white);
            } else {
                menuItem.setIcon(R.drawable.btn_search_gray);
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Search opens with the loaded sheet detail saved in WeakDataHolder under the key the create
     * screens use, along with the control, ids, permission and record type.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search_row) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mControl.mDataSource, mWorkSheetDetail);
            Bundler.workSheetRelevanceRowSearchActivity(mControl, mAppId, mWorkSheetId, mViewId, mRowId, mProjectId, WorkSheetRelevanceRowListFragment.class, mControl.mControlId, mHasPermission)
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId)
                    .mSheetRecordType(mSheetRecordType)
                    .start(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows unlinked on the search screen are removed here by id; the iterator keeps going after a
     * hit, so duplicate entries with the same id are all removed.
     */
    @Subscribe
    public void onEventSearchRlevanceDelete(EventSearchRlevanceDelete event) {
        if (event.check(WorkSheetRelevanceRowListFragment.class, mControl.mControlId)) {
            if (event.selectedList.size() > 0) {
                for (WorksheetRecordListEntity recordListEntity : event.selectedList) {
                    Iterator<WorksheetRecordListEntity> iterator = mDataList.iterator();
                    while (iterator.hasNext()) {
                        WorksheetRecordListEntity listEntity = iterator.next();
                        if (listEntity.mRowId.equals(recordListEntity.mRowId)) {
                            iterator.remove();
                            mAdapter.updateDataList(mDataList);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            if (mDataList.isEmpty()) {
                refreshEmpty();
            }
        }
    }

    /**
     * allRowCount replaces the total and changeCount is added to the visible count: a total of 6
     * with change +1 on 4 visible gives 5 visible and 1 hidden.
     */
    public void setAllCount(int allRowCount, int changeCount) {
        mAllCount = allRowCount;
        mTotalVisiableCount += changeCount;

        refreshHideCountShow();
    }

    /**
     * Outside buttons are stored only when both are given; onViewCreated uses them when
     * mNeedHideAddRecord is set.
     */
    public void setButtonShow(View outRlQrcode,View outTvAddRecord) {
        if (outRlQrcode != null && outTvAddRecord != null) {
            mOutTvAddRecord = (DrawableBoundsTextView) outTvAddRecord;
            mOutRlQrcode = (RelativeLayout) outRlQrcode;
        }
    }

    /**
     * Host tab fragment; while its current item is 0, refreshButtonShow leaves the buttons
     * unchanged.
     */
    private WorkSheetRecordDetailTabFragment mDetailTabFragment;
    public void setDetailTabFragmentContainerListener(WorkSheetRecordDetailTabFragment fragment){
        mDetailTabFragment = fragment;
    }

    /**
     * Needs mAdapter, so it must be called after setView built the adapter; it updates the
     * adapter's edit permission and recomputes the buttons.
     */
    public void setHasPermission(boolean hasPermission) {
        mHasPermission = hasPermission;
        mAdapter.setmHasPermissionEdit(hasPermission);
        refreshButtonShow();
    }

    private boolean mHasDeletePermission;

    /**
     * Passes the cancel permission to the adapter and, like setHasPermission, needs the adapter to
     * exist already.
     */
    public void setHasDeleteRelevancePermission(boolean hasDeleteRelevancePermission) {
        mHasDeletePermission = hasDeleteRelevancePermission;
        mAdapter.setmHasPermissionCancel(hasDeleteRelevancePermission);
    }
}
