/*
 * Shows the action panel for one worksheet row: a two-column grid of row buttons, a list of
 * relation fields that hold values, and bottom entries for share, log, delete, copy, batch and
 * print/export. Its inputs come from Bundler-managed @State fields and from WeakDataHolder entries
 * keyed by a constant prefix plus an id. When noNeedLoadData is set, initData reads the row,
 * worksheet and app details and the buttons from that holder. Otherwise the presenter loads them
 * and answers through the IWorkSheetBtnListView callbacks. Most actions either post an MDEventBus
 * event for the screen underneath or start another activity through Bundler, then close with
 * finishView. Visibility of the bottom entries is set by several refresh methods that write the
 * same views, so their call order decides what is shown.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetBtnRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkSheetBtnListActivity extends BaseActivityV2 implements IWorkSheetBtnListView {

    /**
     * Key prefixes for WeakDataHolder. Each is joined with an id, e.g. RowDetailDataId + mRowId,
     * so several rows can be cached side by side.
     */
    public static final String RowDetailDataId = "RowDetailDataId";
    public static final String WorkSheetDataId = "WorkSheetDataId";
    public static final String AppDataId = "AppDataId";
    public static final String RowBtnsDataId = "RowBtnsDataId";
    public static String LongClickControls = "LongClickControls";
    /**
     * The subset of mAllRelevanceRowControls whose value is non-empty. This is the list the
     * relevance adapter displays, and it is filled in place so the adapter keeps seeing the same
     * instance.
     */
    ArrayList<WorksheetTemplateControl> mRelevanceRowControls = new ArrayList<>();
    /**
     * Every visible relation control of a qualifying type, whether it has a value or not. It is
     * handed to the relation-list screen, with an index taken from this list.
     */
    ArrayList<WorksheetTemplateControl> mAllRelevanceRowControls = new ArrayList<>();
    View mFileShareEmpty;
    TextView mTvRowName;
    RecyclerView mRecyclerView;
    LinearLayout mLlShare;
    LinearLayout mLlLog;
    LinearLayout mLlDelete;
    LinearLayout mLlBottomAction;
    LinearLayout mLlContainer;
    ProgressBar mProgressBar2;
    View mTopEmpty;
    LinearLayout mLlShareContainer;
    RecyclerView mRecyclerViewRelevance;
    View mIvDivider;
    View mIvDivider2;
    LinearLayout mLlPiLiang;
    LinearLayout mLlPrintOutput;
    LinearLayout mLlCopy;
    @State
    String mEventBusId;
    @State
    String mAppId;
    @State
    String mWorkSheetId;
    @State
    String mRowId;
    @State
    String mRowName;
    @State
    boolean isFromBin;
    @State
    boolean isFromRowDetail;//是否从详情进入菜单页面的
    @State
    boolean noNeedLoadData;
    @State
    boolean isMoreEntityClick;//是否是更多菜单按钮弹出的
    @State
    boolean isEmptySunWorkSheet;//是否是空的子表字段点击弹出的

    //空子表字段是否有编辑权限
    @State
    boolean mHasEditSunRowPermission;
    @State
    WorkSheetView mWorkSheetView;
    @State
    ArrayList<WorksheetTemplateControl> mAllControls;
    @Inject
    IWorkSheetBtnListPresenter mPresenter;
    @State
    Class mClass;
    @State
    boolean mAllowEditRow;
    @State
    String mProjectId;
    @State
    boolean mHidePiliang;
    /**
     * Only read by the delete dialog, where true adds the long-press tip as the dialog content.
     */
    boolean mIsLongClick;
    private WorkSheetBtnListAdapter mAdapter;
    private WorkSheetBtnRelevanceListAdapter mRelevanceAdapter;
    /**
     * The same list instance backs mAdapter and is sent in the batch event. renderRowBtns
     * therefore appends to it instead of replacing it.
     */
    private ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    private RowDetailData mRowDetailData;
    private WorkSheetDetail mWorkSheetDetail;
    private AppDetailData mAppDetailData;
    /**
     * Passed as the second argument when the copied row's detail screen is opened in
     * copyRowSuccess.
     */
    private int mGetType = 1;
    /**
     * Row controls from the last renderRowDetailData. A shallow copy of it is cached for the
     * relation-list screen.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Resolved once in setView and used for every presenter call, event and share launch that
     * needs a view id.
     */
    private String mViewId;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter before Bundler.inject restores the @State fields. bindPresenter
        // returns mPresenter, so it is null until this has run.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_btn_list_dialog;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait on every API level except 26, where the requested
        // orientation is left unchanged.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Fills the view fields through WorkSheetBtnListActivity$$ViewBinder. Code that touches
        // mTvRowName, mRecyclerView and the other view fields needs this to have run.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        try {
            // A control list cached under LongClickControls + mRowId replaces the one passed in
            // state. If the cast fails, the exception is caught and the passed list is kept.
            Object data = WeakDataHolder.getInstance().getData(LongClickControls + mRowId);
            if (data != null) mAllControls = (ArrayList<WorksheetTemplateControl>) data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to an empty id when no view was supplied, so later calls get "" rather than a
        // null view id from this field.
        mViewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mTvRowName.setText(mRowName);
        // Later switch handling in refreshSwitchShow can make share visible again when the
        // worksheet has row sharing open.
        if (isEmptySunWorkSheet) {
            mLlShare.setVisibility(View.GONE);
        }
        // Two-column grid with 8dp spacing applied through ItemDecorationAlbumColumns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), 2));
        mAdapter = new WorkSheetBtnListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Fills the relevance lists before the adapter wraps mRelevanceRowControls. Later refills
        // in renderRowDetailData only need notifyDataSetChanged because the instance stays the
        // same.
        handleRelevanceControls();
        mRecyclerViewRelevance.setLayoutManager(new LinearLayoutManager(this));
        mRelevanceAdapter = new WorkSheetBtnRelevanceListAdapter(mRelevanceRowControls);
        mRecyclerViewRelevance.setAdapter(mRelevanceAdapter);
        // Must run after both adapters exist, since it sets item-click listeners on them.
        initClick();
        // initData also hides the batch entry whenever row detail data is present, whatever this
        // flag says.
        if (mHidePiliang) mLlPiLiang.setVisibility(View.GONE);
    }

    private void handleRelevanceControls() {
        // If mAllControls is null the loop throws, the catch swallows it and both lists are left
        // empty. A failure part-way leaves them partly filled.
        try {
            // Cleared in place rather than reassigned, because the relevance adapter and the click
            // handler hold these exact instances.
            if (mAllRelevanceRowControls != null && mAllRelevanceRowControls.size() > 0)
                mAllRelevanceRowControls.clear();
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0)
                mRelevanceRowControls.clear();
            for (WorksheetTemplateControl control : mAllControls) {
                // Controls that the current view lists as hidden are skipped before any permission
                // parsing.
                if (mWorkSheetView != null && mWorkSheetView.mHideControlIds != null && !mWorkSheetView.mHideControlIds.isEmpty()
                        && mWorkSheetView.mHideControlIds.contains(control.mControlId)) continue;
                // Computes filedPermissionView for mode 2. Controls not viewable under it never
                // reach either list.
                control.parseFiledPermission(2);
                if (!control.filedPermissionView) continue;
                // && binds tighter than ||, so this reads (type 29 with mEnumDefault 2) or type
                // 34. A type 29 control with another mEnumDefault is ignored.
                if (control.mType == 29 && control.mEnumDefault == 2 || control.mType == 34) {
                    if (control.mType == 34) {
                        mAllRelevanceRowControls.add(control);
                        // Values "", "[]" and "0" count as empty. For example, a type 34 control
                        // with value "[]" goes only into the full list, while one with value "2"
                        // goes into both.
                        if (!TextUtils.isEmpty(control.value)
                                && !"[]".equals(control.value)
                                && !"0".equals(control.value)) {
                            mRelevanceRowControls.add(control);
                        }
                    } else {
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            String showtype = control.mWorkSheetRowAdvanceSetting.showtype;
                            // Type 29 controls whose showtype is "3" or "1" are only marked
                            // mRelevanceLoaded and stay out of both lists. Any other showtype, or
                            // no advance setting, is listed like type 34.
                            if ("3".equals(showtype)) {
                                control.mRelevanceLoaded = true;
                            } else if ("1".equals(showtype)) {
                                control.mRelevanceLoaded = true;
                            } else {
                                mAllRelevanceRowControls.add(control);
                                if (!TextUtils.isEmpty(control.value)
                                        && !"[]".equals(control.value)
                                        && !"0".equals(control.value)) {
                                    mRelevanceRowControls.add(control);
                                }
                            }
                        } else {
                            mAllRelevanceRowControls.add(control);
                            if (!TextUtils.isEmpty(control.value)
                                    && !"[]".equals(control.value)
                                    && !"0".equals(control.value)) {
                                mRelevanceRowControls.add(control);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderCompany(Company company) {
        // With no company, the print screen opens directly. With a company, the version check runs
        // only under the OemTypeEnumBiz.isLorbeDor() check, and license versionType 2 or 3 is
        // needed. Any other versionType shows an upgrade tip instead.
        if (company == null) {
            Bundler.selectRowPrintExportModelActivity(mAppId, mWorkSheetId, mWorkSheetView, mRowId, mRowName, mClass, mEventBusId, mProjectId).start(this);
        } else {
            // A company without mLicenseVersion skips the tip and opens the print screen as well.
            if (OemTypeEnumBiz.isLorbeDor()
                    && company.mLicenseVersion != null
                    && company.mLicenseVersion.versionType != 2
                    && company.mLicenseVersion.versionType != 3) {
                new DialogBuilder(this)
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .positiveText(R.string.i_see)
                        .content(R.string.print_need_update_company_tips)
                        .show();
            } else {
                Bundler.selectRowPrintExportModelActivity(mAppId, mWorkSheetId, mWorkSheetView, mRowId, mRowName, mClass, mEventBusId, mProjectId).start(this);
            }
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mLlPrintOutput)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With an empty mProjectId the click does nothing. Otherwise the
                        // presenter's answer comes back through renderCompany.
                        if (!TextUtils.isEmpty(mProjectId)) {
                            mPresenter.getCurrentCompany(mProjectId);
                        }
                    }
                });

        RxViewUtil.clicks(mLlPiLiang)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This uses the null-safe mViewId rather than reading mWorkSheetView.viewId
                        // directly.
                        MDEventBus.getBus().post(new EventBtnBatchActionClick(mViewId, mDataList));
                        // The panel closes right after posting, leaving the batch handling to
                        // whichever subscriber receives the event.
                        finishView();
                    }
                });
        // Taps on the empty areas around the panel close it without any other action.
        RxViewUtil.clicks(mFileShareEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
        RxViewUtil.clicks(mTopEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finishView();
                    }
                });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDataList directly, since the grid adapter displays that
                // list. The current row detail goes along in the event.
                MDEventBus.getBus().post(new EventWorkSheetBtnClick(mRowId, mDataList.get(position), mClass, mEventBusId, mRowDetailData));
                finishView();
            }
        });
        mRelevanceAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The full relation list and a row-detail copy are placed in WeakDataHolder before
                // launch so the next screen can read them. This click leaves the panel open.
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mAllRelevanceRowControls);
                // The row key falls back to the bare prefix when mRowId is empty.
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(
                        mWorkSheetId, mRowId, new ArrayList<>(), mAllowEditRow, mProjectId, mAllRelevanceRowControls.indexOf(mRelevanceRowControls.get(position)), mAppId, mViewId)
                        .start(WorkSheetBtnListActivity.this);

            }
        });
        RxViewUtil.clicks(mLlShare)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without storage permission it asks first. On grant, performClick re-runs
                        // this same handler, which now takes the granted branch. On denial it
                        // shows a message and the panel stays open.
                        if (!getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new SimpleSubscriber<Boolean>() {
                                        @Override
                                        public void onNext(Boolean granted) {
                                            if (granted) {
                                                mLlShare.performClick();
                                            } else {
                                                showMsg(R.string.please_grant_permission);
                                            }
                                        }
                                    });
                        } else {
                            // When opened from row detail, that screen handles the share through
                            // the event. Otherwise the share card is built here.
                            if (isFromRowDetail) {
                                MDEventBus.getBus().post(new EventWorkSheetRowShare(mRowId, mClass, mEventBusId));
                                finishView();
                            } else {
                                shareRow();
                            }
                        }
                    }
                });
        RxViewUtil.clicks(mLlLog)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the row log and closes the panel straight away.
                        Bundler.workSheetRowLogActivity(mWorkSheetId, mRowId).start(WorkSheetBtnListActivity.this);
                        finishView();
                    }
                });
        RxViewUtil.clicks(mLlDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The dialog content is empty unless the panel was opened by a long press.
                        String s = "";
                        if (mIsLongClick) {
                            s = res().getString(R.string.longclikc_delete_row_tips);
                        }
                        new DialogBuilder(WorkSheetBtnListActivity.this)
                                .title(R.string.delete_row_title)
                                .content(s)
                                .positiveColor(res().getColor(R.color.red))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The dialog only confirms. The delete result comes back
                                        // through deletesSuccess, which notifies and closes.
                                        mPresenter.deleteRow(mWorkSheetId, mRowId, mViewId, mAppId);
                                    }
                                })
                                .show();
                    }
                });
        RxViewUtil.clicks(mLlCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(WorkSheetBtnListActivity.this)
                        .positiveText(R.string.copy)
                        .title(R.string.ask_copy_row)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The copy result comes back through copyRowSuccess.
                                mPresenter.copyRow(mWorkSheetId, mRowId);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void copyRowSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Assumes the presenter returns at least one copied record, since element 0 is read in
        // both branches. From row detail it also opens the new copy's detail screen before
        // posting.
        if (isFromRowDetail) {
            WorksheetRecordListEntity row = worksheetRecordListEntities.get(0);
            Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2)
                    .mRowId(row.mRowId)
                    .mSourceId(mWorkSheetId)
                    .isFromHistoryList(true)
                    .mClass(WorkSheetRecordHistoryListActivity.class)
                    .mAppId(mAppId)
                    .mWorkSheetView(mWorkSheetView)
                    .start(WorkSheetBtnListActivity.this);
        }
        // The event is posted whether or not the detail screen was opened, and carries the source
        // row id together with the first copied record.
        MDEventBus.getBus().post(new EventCopyRowsSuccess(mWorkSheetId, mRowId, worksheetRecordListEntities.get(0), workSheetRecordHistoryEntity));
        util().toastor().showToast(R.string.copy_success);
        finishView();
    }

    private RowDetailData getRowDetailDataDymanic() {
        // ArrayList.clone is shallow: the receiving screen gets its own list object, but the
        // controls inside are the same objects as in mControls.
        RowDetailData rowDetailData = new RowDetailData();
        if (mControls != null) {
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
        } else {
            rowDetailData.receiveControls = new ArrayList<>();
        }
        return rowDetailData;
    }

    /**
     * Has two paths. With a cover image URL, the share screen opens with that URL at once. Without
     * one, a card is drawn into mLlShareContainer, the app icon is loaded, and the container is
     * captured to a file that is then shared. finishView at the end runs in both paths without
     * waiting for the icon load or capture callbacks.
     */
    private void shareRow() {
        String coverUrl = "";
        try {
            // A lookup error while resolving the cover is caught and treated as no cover, which
            // sends the flow to the drawn card.
            if (mRowDetailData != null && mRowDetailData.mWorkSheetView != null && !TextUtils.isEmpty(mRowDetailData.mWorkSheetView.coverCid)) {
                coverUrl = WorkSheetControlUtils.getCoverImageUrlByControlId(mRowDetailData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(coverUrl)) {
            if (mRowDetailData != null) {
                // With attachToRoot true, inflate returns mLlShareContainer itself, so the
                // findViewById calls below search the whole container.
                View view = LayoutInflater.from(this).inflate(R.layout.layout_no_cover_detail_row_share, mLlShareContainer, true);
                LinearLayout llBg = (LinearLayout) view.findViewById(R.id.ll_bg);
                ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
                TextView tvWorksheetName = (TextView) view.findViewById(R.id.tv_worksheet_name);
                // This path needs mWorkSheetDetail and mAppDetailData to be loaded. iconColor must
                // be a string that Color.parseColor accepts, such as "#RRGGBB".
                tvWorksheetName.setText(mWorkSheetDetail.mName);
                ImageUtil.changeDrawableColor(llBg.getBackground(), Color.parseColor(mAppDetailData.iconColor));
                ImageLoader.displayImageWithGlide(this, mAppDetailData.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        ivIcon.setImageBitmap(bitmap);
                        // The capture is posted so it runs after the container has laid out the
                        // card with the loaded icon.
                        mLlShareContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                // The captured bitmap gets a white background, and the resulting
                                // file path becomes the image passed to the share screen.
                                AppUtil.saveViewToBimapCallBack(mLlShareContainer, WorkSheetBtnListActivity.this, "#ffffff", new PixelShot.PixelShotListener() {
                                    @Override
                                    public void onPixelShotSuccess(String outPutFile) {
                                        String workSheetId = mWorkSheetId;
                                        // Only shareRange 2 is passed on as public. Every other
                                        // value shares as non-public.
                                        boolean isPublic = mRowDetailData.shareRange == 2;
                                        Bundler.worksheetShareActivity(
                                                WorkSheetRecordDetailFragment.class,
                                                null,
                                                workSheetId,
                                                isPublic,
                                                "",
                                                "",
                                                "")
                                                .mRowId(mRowId)
                                                .mWorksheetName(mRowName)
                                                .mAppId(mAppId)
                                                .mViewId(mViewId)
                                                .mSelectionId(mRowDetailData.groupId)
                                                .enterAnimRes(R.anim.window_enter_from_bottom)
                                                .exitAnimRes(R.anim.window_exit_to_bottom)
                                                .mImageUrl(outPutFile)
                                                .start(WorkSheetBtnListActivity.this);
                                    }

                                    @Override
                                    public void onPixelShotFailed() {

                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

        } else if (mRowDetailData != null) {
            String workSheetId = mWorkSheetId;
            // Same launch as in the capture callback, except the image is the cover URL instead of
            // a captured file.
            boolean isPublic = mRowDetailData.shareRange == 2;
            Bundler.worksheetShareActivity(
                    WorkSheetRecordDetailFragment.class,
                    null,
                    workSheetId,
                    isPublic,
                    "",
                    "",
                    "")
                    .mRowId(mRowId)
                    .mWorksheetName(mRowName)
                    .mAppId(mAppId)
                    .mViewId(mViewId)
                    .mSelectionId(mRowDetailData.groupId)
                    .enterAnimRes(R.anim.window_enter_from_bottom)
                    .exitAnimRes(R.anim.window_exit_to_bottom)
                    .mImageUrl(coverUrl)
                    .start(WorkSheetBtnListActivity.this);
        }
        // With no cover and no row detail data, nothing is shared and the panel just closes.
        finishView();
    }

    @Override
    public void deletesSuccess(String rowIds) {
        // Passes the presenter's row ids on unchanged to subscribers, then closes.
        MDEventBus.getBus().post(new EventDeleteRow(rowIds));
        finishView();
    }

    @Override
    protected void initData() {
        // The cache path uses entries stored by the opening screen. Otherwise the presenter loads
        // everything and answers through the render callbacks.
        if (noNeedLoadData) {
            try {
                // Runs before the cached buttons and row data are applied, so its divider checks
                // see the lists as they are at this moment.
                hideRefresh();
                try {
                    mWorkSheetDetail = (WorkSheetDetail) WeakDataHolder.getInstance().getData(WorkSheetDataId + mWorkSheetId);
                    mAppDetailData = (AppDetailData) WeakDataHolder.getInstance().getData(WorkSheetDataId + mAppId);
                    mRowDetailData = (RowDetailData) WeakDataHolder.getInstance().getData(RowDetailDataId + mRowId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Buttons are cached as an ArrayList under RowBtnsDataId + mRowId. When that entry
                // is missing, the grid keeps its initial state.
                Object obj = WeakDataHolder.getInstance().getData(RowBtnsDataId + mRowId);
                if (obj != null) {
                    ArrayList<WorkSheetRowBtn> rowBtns = (ArrayList<WorkSheetRowBtn>) obj;
                    renderRowBtns(rowBtns);
                }
                if (mRowDetailData != null) {
                    mLlPiLiang.setVisibility(View.GONE);
                    renderRowDetailData(mRowDetailData);
                }
                // Order matters: refreshBottomShow sets delete and log, then refreshSwitchShow may
                // change share and log, and refreshCopyShow decides copy last.
                refreshBottomShow();
                refreshSwitchShow();
                refreshCopyShow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mPresenter.getButtonInfo(mAppId, mWorkSheetId, mViewId, mRowId, isMoreEntityClick);
        }
    }

    private void refreshCopyShow() {
        // Only acts when there is a row id and the worksheet allows adding. Otherwise the copy
        // entry keeps whatever visibility it already had.
        if (!TextUtils.isEmpty(mRowId) && mWorkSheetDetail != null && mWorkSheetDetail.allowAdd) {
            mLlCopy.setVisibility(View.VISIBLE);
            if (mWorkSheetDetail != null) {
                // The final state comes from the per-view copy switch. For example, allowAdd true
                // with copy off for mViewId leaves the entry GONE.
                if (WorkSheetControlUtils.isRowCopyOpen(mWorkSheetDetail, mViewId)) {
                    mLlCopy.setVisibility(View.VISIBLE);
                } else {
                    mLlCopy.setVisibility(View.GONE);
                }
            }
        }
    }

    private void refreshSwitchShow() {
        // With no switches, share and log keep their earlier visibility. parseSwitch must run
        // before the isRow* checks read the parsed switches.
        if (mWorkSheetDetail != null && !mWorkSheetDetail.isSwitchEmpty()) {
            mWorkSheetDetail.parseSwitch();
            if (WorkSheetControlUtils.isRowShareOpen(mWorkSheetDetail, mViewId)) {
                mLlShare.setVisibility(View.VISIBLE);
            } else {
                mLlShare.setVisibility(View.GONE);
            }
            if (WorkSheetControlUtils.isRowLogOpen(mWorkSheetDetail, mViewId)) {
                mLlLog.setVisibility(View.VISIBLE);
            } else {
                mLlLog.setVisibility(View.GONE);
            }
            // This last line decides the log entry, so it ends hidden whatever the log switch
            // check set.
            mLlLog.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
        // Stores the loaded details that shareRow and the refresh methods read, then recomputes
        // share, log and copy. Delete and the bar as a whole are left to refreshBottomShow.
        mWorkSheetDetail = workSheetDetail;
        mAppDetailData = appDetailData;
        refreshSwitchShow();
        refreshCopyShow();
    }

    @Override
    public void refreshBottomShow() {
        mLlBottomAction.setVisibility(View.VISIBLE);
        mLlLog.setVisibility(!isFromBin ? View.VISIBLE : View.GONE);
        // Delete follows the row's allowDelete, and stays hidden while no row detail has been
        // loaded.
        mLlDelete.setVisibility(mRowDetailData != null && mRowDetailData.allowDelete ? View.VISIBLE : View.GONE);
        if (isEmptySunWorkSheet) {
            // For an empty sub-table entry, edit permission replaces allowDelete. For example,
            // allowDelete true with mHasEditSunRowPermission false gives GONE.
            mLlDelete.setVisibility(mHasEditSunRowPermission ? View.VISIBLE : View.GONE);
        }
        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
        if (isMoreEntityClick) {
            // Opened from the more-menu button, the whole bottom bar is hidden, whatever the
            // individual entries are set to.
            mLlBottomAction.setVisibility(View.GONE);
        }
        // As the last write, this leaves the log entry hidden regardless of isFromBin and
        // isFromRowDetail above.
        mLlLog.setVisibility(View.GONE);
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns) {
        // Rows opened from detail show the buttons the detail loaded; a tap is handed back to it
        // (EventWorkSheetBtnClick). The list grows by appending, so calling this twice duplicates
        // the buttons.
        if (rowBtns != null) {
            mDataList.addAll(rowBtns);
            mAdapter.notifyDataSetChanged();
            // The grid is only ever made visible here, and only for a non-empty batch. An empty
            // batch leaves it as it was.
            if (rowBtns.size() > 0) mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderRowDetailData(RowDetailData rowDetailData) {
        // Expects non-null data. The project id and edit permission taken here are what the print
        // action and the relation-list launch read later.
        mRowDetailData = rowDetailData;
        mAllowEditRow = rowDetailData.allowEdit;
        mProjectId = rowDetailData.mProjectId;
        mControls = rowDetailData.receiveControls;
        // mAllControls now refers to the same list as mControls, so the relevance filter runs on
        // this row's controls.
        mAllControls = mControls;
        handleRelevanceControls();
        mRelevanceAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        mProgressBar2.setVisibility(View.GONE);
        // The relation list is hidden when the panel was opened from row detail or the bin.
        // Otherwise the dividers are only ever switched on here, never off.
        if (isFromRowDetail || isFromBin) {
            mRecyclerViewRelevance.setVisibility(View.GONE);
        } else {
            mRecyclerViewRelevance.setVisibility(View.VISIBLE);
            if (mDataList != null && mDataList.size() > 0) {
                mIvDivider.setVisibility(View.VISIBLE);
            }
            if (mRelevanceRowControls != null && mRelevanceRowControls.size() > 0) {
                mIvDivider2.setVisibility(View.VISIBLE);
            }
        }

        if (isFromRowDetail) {
            mLlLog.setVisibility(View.VISIBLE);
        } else {
            mLlLog.setVisibility(View.GONE);
        }
        // As in refreshBottomShow, this final write leaves the log entry hidden.
        mLlLog.setVisibility(View.GONE);
    }

    private void doWorkFlowBtn(WorkSheetRowBtn btn) {
        ArrayList<String> rowIds = new ArrayList<>();
        rowIds.add(mRowId);
        btn.disable = true;
        mPresenter.startProcess(mWorkSheetId, rowIds, btn);
    }

    private WorksheetTemplateControl getControlById(String controlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    private boolean isExpire() {
        if (mAppDetailData != null)
            return mAppDetailData.isExpire();
        else return false;
    }

    @Override
    public void onBackPressed() {
        WeakDataHolder.getInstance().saveData(RowBtnsDataId, "");
        super.onBackPressed();
    }

    @Override
    public void startProcessResult(Boolean result, WorkSheetRowBtn mBtn) {

    }

    private void handleCustomBtnClick(final WorkSheetRowBtn btn) {
    }
}
