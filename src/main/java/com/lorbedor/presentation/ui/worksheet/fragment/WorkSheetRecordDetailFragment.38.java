/*
 * Keeps the editable controls of one worksheet record in sync as values change, with the list
 * mControls rendered by mAdapter. EventBus subscribers react to row deletion, owner and share
 * changes, and returned input by changing mControls in place and refreshing the adapter.
 * onControlValueUpdated is the central step: on the UI thread it clears a control's error flags
 * and asks mPresenter to recompute every formula, default-function, date, report, barcode and
 * query control whose source references that control's id. Queries started with needUpdateRow put
 * control ids in mGetQeeryValue, and the row is saved once checkQueryNeedUpdateRow has removed the
 * last one.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,ITaskCommentView.OnTaskCommentDeletedListener {
    /**
     * Only read as a gate: while it is null, onEventUpdateInputControl drops every EventRowInput.
     */
    private WorksheetTemplateControl mControl;

    WorkSheetDetail mWorkSheetDetail;
    String mWorkSheetId;
    String mRowId;
    String mRelevanceWorkSheetId;
    String mSunRowId;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * List indexes double as adapter positions, since handleCapMoney passes the loop index i
     * straight to notifyItemChanged.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * -1 means no control is being edited; onEventUpdateInputControl indexes mControls with it, so
     * it must hold a valid position before an input event arrives.
     */
    private int mUpdateControlPos = -1;
    /**
     * Random per instance, so event.check rejects input events addressed to another instance of
     * this fragment.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Id of the control whose change last started a query; checkQueryNeedByControlUpdated never
     * starts a query for a control whose own id equals this value.
     */
    private String mQueryReasonControlId;
    private AppDetailData mAppDetailData;
    private RowDetailData mRowDetailData;

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Query definitions looked up by mControlQueryConfig.id through
     * WorkSheetControlUtils.getQueryById.
     */
    private List<WorkSheetQuery> mWorkSheetQueries;
    /**
     * Ids of query controls still pending in a needUpdateRow pass; the row is saved when this
     * empties.
     */
    private ArrayList<String> mGetQeeryValue = new ArrayList<>();
    /**
     * One static Gson shared by all instances for parsing and writing relation lists.
     */
    private static Gson mGson = new Gson();
    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        // Exceptions here are swallowed without logging, so a failure while pruning still lets the
        // second block close the view.
        try {
            if (mControls != null && mControls.size() > 0) {

                for (WorksheetTemplateControl c : mControls) {
                    if (c.mSunRows != null && c.mSunRows.size() > 0) {
                        // An explicit Iterator is used because removing inside a for-each loop
                        // would throw ConcurrentModificationException.
                        Iterator it = c.mSunRows.iterator();
                        //删除子表数据
                        while (it.hasNext()) {
                            SunRowData rowData = (SunRowData) it.next();
                            // Sub-rows without an id can never match and are skipped before equals
                            // is called on their id.
                            if (TextUtils.isEmpty(rowData.mRowId)) {
                                continue;
                            }
                            if (rowData.mRowId.equals(event.rowId)) {
                                it.remove();
                            }
                        }
                    }
                }
                // Second pass: every type 29 control also drops the deleted row from its relation
                // list.
                for (WorksheetTemplateControl c : mControls) {
                    if (c.mType == 29) {
                        onRowdeletedHandleControl(c, event.rowId);
                    }
                }
                // A single full refresh is done after all controls have been pruned.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
        }
        try {
            // Closes the view when the deleted row is the record shown, by either mRowId or
            // mSunRowId; a null event.rowId throws here and is only printed.
            if (event.rowId.equals(mRowId) || event.rowId.equals(mSunRowId)) {
                finishView();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The source list is chosen by priority: relevanceList, else reverseRelevanceList, else
     * c.value parsed as JSON. With the first two, removal also changes that list in place.
     * Example: sids a, b, c with rowId b leaves a and c, and c.value becomes JSON of two entries
     * carrying only name and sid.
     */
    private void onRowdeletedHandleControl(WorksheetTemplateControl c, String rowId) {
        ArrayList<WorkSheetRelevanceRowData> newRelevanceList = c.reverseRelevanceList;
        if (c.reverseRelevanceList == null) {
            String value = c.value;
            try {
                // On a parse failure the error is logged and newRelevanceList stays null, so
                // nothing is removed.
                newRelevanceList = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception ex) {
                L.e(ex);
            }
        }

        if (c.relevanceList != null) {
            newRelevanceList = c.relevanceList;
        }
        if (newRelevanceList != null && newRelevanceList.size() > 0) {
            Iterator it = newRelevanceList.iterator();
            boolean hasDelete = false;
            while (it.hasNext()) {
                WorkSheetRelevanceRowData rowData = (WorkSheetRelevanceRowData) it.next();
                if (TextUtils.isEmpty(rowData.sid)) {
                    continue;
                }
                if (rowData.sid.equals(rowId)) {
                    it.remove();
                    hasDelete = true;
                }
            }
            // c.value is rewritten only when an entry was removed, keeping just name and sid for
            // each remaining row.
            if (hasDelete) {
                ArrayList<WorkSheetRelevanceRowData> mWorkSheetRowDatas = new ArrayList<>();
                for (WorkSheetRelevanceRowData rowData : newRelevanceList) {
                    WorkSheetRelevanceRowData newRowData = new WorkSheetRelevanceRowData();
                    newRowData.name = rowData.name;
                    newRowData.sid = rowData.sid;
                    mWorkSheetRowDatas.add(newRowData);
                }
                c.value = mGson.toJson(mWorkSheetRowDatas);
            }
        }
    }

    @Subscribe
    public void onEventUpdateRowOwner(EventUpdateRowOwner event) {
        // Accepts only events for this class and this worksheet's id; mWorkSheetDetail must
        // already be set or this throws.
        if (!event.check(WorkSheetRecordDetailFragment.class, mWorkSheetDetail.mWorksheetId)) {
            return;
        }
        mRowDetailData.ownerAccount = event.mNewOwner;
        mAdapter.setRowDetailData(mRowDetailData);
        refreshRowDetail();
    }
    @Subscribe
    public void eventShareRangeStatusChange(EventChangeRowShareRangeStatus event) {
        // Only stores the new status; nothing is redrawn here.
        mRowDetailData.shareRange = event.mShareStatus;
    }
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (mControl == null) {
            return;
        }
        if (!event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            return;
        }

        // Reads the edited control from mUpdateControlPos; a value of -1 here throws
        // IndexOutOfBoundsException.
        WorksheetTemplateControl c = mControls.get(mUpdateControlPos);
        // For type 103 the positions checked are those of every control whose mAttribute is 1,
        // each found with indexOf, which returns the first equal element.
        if (c.mType == 103) {
            for (WorksheetTemplateControl control : mControls) {
                if (control.mAttribute == 1) {
                    checkShowUpdate(mControls.indexOf(control), event.value);
                }
            }
        } else {
            checkShowUpdate(mUpdateControlPos, event.value);
        }


        // Runs before c.value is assigned; onControlValueUpdated runs handleCapMoney again with
        // the same value.
        handleCapMoney(event.value, c);
        c.value = event.value;
        onControlValueUpdated(c,true);
    }

    @Override
    public void onControlValueUpdated(final WorksheetTemplateControl templateControl, final boolean needSetData) {
        // The body is posted to the UI thread, so it runs after this method returns; getActivity()
        // must be non-null, meaning the fragment must be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                templateControl.mShowMustInputError = false;
                templateControl.mShowErrorInput = false;
                templateControl.mShowRangeError = false;
                templateControl.mShowRegexError = false;
                // Relation handling is skipped for a control whose data source is the relevance
                // worksheet this record was opened from.
                if (TextUtils.isEmpty(mRelevanceWorkSheetId) || !mRelevanceWorkSheetId.equals(templateControl.mDataSource)) {
                    onControlValueOtherFiledChange(templateControl,needSetData);
                }

                // Dependency is a substring test of mDataSource against the id; one match is
                // enough, because the presenter receives the whole list and the loop breaks.
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (!(TextUtils.isEmpty(control.mDataSource) || !control.mDataSource.contains(templateControl.mControlId))) {
                        mPresenter.getFormulaControlValue(getControlsAndRuleHideControls(), templateControl, mAppDetailData,needSetData);
                        break;
                    }
                }
                // Unlike formulas, each control whose default function mentions the id gets its
                // own request.
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.hasFunDefaultValue()) {
                        if (control.mWorkSheetRowAdvanceSetting.defaultfunc.contains(templateControl.mControlId)) {
                            mPresenter.getControlFuncDefault(control, true,needSetData);
                        }
                    }
                }

                // Only the first type 38 control whose source contains the id is considered; the
                // loop breaks even when mEnumDefault is not 2, so later date controls are never
                // checked.
                for (WorksheetTemplateControl control : mControls) {
                    if (control.mType == 38) {
                        if (control.mSourceContrilId.contains(templateControl.mControlId)) {
                            if (control.mEnumDefault == 2) {
                                mPresenter.formulaOneDate(mControls, control, true,needSetData);
                            }
                            break;
                        }
                    }
                }
                for (WorksheetTemplateControl control : mControls) {
                    if (control.mType == 45) {
                        mPresenter.checkDivReporNeedRefresh(control, templateControl.mControlId);
                    }
                }
                // Type 47 controls are assumed to have a non-null mDataSource, since it is read
                // without a check.
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.getType() != 47) {
                        continue;
                    }
                    if (control.mDataSource.contains(templateControl.mControlId)) {
                        mPresenter.getControlBarCodeDateSource(control, templateControl, mAppDetailData,needSetData);
                    }
                }
                checkControlsTextStitching(templateControl,needSetData);
                checkControlMoveDefault(templateControl, false,needSetData);
                handleCapMoney(templateControl.value, templateControl);
                // needUpdateRow is false, so queries started from a plain edit never trigger a row
                // save.
                checkQueryNeedByControlUpdated(templateControl,false);
            }
        });
    }

    /**
     * Returns true when any query item has a DefSource whose cid is the changed control. Example:
     * A changes and query control X has an item sourced from A, so X's query is requested with A
     * as the reason. With needUpdateRow, X is also recorded as pending.
     */
    private boolean checkQueryNeedByControlUpdated(WorksheetTemplateControl templateControl,boolean needUpdateRow) {
        if(needUpdateRow){
            mGetQeeryValue.clear();
        }
        boolean needUpdate = false;
        //查询
        if (mControls != null) {
            for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                if (!(control.hasWorkSheetQuery() && control.mControlQueryConfig != null)) {
                    continue;
                }
                String queryId = control.mControlQueryConfig.id;
                WorkSheetQuery query = WorkSheetControlUtils.getQueryById(mWorkSheetQueries, queryId);
                if (query == null || query.items == null) {
                    continue;
                }
                boolean needQuery = false;
                // Once one item matches, the check at the top of the loop stops scanning the rest
                // of this query's items.
                for (WorkSheetFilterItem item : query.items) {
                    if (needQuery) {
                        break;
                    }
                    if (item.mDefSources == null) {
                        continue;
                    }
                    for (DefSource source : item.mDefSources) {
                        if (source.cid.equals(templateControl.mControlId)) {
                            needUpdate = true;
                            needQuery = true;
                            break;
                        }
                    }
                }
                if (needQuery) {
                    if (!control.mControlId.equals(mQueryReasonControlId)) {
                        if(needUpdateRow){
                            mGetQeeryValue.add(control.mControlId);
                        }
                        getQueryByControl(control, templateControl,needUpdateRow);
                    }
                }
            }
        }
        return needUpdate;
    }

    @Override
    public void checkQueryNeedUpdateRow(String controlId) {
        if(mGetQeeryValue != null){
            mGetQeeryValue.remove(controlId);
        }
        if(mGetQeeryValue.isEmpty()){
            updateWorkSheetRow();
        }
    }
    private void getQueryByControl(WorksheetTemplateControl queryTemplate, WorksheetTemplateControl reasonControl,boolean needUpdateRow) {
        // The reason id is updated before the config check, so it changes even when no query runs;
        // it is an empty string when there is no reason control.
        mQueryReasonControlId = reasonControl != null ? reasonControl.mControlId : "";
        if (!(queryTemplate.hasWorkSheetQuery() && queryTemplate.mControlQueryConfig != null)) {
            return;
        }
        String queryId = queryTemplate.mControlQueryConfig.id;
        WorkSheetQuery query = WorkSheetControlUtils.getQueryById(mWorkSheetQueries, queryId);
        if (query == null) {
            return;
        }
        mPresenter.getQueryRowsAndSetValue(mWorkSheetId, query, queryTemplate,needUpdateRow,getControlsAndRuleHideControls());
    }

    @Override
    public void onControlValueUpdatedNotMove(final WorksheetTemplateControl templateControl, final boolean needSetData) {
                onControlValueOtherFiledChange(templateControl,needSetData);
                templateControl.mShowMustInputError = false;
                templateControl.mShowErrorInput = false;
                templateControl.mShowRangeError = false;
                templateControl.mShowRegexError = false;
                //公式
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.mType != 31) {
                        continue;
                    }
                    if (control.mDataSource.contains(templateControl.mControlId)) {
                        mPresenter.getFormulaControlValueNoMove(getControlsAndRuleHideControls(), templateControl, mAppDetailData);
                    }
                }
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.hasFunDefaultValue()) {
                        if (control.mWorkSheetRowAdvanceSetting.defaultfunc.contains(templateControl.mControlId)) {
                            mPresenter.getControlFuncDefault(control, false,false);
                        }
                    }
                }
                //更新日期
                for (WorksheetTemplateControl control : getControlsAndRuleHideControls()) {
                    if (control.mType != 38) {
                        continue;
                    }
                    if (control.mSourceContrilId.contains(templateControl.mControlId)) {
                        if (control.mEnumDefault == 2) {
                            mPresenter.formulaOneDate(mControls, control, true,needSetData);
                        }
                    }
                }

                // Posted to the UI thread, so its recalculations run after
                // newCheckControlRuleNeedFormulate below has started.
                onControlValueUpdated(templateControl,false);
                newCheckControlRuleNeedFormulate(templateControl,false);
    }

    private void onControlValueOtherFiledChange(WorksheetTemplateControl templateControl,boolean needSetData) {
        // Only relation controls (type 29) are handled: the first entry's sourcevalue is passed
        // on, or an empty string when value is empty or cannot be parsed. For example, "[]" gives
        // an empty string.
        if (templateControl != null && templateControl.getType() == 29) {
            ArrayList<WorkSheetRelevanceRowData> list1 = new ArrayList<>();
            JsonParser parser = new JsonParser();
            try {
                list1 = mGson.fromJson(templateControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            if (list1 != null && list1.size() > 0) {
                handleAddRelevanceRowFiledAndSummry(list1.get(0).sourcevalue, templateControl,needSetData);
            } else {
                handleAddRelevanceRowFiledAndSummry("", templateControl,needSetData);
            }
        }
    }

    private void handleCapMoney(String newValue, WorksheetTemplateControl c) {
        // Target controls are those of type 25 whose mDataSource contains the changed control's
        // id; an empty value clears them.
        if (c.canBeCaptialMoney()) {
            //数据来源清空时，对应控件也reset
            if (TextUtils.isEmpty(newValue)) {
                for (int i = 0; i < mControls.size(); i++) {
                    WorksheetTemplateControl moneyControl = mControls.get(i);
                    if (!TextUtils.isEmpty(moneyControl.mDataSource) && moneyControl.mType == 25
                            && moneyControl.mDataSource.contains(c.mControlId)) {
                        moneyControl.value = "";
                        mAdapter.notifyItemChanged(i);
                    }
                }
            } else {
                try {
                    // A non-numeric value throws NumberFormatException, which is only printed,
                    // leaving the targets unchanged.
                    double d = Double.parseDouble(newValue);
                    for (int i = 0; i < mControls.size(); i++) {
                        WorksheetTemplateControl moneyControl = mControls.get(i);
                        if (!TextUtils.isEmpty(moneyControl.mDataSource) && moneyControl.mType == 25
                                && moneyControl.mDataSource.contains(c.mControlId)) {
                            moneyControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(d));
                            mAdapter.notifyItemChanged(i);
                            // Only this branch records the position with addUpdateControl; the
                            // clearing branch just refreshes the row.
                            addUpdateControl(i);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void checkControlMoveDefault(WorksheetTemplateControl templateControl,boolean isFirstDefault,boolean needSetData) {
        // Passes null for the remaining context arguments and ignores isFirstDefault, then
        // refreshes amount-in-words controls fed by this control.
        formaluteControlValueWhenEdited(templateControl, null, null, null,needSetData);
        handleCapMoney(templateControl.value, templateControl);
    }

    @Override
    public void refreshCalculateValue() {
        // Recalculated values already sit on the controls, so a refresh of the adapter is enough.
        refreshAdapter();
    }

    @Override
    public void formulaError() {
        // A full refresh is done even on a formula error, so any error flags set on the controls
        // become visible.
        mAdapter.notifyDataSetChanged();
    }
}
