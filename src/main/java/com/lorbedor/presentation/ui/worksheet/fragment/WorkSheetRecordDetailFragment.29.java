/*
 * Fills worksheet record controls from presenter callbacks: single query values, related-row
 * lookups and queried sub-table rows. Each callback writes a text or JSON value into the target
 * control and passes it to addUpdateControls. It then reruns the dependent checks
 * (checkControlsTextStitching, checkControlMoveDefault) and redraws through mAdapter.
 * handleRelevanceControls builds the shared mRelevanceControls and mRemoveIndex lists on its first
 * call only and trims the shown-control list. A location client is created lazily, once permission
 * is granted.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.Manifest;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.tbruyelle.rxpermissions.Permission;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    WorkSheetDetail mWorkSheetDetail;
    private AppDetailData mAppDetailData;
    private ArrayList<WorksheetTemplateControl> mControls;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mWorkSheetId;
    String mRowId;
    /**
     * A single static Gson instance serves every fragment instance for all the JSON parsing and
     * writing in this class.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    private WorkSheetRecordDetailControlAdapter mAdapter;
    private AMapLocationClient locationClient;
    /**
     * Filled by handleRelevanceControls on its first pass only, then sorted before
     * refreshRelevanceView is called.
     */
    private ArrayList<WorksheetTemplateControl> mRelevanceControls = new ArrayList<>();
    /**
     * Holds, for each control added to mRelevanceControls, its index in the shown list, in
     * collection order; the later sort does not reorder it.
     */
    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();
    /**
     * Starts at -1; addQuerySunRowsSuccess stores the updated control's index here, and that is
     * still -1 when the control is not in mControls.
     */
    private int mUpdateControlPos = -1;
    private boolean mIsFromDraft;
    /**
     * Lets the collection loop in handleRelevanceControls run once per fragment; later calls reuse
     * the lists it built.
     */
    private boolean isFirstHandleRelevanceControl = true;
    /**
     * Cleared at the start of each handleRelevanceControls call that is not for a new record.
     */
    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();

    /**
     * Converts a query result into the target control's value according to the target's kind. The
     * source control is the first config's subCid, found among the first template's controls. If
     * it is not found, nothing is appended: option and type 26 targets end as "[]" and the rest as
     * "", and the redraw still happens.
     */
    @Override
    public void renderQueryValue(WorkSheetQuery workSheetQuery, String value, WorksheetTemplateControl control) {
        ArrayList<String> optionStringValues = new ArrayList<>();
        ArrayList<Contact> contactList = new ArrayList<>();
        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        WorksheetTemplateControl otherControl;
        try {
            // Any exception here, such as an empty templates or configs list, is swallowed and
            // treated as no source control.
            otherControl = WorkSheetControlUtils.getControlById(workSheetQuery.templates.get(0).mControls, workSheetQuery.configs.get(0).subCid);
        } catch (Exception e) {
            e.printStackTrace();
            otherControl = null;
        }
        if (otherControl != null) {
            // The raw value goes onto the source control so the formatting and score helpers below
            // read it from there.
            otherControl.value = value;
            if (control.isOptionControl()) {
                ArrayList<String> orignalOptionStrings = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    ArrayList<String> values = new ArrayList<>();
                    try {
                        // Expects a JSON string array such as ["a","b"]. A parse error leaves the
                        // empty list created above, and a null result is filtered out below.
                        values = mGson.fromJson(value, new TypeToken<List<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (values != null) {
                        orignalOptionStrings.addAll(values);
                    }
                }
                optionStringValues.addAll(orignalOptionStrings);
                sb = new StringBuilder(mGson.toJson(orignalOptionStrings));
            } else if (control.mType == 2 || control.mType == 1 || control.mOrginType == 1 || control.mOrginType == 2) {
                // Controls of type 1 or 2, current or original, take the source control's value as
                // formatted by formateNormControlValue.
                String normValue = WorkSheetControlUtils.formateNormControlValue(otherControl, getActivity(), true);
                sb.append(normValue);
            } else if (control.mType == 28) {
                if (otherControl.isOptionControl()) {
                    // When the source is an option control and the target is not, the value
                    // becomes the source's score, e.g. a score of 3 gives "3.0".
                    double doubleValue = WorkSheetControlUtils.getScoreByControl(otherControl);
                    if (!control.isOptionControl()) {
                        value = String.valueOf(doubleValue);
                    }
                }
                if (control.mEnumDefault == 1) {
                    try {
                        // Truncates toward zero and caps the result at 10, so "7.9" becomes "7"
                        // and "12.0" becomes "10". Text that does not parse stays unchanged.
                        int intNum = Math.min(10, (int) Double.parseDouble(value));
                        value = String.valueOf(intNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (control.mEnumDefault == 2) {
                    try {
                        int intNum = Math.min(10, (int) Double.parseDouble(value));
                        value = String.valueOf(intNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sb.append(value);
            } else if (control.mType == 46) {
                if (!TextUtils.isEmpty(value)) {
                    // A value such as "<date> 08:30" keeps only its second part. A value that
                    // splits into any other number of parts is kept whole.
                    String[] totalTime = value.split(" ");
                    if (null != totalTime && totalTime.length == 2) {
                        value = totalTime[1];
                    }
                    //处理秒
                    if (control.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(value) && value.length() == 5) {
                        // With seconds enabled, a five-character time such as "08:30" becomes
                        // "08:30:00". Longer values are left alone.
                        value += ":00";
                    }
                }
                sb.append(value);
            } else {
                if (control.mType == 26 && !TextUtils.isEmpty(value)) {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    // The value is read as a JSON array of Contact objects, and these become the
                    // type 26 result below.
                    contacts = mGson.fromJson(value, new TypeToken<List<Contact>>() {
                    }.getType());
                    contactList.addAll(contacts);
                }
                if (otherControl.isOptionControl()) {
                    double doubleValue = WorkSheetControlUtils.getScoreByControl(otherControl);
                    if (!control.isOptionControl()) {
                        value = String.valueOf(doubleValue);
                    }
                }
                sb.append(value);
            }
        }

        // The stored form depends on the target: option controls get a JSON string array, type 26
        // gets a JSON contact array, and everything else gets the built text.
        if (control.isOptionControl()) {
            control.value = mGson.toJson(optionStringValues);
        } else if (control.mType == 26) {
            control.value = mGson.toJson(contactList);
        } else {
            control.value = sb.toString();
        }
        // onControlValueUpdated runs and the control is passed to addUpdateControls before the
        // list is redrawn.
        onControlValueUpdated(control, true);
        addUpdateControls(control);
        // Any exception from the redraw, including one from an unset mAdapter, is caught.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns related records returned by a query into the control's relevance list. rawDatas must
     * run parallel to recordListData by index. With mEnumDefault 1 only the last record is kept,
     * so for three records only index 2 and rawDatas.get(2) are used. Otherwise each record is
     * paired with rawDatas at its indexOf position, and indexOf returns the first equal entry.
     * With no records the control ends as an empty list and "[]".
     */
    @Override
    public void renderQueryRelevanceRow(WorkSheetQuery query, WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> recordListData, ArrayList<String> rawDatas) {
        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
        if (recordListData != null && recordListData.size() > 0) {
            if (control.mEnumDefault == 1) {//单选模式只取最后一条
                if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                    if (rowDatas.size() > 0) {
                        rowDatas.clear();
                    }
                }
                try {
                    // The title is rebuilt from the record's title control; if formatting fails,
                    // the record keeps its existing mTitle.
                    String value = WorkSheetControlUtils.formatControlTitleValue(recordListData.get(recordListData.size() - 1).getTitleControl(), getActivity());
                    recordListData.get(recordListData.size() - 1).mTitle = value;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                data.name = recordListData.get(recordListData.size() - 1).mTitle;
                data.sid = recordListData.get(recordListData.size() - 1).getRowId();
                data.sourcevalue = rawDatas.get(recordListData.size() - 1);
                rowDatas.add(data);
            } else {
                for (WorksheetRecordListEntity entity : recordListData) {
                    try {
                        String value = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), getActivity());
                        entity.mTitle = value;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                    data.name = entity.mTitle;
                    data.sid = entity.getRowId();
                    data.sourcevalue = rawDatas.get(recordListData.indexOf(entity));
                    rowDatas.add(data);
                }
            }
        }
        // The control stores both the object list and its JSON form.
        control.relevanceList = rowDatas;
        control.value = mGson.toJson(rowDatas);
        addUpdateControls(control);
        JsonParser parser = new JsonParser();
        // 处理关联表单控件
        for (String s : rawDatas) {
            handleAddRelevanceRowFiledAndSummry(s, control, true);
        }
        // After the new value is in place, the text-stitching and default-move checks run for the
        // controls that depend on it.
        checkControlsTextStitching(control);
        checkControlMoveDefault(control, false, true);
    }

    @Override
    public void renderQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> recordHistoryEntities, WorksheetTemplateControl control, WorkSheetQuery query) {
        // A null query result does nothing; otherwise the presenter is asked to add the returned
        // rows.
        if (recordHistoryEntities != null) {
            mPresenter.addQuerySunRows(recordHistoryEntities, control, query, true);
        }
    }

    @Override
    public void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> relevanceList, WorkSheetRecordHistoryEntity data, WorksheetTemplateControl control, boolean needSetData) {
        try {
            mUpdateControlPos = mControls.indexOf(control);
            if (control.mType == 34) {
                // ArrayList clone is a shallow copy, so the row objects are shared while the list
                // object is new.
                ArrayList<SunRowData> sunRowDatas = (ArrayList<SunRowData>) control.mSunRows.clone();
                if (sunRowDatas == null) {
                    sunRowDatas = new ArrayList<>();
                }
                for (WorksheetRecordListEntity entity : relevanceList) {
                    SunRowData sunRow = new SunRowData();
                    sunRow.workSheetId = entity.mWsid;
                    sunRow.mRowId = entity.mRowId;
                    sunRow.isNewAdd = true;
                    sunRow.isEdit = false;
                    sunRow.mControls = entity.mAllControls;
                    // needSetData decides whether the appended rows are flagged as default
                    // sub-rows.
                    sunRow.isDefaultSunRow = needSetData;
                    sunRowDatas.add(sunRow);
                    control.mSunRows = sunRowDatas;
                }
                control.mSunRows = sunRowDatas;
                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                // The summary covers rows already held as well as new ones, carrying their new,
                // delete, edit and default flags.
                for (SunRowData sunRowData : sunRowDatas) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.sid = sunRowData.mRowId;
                    rowData.isNewAdd = sunRowData.isNewAdd;
                    rowData.isDelete = sunRowData.isDelete;
                    rowData.isEdit = sunRowData.isEdit;
                    rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                    relevanceRowDatas.add(rowData);
                }
                control.value = mGson.toJson(relevanceRowDatas);
                addUpdateControls(control);
                //处理关联表单的
                try {
                    // Only the first fetched record's sourceValue is passed on; an empty list
                    // throws here and the exception is caught.
                    handleAddRelevanceRowFiledAndSummry(relevanceList.get(0).sourceValue, control, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkControlMoveDefault(control, false, true);
                checkControlsTextStitching(control);
                mAdapter.notifyDataSetChanged();
            }
            // This runs for every control type, including after the type 34 branch has already
            // redrawn.
            mAdapter.notifyDataSetChanged();
            checkControlMoveDefault(control, false, true);
            checkControlsTextStitching(control);
        } catch (Exception e) {
            mAdapter.notifyDataSetChanged();
            checkControlMoveDefault(control, false, true);
            checkControlsTextStitching(control);
            e.printStackTrace();
        }
    }

    /**
     * App-location or POI controls go through startAppGpsLocation. Other controls create an AMap
     * client after fine-location permission is granted, and results go to mAMapLocationListener.
     * Once a client exists, later calls do nothing; a denied permission only shows a message.
     */
    private void startDefaultLocation(WorksheetTemplateControl control) {
        if (control.isAppLocationOrPoi()) {
            startAppGpsLocation(null);
        } else {
            if (locationClient == null) {
                requestPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new SimpleSubscriber<Permission>() {

                            @Override
                            public void onNext(Permission permission) {
                                if (permission.granted) {
                                    locationClient = MapUtils.createLocationClient(getActivity());
                                    locationClient.setLocationListener(mAMapLocationListener);
                                    //启动定位
                                    locationClient.startLocation();
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });
            }
        }
    }

    // 检测是否有公式控件，公式控件计算
    private void checkControlFormulate(WorksheetTemplateControl changeControl, ArrayList<WorksheetTemplateControl> controls, boolean needSetData) {
        // Once any control lists changeControl's id in its mDataSource, the presenter is asked
        // once to recompute formulas over the template's full control list. The method then
        // returns, so several dependents still trigger a single request. Exceptions during the
        // scan are swallowed.
        try {
            for (WorksheetTemplateControl control : controls) {
                if (control.mDataSource.contains(changeControl.mControlId)) {
                    mPresenter.getFormulaControlValue(mWorksheetTemplateEntity.mControls, changeControl, mAppDetailData, needSetData);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a pattern of "#0." followed by dotCount zeros and truncates rather than rounds. For
     * example, "3.14159" with 2 gives "3.14", and ".5" is first prefixed to "0.5" and gives
     * "0.50". Unparseable text comes back unchanged, and a null value hits the indexOf call, which
     * is caught, so null is returned. The decimal separator follows the default locale.
     */
    public String getResultStringByDot(String value, int dotCount) {
        StringBuilder sb = new StringBuilder("#0.");
        for (int i = 0; i < dotCount; i++) {
            sb.append("0");
        }
        DecimalFormat format = new DecimalFormat(sb.toString());
        format.setRoundingMode(RoundingMode.DOWN);
        try {
            if (value.indexOf(".") == 0) {
                value = "0" + value;
            }
            if (!TextUtils.isEmpty(value)) {
                value = format.format(Double.parseDouble(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Does nothing when adding a record. On the first call it reads field permissions and requests
     * related rows for type 34 controls. It sorts viewable type 29 controls with mEnumDefault 2
     * into four groups: loaded in place, fetched directly (drafts), collected, or ignored. If any
     * were collected, the relevance view refreshes and some of those controls are removed from the
     * shown list.
     */
    private void handleRelevanceControls(ArrayList<WorksheetTemplateControl> mRealShowControls) {
        if (isAddRecord()) {
            return;
        }
        mMultiRelevacenFiledControls.clear();
        if (isFirstHandleRelevanceControl) {
            mRelevanceControls.clear();
            for (WorksheetTemplateControl control : mRealShowControls) {
                control.parseFiledPermission(isUpdateRow());
                if (control.mType == 34) {
                    // Type 34 controls are fetched whatever their view permission.
                    mPresenter.getRowRelationRows(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                }
                if (control.filedPermissionView) {
                    //草稿箱不check
                    if (!(mIsFromDraft && !control.filedPermissionAdd)) {
                        if (control.mType == 29) {
                            if (control.mEnumDefault == 2) {
                                if(control.mWorkSheetRowAdvanceSetting != null){
                                    String showtype = control.mWorkSheetRowAdvanceSetting.showtype;
                                    if ("3".equals(showtype)) {
                                        // Show types "3" and "1" are marked as loaded and are not
                                        // collected.
                                        control.mRelevanceLoaded = true;
                                    }else if("1".equals(showtype)){//下拉单选
                                        control.mRelevanceLoaded = true;
                                    }
                                    else if (mIsFromDraft) {
                                        mPresenter.getRowRelationRows(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                                    } else {
                                        mRelevanceControls.add(control);
                                        mRemoveIndex.add(mRealShowControls.indexOf(control));
                                    }
                                }else {
                                    // A control without advance settings is collected outside
                                    // drafts; in a draft it is neither fetched nor collected.
                                    if (!mIsFromDraft) {
                                        mRelevanceControls.add(control);
                                        mRemoveIndex.add(mRealShowControls.indexOf(control));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cleared after the first non-add call even when nothing was collected, so later calls
        // only redo the removal pass with the earlier collection.
        isFirstHandleRelevanceControl = false;
        try {
            // Sorting uses the controls' own ordering; if it fails, the controls stay in
            // collection order.
            Collections.sort(mRelevanceControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mRelevanceControls.size() > 0) {
            refreshRelevanceView();
            // Removal goes through the iterator because the list is changed while it is walked.
            // Only type 29, mEnumDefault 2 controls with show type "2" or no advance setting are
            // taken out.
            Iterator<WorksheetTemplateControl> iterator = mRealShowControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl otherControl = iterator.next();
                if (otherControl.mType == 29) {
                    if (otherControl.mEnumDefault == 2) {
                        if (otherControl.mWorkSheetRowAdvanceSetting != null) {
                            String showtype = otherControl.mWorkSheetRowAdvanceSetting.showtype;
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
                        if (otherControl.mType == 30) {
                            for (WorksheetTemplateControl control : mRelevanceControls) {
                                if (otherControl.mDataSource.contains(control.mControlId)) {
                                    mMultiRelevacenFiledControls.add(otherControl.clone());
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
        }
    }


}
