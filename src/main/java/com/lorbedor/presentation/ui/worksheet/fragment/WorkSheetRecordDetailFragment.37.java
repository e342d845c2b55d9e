/*
 * A screen fragment for a worksheet record that handles both creating a new record and viewing or
 * editing an existing one. The presenter loads the row, button info and permissions, then calls
 * back into the view methods here. Back navigation routes through askGiveUpAddRow, askGiveUpUpdate
 * or askGiveUpUpdateSunRow. These decide whether to close at once, ask the user, save, or roll the
 * controls back to their pre-edit snapshot. Before any save, upload-in-progress and upload-error
 * checks walk the shared mControls list.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordDetailFragmentActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as a comment-deletion listener; the state fields below are
 * shared by the dialog callbacks, so the order of presenter callbacks decides what they see.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    String mWorkSheetId;
    String mRowId;
    String mAppId;
    WorkSheetView mWorkSheetView;
    boolean mIntoCommentActivity;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    WorksheetTemplateEntity mWorksheetTemplateEntity; // 创建记录必要信息
    WorkSheetDetail mWorkSheetDetail; // 工作表详情

    boolean mIsAddSunRelevance;//是否从子表记录详情添加进来的

    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    DrawableBoundsTextView mTvSaveDraft;

    /**
     * Kept by loadSummaryRole and read by loadRolePermissions, so it must arrive first or the
     * permission ids stay at their default 0.
     */
    private SummaryRole mSummaryRole;
    private int mEditPermissionId;
    private int mSharePermissionId;

    /**
     * True while an attachment upload started from this screen is running; mUploadingControlId
     * names the control doing it, and both are cleared when edits are discarded.
     */
    private boolean mIsUploading;
    private String mUploadingControlId;
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Passed unchanged to the presenter's getRowById call; defaults to 1.
     */
    int mGetType = 1;
    /**
     * When false, the continue and draft buttons keep whatever visibility they already had in add
     * mode.
     */
    boolean mNeedHandleCreateSetting = false;
    private boolean mIsFromDraft;
    private boolean mIsFirstIntoComment = true;
    /**
     * Shared by every instance; only used to serialise the expected default date ranges for
     * comparison with control values.
     */
    private static Gson mGson = new Gson();
    private boolean mIsBtnEditRow;
    private boolean mIsBtnAddRow;
    private RowDetailData mRowDetailData;
    /**
     * -1 means no control position is pending an adapter update; reset to -1 when edits are
     * discarded.
     */
    private int mUpdateControlPos = -1;
    /**
     * Snapshot of the controls before editing; the discard path restores it into mRowDetailData
     * and re-renders from it.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    private boolean mIsFromWorkFlow;
    /**
     * A random id per fragment instance, sent to the upload service as the row id so pause
     * requests address this screen's uploads.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * When non-null, discarding edits closes the screen instead of reverting to read mode.
     */
    public WorkSheetRowBtn mWorkSheetRowBtn;

    /**
     * Dereferences mWorkSheetDetail without a null check, so call it only after the sheet detail
     * has loaded.
     */
    private void handleSheetAdvanceSetting() {
        //检测高级设置中的文字
        if (mWorkSheetDetail.mWorkSheetDetailAdvanceSetting != null) {
            // Add mode applies custom title and button texts, each falling back to a built-in
            // string when the setting is empty.
            if (isAddRecord()) {
                // Records added from a sub-table row detail keep their existing title and buttons.
                if (!mIsAddSunRelevance) {
                    getActivity().setTitle(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle) ?
                            mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle : getString(R.string.add_record));
                    mTvCreateWorksheetRow.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub) ?
                            mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub : res().getString(R.string.commit));
                    mTvCreateWorksheetRowThenNext.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinue) ?
                            mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mContinue : res().getString(R.string.create_then));
                    // Continue-button and draft-button visibility follow the sheet settings only
                    // when this flag is set.
                    if (mNeedHandleCreateSetting) {
                        mTvCreateWorksheetRowThenNext.setVisibility(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.isOpenContinueBtn() ? View.VISIBLE : View.GONE);
                        mTvSaveDraft.setVisibility(mWorkSheetDetail.isOpenDrafts() ? View.VISIBLE : View.GONE);
                    }
                }
            } else if (mIsFromDraft) {
                // Same fallback rule as add mode: an empty custom create title becomes the default
                // "add record" string.
                String tempTitle = !TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle) ?
                        mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mCreateTitle : getString(R.string.add_record);
                getActivity().setTitle(tempTitle + res().getString(R.string.row_draft_title_tips));
                mTvSaveDraft.setVisibility(View.VISIBLE);
                mTvCreateWorksheetRow.setVisibility(View.VISIBLE);
                mTvCreateWorksheetRow.setText(!TextUtils.isEmpty(mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub) ?
                        mWorkSheetDetail.mWorkSheetDetailAdvanceSetting.mSub : res().getString(R.string.commit));

                //绑定草稿点击事件
                initClick();
            }
        }

    }

    /**
     * Sends an empty view id when no view is attached, and flags the request when the screen was
     * opened by an add-row or edit-row button.
     */
    private void getRowByID() {
        mPresenter.getRowById(mWorkSheetId, mRowId, mGetType, mAppId, mWorkSheetView == null ? "" : getWorkSheetViewId(), mIsFromWorkFlow, mWorkSheetView, mIsBtnAddRow || mIsBtnEditRow);
    }

    /**
     * Refreshes this screen's buttons through the presenter and then asks the tab child fragment,
     * if attached, to refresh its own.
     */
    @Override
    public void refreshButtonInfo() {
        mPresenter.getButtonInfo(mAppId, mWorkSheetId, getWorkSheetViewId(), mRowId);
        if (mWorkSheetRecordDetailTabFragment != null) {
            mWorkSheetRecordDetailTabFragment.refreshBtn();
        }
    }

    /**
     * Opens the comment screen only when entry into comments was requested and the first-time flag
     * is still set.
     */
    private void updateComment() {
        if (mIntoCommentActivity && mIsFirstIntoComment) {
            goToCommentActivity();
        }
    }

    /**
     * Only shown when hosted by WorkSheetRecordDetailFragmentActivity, whose sub-table control
     * name fills the title. Any other host gets no dialog and the screen stays open.
     */
    @Override
    public void askGiveUpUpdateSunRow() {
        try {
            if (getActivity() instanceof WorkSheetRecordDetailFragmentActivity) {
                new DialogBuilder(getActivity())
                        .title(getString(R.string.is_giveup_sunrow_field_data, ((WorkSheetRecordDetailFragmentActivity) getActivity()).getSunRelevanceControlName()))
                        .content(R.string.is_save_wk_field_data_tips)
                        .positiveText(R.string.give_up)
                        .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                        .negativeText(R.string.cancel)
                        .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Giving up closes the screen without saving the sub-row changes.
                                finishView();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            // Failures building the dialog are only printed, so back navigation then does nothing
            // visible.
            e.printStackTrace();
        }
    }

    /**
     * The title falls back to a generic record name when the sheet detail has not loaded.
     */
    @Override
    public void askGiveUpUpdate() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.is_save_wk_field_data, mWorkSheetDetail == null ? getString(R.string.work_sheet_row) : mWorkSheetDetail.mEntityname))
                .content(R.string.is_save_wk_field_data_tips)
                .positiveText(R.string.save)
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeText(R.string.give_up)
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Saving is blocked while any attachment is still uploading;
                        // checkFileUploading already showed a toast and scrolled to it.
                        if (checkFileUploading()) {
                            return;
                        }
                        // Failed uploads stop the save and show a dialog instead.
                        if (checkFileUploadError()) {
                            showFileUploadErrorDialog();
                            return;
                        }
                        //草稿的保存按钮处理
                        if (mIsFromDraft) {
                            // Drafts reuse the save-draft button's own click handler rather than a
                            // separate save path.
                            mTvSaveDraft.performClick();
                        } else {
                            // Both validations must pass before updateWorkSheetRow runs; a failure
                            // leaves the dialog's save silently unapplied.
                            if (checkMustInput() && checkRange()) {
                                updateWorkSheetRow();
                            }
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Discarding first pauses all uploads tied to this screen's mEventBusId,
                        // so no upload finishes into data being rolled back.
                        Bundler.workSheetAttachmentUploadService()
                                .mPauseAll(true)
                                .mControlId(mUploadingControlId)
                                .mRowId(mEventBusId)
                                .isReUpload(false)
                                .start(getActivity());
                        clearLastFocus();
                        // Without a row button, the record is reverted in place; with one, the
                        // screen just closes.
                        if (mWorkSheetRowBtn == null) {
                            mIsUploading = false;
                            mUploadingControlId = "";
                            // 还原为编辑前的控件数据
                            if (mRowDetailData != null) {
                                // Puts the pre-edit snapshot back as the row's controls; the same
                                // list instance is then rendered, so they stay shared.
                                mRowDetailData.receiveControls = tempControls;
                            }
                            mUpdateControlPos = -1;
                            try {
                                // Adapter update errors are only printed so the revert can still
                                // re-render.
                                setAdapterUpdatePosition();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Re-renders from the snapshot before leaving edit mode, so read mode
                            // shows the pre-edit values.
                            renderControls(tempControls, true);
                            changeToEditMode(false);
                            try {
                                // 更新关联列表
                                for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
                                    // Every control of type 34 has its related rows fetched again,
                                    // because the rolled-back edit may have changed them.
                                    if (worksheetTemplateControl.mType == 34) {
                                        mPresenter.getRowRelationRows(mWorkSheetId, mRowId, worksheetTemplateControl.mControlId, true,
                                                worksheetTemplateControl, false, null, mIsFromDraft);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            finishView();
                        }
                    }
                })
                .show();
    }

    /**
     * Returns true when a save must wait. When mIsUploading is set, it always returns true after a
     * toast and after opening the upload screen for the tracked control. Otherwise the first
     * control flagged uploading is found, toasted and scrolled to. For example, if the control at
     * index 3 is uploading, the list moves to 3 and true is returned. With no such control, it
     * returns false.
     */
    private boolean checkFileUploading() {
        if (this.mIsUploading) {
            Toastor.showToast(getActivity(), R.string.file_uploading_save_later);
            if (!TextUtils.isEmpty(mUploadingControlId)) {
                // getPositionByControlId yields 0 for an unknown id, so a stale control id scrolls
                // to the top.
                moveToPosition(getPositionByControlId(mUploadingControlId));
                intoAttachmentUploadActivity(getControlById(mUploadingControlId));
            }
        } else {
            int tempPos = -1;
            if (mControls != null && !mControls.isEmpty()) {
                for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
                    if (worksheetTemplateControl.uploading) {
                        tempPos = mControls.indexOf(worksheetTemplateControl);
                        // Type 42 controls get their own uploading message; all others share the
                        // generic one.
                        if (worksheetTemplateControl.mType == 42) {
                            Toastor.showToast(getActivity(), R.string.signature_uploading);
                        } else {
                            Toastor.showToast(getActivity(), R.string.file_uploading_save_later);
                        }
                        break;
                    }
                }
            }

            if (tempPos >= 0) {
                moveToPosition(tempPos);
                return true;
            }
        }
        return mIsUploading;
    }

    /**
     * True as soon as any control reports a failed upload; a null or empty control list counts as
     * no errors.
     */
    private boolean checkFileUploadError() {
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl worksheetTemplateControl : mControls) {
                // 判断是否有上传失败资源
                if (worksheetTemplateControl.hasUploadFileError) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first index whose control id matches, or 0 when none matches, which callers
     * cannot tell apart from a real first-position match.
     */
    private int getPositionByControlId(String uploadingControlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(uploadingControlId)) {
                return mControls.indexOf(control);
            }
        }
        return 0;
    }

    /**
     * Same search as getPositionByControlId but returns -1 on a miss, so callers can detect an
     * absent control.
     */
    private int getDatePositionByControlId(String uploadingControlId) {
        for (WorksheetTemplateControl control : mControls) {
            if (control.mControlId.equals(uploadingControlId)) {
                return mControls.indexOf(control);
            }
        }
        return -1;
    }

    /**
     * Decides whether the new record still holds only its defaults. If so, it closes without
     * asking; otherwise it asks before discarding. A null template counts as untouched. The first
     * control that differs from its expected default stops the scan.
     */
    @Override
    public void askGiveUpAddRow() {
        boolean isAllEmpty = true;
        if (mWorksheetTemplateEntity != null) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mType == 9
                        || control.mType == 10
                        || control.mType == 11) {
                    // For types 9, 10 and 11, a non-empty default other than "0" must equal the
                    // value. With no usable default, any non-empty value counts as a change.
                    if (!TextUtils.isEmpty(control.mDefault) && !TextUtils.equals(control.mDefault, "0")) {
                        if (!control.value.equals(control.mDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else {
                        if (!TextUtils.isEmpty(control.value)) {
                            isAllEmpty = false;
                            break;
                        }
                    }
                } else if (control.mType == 15
                        || control.mType == 16) {
                    // Date default mode 2 expects today's date and mode 3 expects tomorrow's; the
                    // value is parsed with full date-time precision.
                    if (control.mEnumDefault == 2) {
                        if (!DateUtil.isToday(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"))) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 3) {
                        if (!DateUtil.isTomorrow(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"))) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 4) {
                        if (!TextUtils.isEmpty(control.value)) {
                            Date valueDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss");
                            // 默认值可能只包含日期部分
                            String defaultFormat = control.mDefault.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
                            Date defaultDate = DateUtil.getDate(control.mDefault, defaultFormat);
                            // If either string fails to parse, the control is treated as
                            // unchanged.
                            if (valueDate != null && defaultDate != null && valueDate.getTime() != defaultDate.getTime()) {
                                isAllEmpty = false;
                                break;
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(control.value)) {
                            isAllEmpty = false;
                            break;
                        }
                    }
                } else if (control.mType == 17
                        || control.mType == 18) {
                    // For types 17 and 18, mode 1 treats any value as a change. The other modes
                    // rebuild the expected range as a JSON array of two date-time strings and
                    // compare the text exactly.
                    if (control.mEnumDefault == 1) {
                        if (!TextUtils.isEmpty(control.value)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 6) {
                        // Mode 6 first sets the day's bounds, then overwrites them to today
                        // 09:00:00 to 18:00:00; only the zeroed seconds and milliseconds survive.
                        Calendar calendarBegin = Calendar.getInstance();
                        Calendar calendarEnd = Calendar.getInstance();
                        List<String> range = new ArrayList<>();
                        calendarBegin.set(Calendar.HOUR_OF_DAY, 0);
                        calendarBegin.set(Calendar.MINUTE, 0);
                        calendarBegin.set(Calendar.SECOND, 0);
                        calendarBegin.set(Calendar.MILLISECOND, 0);

                        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
                        calendarEnd.set(Calendar.MINUTE, 59);
                        calendarEnd.set(Calendar.SECOND, 0);
                        calendarEnd.set(Calendar.MILLISECOND, 0);

                        //工作时间 当日9:00 - 18:00
                        calendarBegin.set(Calendar.HOUR_OF_DAY, 9);
                        calendarBegin.set(Calendar.MINUTE, 0);
                        calendarEnd.set(Calendar.HOUR_OF_DAY, 18);
                        calendarEnd.set(Calendar.MINUTE, 0);
                        String defaultStart = DateUtil.getStr(calendarBegin.getTime(), "yyyy-MM-dd HH:mm:ss");
                        String defaultEnd = DateUtil.getStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                        range.add(defaultStart);
                        range.add(defaultEnd);
                        String realDefault = mGson.toJson(range);
                        if (!control.value.equals(realDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 2) {
                        Calendar calendarBegin = Calendar.getInstance();
                        Calendar calendarEnd = Calendar.getInstance();
                        List<String> range = new ArrayList<>();
                        calendarBegin.set(Calendar.HOUR_OF_DAY, 0);
                        calendarBegin.set(Calendar.MINUTE, 0);
                        calendarBegin.set(Calendar.SECOND, 0);
                        calendarBegin.set(Calendar.MILLISECOND, 0);

                        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
                        calendarEnd.set(Calendar.MINUTE, 59);
                        calendarEnd.set(Calendar.SECOND, 0);
                        calendarEnd.set(Calendar.MILLISECOND, 0);


                        // Mode 2 spans the current Monday-to-Sunday week. DAY_OF_WEEK minus 1
                        // gives Monday 1 to Saturday 6, with Sunday's 0 remapped to 7. On a
                        // Wednesday, weekday is 3, so the start moves back 2 days to Monday
                        // 00:00:00 and the end moves forward 4 days to Sunday 23:59:00.
                        int weekday0 = calendarBegin.get(Calendar.DAY_OF_WEEK) - 1;
                        if (weekday0 == 0) {
                            weekday0 = 7;
                        }
                        // On a Sunday, weekday is 7, so the start moves back 6 days to Monday and
                        // the end stays on that Sunday.
                        calendarBegin.add(Calendar.DAY_OF_MONTH, -weekday0 + 1);
                        int weekday1 = calendarEnd.get(Calendar.DAY_OF_WEEK) - 1;
                        if (weekday1 == 0) {
                            weekday1 = 7;
                        }
                        calendarEnd.add(Calendar.DAY_OF_MONTH, -weekday1 + 7);
                        String defaultStart = DateUtil.getStr(calendarBegin.getTime(), "yyyy-MM-dd HH:mm:ss");
                        String defaultEnd = DateUtil.getStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                        range.add(defaultStart);
                        range.add(defaultEnd);
                        String realDefault = mGson.toJson(range);
                        if (!control.value.equals(realDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 3) {
                        Calendar calendarBegin = Calendar.getInstance();
                        Calendar calendarEnd = Calendar.getInstance();
                        List<String> range = new ArrayList<>();
                        calendarBegin.set(Calendar.HOUR_OF_DAY, 0);
                        calendarBegin.set(Calendar.MINUTE, 0);
                        calendarBegin.set(Calendar.SECOND, 0);
                        calendarBegin.set(Calendar.MILLISECOND, 0);

                        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
                        calendarEnd.set(Calendar.MINUTE, 59);
                        calendarEnd.set(Calendar.SECOND, 0);
                        calendarEnd.set(Calendar.MILLISECOND, 0);

                        // Mode 3 spans the previous seven days. If today is the 10th, the range
                        // runs from the 3rd at 00:00:00 to the 9th at 23:59:00.
                        calendarBegin.add(Calendar.DATE, -7);
                        calendarEnd.add(Calendar.DATE, -1);
                        String defaultStart = DateUtil.getStr(calendarBegin.getTime(), "yyyy-MM-dd HH:mm:ss");
                        String defaultEnd = DateUtil.getStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                        range.add(defaultStart);
                        range.add(defaultEnd);
                        String realDefault = mGson.toJson(range);
                        if (!control.value.equals(realDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 4) {
                        Calendar calendarBegin = Calendar.getInstance();
                        Calendar calendarEnd = Calendar.getInstance();
                        List<String> range = new ArrayList<>();
                        calendarBegin.set(Calendar.HOUR_OF_DAY, 0);
                        calendarBegin.set(Calendar.MINUTE, 0);
                        calendarBegin.set(Calendar.SECOND, 0);
                        calendarBegin.set(Calendar.MILLISECOND, 0);

                        calendarEnd.set(Calendar.HOUR_OF_DAY, 23);
                        calendarEnd.set(Calendar.MINUTE, 59);
                        calendarEnd.set(Calendar.SECOND, 0);
                        calendarEnd.set(Calendar.MILLISECOND, 0);

                        // Mode 4 spans the current month, from the 1st at 00:00:00 to its last day
                        // at 23:59:00; in a 30-day month that is the 30th.
                        calendarBegin.set(Calendar.DAY_OF_MONTH, 1);
                        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                        String defaultStart = DateUtil.getStr(calendarBegin.getTime(), "yyyy-MM-dd HH:mm:ss");
                        String defaultEnd = DateUtil.getStr(calendarEnd.getTime(), "yyyy-MM-dd HH:mm:ss");
                        range.add(defaultStart);
                        range.add(defaultEnd);
                        String realDefault = mGson.toJson(range);
                        if (!control.value.equals(realDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    } else if (control.mEnumDefault == 5) {
                        // Mode 5 compares against the stored default string as is; other mode
                        // values never mark the control as changed.
                        String realDefault = control.mDefault;
                        if (!control.value.equals(realDefault)) {
                            isAllEmpty = false;
                            break;
                        }
                    }
                } else {
                    // Every other control type counts as changed whenever its value is non-empty.
                    if (!TextUtils.isEmpty(control.value)) {
                        isAllEmpty = false;
                        break;
                    }
                }
            }
        }

        if (isAllEmpty) {
            finishView();
        } else {
            new DialogBuilder(getActivity())
                    .title(getString(R.string.ask_give_up_add_row, mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : getString(R.string.work_sheet_row)))
                    .positiveText(R.string.give_up)
                    .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                    .negativeText(R.string.cancel)
                    .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Giving up finishes the host activity directly, unlike the unchanged
                            // case, which goes through finishView.
                            getActivity().finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void loadSummaryRole(SummaryRole rolePermissions) {
        this.mSummaryRole = rolePermissions;
    }

    /**
     * For permission types 303 and 302, records the sub-permission ids that appear in the granted
     * list as the share and edit ids. If several match, the last one in iteration order wins. With
     * no stored role, nothing changes.
     */
    @Override
    public void loadRolePermissions(ArrayList<Integer> permissions) {
        if (this.mSummaryRole != null) {
            Iterator typeIterator = this.mSummaryRole.permissionTypes.iterator();

            while (typeIterator.hasNext()) {
                PermissionType permissionType = (PermissionType) typeIterator.next();
                Iterator permissionIterator = permissionType.subPermissions.iterator();

                while (permissionIterator.hasNext()) {
                    SubPermission permission = (SubPermission) permissionIterator.next();
                    if (permissionType.typeId == 303 && permissions.contains(permission.permissionId)) {
                        this.mSharePermissionId = permission.permissionId;
                    }

                    if (permissionType.typeId == 302 && permissions.contains(permission.permissionId)) {
                        this.mEditPermissionId = permission.permissionId;
                    }
                }
            }
        }

    }

    @Override
    public void deletesSuccess(String rowId) {
        MDEventBus.getBus().post(new EventDeleteRow(rowId, getWorkSheetViewId()));
        finishView();
    }
}
