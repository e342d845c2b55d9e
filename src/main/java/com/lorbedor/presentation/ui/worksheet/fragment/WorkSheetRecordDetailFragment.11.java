/*
 * Connects the controls of a worksheet record detail form to their actions. It handles sub-row
 * navigation and editing, pull-to-refresh, quick-input and camera launchers, sign flipping for
 * numbers, and moving up and down between input controls. It also handles confirm, draft, create
 * and create-then-next buttons, the comment count, relevance lists and signature re-upload. Most
 * handlers share mControls and mUpdateControlPos: a handler saves the control being edited, moves
 * the position, then refreshes the adapter and the bottom input bar. The views, mAdapter and
 * mRecyclerViewCreate must already be assigned before initClick subscribes to them, or these calls
 * fail.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.UUID;
import rx.functions.Action1;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2
        implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Text field whose keyboard is hidden when input is confirmed, along with the keyboard of
     * mUpdateEditView.
     */
    EditText mEtReplace;
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerViewCreate;
    DrawableBoundsTextView mTvSaveDraft;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    ImageView mIvCopyBoard;
    TextView mTvConfirmInput;
    TextView mTvNegativeNumber;
    LinearLayout mLlRelevanceMore;
    LinearLayout mLlOneRelevance;
    LinearLayout mLlTwoRelevance;
    LinearLayout mLlThreeRelevance;
    LinearLayout mLlFourRelevance;
    LinearLayout mLlFiveRelevance;

    RelativeLayout mRlInputUp;
    RelativeLayout mRlInputDown;
    RelativeLayout mRlCommentNum;
    ImageView mIvNextRow;
    ImageView mIvLastRow;

    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvOcr;
    /**
     * Passed on, together with mWorkId, to every relevance row list screen opened from this form.
     */
    String mInstanceId;
    String mWorkId;
    /**
     * When true, the relevance buttons always pass allowEdit as false, and pull-to-refresh is
     * allowed even for a row that is not being edited.
     */
    private boolean mIsFromBin;

    /**
     * One of the two flags, with mIsFromBin, that let pull-to-refresh reload the row; without
     * either, refresh stops at once.
     */
    private boolean mIsEditRow;
    /**
     * Controls of the form, indexed by mUpdateControlPos and by the control positions the adapter
     * reports.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Source of the row-level allowEdit flag; in the sub-row click handler a null value counts as
     * editable.
     */
    private RowDetailData mRowDetailData;
    /**
     * The control at mUpdateControlPos; handlers assign it before opening, editing or deleting
     * sub-rows so those calls act on the right control.
     */
    private WorksheetTemplateControl mControl;
    /**
     * Edit view that loses focus and has its keyboard hidden when input is confirmed.
     */
    private EditText mUpdateEditView;
    String mAppId;
    String mWorkSheetId;
    String mRowId;

    private boolean mIsFromDraft;
    WorkSheetDetail mWorkSheetDetail;

    /**
     * While true, pull-to-refresh never reloads the row, so in-progress edits are not replaced.
     */
    private boolean mIsEditMode;

    /**
     * Set to true by the confirm button; initClick never sets it back to false.
     */
    private boolean mIsConfirmInputClick;

    /**
     * Set to true by the up button, as mIsDownClick is by the down button; initClick never clears
     * either.
     */
    private boolean mIsUpClick;
    private boolean mIsDownClick;

    /**
     * Blocks repeat presses of create-then-next once a sub-row has been created that way;
     * initClick never resets it.
     */
    private boolean mCreateThen;
    /**
     * Makes both create buttons take the sub-row path, with its uniqueness check, instead of
     * createWorkSheetRow.
     */
    boolean mIsAddSunRelevance;
    /**
     * Chooses between createWorkSheetSunRow, which uploads, and createSunRelevanceRowNoUpload for
     * sub-rows.
     */
    boolean mNeedUploadSunRelevance;
    /**
     * Handed to the relevance list only by the fifth relevance button; the other buttons hand over
     * mShowRelevanceControls.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * Stored under the "mRelevanceFiledControls" key by relevance buttons one to five, but not by
     * the "more" button.
     */
    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;
    /**
     * Set back to true before each pull-to-refresh reload.
     */
    private boolean isFirstHandleRelevanceControl = true;
    /**
     * Index into mControls of the control being edited; -1 means none, and the confirm button
     * resets it to -1.
     */
    private int mUpdateControlPos = -1;

    /**
     * Random per-instance tag passed, together with this fragment's class, to the quick-input and
     * camera screens.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private WorkSheetRecordDetailControlAdapter mAdapter;

    /**
     * Registers every click and callback handler once; the handlers read and change the shared
     * fields above, so the order in which the user triggers them decides the state each one sees.
     */
    private void initClick() {

        // Do not recycle views of view type 17
        mRecyclerViewCreate.getRecycledViewPool().setMaxRecycledViews(17, 0);

        // The next-row and last-row buttons make the same call and differ only in the view passed,
        // which lets the callee tell them apart.
        RxViewUtil.clicks(mIvNextRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                createSunRelevanceRowNoUpload(false, false, mIvNextRow, false);
            }
        });

        RxViewUtil.clicks(mIvLastRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                createSunRelevanceRowNoUpload(false, false, mIvLastRow, false);
            }
        });

        // Reloads only when the row is not in edit mode and is either an existing row or a binned
        // one; otherwise the indicator is switched off at once.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!mIsEditMode && (mIsEditRow || mIsFromBin)) {
                    isFirstHandleRelevanceControl = true;
                    refreshRowDetail();
                } else {
                    mRefreshLayout.postRefreshing(false);
                }
            }
        });
        mAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int mControlPos, int mSunRowPosition, SunRowData sunRowData) {
                // Editing starts from the row's allowEdit, or true when there is no row data, and
                // a true result from either permission check turns it off.
                boolean allowEdit = mRowDetailData != null ? mRowDetailData.allowEdit : true;
                if (checkHasEditPermission(mControlPos)) {
                    allowEdit = false;
                }
                if (checkControlNoEditPermission(mControls.get(mControlPos), false)) {
                    allowEdit = false;
                }
                // Points the shared position and control at the tapped sub-row's parent control
                // before it opens.
                mUpdateControlPos = mControlPos;
                mControl = mControls.get(mUpdateControlPos);
                // A local detail that hides the field, built only to wrap the sub-row's own
                // controls as a template for the sub-row screen.
                WorkSheetDetail mWorkSheetDetail = new WorkSheetDetail();
                mWorkSheetDetail.template = new WorksheetTemplateEntity();
                mWorkSheetDetail.template.mControls = sunRowData.mControls;
                // Existing or default sub-rows follow the control's sub-row edit setting; new
                // non-default rows are always editable. The final flag is ANDed with allowEdit, so
                // a new row under a read-only record stays read-only.
                boolean isSunRowEdit = !sunRowData.isNewAdd || sunRowData.isDefaultSunRow ? mControl.isSunRowEdit() : true;
                allowAddSunRelevance(mControls.get(mControlPos), mWorkSheetDetail, mSunRowPosition, allowEdit && isSunRowEdit, sunRowData.mRowId, sunRowData);
            }

            @Override
            public void onItemLongClickIntoDetail(final int mControlPos, final int mSunRowPosition, SunRowData sunRowData) {
                // Because && binds before ||, this reads as (new and not default) or control
                // allows delete; a newly added non-default row can therefore be deleted even when
                // the control forbids deletion.
                if (!sunRowData.isDefaultSunRow && sunRowData.isNewAdd || mControls.get(mControlPos).isSunRowCanDeelte()) {
                    new DialogBuilder(getActivity())
                            .title(R.string.delete_sun_row_title)
                            .positiveText(R.string.delete)
                            .positiveColor(res().getColor(R.color.blue_lorbedor))
                            .negativeColor(res().getColor(R.color.blue_lorbedor))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    // Sets the shared position and control first, because
                                    // deleteSunRows works on mControl.
                                    mUpdateControlPos = mControlPos;
                                    mControl = mControls.get(mUpdateControlPos);
                                    deleteSunRows(mSunRowPosition);
                                }
                            }).show();
                }
            }

            @Override
            public void onSunRowControlClick(int mControlPos, int mSunRowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {
                // When mType is 30, the source control's type decides the action; for example
                // mType 30 with source type 5 opens the mail composer.
                int type = control.mType == 30 ? control.mSourceControlType : control.mType;
                if (type == 3 || type == 4) {
                    // Types 3 and 4 open the phone bottom sheet for the tapped control.
                    showPhoneBottomSheet(control);
                } else if (type == 5) {
                    AppOpenUtil.sendMail(getActivity(), new String[]{control.value}, "");
                } else if (type == 36) {
                    try {
                        String rowId = sunRowData.mRowId;
                        // Flips the value: empty or "0" becomes "1", and any other value, such as
                        // "1" or "x", becomes "0". Any exception is printed and ignored.
                        if (TextUtils.isEmpty(control.value) || "0".equals(control.value)) {
                            control.value = "1";
                        } else {
                            control.value = "0";
                        }
                        ArrayList<WorksheetTemplateControl> mControls = sunRowData.mControls;
                        ArrayList<Integer> mUpdateControlPos = new ArrayList<>();
                        mUpdateControlPos.add(sunRowData.mControls.indexOf(control));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 40) {
                    // An empty value does nothing; otherwise the JSON is parsed and its y then x,
                    // title and address open the address detail screen.
                    if (!TextUtils.isEmpty(control.value)) {
                        WorkSheetLocation workSheetLocation = new Gson().fromJson(control.value, WorkSheetLocation.class);
                        Bundler.addressDetailinfoActivity(workSheetLocation.y, workSheetLocation.x, workSheetLocation.title, workSheetLocation.address)
                                .start(getActivity());
                    }
                }
            }
        });

        // Each quick-input button passes its own type code with this class and mEventBusId, so
        // every launcher carries the same tag.
        RxViewUtil.clicks(mIvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(1,
                        WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(2,
                        WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });
        RxViewUtil.clicks(mIvCopyBoard).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(4,
                        WorkSheetRecordDetailFragment.class, mEventBusId, getActivity());
            }
        });
        // The OCR button opens the camera screen with the same class and tag.
        RxViewUtil.clicks(mIvOcr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler
                        .camera2RecordActivity(0, 1, WorkSheetRecordDetailFragment.class, mEventBusId,
                                4)
                        .start(getActivity());
            }
        });
        // Picks how to flip the sign from the control's range. When min is 0 or above, the
        // positive handler runs; when max is 0 or below, the negative handler runs; anything else
        // uses the no-range handler. For example min "-5" and max "10" gives no-range, and min "0"
        // with max "0" gives positive because min is tested first. A bad number or a position of
        // -1 throws, and the catch prints it.
        RxViewUtil.clicks(mTvNegativeNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    final WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
                    if (control.needCheckRange()) {
                        if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                            double min = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                            double max = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                            if (min >= 0) {
                                tvNegativeNumberPostiveClick(control);
                            } else if (max <= 0) {
                                tvNegativeNumberNegativeClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)) {
                            double min = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                            if (min >= 0) {
                                tvNegativeNumberPostiveClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                            double max = Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                            if (max <= 0) {
                                tvNegativeNumberNegativeClick(control);
                            } else {
                                tvNegativeClickNoRange(control);
                            }
                        } else {
                            tvNegativeClickNoRange(control);
                        }
                    } else {
                        tvNegativeClickNoRange(control);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Saves and reports the current control before moving, so the value typed there is kept.
        // It then moves to the previous input control and refreshes the adapter and bottom bar; a
        // negative position ends the handler.
        RxViewUtil.clicks(mRlInputUp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsUpClick = true;
                addUpdateControl(mUpdateControlPos);
                if (mUpdateControlPos > -1) {
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                }
                int currentPos = getUpInputTextControlPosition();
                if (currentPos < 0 || currentPos > mControls.size()) return;
                mAdapter.setUpdateControlPosition(currentPos);
                mUpdateControlPos = currentPos;
                refreshBottomInputBarShow(currentPos);
                // A number control shown as a progress bar skips setAdapterUpdatePosition; every
                // other control gets it.
                if (mControls.get(mUpdateControlPos).getType() == 6
                        && mControls.get(mUpdateControlPos).isNumberProgressShow()) {
                } else {
                    setAdapterUpdatePosition();
                }
            }
        });
        // Same steps as the up button, but moves to the next input control.
        RxViewUtil.clicks(mRlInputDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsDownClick = true;
                addUpdateControl(mUpdateControlPos);
                if (mUpdateControlPos > -1) {
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                }
                int currentPos = getDownInputTextControlPosition();
                if (currentPos < 0 || currentPos > mControls.size()) return;
                mAdapter.setUpdateControlPosition(currentPos);
                mUpdateControlPos = currentPos;
                refreshBottomInputBarShow(currentPos);
                if (mControls.get(mUpdateControlPos).getType() == 6
                        && mControls.get(mUpdateControlPos).isNumberProgressShow()) {
                } else {
                    setAdapterUpdatePosition();
                }
            }
        });
        // Saves the edited control, clears the position to -1 so no control is highlighted, and
        // redraws the list. Any exception while hiding keyboards is printed, and the remaining
        // steps are skipped.
        RxViewUtil.clicks(mTvConfirmInput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addUpdateControl(mUpdateControlPos);
                mUpdateControlPos = -1;
                mIsConfirmInputClick = true;
                mAdapter.setUpdateControlPosition(mUpdateControlPos);
                try {
                    mAdapter.notifyDataSetChanged();
                    KeyBoardUtils.hideKeyboard(mUpdateEditView);
                    mUpdateEditView.clearFocus();
                    KeyBoardUtils.hideKeyboard(mEtReplace);
                    setAdapterUpdatePosition();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Saving a draft skips the required-field and range checks that the create buttons run.
        RxViewUtil.clicks(mTvSaveDraft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                createWorkSheetRow(false,
                        mTvSaveDraft, mIsFromDraft);
            }
        });
        // Requires required fields and ranges to pass. A sub-row must also pass the uniqueness
        // check, then is either uploaded or kept locally; a main row goes through
        // createWorkSheetRow.
        RxViewUtil.clicks(mTvCreateWorksheetRow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkMustInput() && checkRange()) {
                    if (mIsAddSunRelevance) {
                        if (checkSunRowIsUnique()) {
                            if (mNeedUploadSunRelevance) {
                                createWorkSheetSunRow(false, false);
                            } else {
                                createSunRelevanceRowNoUpload(false, true, null, false);
                            }
                        }
                    } else {
                        createWorkSheetRow(false,
                                mTvCreateWorksheetRow, mIsFromDraft);
                    }
                }
            }
        });
        // The mCreateThen guard stops repeated presses only on the sub-row path, because only that
        // path sets it; the main-row path passes false like the plain create button.
        RxViewUtil.clicks(mTvCreateWorksheetRowThenNext).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCreateThen) {
                    return;
                }
                if (checkMustInput() && checkRange()) {
                    if (mIsAddSunRelevance) {
                        if (checkSunRowIsUnique()) {
                            if (mNeedUploadSunRelevance) {
                                createWorkSheetSunRow(true, false);
                            } else {
                                createSunRelevanceRowNoUpload(true, true, null, false);
                            }
                            mCreateThen = true;
                        }
                    } else {
                        createWorkSheetRow(false,
                                mTvCreateWorksheetRowThenNext, mIsFromDraft);
                    }
                }
            }
        });
        // Opens the comment screen for this record.
        RxViewUtil.clicks(mRlCommentNum).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goToCommentActivity();
            }
        });

        // Hands the shown relevance controls and the current row detail to the list screen through
        // WeakDataHolder before starting it. The row key is "ROW_DETAIL_KEY" plus the row id, or
        // the bare key when there is no id, and index 4 and mAppId are passed.
        RxViewUtil.clicks(mLlRelevanceMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 4, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Relevance buttons one to five pass indexes 0 to 4; this one uses mAppId, while buttons
        // two to five use mWorkSheetDetail.appId.
        RxViewUtil.clicks(mLlOneRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 0, mAppId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Same as the first button but with index 1 and the app id from mWorkSheetDetail.
        RxViewUtil.clicks(mLlTwoRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 1, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Same handover with index 2.
        RxViewUtil.clicks(mLlThreeRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 2, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Same handover with index 3.
        RxViewUtil.clicks(mLlFourRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mShowRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 3, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Unlike the others, stores mRelevanceControls rather than mShowRelevanceControls under
        // "mRelevanceControls", with index 4.
        RxViewUtil.clicks(mLlFiveRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean allowEdit = mIsFromBin ? false : mRowDetailData.allowEdit;
                WeakDataHolder.getInstance().saveData("mRelevanceControls", mRelevanceControls);
                WeakDataHolder.getInstance().saveData("mRelevanceFiledControls", mMultiRelevacenFiledControls);
                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), getRowDetailDataDymanic());
                Bundler.workSheetRelevanceRowListActivity(mWorkSheetId, mRowId, new ArrayList<>(), allowEdit, getProjectId(), 4, mWorkSheetDetail.appId, getWorkSheetViewId())
                        .mInstanceId(mInstanceId).mWorkId(mWorkId)
                        .start(getActivity());
            }
        });
        // Tags the upload with the id of the control at the reported position, so the re-uploaded
        // signature is linked to that control.
        mAdapter.onSignatureReUploadListener(new WorkSheetRecordDetailControlAdapter.SignatureReUploadListener() {
            @Override
            public void onReUpload(int pos, AttachmentUploadInfo uploadInfo) {
                uploadInfo.controlId = mControls.get(pos).mControlId;
                doSignatureUpload(uploadInfo);
            }
        });
    }

}
