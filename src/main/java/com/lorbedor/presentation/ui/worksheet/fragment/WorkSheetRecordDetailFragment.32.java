/*
 * Shows one worksheet record for viewing and editing, and hands all network work (save, delete,
 * restore, full removal, starting a workflow, fetching related worksheets) to the injected
 * presenter. A save first commits the field being typed in, then passes checks for required
 * fields, ranges and file uploads, and only then calls updateRow with the full control list and
 * the changed controls. Relevance (type 29) controls link this row to rows of other worksheets.
 * renderMultipleRelevanceWorkSheetDetail stores a target row id and control, then asks the
 * presenter for details, and the answer comes back through renderRelevanceWorkSheetDetail.
 * getControlById searches several control lists in a fixed order and, for system field ids, builds
 * a control from the row's metadata.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Works as the view half of a presenter pair: the presenter calls back into the overridden view
 * methods, such as restoreRowSuccess or renderRelevanceWorkSheetDetail, once a request finishes.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One shared instance parses relevance values and serializes accounts for every fragment
     * instance.
     */
    private static Gson mGson = new Gson();

    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    WorkSheetView mWorkSheetView;
    WorkSheetDetail mWorkSheetDetail;
    private RowDetailData mRowDetailData;
    private EditText mUpdateEditView;
    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();
    /**
     * -1 means no edited control is pending; updateWorkSheetRowByWorkFlow passes this position to
     * addUpdateControl when it commits the open editor.
     */
    private int mUpdateControlPos = -1;
    public WorkSheetRowBtn mWorkSheetRowBtn;
    /**
     * Holds the positions in mControls of the changed multi-row relevance controls; it is cleared
     * and rebuilt on each button-driven save.
     */
    private ArrayList<Integer> mIndexs = new ArrayList<>();
    private boolean mIsAutoSubmit;
    /**
     * Records whether the latest save came from a next-row click, because
     * updateWorkSheetRow(boolean) overwrites it on every call.
     */
    private boolean mNextRowClick;
    /**
     * 请求需要的参数
     */
    String mInstanceId;
    String mWorkId;
    String mWorkSheetId;
    String mRowId;
    String mAppId;
    public String mReverseRelevanceRowId;
    /**
     * Passed unchanged to every updateRow call in this class.
     */
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * 记录原始的单据所有字段
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * getControlById searches this list and the next one after mControls, so an id that is hidden
     * by a rule or belongs to a relevance control can still be resolved.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();

    private WorkSheetRowBtn mAddRelevanceBtn;
    private WorksheetTemplateEntity mRelevanceTemplate;
    /**
     * True when the relevance control last rendered has mEnumDefault 1; any other value counts as
     * multiple.
     */
    private boolean mIsSingleRelevance = true;
    private WorksheetTemplateControl mRelevanceRowControl;
    /**
     * Set only when a button finds a target control in renderMultipleRelevanceWorkSheetDetail;
     * renderRelevanceWorkSheetDetail uses this id as the row id when it is not adding a record.
     */
    private String mUpdateRelevanceRelevanceRowId;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;

    /**
     * Runs the button's process on the given row, or on this fragment's own row and worksheet when
     * rowDetailData is null, and marks the button disabled before the presenter starts the
     * process.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn btn, RowDetailData rowDetailData) {
        ArrayList<String> splitstr = new ArrayList<>();
        splitstr.add(null != rowDetailData ? rowDetailData.rowId : mRowId);
        btn.disable = true;
        mPresenter.startProcess(null != rowDetailData ? rowDetailData.worksheetId : mWorkSheetId, splitstr, btn);
    }

    private void showConfirmDeleteRowDialog(String mWorkSheetId, String mRowId) {
        new DialogBuilder(getActivity())
                .content(getString(R.string.confirm_row_detail_content, mWorkSheetDetail.mEntityname))
                .positiveColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeColor(ContextCompat.getColor(getContext(), R.color.blue_lorbedor))
                .negativeText(R.string.cancel)
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // The qualified this makes the call read the fragment's fields, not the
                        // same-named method parameters. A null view sends an empty view id.
                        mPresenter.deleteRow(WorkSheetRecordDetailFragment.this.mWorkSheetId, WorkSheetRecordDetailFragment.this.mRowId,
                                mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId);
                    }
                }).show();
    }

    /**
     * Returns true on the first type 29 control whose JSON value parses to a non-empty list. A
     * parse failure is logged and counted as empty, and a null parse result is covered by the null
     * check.
     */
    private boolean checkHasRelevanceRow() {
        boolean hasRelevanceRow = false;
        for (WorksheetTemplateControl control : mControls) {
            // 29: relevance row control
            if (control.mType != 29) {
                continue;
            }
            ArrayList<WorkSheetRelevanceRowData> relevanceDatas = new ArrayList<>();
            try {
                relevanceDatas = mGson.fromJson(control.value, (new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }).getType());
            } catch (Exception e) {
                L.e(e);
            }
            if (null != relevanceDatas && relevanceDatas.size() > 0) {
                hasRelevanceRow = true;
                break;
            }
        }
        return hasRelevanceRow;
    }

    /**
     * Only the positive button sends a request. Cancelling or dismissing the dialog changes
     * nothing.
     */
    private void showRemoveCompletelyDailog() {
        new DialogBuilder(getActivity())
                .title(getString(R.string.remove_completely_row, mWorkSheetDetail.mEntityname))
                .content(getString(R.string.remove_completely_single_row_hint, mWorkSheetDetail.mEntityname))
                .positiveText(R.string.remove_completely)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.removeRowCompletely(mWorkSheetId, mRowId, mAppId, getWorkSheetViewId());
                    }
                })
                .show();
    }

    /**
     * Posts the event before the view closes, so other screens can drop or refresh the row by its
     * id.
     */
    @Override
    public void restoreRowSuccess(String rowId) {
        MDEventBus.getBus().post(new EventRestoreRowSuccess(rowId));
        finishView();
    }

    @Override
    public void removeRowCompletelySucess(String rowId) {
        MDEventBus.getBus().post(new EventRemoveRowCompletelySuccess(rowId));
        finishView();
    }

    /**
     * The focused editor is committed first so its text counts in the checks. If that change
     * starts a query, the method returns without saving. Each later check (required fields,
     * ranges, upload errors, uploads still running) stops the save quietly when it fails. Both
     * branches send the same request; only the button branch rebuilds mIndexs. For example, a
     * changed type 29 control with enum default 2 at position 5 of mControls gives mIndexs = [5].
     */
    public void updateWorkSheetRow(boolean isNextRow) {
        mNextRowClick = isNextRow;
        if (null != mUpdateEditView && mUpdateEditView.isFocused()) {
            clearLastFocus();
            onControlValueUpdated(mControl, true);
            if (checkQueryNeedByControlUpdated(mControl, true)) {
                return;
            }
        }
        if (checkMustInput()) {
            if (checkRange()) {
                if (checkFileUploadError()) {
                    showFileUploadErrorDialog();
                    return;
                }
                if (checkFileUploading())
                    return;
                if (null != mWorkSheetRowBtn) {
                    mIndexs.clear();

                    if (null != mUpdateControls && !mUpdateControls.isEmpty()) {
                        for (int i = 0; i < mUpdateControls.size(); i++) {
                            if (i < mUpdateControls.size()) {
                                WorksheetTemplateControl worksheetTemplateControl = mUpdateControls.get(i);
                                // 29: relevance row control, enum default 2: multiple rows
                                if (worksheetTemplateControl.mType == 29 && worksheetTemplateControl.mEnumDefault == 2 && mControls.indexOf(worksheetTemplateControl) != -1) {
                                    mIndexs.add(mControls.indexOf(worksheetTemplateControl));
                                }
                            }
                        }
                    }
                    mPresenter.updateRow(mWorkSheetId, mRowId, mControls, mUpdateControls, mWorkSheetView == null ? "" : getWorkSheetViewId(),
                            mAppId, mInstanceId, mWorkId, null, null == mWorkSheetRowBtn ? null : mWorkSheetRowBtn, mReverseRelevanceRowId, mPiliangRowIds);
                } else {
                    mPresenter.updateRow(mWorkSheetId, mRowId, mControls, mUpdateControls, mWorkSheetView == null ? "" : getWorkSheetViewId(),
                            mAppId, mInstanceId, mWorkId, null, null == mWorkSheetRowBtn ? null : mWorkSheetRowBtn, mReverseRelevanceRowId, mPiliangRowIds);
                }
            }
        }
    }

    /**
     * The interface entry point always saves as a plain save, never as a next-row click.
     */
    @Override
    public void updateWorkSheetRow() {
        updateWorkSheetRow(false);
    }

    /**
     * Unlike the normal save, this path skips the required-field and range checks and commits the
     * editor through addUpdateControl. It passes the workflow listener so the caller hears the
     * result.
     */
    @Override
    public void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener) {
        if (null != mUpdateEditView) {
            mUpdateEditView.clearFocus();
            addUpdateControl(mUpdateControlPos);
        }
        if (checkFileUploadError()) {
            showFileUploadErrorDialog();
            return;
        }
        if (checkFileUploading())
            return;
        mPresenter.updateRow(mWorkSheetId, mRowId, mControls, mUpdateControls, mWorkSheetView == null ? "" : getWorkSheetViewId(), mAppId, mInstanceId, mWorkId, onWorkSheetRowSubmitListener, null == mWorkSheetRowBtn ? null : mWorkSheetRowBtn, mReverseRelevanceRowId, mPiliangRowIds);
    }

    /**
     * Points at the first control with a failed upload. If none is flagged, index 0 is used.
     * Signature controls (42) get their own toast, and attachment controls (14) also reopen the
     * attachment upload screen.
     */
    private void showFileUploadErrorDialog() {
        int indexErrorFile = 0;
        for (WorksheetTemplateControl control : mControls) {
            if (control.hasUploadFileError) {
                indexErrorFile = mControls.indexOf(control);
                break;
            }
        }
        moveToPosition(indexErrorFile);
        // 42: signature control
        if (mControls.get(indexErrorFile).mType == 42) {
            Toastor.showToast(getActivity(), R.string.signature_upload_error);
        } else {
            Toastor.showToast(getActivity(), R.string.file_upload_error_content);
        }
        // 14: attachment control
        if (mControls.get(indexErrorFile).mType == 14) {
            intoAttachmentUploadActivity(mControls.get(indexErrorFile));
        }
    }

    /**
     * Stores the button, template, control and single/multiple flag for later use. The back-link
     * is a type 29 control in the target template whose data source is this worksheet and whose
     * source control id equals this control's id. It is locked and filled with one entry for the
     * current row. Type 30 controls that read from it are filled from that row's source JSON. Only
     * the first matching back-link is handled.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isAddRecord, RowDetailData rowDetailData) {
        mAddRelevanceBtn = workSheetRowBtn;
        mRelevanceTemplate = workSheetDetail.template;
        mIsSingleRelevance = 1 == control.mEnumDefault;
        mRelevanceRowControl = control;
        if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control1 : workSheetDetail.template.mControls) {
                // 29: relevance row control pointing back to this worksheet
                if (control1.mType == 29 &&
                        (null != rowDetailData ? rowDetailData.worksheetId.equals(control1.mDataSource) : mWorkSheetId.equals(control1.mDataSource)) &&
                        TextUtils.equals(control1.mSourceContrilId, control.mControlId)) {
                    control1.mCanEditable = false;
                    ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataEntities = new ArrayList<>();
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    // With no rowDetailData the entry describes this fragment's own row, and its
                    // source value is built from getRowDetailDataDymanic, so edits not yet saved
                    // are included.
                    workSheetRelevanceRowData.name = null != rowDetailData ? rowDetailData.titleName : mRowDetailData.titleName;
                    workSheetRelevanceRowData.sid = null != rowDetailData ? rowDetailData.rowId : mRowDetailData.rowId;
                    workSheetRelevanceRowData.sourcevalue = null != rowDetailData ? WorkSheetControlUtils.convertRowDetailDataToSourceValue(rowDetailData) : WorkSheetControlUtils.convertRowDetailDataToSourceValue(getRowDetailDataDymanic());
                    workSheetRelevanceRowDataEntities.add(workSheetRelevanceRowData);
                    control1.value = new Gson().toJson(workSheetRelevanceRowDataEntities);

                    for (WorksheetTemplateControl control2 : workSheetDetail.template.mControls) {
                        // 30: control that reads its value from a relevance row
                        if (control2.mType == 30) {
                            if (control2.mDataSource != null && control2.mDataSource.contains(control1.mControlId)) {
                                try {
                                    JsonParser parser = new JsonParser();
                                    // An empty source value leaves the type 30 control unchanged;
                                    // malformed JSON is caught and also leaves it unchanged.
                                    if (!TextUtils.isEmpty(workSheetRelevanceRowData.sourcevalue)) {
                                        JsonObject jsonObject = parser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                        control2.value = getJsonString(control2.mSourceContrilId, jsonObject);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Clears auto-submit before the relevance form opens.
        mIsAutoSubmit = false;
        WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
        // When editing with a null rowDetailData, the exception is caught and the entity keeps
        // whatever fields were set before the failure.
        try {
            worksheetRecordListEntity.formatTitle = isAddRecord ? mRowDetailData.titleName : rowDetailData.titleName;
            worksheetRecordListEntity.setRowId(isAddRecord ? mRowDetailData.rowId : rowDetailData.rowId);
            worksheetRecordListEntity.sourceValue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(isAddRecord ? getRowDetailDataDymanic() : rowDetailData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The worksheet id is the edited control's data source only when editing and mControl is
        // set; otherwise it is this worksheet. The row id is mRowId when adding and the id saved
        // by renderMultipleRelevanceWorkSheetDetail when editing.
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(
                control,
                workSheetDetail,
                workSheetDetail,
                ((!isAddRecord && null != mControl) ? mControl.mDataSource : mWorkSheetId),
                mAppId,
                workSheetRowBtn,
                isAddRecord ? mRowId : mUpdateRelevanceRelevanceRowId,
                getActivity(),
                mRowId,
                WorkSheetRecordDetailFragment.class,
                worksheetRecordListEntity,
                mWorkSheetId,
                isAddRecord,
                isAddRecord ? mRowDetailData : rowDetailData);
    }

    /**
     * Searches the received row's controls for the one named by the button's addRelationControl.
     * If none matches, or the row has no controls, the field is reported as hidden or deleted. A
     * single relevance control (enum default 1) goes on only while empty ("", "[]" or "[{}]");
     * otherwise an error dialog names it. Every match stores the target and requests details with
     * isAddRecord false, and there is no break, so each matching control sends its own request.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData) {
        try {
            boolean isHideOrDelete = true;
            if (null == workSheetDetail || null == workSheetDetail.receiveControls || workSheetDetail.receiveControls.isEmpty()) {
                isHideOrDelete = true;
            } else {
                for (WorksheetTemplateControl control1 : workSheetDetail.receiveControls) {
                    if (control1.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        isHideOrDelete = false;
                        if (control1.mEnumDefault == 1) {
                            if (TextUtils.isEmpty(control1.value)
                                    || "[]".equals(control1.value)
                                    || "[{}]".equals(control1.value)) {
                                mUpdateRelevanceRelevanceRowId = relevanceRowData.sid;
                                // A clone is stored, so later changes to control1 do not reach the
                                // saved copy.
                                mUpdateRelevanceRelevanceControl = control1.clone();
                                mPresenter.getRelevanceWorkSheetDetailInfo(control1.mDataSource, control1, workSheetRowBtn, false, workSheetDetail);
                            } else {
                                new DialogBuilder(getActivity())
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                                        .content(getString(R.string.control_has_already_relevance, control1.mControlName))
                                        .show();
                            }
                        } else {
                            mUpdateRelevanceRelevanceRowId = relevanceRowData.sid;
                            mUpdateRelevanceRelevanceControl = control1.clone();
                            mPresenter.getRelevanceWorkSheetDetailInfo(control1.mDataSource, control1, workSheetRowBtn, false, workSheetDetail);
                        }
                    }
                }
            }
            if (isHideOrDelete) {
                showFiledHideOrDeleted(workSheetRowBtn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lookup order: mControls, then relevance controls (both skip header-title types), then
     * rule-hidden controls and then the original controls (both without that filter). The first id
     * match wins.
     */
    @Override
    public WorksheetTemplateControl getControlById(String controlId) {
        if (mControls != null && mControls.size() > 0) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(controlId) && (control.notHeaderTitleType())) {
                    return control;
                }
            }
        }
        if (mRelevanceControls != null && mRelevanceControls.size() > 0) {
            for (WorksheetTemplateControl c : mRelevanceControls) {
                if (c.mControlId.equals(controlId) && (c.notHeaderTitleType())) {
                    return c;
                }
            }
        }
        if (mRuleHideControls != null && mRuleHideControls.size() > 0) {
            for (WorksheetTemplateControl c : mRuleHideControls) {
                if (c.mControlId.equals(controlId)) {
                    return c;
                }
            }
        }
        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for (WorksheetTemplateControl c : mOrginAllControls) {
                if (c.mControlId.equals(controlId)) {
                    return c;
                }
            }
        }
        try {
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            // For a new record, account fields take the current user, times take now and rowid is
            // empty; otherwise they come from mRowDetailData. A system id that matches no branch
            // returns the blank control made above, and an exception such as a null mRowDetailData
            // falls through to null.
            if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
                if (controlId.equals("caid")) {
                    Contact account = new Contact();
                    if (isAddRecord()) {
                        account = mPresenter.getCurUser();
                    } else {
                        account = mRowDetailData.createAccount;
                    }
                    control = WorkSheetControlUtils.createCAccountControl(account != null ? mGson.toJson(account) : "");
                } else if (controlId.equals("ownerid")) {
                    Contact account = new Contact();
                    if (isAddRecord()) {
                        account = mPresenter.getCurUser();
                    } else {
                        account = mRowDetailData.ownerAccount;
                    }
                    control = WorkSheetControlUtils.createOwnAccountControl(account != null ? mGson.toJson(account) : "");
                } else if (controlId.equals("uaid")) {
                    Contact account = new Contact();
                    if (isAddRecord()) {
                        account = mPresenter.getCurUser();
                    } else {
                        account = mRowDetailData.editAccount;
                    }
                    control = WorkSheetControlUtils.createUpdateAccountControl(account != null ? mGson.toJson(account) : "");
                } else if (controlId.equals("ctime")) {
                    String ctime = isAddRecord() ? DateUtil.getStr(new Date()) : mRowDetailData.createTime;
                    control = WorkSheetControlUtils.createCtimeControl(ctime);
                } else if (controlId.equals("utime")) {
                    String utime = isAddRecord() ? DateUtil.getStr(new Date()) : mRowDetailData.updateTime;
                    control = WorkSheetControlUtils.createUtimeControl(utime);
                } else if (controlId.equals("rowid")) {
                    String rowId = isAddRecord() ? "" : mRowDetailData.rowId;
                    control = WorkSheetControlUtils.createRowIdControl(rowId);
                }
                return control;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any id that no list holds and that is not a system field.
        return null;
    }
}
