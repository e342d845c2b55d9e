/*
 * Shows one worksheet record and turns its "more" menu and custom buttons into actions. Rows in
 * the bin get a restore or remove sheet; other rows hand their loaded data to a button-list
 * activity through WeakDataHolder. Button clicks and share requests come back as event-bus events
 * and are matched by mEventBusId and row id. Buttons are then sent by clickType, writeObject and
 * writeType to presenter requests or WorkSheetControlUtils helpers. mControl and mUpdateControlPos
 * are set before relevance requests so later presenter callbacks can find the control being
 * changed.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowShare;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.PixelShot;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Root view that is captured as a bitmap when a record is shared without a cover image.
     */
    RelativeLayout mRlRoot;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    String mAppId;

    String mRowId;

    /**
     * Takes the place of mRowId in data-holder keys and in the launched activity whenever
     * mIsAddSunRelevance is true.
     */
    String mSunRowId;

    String mSunRowTitle;

    String mProjectId;

    String mWorkSheetId;

    WorkSheetDetail mWorkSheetDetail;

    private AppDetailData mAppDetailData;

    boolean mHasEditSunRowPermission;

    boolean mIsAddSunRelevance;

    WorkSheetView mWorkSheetView;

    /**
     * Starts at 1 and is passed unchanged to every presenter and WorkSheetControlUtils call that
     * takes a get type.
     */
    int mGetType = 1;

    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Starts empty so the size check in the writeType 2 lookup works before anything fills it; it
     * is searched only when getControlById finds nothing.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();

    private String mTitleStr;

    /**
     * Holds the sid of the relevance row most recently opened through renderRelevanceRowAndEdit.
     */
    private String mUpdateRelevanceRowId;

    private boolean mIsFromWorkFlow;

    private boolean mIsFromBin;

    private boolean hasDeletePermission;

    /**
     * mControl and mUpdateControlPos are always set together just before a relevance detail
     * request; the position stays -1 until the first such request.
     */
    private WorksheetTemplateControl mControl;

    private int mUpdateControlPos = -1;

    private WorksheetTemplateControl mTitleControl;

    private RowDetailData mRowDetailData;

    /**
     * Random per-instance id given to the launched button-list activity; incoming events are
     * checked against it and this class, so a second open record screen ignores them.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();

    /**
     * Always added to the control list used for writeType 1 edits, along with the visible
     * controls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();

    /**
     * Row, view and detail of a long-pressed row; an event whose row id matches mLongClickRowId is
     * handled as a non-current row.
     */
    private String mLongClickRowId;

    private WorkSheetView mLongClickWorkSheetView;

    private WorkSheetDetail mLongClickWorkSheetDetail;

    @Override
    public void showMoreActionDialog() {
        // Bin rows: without hasDeletePermission the sheet shows only the entity name and has no
        // entries.
        if (mIsFromBin) {
            BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
            if (mRowDetailData != null) {
                builder.title(mRowDetailData.entityName);
            }
            if (hasDeletePermission) {
                builder.sheet(R.string.restore, R.string.restore);
                builder.sheet(R.string.remove_completely, R.string.remove_completely);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int itemId = menuItem.getItemId();
                    switch (itemId) {
                        case R.string.restore:
                            // Restore opens a second sheet, and the boolean passed to restoreRow
                            // is false for the row alone and true for the row with its relevance.
                            new BottomSheet.Builder(getActivity())
                                    .sheet(R.string.restore_row, R.string.restore_row)
                                    .sheet(R.string.restore_row_and_relevance, R.string.restore_row_and_relevance)
                                    .listener(new MenuItem.OnMenuItemClickListener() {
                                        @Override
                                        public boolean onMenuItemClick(MenuItem menuItem) {
                                            switch (menuItem.getItemId()) {
                                                case R.string.restore_row:
                                                    mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId(), false);
                                                    break;
                                                case R.string.restore_row_and_relevance:
                                                    mPresenter.restoreRow(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId(), true);
                                                    break;
                                            }
                                            return false;
                                        }
                                    }).show();
                            break;
                        case R.string.remove_completely:
                            showRemoveCompletelyDailog();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // Nothing opens until mRowDetailData is loaded.
            if (mRowDetailData != null) {
                if (mIsAddSunRelevance) {
                    // When adding a sun relevance, delete rights are replaced with the sun-row
                    // edit permission before the data is handed on.
                    mRowDetailData.allowDelete = mHasEditSunRowPermission;
                }
                if (null != mWorkSheetDetail) {
                    // Data is stored in WeakDataHolder under keys built from the same row id
                    // handed to the activity below, and the activity is launched with
                    // noNeedLoadData(true). The app detail uses the same "WorkSheetDataId" prefix,
                    // keyed by mAppId.
                    WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mWorkSheetId, mWorkSheetDetail);
                    WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mAppId, mAppDetailData);
                    WeakDataHolder.getInstance().saveData("RowDetailDataId" + (mIsAddSunRelevance ? mSunRowId : mRowId), mRowDetailData);
                    WeakDataHolder.getInstance().saveData("RowBtnsDataId" + (mIsAddSunRelevance ? mSunRowId : mRowId), mWorkSheetRowBtns);
                }
                // Resets the long-click controls entry for this row to null, so an earlier long
                // press does not leave controls under this key.
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mRowId, null);
                String title;
                // Title choice: in sun-relevance mode it is mTitleControl, or the first entry of
                // mControls (which must then be non-empty), formatted by WorkSheetControlUtils.
                // Otherwise it is mSunRowTitle when non-empty, else mTitleStr.
                if (mIsAddSunRelevance) {
                    if (mTitleControl != null) {
                        title = WorkSheetControlUtils.formatControlTitleValue(mTitleControl, getActivity());
                    } else {
                        title = WorkSheetControlUtils.formatControlTitleValue(mControls.get(0), getActivity());
                    }
                } else {
                    if (!TextUtils.isEmpty(mSunRowTitle)) {
                        title = mSunRowTitle;
                    } else {
                        title = mTitleStr;
                    }
                }
                // isEmptySunWorkSheet is true only when the worksheet detail is loaded and its
                // type equals 2.
                Bundler.workSheetBtnListActivity(mAppId, mWorkSheetId, mWorkSheetView
                        , mIsAddSunRelevance ? mSunRowId : mRowId
                        , title
                        , WorkSheetRecordDetailFragment.class, mEventBusId, true).enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom)
                        .noNeedLoadData(true)
                        .mAllowEditRow(mRowDetailData.allowEdit)
                        .mProjectId(getProjectId())
                        .isFromBin(mIsFromBin)
                        .mHidePiliang(true)
                        .isEmptySunWorkSheet(mWorkSheetDetail != null && mWorkSheetDetail.type == 2)
                        .mHasEditSunRowPermission(mHasEditSunRowPermission)
                        .start(getActivity());
            }
        }
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick eventWorkSheetBtnClick) {
        // The current row is matched first and handled as the current row. Otherwise the event's
        // row data is compared with the long-pressed row and handled as a non-current row.
        // Anything else is ignored.
        if (eventWorkSheetBtnClick.check(mEventBusId, getClass())) {
            if (mRowDetailData != null && mRowDetailData.rowId.equals(eventWorkSheetBtnClick.mRowId)) {
                handleCustomBtnClick(eventWorkSheetBtnClick.mBtn);
            } else if (eventWorkSheetBtnClick.mRowDetailData != null
                    && !TextUtils.isEmpty(mLongClickRowId)
                    && mLongClickRowId.equals(eventWorkSheetBtnClick.mRowDetailData.rowId)) {
                handleCustomBtnClick(eventWorkSheetBtnClick.mBtn, eventWorkSheetBtnClick.mRowDetailData, false);
            }
        }
    }

    @Subscribe
    public void onEventWortSheetRowShare(EventWorkSheetRowShare eventWorkSheetRowShare) {
        // Only a share event for the row shown here triggers publicShare.
        if (eventWorkSheetRowShare.check(mEventBusId, getClass())) {
            if (mRowDetailData != null && mRowDetailData.rowId.equals(eventWorkSheetRowShare.mRowId)) {
                publicShare();
            }
        }
    }

    /**
     * Uses the cover image URL when the row's view names a coverCid. Any exception while resolving
     * it leaves the URL empty, which falls through to a screenshot of mRlRoot.
     */
    private void shareRow(boolean isInnerOrPublic) {
        String imageUrl = "";
        try {
            if (mRowDetailData != null && mRowDetailData.mWorkSheetView != null
                    && !TextUtils.isEmpty(mRowDetailData.mWorkSheetView.coverCid)) {
                imageUrl = WorkSheetControlUtils.getCoverImageUrlByControlId(mRowDetailData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // No cover image: share a screenshot of the record view instead
            mRlRoot.setDrawingCacheBackgroundColor(res().getColor(R.color.bg_gray));
            // The capture finishes in a callback, so mRowDetailData is checked again there before
            // the share screen starts with the saved file name as the image.
            AppUtil.saveViewToBimapCallBack(mRlRoot, getActivity(), new PixelShot.PixelShotListener() {
                @Override
                public void onPixelShotSuccess(String fileName) {
                    if (mRowDetailData != null) {
                        // shareRange == 2 is passed as the boolean argument; the share screen
                        // always gets the current mRowId and view id, whatever the image source.
                        Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId
                                , mRowDetailData.shareRange == 2, "", "", "").mRowId(mRowId).mWorksheetName(mTitleStr).mAppId(mAppId).mViewId(getWorkSheetViewId())
                                .mSelectionId(mRowDetailData.groupId).enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom)
                                .mImageUrl(fileName)
                                .isInnerOrPublic(isInnerOrPublic)
                                .start(getActivity());
                    }
                }

                @Override
                public void onPixelShotFailed() {

                }
            });
        } else {
            if (mRowDetailData != null) {
                Bundler.worksheetShareActivity(WorkSheetRecordDetailFragment.class, null, mWorkSheetId
                        , mRowDetailData.shareRange == 2, "", "", "").mRowId(mRowId).mWorksheetName(mTitleStr).mAppId(mAppId).mViewId(getWorkSheetViewId())
                        .mSelectionId(mRowDetailData.groupId).enterAnimRes(R.anim.window_enter_from_bottom).exitAnimRes(R.anim.window_exit_to_bottom)
                        .mImageUrl(imageUrl)
                        .isInnerOrPublic(isInnerOrPublic)
                        .start(getActivity());
            }
        }
    }

    /**
     * Shortcut for buttons on the row shown here: uses mRowDetailData with isCurrentRow true.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn btn) {
        handleCustomBtnClick(btn, mRowDetailData, true);
    }

    /**
     * clickType 1 runs the workflow at once, clickType 2 asks in a confirm dialog first, and
     * clickType 3 writes fields. Any other clickType, or a null button, does nothing.
     */
    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final RowDetailData rowDetailData, boolean isCurrentRow) {
        if (btn == null) return;
        if (btn.clickType == 1) {
            doWorkFlowBtn(btn, rowDetailData);
        } else if (btn.clickType == 2) {
            new DialogBuilder(getActivity())
                    .title(btn.confirmMsg)
                    .positiveText(btn.sureName)
                    .negativeText(btn.cancelName)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            doWorkFlowBtn(btn, rowDetailData);
                        }
                    }).show();
        } else if (btn.clickType == 3) {
            if (btn.writeObject == 1) {
                if (btn.writeType == 1) {
                    // The current row takes its controls from mControls, and another row from its
                    // receiveControls; rule-hidden controls are added in both cases.
                    ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                    if (isCurrentRow && mControls != null) {
                        controls.addAll(mControls);
                    } else if (rowDetailData != null && rowDetailData.receiveControls != null) {
                        controls.addAll(rowDetailData.receiveControls);
                    }
                    if (mRuleHideControls != null) {
                        controls.addAll(mRuleHideControls);
                    }
                    if (isCurrentRow) {
                        WorkSheetControlUtils.editCurrentRowFiled(btn, controls, mWorkSheetDetail, mAppId, mWorkSheetId, mRowId, mGetType, mWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), getRowDetailData(), null);
                    } else if (rowDetailData != null) {
                        // A long-pressed row uses its own view if it has one, else
                        // mLongClickWorkSheetView, and passes mRowId as the owning record id.
                        WorkSheetControlUtils.editRowRelevanceCurrentRowFiled(btn, rowDetailData.receiveControls, mLongClickWorkSheetDetail, mAppId, rowDetailData.worksheetId, rowDetailData.rowId, mGetType, rowDetailData.mWorkSheetView != null ? rowDetailData.mWorkSheetView : mLongClickWorkSheetView, WorkSheetRecordDetailFragment.class, getActivity(), rowDetailData, mRowId);
                    }
                } else if (btn.writeType == 2) {
                    // Adding a relation stops here when isExpire() reports true.
                    if (isExpire()) {
                        return;
                    }
                    if (isCurrentRow) {
                        WorksheetTemplateControl worksheetTemplateControl = getControlById(btn.addRelationControl);
                        if (worksheetTemplateControl == null) {
                            if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
                                // The loop does not break, so when ids repeat in
                                // mRelevanceControls the last match wins.
                                for (WorksheetTemplateControl worksheetTemplateControl1 : mRelevanceControls) {
                                    if (worksheetTemplateControl1.mControlId.equals(btn.addRelationControl)) {
                                        worksheetTemplateControl = worksheetTemplateControl1;
                                    }
                                }
                            }
                        }
                        // When the control cannot be found locally, the presenter loads the row
                        // detail with the final flag true. A found control is handled directly.
                        if (worksheetTemplateControl == null) {
                            mPresenter.getBtnRelevanceEditCurrentRowDetail(mWorkSheetId, mRowId, mGetType, mAppId, "", mIsFromWorkFlow, null, btn, true);
                        } else {
                            startHnaldeCurrentRelevanceBtnEdit(btn, worksheetTemplateControl);
                        }
                    } else {
                        // For a non-current row, a control missing from receiveControls arrives as
                        // null and shows the hidden-or-deleted dialog.
                        startHnaldeCurrentRelevanceBtnEdit(btn, WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl));
                    }
                }
            } else if (btn.writeObject == 2) {
                // The current row always goes through the presenter, with the final flag false,
                // rather than looking up the relation control locally.
                if (isCurrentRow) {
                    mPresenter.getBtnRelevanceEditCurrentRowDetail(mWorkSheetId, mRowId, mGetType, mAppId, "", mIsFromWorkFlow, null, btn, false);
                    getControlById(btn.relationControl);
                } else {
                    startHnaldeRelevanceBtnEdit(btn, WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl));
                }
            }
        }
    }

    @Override
    public void startHnaldeCurrentRelevanceBtnEdit(WorkSheetRowBtn btn, WorksheetTemplateControl worksheetTemplateControl) {
        if (worksheetTemplateControl != null) {
            if (worksheetTemplateControl.mEnumDefault == 1) {
                if (TextUtils.isEmpty(worksheetTemplateControl.value) || "[]".equals(worksheetTemplateControl.value) || "[{}]".equals(worksheetTemplateControl.value)) {
                    getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, btn);
                } else {
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                            .content(getString(R.string.control_has_already_relevance, worksheetTemplateControl.mControlName)).show();
                }
            } else {
                getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, btn);
            }
        } else {
            showFiledHideOrDeleted(btn);
        }
    }

    @Override
    public void startHnaldeRelevanceBtnEdit(WorkSheetRowBtn btn, WorksheetTemplateControl worksheetTemplateControl) {
        if (worksheetTemplateControl != null) {
            if (TextUtils.isEmpty(worksheetTemplateControl.value) || "[]".equals(worksheetTemplateControl.value) || "[{}]".equals(worksheetTemplateControl.value)) {
                new DialogBuilder(getActivity())
                        .showNegativeButton(false)
                        .showPositiveButton(true)
                        .titleColor(res().getColor(R.color.red))
                        .title(getString(R.string.cannot_excute_btn_name, btn.name))
                        .content(getString(R.string.btn_control_has_no_relevance_tips, worksheetTemplateControl.mControlName)).show();
            } else {
                if (btn.writeType == 1) {
                    String relevanceJson = worksheetTemplateControl.value;
                    ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                    try {
                        // Only the first parsed row is used. A parse failure is logged and the
                        // click ends with no message to the user.
                        workSheetRelevanceRowDatas = new Gson().fromJson(relevanceJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                            WorkSheetRelevanceRowData firstRow = workSheetRelevanceRowDatas.get(0);
                            mPresenter.getRelevanceRowAndEdit(worksheetTemplateControl, firstRow, btn, mGetType);

                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                } else if (btn.writeType == 2) {
                    // writeType 2 again stops when isExpire() is true, before any parsing.
                    if (isExpire()) return;
                    String relevanceJson = worksheetTemplateControl.value;
                    ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                    try {
                        workSheetRelevanceRowDatas = new Gson().fromJson(relevanceJson, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (workSheetRelevanceRowDatas != null && !workSheetRelevanceRowDatas.isEmpty()) {
                            WorkSheetRelevanceRowData firstRow = workSheetRelevanceRowDatas.get(0);
                            // The target control and its position are recorded before the request,
                            // in the same way as getRelevanceWorkSheetDetailInfo, for use when the
                            // result returns.
                            mControl = worksheetTemplateControl;
                            mUpdateControlPos = getPositionByControlId(worksheetTemplateControl.mControlId);
                            mPresenter.getRelevanceMultipleWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, btn, firstRow);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            }
        } else {
            showFiledHideOrDeleted(btn);
        }
    }

    /**
     * Red-titled error dialog naming the button, with only the positive action shown.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn btn) {
        mUpdateRelevanceRowId = workSheetRelevanceRowData.sid;
        WorksheetRecordListEntity recordListEntity = new WorksheetRecordListEntity();
        recordListEntity.mRowId = mRowId;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, worksheetTemplateControl, workSheetRelevanceRowData, btn, mGetType, mWorkSheetView, recordListEntity, getActivity(), WorkSheetRecordDetailFragment.class);
    }

    /**
     * Stores the control and its list position, then asks the presenter for the detail of the
     * control's mDataSource, passing true and null.
     */
    private void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn btn) {
        mControl = worksheetTemplateControl;
        mUpdateControlPos = getPositionByControlId(worksheetTemplateControl.mControlId);
        mPresenter.getRelevanceWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, worksheetTemplateControl, btn, true, null);
    }
}
