/*
 * Edits the fields of one worksheet record and manages its relevance (linked-row) controls. The
 * presenter, a launched record screen, or quick-input and clipboard events supply a value, which
 * is written into the control at mUpdateControlPos in mControls. A relevance control's value is a
 * JSON array of linked rows: it is parsed, checked for a duplicate sid, appended and serialized
 * back, with relevanceList kept in step. After a link changes, controls whose mDataSource mentions
 * the changed control are refreshed: type 37 through the presenter's formulateSummary, and
 * controls with mSourceContrilId by copying a field from the linked row's JSON. mUpdateControlPos
 * and mControl must be set before these callbacks run, and clipboard events are filtered by
 * mEventBusId so that only this instance reacts.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventNewUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.event.EventShowRelevanceSucc;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    String mAppId;
    WorkSheetView mWorkSheetView;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    Class mClass;
    String mRelevanceWorkSheetId;
    String mRelevanceSourceControlId;
    String mSourceId;
    String mProjectId;
    String mRowId;
    String mWorkSheetId;
    boolean mNeedHandleCreateSetting = false;

    /**
     * One Gson shared by all instances, used to read and write the JSON arrays of linked rows kept
     * in control values.
     */
    private static Gson mGson = new Gson();

    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * The controls being edited, indexed by mUpdateControlPos; most handlers read and write
     * entries here rather than copies.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Together with mIsUploading, this lets checkOtherFileUpload refuse a second upload on a
     * different control while one is running.
     */
    private String mUploadingControlId;

    private Company mCurrentCompany;

    private boolean mIsUploading;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    WorkSheetDetail mWorkSheetDetail;

    private WorksheetTemplateControl mControl;

    private EditText mUpdateEditView;

    private List<Contact> mSubUsers = new ArrayList<>();

    /**
     * Starts at -1, meaning no control is chosen; the handlers index mControls with it directly,
     * so it must hold a valid index before they run.
     */
    private int mUpdateControlPos = -1;

    private RowDetailData mRowDetailData;

    /**
     * Random per instance; passed as mSourceId to the screen opened by allowAddRelevance and
     * compared in onEventSelectClipBoardString, so events reach only the fragment that asked.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Count of pending scan inputs; checkAutoScanRelevance decrements it and moves to the next
     * input while it is positive.
     */
    private int mScanInputIndex = 0;

    /**
     * A wider control list that is scanned alongside mControls when dependent fields of a new link
     * are refreshed.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    @Override
    public void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData rowDetailData, String sourcevalue) {
        // Reads the list from mControl, while later steps update mControls.get(mUpdateControlPos);
        // both are expected to be the same control.
        String value = mControl.value;
        ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
        try {
            // A parse failure is logged and leaves the empty list, and Gson returns null for a
            // null or empty value, hence the null check below.
            datas = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        //从关联添加多表
        handleAddRelevanceRowFiledAndSummry(sourcevalue, mControls.get(mUpdateControlPos), true);
        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
        data.name = rowDetailData.titleName;
        data.sid = entity.getRowId();
        data.sourcevalue = sourcevalue;
        boolean repeat = false;
        // Rows match by sid: with existing [{sid:"a"}] and a new sid "a", a toast is shown and the
        // value stays unchanged.
        for (WorkSheetRelevanceRowData rowData : datas) {
            if (rowData.sid.equals(data.sid)) {
                repeat = true;
            }
        }
        if (repeat) {
            util().toastor().showToast(com.lorbedor.R.string.row_relevanced);
            return;
        }
        datas.add(data);
        MDEventBus.getBus().post(new EventShowRelevanceSucc(data.name));
        // checkShowUpdate receives the new serialized list while the control still holds the old
        // value.
        checkShowUpdate(mUpdateControlPos, mGson.toJson(datas));
        mControls.get(mUpdateControlPos).relevanceList = datas;
        mControl.value = mGson.toJson(datas);
        mAdapter.notifyDataSetChanged();
        checkHasNextInputOrSubmit();
        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
    }

    @Override
    public void handleAddRelevanceRowFiledAndSummry(String sourcevalue, WorksheetTemplateControl temControl, boolean needSetData) {
        try {
            // Any parse or update exception is printed and ends the loop, so later dependent
            // controls are skipped.
            JsonObject asJsonObject = new JsonParser().parse(sourcevalue).getAsJsonObject();
            if (getControlsAndRuleHideControls() != null) {
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    // Dependency is a substring test: any control whose mDataSource text contains
                    // this control's id is treated as depending on it.
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(temControl.mControlId)) {
                        /** 公式计算 **/
                        if (control.mType == 37) {
                            mPresenter.formulateSummary(control, temControl);
                        }
                        /** 多表关联单据查询 **/
                        if (!TextUtils.isEmpty(control.mSourceContrilId)) {
                            handleRlevanceFiledValue(asJsonObject, control, temControl);
                            // 当联动单据结果为空时清空表单匹配的控件数值
                        } else if (TextUtils.isEmpty(sourcevalue)) {
                            control.value = "";
                            onControlValueUpdated(control, needSetData);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从多表 显示的字段上 新增行、 ADD子表的 子行后  去更新子字段的值
     */
    private void handleAddRelevanceRowFiledAndSummrySunrow(String sourcevalue, WorksheetTemplateControl temControl) {
        try {
            JsonObject asJsonObject = new JsonParser().parse(sourcevalue).getAsJsonObject();
            if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
                for (WorksheetTemplateControl control : mOrginAllControls) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(temControl.mControlId)) {
                        /** 公式计算 **/
                        if (control.mType == 37) {
                            mPresenter.formulateSummary(control, temControl);
                        }
                        /** 多表关联单据查询 **/
                        if (!TextUtils.isEmpty(control.mSourceContrilId) && asJsonObject.has(control.mSourceContrilId)) {
                            handleRlevanceFiledValue(asJsonObject, control, temControl);
                        }
                    }
                }
            }

            // The same refresh is repeated over mControls after mOrginAllControls.
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl control : mControls) {
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(temControl.mControlId)) {
                        /** 公式计算 **/
                        if (control.mType == 37) {
                            mPresenter.formulateSummary(control, temControl);
                        }
                        /** 多表关联单据查询 **/
                        if (!TextUtils.isEmpty(control.mSourceContrilId) && asJsonObject.has(control.mSourceContrilId)) {
                            handleRlevanceFiledValue(asJsonObject, control, temControl);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderShareInfo(WorkSheetShareIds workSheetShareIds) {
        // An empty rowId does nothing, and a row from a worksheet other than the control's data
        // source is refused. The refusal still advances the scan counter, so a multi-scan run
        // continues.
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            if (!mControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                showMsg(com.lorbedor.R.string.relevance_row_not_in_view);
                checkAutoScanRelevance();
                return;
            }
            mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 3, workSheetShareIds.appId, mControl.viewId);
        }
    }

    @Override
    public void checkAutoScanRelevance() {
        // 多条扫描、扫多个添加多行
        if (mControl != null && mControl.getType() == 29 && mControl.mEnumDefault == 2) {
            return;
        }

        // Only positive counts advance: with mScanInputIndex 2 it becomes 1 and
        // checkHasNextInputOrSubmit runs, and at 0 nothing happens.
        if (mScanInputIndex != -1 && mScanInputIndex > 0) {
            --mScanInputIndex;
            checkHasNextInputOrSubmit();
        }
    }

    @Override
    public void updateOwnerAccount(Contact singleSelectedContact) {
        // Ignored until the row detail has loaded. The event carries mRowId so that other screens
        // can update the owner of the same row.
        if (mRowDetailData != null) {
            mRowDetailData.ownerAccount = singleSelectedContact;
            mAdapter.setRowDetailData(mRowDetailData);
            MDEventBus.getBus().post(new EventNewUpdateRowOwner(singleSelectedContact, mRowId));
        }
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> receiveControls) {
        // A linked row that fails a dynamic filter is rejected with a toast before any state
        // changes.
        if (mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControls.get(mUpdateControlPos).mWorkSheetRowAdvanceSetting.filters)) {
            WorksheetTemplateControl control2 = mControls.get(mUpdateControlPos);
            if (control2.hasDynamicFilter()) {
                boolean match = WorkSheetControlUtils.checkRelevanceFiltersMatch(control2, rowData, receiveControls, mControls, mCurrentCompany, mSubUsers);
                if (!match) {
                    util().toastor().showToast(com.lorbedor.R.string.relevance_filter_not_validated);
                    return;
                }
            }
        }
        // Not wrapped in a try, so a malformed sourcevalue throws to the caller before anything is
        // stored.
        JsonObject asJsonObject = new JsonParser().parse(rowData.sourcevalue).getAsJsonObject();

        // For a new record, the linked row's controls are kept on the relevance control for later
        // use.
        if (isAddRecord()) {
            mControls.get(mUpdateControlPos).relationControls = receiveControls;
        }

        // Dependent controls are refreshed before the duplicate check, as in
        // updateEntityRelevanceRow.
        if (mOrginAllControls != null && mOrginAllControls.size() > 0) {
            for (WorksheetTemplateControl control : mOrginAllControls) {
                if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(mControls.get(mUpdateControlPos).mControlId)) {
                    /** 公式计算 **/
                    if (control.mType == 37) {
                        mPresenter.formulateSummary(control, mControls.get(mUpdateControlPos));
                    }
                    /** 多表关联单据查询 **/
                    if (!TextUtils.isEmpty(control.mSourceContrilId) && asJsonObject.has(control.mSourceContrilId)) {
                        handleRlevanceFiledValue(asJsonObject, control, mControls.get(mUpdateControlPos));
                    }
                }
            }
        }

        String value = mControls.get(mUpdateControlPos).value;
        ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
        try {
            datas = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        // Single-link mode replaces the list: existing [a] plus new b gives [b]. Because the list
        // is emptied, the duplicate check below never rejects in this mode.
        if (mControls.get(mUpdateControlPos).mEnumDefault == 1) {
            datas.clear();
        }

        boolean repeat = false;
        for (WorkSheetRelevanceRowData data : datas) {
            if (data.sid.equals(rowData.sid)) {
                repeat = true;
            }
        }
        if (repeat) {
            util().toastor().showToast(com.lorbedor.R.string.row_relevanced);
            return;
        }
        datas.add(rowData);
        MDEventBus.getBus().post(new EventShowRelevanceSucc(rowData.name));
        checkShowUpdate(mUpdateControlPos, mGson.toJson(datas));
        mControls.get(mUpdateControlPos).relevanceList = datas;
        mControls.get(mUpdateControlPos).value = mGson.toJson(datas);
        mAdapter.notifyDataSetChanged();
        // The next-input step is skipped in multi-scan mode, matching the early return in
        // checkAutoScanRelevance.
        if (mControl == null || mControl.getType() != 29 || mControl.mEnumDefault != 2) {
            checkHasNextInputOrSubmit();
        }
        // Dependents of the relevance control are notified last, after the value and adapter are
        // current.
        onControlValueUpdated(mControls.get(mUpdateControlPos), true);
    }

    private void showDescDialog(View itemView, int position, final WorksheetTemplateControl control) {
        // Shows the control's name and description in a dialog with no buttons, closed by tapping
        // outside.
        new DialogBuilder(getActivity()).showNegativeButton(false).showPositiveButton(false).canceledOnTouchOutside(true).title(control.mControlName).content(control.mDesc).show();
    }

    boolean mIsAddSingleRelevance;
    /**
     * mAutoCount and mShowContinueCreate are forwarded to the record screen that allowAddRelevance
     * opens.
     */
    public int mAutoCount;
    public boolean mShowContinueCreate;

    @Override
    public void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail) {
        // Stored for later use by this fragment.
        mRelevanceTemplate = workSheetDetail.template;
        // For show types "1" and "3", adding is refused once the current list holds
        // WorkSheetControlUtils.MaxRowNum rows or more; a value that fails to parse is logged and
        // adding goes ahead.
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && ("3".equals(control.mWorkSheetRowAdvanceSetting.showtype) || "1".equals(control.mWorkSheetRowAdvanceSetting.showtype))
                && !TextUtils.isEmpty(control.value)) {
            String value = control.value;
            List<WorkSheetRelevanceRowData> datas = null;
            try {
                datas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if (datas != null && datas.size() >= WorkSheetControlUtils.MaxRowNum) {
                    showMsg(com.lorbedor.R.string.max_add_rows_nums);
                    return;
                }
            } catch (Exception e) {
                L.e(e);
            }
        }
        // 添加单据
        if (isAddRecord()) {
            try {
                String key = "";
                RowDetailData detailData = new RowDetailData();
                // The title comes from the first control whose mAttribute is 1; if that is empty
                // or equals the unnamed label, a "current row" label with the entity name is used,
                // and with no such control the key stays empty.
                for (WorksheetTemplateControl control1 : mControls) {
                    if (control1.mAttribute == 1) {
                        key = WorkSheetControlUtils.formatControlTitleValue(control1, getActivity());
                        if (TextUtils.isEmpty(key) || getString(com.lorbedor.R.string.unnamed).equals(key)) {// 无标题，统一使用“当前单据”
                            key = getString(com.lorbedor.R.string.relevance_current_row, mWorkSheetDetail.mEntityname);
                        }
                        break;
                    }
                }
                detailData.titleName = key;
                // ArrayList.clone is shallow, so the snapshot shares the control objects with
                // mControls.
                detailData.receiveControls = (ArrayList) mControls.clone();
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetail.template, mWorkSheetId, detailData, control.mControlId, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 添加子表行、添加单据的包含子表的子行
        if (mRowDetailData != null) {
            // Runs whenever row detail is loaded, which can be in addition to the new-record
            // branch above.
            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetail.template, mWorkSheetId, mRowDetailData, control.mControlId, false);
        }

        // The template and detail are handed to the next screen through WeakDataHolder, keyed by a
        // fixed prefix plus the data source id, instead of through the builder.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, workSheetDetail);
        // mSourceId is this instance's mEventBusId so that results come back here. mControl.viewId
        // is read, so mControl must be set.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1).mSourceId(mEventBusId).mProjectId(workSheetDetail.mProjectId).mClass(WorkSheetRecordDetailFragment.class)
                .mRelevanceWorkSheetId(mWorkSheetId).mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId).mWorkSheetView(new WorkSheetView(mControl.viewId)).mNeedHandleCreateSetting(true).mIsAddSingleRelevance(control.isSingleRelevanceRow()).mAutoCount(mAutoCount).mShowContinueCreate(true).mWorksheetTemplateEntity(null)
                .start(getActivity());
    }

    private boolean checkOtherFileUpload(int pos) {
        // An upload on the same control is allowed; only a different control is refused while
        // mIsUploading holds.
        if (mIsUploading && !mControls.get(pos).mControlId.equals(mUploadingControlId)) {
            showMsg(com.lorbedor.R.string.wait_other_attachment_upload_finish);
            return true;
        }
        return false;
    }


    private boolean checkControlNoEditPermission(WorksheetTemplateControl control, boolean display) {
        if (!control.mCanEditable) {
            if (display) {
                // When specialControlNoPermission returns true, the generic no-permission message
                // is skipped; the result is true in both cases.
                if (specialControlNoPermission(control)) {
                    return true;
                }
                showMsg(com.lorbedor.R.string.no_permission);
            }
        }
        return !control.mCanEditable;
    }

    public WorkSheetControlPermission getPermissionById(String controlIdPermissiond) {
        // Linear search by controlId; null when nothing matches, the list is empty, or row detail
        // is missing, since any exception is swallowed.
        try {
            if (mRowDetailData.controlPermissions != null && mRowDetailData.controlPermissions.size() > 0) {
                for (WorkSheetControlPermission permission : mRowDetailData.controlPermissions) {
                    if (controlIdPermissiond.equals(permission.controlId)) {
                        return permission;
                    }
                }

            }
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 快速填写
     */
    private void quickInputContentSet(final String content, boolean isHandInput) {
        try {
            // The local variable shadows the field, and the field is also set to the same control
            // so that other handlers see it.
            final WorksheetTemplateControl mControl = mControls.get(mUpdateControlPos);
            this.mControl = mControls.get(mUpdateControlPos);
            // Hand input, or an empty current value, overwrites directly; otherwise the user
            // chooses to overwrite or append.
            if (!TextUtils.isEmpty(mControl.value) && !isHandInput) {
                QuickInputIntentUtils.showOverOrStitchDialog(getActivity(), new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        checkShowUpdate(mUpdateControlPos, content);
                        mControl.value = content;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        checkHasNextInputOrSubmit();
                    }

                    @Override
                    public void onStitchSelect() {
                        // Appending joins with a comma: current "a" and content "b" give "a,b".
                        checkShowUpdate(mUpdateControlPos, mControl.value + "," + content);
                        mControl.value = mControl.value + "," + content;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        setAdapterUpdatePosition();
                        checkHasNextInputOrSubmit();
                    }

                });
            } else {
                checkShowUpdate(mUpdateControlPos, content);
                mControl.value = content;
                onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                setAdapterUpdatePosition();
                checkHasNextInputOrSubmit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void quickCopyTextIntoText(final String cpcontent) {
        try {
            final WorksheetTemplateControl mControl = mControls.get(mUpdateControlPos);
            // An empty control takes the clipboard text as is; otherwise the text is inserted at
            // the cursor of mUpdateEditView, and nothing happens when that view is null.
            if (TextUtils.isEmpty(mControl.value)) {
                checkShowUpdate(mUpdateControlPos, cpcontent);
                mControl.value = cpcontent;
                onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                setAdapterUpdatePosition();
            } else {
                if (mUpdateEditView != null) {
                    try {
                        // With value "hello", cursor 2 and paste "X", the result is "heXllo"; a
                        // cursor past the value's end throws in substring and is caught before the
                        // value changes.
                        int index = mUpdateEditView.getSelectionStart();
                        String left = mControl.value.substring(0, index);
                        String right = mControl.value.substring(index, mControl.value.length());
                        String result = left + cpcontent + right;
                        checkShowUpdate(mUpdateControlPos, result);
                        mControl.value = result;
                        onControlValueUpdated(mControls.get(mUpdateControlPos), true);
                        checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                        setAdapterUpdatePosition();
                        setAdapterUpdatePosition();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        // Only events tagged with this class and this instance's mEventBusId are handled.
        if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // The clipboard is read 500 ms later on the view's handler, and the text is inserted
            // at the current cursor.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String cpcontent = AppUtil.readClipboard();
                    quickCopyTextIntoText(cpcontent);
                }
            }, 500);
        }
    }

}
