package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.EvalExUtils;
import com.tencent.bugly.crashreport.CrashReport;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
    extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    private final GlobalEntity mGlobaEntity;
    private WorksheetViewData mWorkSheetViewData;

    /**
     * For type-34 controls, drops the sub-rows flagged as deleted and clears the delete, new and
     * edit flags on the rest. This makes the local list match a saved state. Any exception is
     * printed and swallowed.
     */
    private void handleSunRow(ArrayList<WorksheetTemplateControl> controls) {
        try {
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    if (control.mType == 34 && control.mSunRows != null && control.mSunRows.size() > 0) {
                        // drop the rows marked as deleted, then reset the flags of the remaining ones
                        Iterator<SunRowData> rowIterator = control.mSunRows.iterator();
                        // Removal goes through the iterator, because removing from the list inside
                        // a for-each loop would throw ConcurrentModificationException.
                        while (rowIterator.hasNext()) {
                            if (rowIterator.next().isDelete) {
                                rowIterator.remove();
                            }
                        }
                        for (SunRowData sunRowData : control.mSunRows) {
                            sunRowData.isDelete = false;
                            sunRowData.isNewAdd = false;
                            sunRowData.isEdit = false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateRelRelRow(String worksheetId, String rowId,
                                WorksheetTemplateControl templateControl, String viewId, String appId, String instanceId, String workId) {
        ArrayList<WorkSheetControlUploadBean> arrayList = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean controlUploadBean = new WorkSheetControlUploadBean();
        controlUploadBean.controlid = templateControl.mControlId;
        controlUploadBean.controlname = templateControl.mControlName;
        controlUploadBean.type = templateControl.mType;
        controlUploadBean.value = templateControl.value;
        arrayList.add(controlUploadBean);
        // The request body is a JSON array holding one upload bean. The list is cleared only after
        // serialization, so clearing it doesn't affect the data already sent.
        String data = gson.toJson(arrayList);
        arrayList.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, data, util().socketManager().getSocketId(), viewId, appId, instanceId, workId, "", "","")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String bodyStr = responseBody.string();
                            JSONObject bodyJo = JSONObject.parseObject(bodyStr);
                            boolean success = bodyJo.getBoolean("success");
                            Object data = bodyJo.get("data");
                            int errorCode = bodyJo.getIntValue("error_code");
                            String errorMsg = bodyJo.getString("error_msg");

                            if (success) {
                                mView.updateRelRelRowSuccess();
                            }else {
                                // Error code 100005 carries in "data" a list of the values that
                                // broke uniqueness, which the view shows as a toast. Any other
                                // failure shows error_msg.
                                if (errorCode == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            String dataStr = ((JSONArray) data).toJSONString();
                                            ArrayList<String> uniqueValueArray = (ArrayList<String>) JSONObject.parseArray(dataStr, String.class);
                                            mView.updateUniqueValueToast(uniqueValueArray);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }else {
                                    mView.showMsg(errorMsg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    public void updateRowTitle(String worksheetId, final String rowId, final WorksheetTemplateControl templateControl, final String afterValue, String viewId, String appId) {
        ArrayList<WorkSheetControlUploadBean> arrayList = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean controlUploadBean = new WorkSheetControlUploadBean();
        controlUploadBean.controlid = templateControl.mControlId;
        controlUploadBean.type = templateControl.mType;
        controlUploadBean.value = afterValue;
        arrayList.add(controlUploadBean);
        String data = gson.toJson(arrayList);
        arrayList.clear();
        mWorkSheetViewData.updateWorksheetRow(worksheetId, rowId, data, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String bodyStr = responseBody.string();
                            JSONObject bodyJo = JSONObject.parseObject(bodyStr);
                            boolean success = bodyJo.getBoolean("success");
                            Object data = bodyJo.get("data");
                            int errorCode = bodyJo.getIntValue("error_code");
                            String errorMsg = bodyJo.getString("error_msg");

                            if (success) {
                                ArrayList<WorksheetTemplateControl> arrayList = new ArrayList<>();
                                arrayList.add(templateControl);
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, arrayList));
                                mView.updateTitleSuccess(afterValue);
                            } else {
                                if (errorCode == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            String dataStr = ((JSONArray) data).toJSONString();
                                            ArrayList<String> uniqueValueArray = (ArrayList<String>) JSONObject.parseArray(dataStr, String.class);
                                            mView.updateUniqueValueToast(uniqueValueArray);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    mView.showMsg(errorMsg);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void getMemberPermission(String worksheetId) {
        // Looks up the summary roles for entity type 3 and takes the first role of that type. The
        // role's permissions are then fetched.
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        int entityType = 0;
                        String entityId = "";
                        // With no role of type 3, the permissions are requested with an empty role
                        // id, an empty entity id and entity type 0, and loadSummaryRole is never
                        // called.
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.entityType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                mView.loadSummaryRole(summaryRole);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                }).compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> integers) {
                        mView.loadRolePermissions(integers);
                    }
                });
    }

    @Override
    public void deleteRow(String worksheetId, final String rowId, String viewId, String appId) {
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId,
                                               util().socketManager().getSocketId(), viewId, appId)
                          .compose(RxUtil.commonWithDialog(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<Integer>() {
                              @Override
                              public void onNext(Integer integer) {
                                  // The view is told about the deletion only when the server
                                  // returns 1.
                                  if (integer == 1) {
                                      mView.deletesSuccess(rowId);
                                  }

                              }
                          });
    }

    @Override
    public void restoreRow(String worksheetId, final String rowId, String appId,
                           String viewId, boolean restoreRelevance) {
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, rowId,
                                                util().socketManager().getSocketId(), appId, viewId, restoreRelevance)
                          .compose(RxUtil.commonWithDialog(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<Integer>() {
                              @Override
                              public void onNext(Integer integer) {
                                  mView.restoreRowSuccess(rowId);
                              }
                          });
    }


    @Override
    public void removeRowCompletely(String worksheetId, final String rowId, String appId, String viewId) {
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, rowId, appId, viewId)
                          .compose(RxUtil.commonWithDialog(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<Integer>() {
                              @Override
                              public void onNext(Integer integer) {
                                  mView.removeRowCompletelySucess(rowId);
                              }
                          });
    }

    @Override
    public void getRowsByIds(String worksheetId, String rowIds, final WorksheetTemplateControl templateControl, boolean needGetMoveValue) {
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds, "")
                          .compose(RxUtil.common(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                              @Override
                              public void onNext(WorkSheetRecordHistoryEntity entity) {
                                  try {
                                      mView.renderRowsIdsValue(entity.mDatas, entity.mTemplates.mControls, templateControl.mControlId, needGetMoveValue);

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }
                          });
    }

    @Override
    public void getFormulaControlValue(final ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, AppDetailData mAppDetailData,boolean needSetData) {
        calculateFromLocal(controls,templateControl,true,mAppDetailData,needSetData);
    }

    @Override
    public void getFormulaControlValueNoMove(final ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, AppDetailData mAppDetailData) {
        calculateFromLocal(controls,templateControl,false,mAppDetailData,false);
    }

    /**
     * Recomputes, on the device, every type-31 control whose mDataSource mentions
     * templateControl.mControlId, and rebuilds the URL of every type-45 control that does the
     * same. Controls that don't reference the changed control are left untouched. The view's
     * refreshCalculateValue runs once at the end, even when no control matched.
     */
    private void calculateFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl,boolean needMove, AppDetailData mAppDetailData,boolean needSetData) {
        for (final WorksheetTemplateControl item : controls) {
            if (item.mType == 31) {
                // Matching here is a substring test on the raw formula text, not a parse. An id
                // that appears inside a longer id also counts as a reference.
                if (item.mDataSource.contains(templateControl.mControlId)) {
                    // This works on a copy, so item.mDataSource keeps its "$id$" placeholders and
                    // can be evaluated again on the next change.
                    String replaceDataSource = new String(item.mDataSource);
                    for (WorksheetTemplateControl replaceControl : controls) {
                        if (item.mDataSource.contains(replaceControl.mControlId)) {
                            if (replaceControl.mType == 31) {
                                // A referenced type-31 control is recalculated first through
                                // calculateValueFromLocal, so a formula built on another formula
                                // sees that formula's current value rather than a stale one.
                                replaceControl.value = calculateValueFromLocal(controls, replaceControl);
                            }
                            // Option controls always take part, even with an empty value: no
                            // selection contributes "0" and a selection contributes its score. Any
                            // other empty input either blocks the calculation or counts as zero,
                            // as decided below.
                            if (!TextUtils.isEmpty(replaceControl.value) || replaceControl.isOptionControl()) {
                                item.cantCalculate = false;
                                String replaceValue = replaceControl.value;
                                if (replaceControl.isOptionControl()) {
                                    ArrayList<String> options = (ArrayList<String>) replaceControl.getOptionSelectIndexBinary();
                                    if (options != null && options.size() > 0) {
                                        replaceValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(replaceControl));
                                    } else {
                                        replaceValue = "0";
                                    }
                                }
                                // The unit text is stripped so the expression stays numeric. For
                                // example, "12kg" with unit "kg" becomes "12". Type 38 is excluded
                                // from this.
                                if (!TextUtils.isEmpty(replaceControl.mUnit) && replaceControl.mType != 38) {
                                    if (replaceValue.contains(replaceControl.mUnit)) {
                                        replaceValue = replaceValue.replace(replaceControl.mUnit, "");
                                    }
                                }
                                // Each placeholder has the form "$" + controlId + "$". For
                                // example, "$a$+$b$" with a=3 and b=4 becomes "3+4".
                                replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", replaceValue);
                            } else {
                                // When isNullEero() is false, a single empty input marks the
                                // formula as not calculable and stops the scan. Any placeholders
                                // left after that point don't matter, because the value is cleared
                                // below.
                                if (!item.isNullEero()) {
                                    item.cantCalculate = true;
                                    break;
                                } else {
                                    item.cantCalculate = false;
                                    replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", "0");
                                }
                            }
                        }
                    }

                    // cantCalculate is reset to false for every input that has a value. So the
                    // last input scanned decides the flag unless the loop broke early.
                    if (item.cantCalculate) {
                        item.value = "";
                    } else {
                        L.d("calculateFromLocal:" + item.mDataSource);
                        // An expression that fails validation yields "", or "0" when empty inputs
                        // count as zero. The view is not notified in that case.
                        if (EvalExUtils.validateEvl(replaceDataSource)) {
                            String calculateResult = EvalExUtils.calculateEvl(replaceDataSource);
                            // A null result from the evaluator becomes the localized "cannot be
                            // calculated" text, or "0" when empty inputs count as zero. A non-null
                            // result is rounded to item.mDot decimals.
                            if (calculateResult != null) {
                                calculateResult = getResultStringByDot(calculateResult, item.mDot);
                            } else {
                                if (!item.isNullEero()) {
                                    calculateResult = mView.context().getString(R.string.cannot_be_calculated);
                                } else {
                                    calculateResult = "0";
                                }
                            }
                            item.value = calculateResult;
                            L.d("calculateFromLocal当前计算控件名称:" + item.mControlName + "  id:" + item.mControlId + "   计算公式：" + (TextUtils.isEmpty(replaceDataSource) ? "" : replaceDataSource) + " 结算结果:" + item.value);
                            // Type-38 controls that reference this formula are recalculated after
                            // its value changes, so that they use the new number.
                            for (WorksheetTemplateControl control : controls) {
                                if (control.mType == 38 && control.mDataSource.contains(item.mControlId)) {
                                    formulaOneDate(controls,control,false,needSetData);
                                }
                            }
                            // The move and update callbacks fire only when the caller asks for
                            // them. getFormulaControlValueNoMove only updates the values.
                            if (needMove) {
                                mView.checkControlMoveDefault(item, false, true);
                                mView.onControlValueUpdated(item, true);
                            }
                        } else {
                            String calculateResult = "";
                            if (!item.isNullEero()) {
                                calculateResult = "";
                            } else {
                                calculateResult = "0";
                            }
                            item.value = calculateResult;
                        }
                    }
                }
            } else if (item.mType == 45) {
                if (item.mDataSource.contains(templateControl.mControlId)) {
                    String replaceDataSource = new String(item.mDataSource);
                    for (WorksheetTemplateControl replaceControl : controls) {
                        if (item.mDataSource.contains(replaceControl.mControlId)) {
                            String replaceValue = replaceControl.value;
                            // Option scoring and unit stripping apply only when the input has a
                            // value. An empty input leaves its placeholder replaced by "".
                            if (!TextUtils.isEmpty(replaceControl.value)) {
                                if (replaceControl.isOptionControl()) {
                                    ArrayList<String> options = (ArrayList<String>) replaceControl.getOptionSelectIndexBinary();
                                    if (options != null && options.size() > 0) {
                                        replaceValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(replaceControl));
                                    } else {
                                        replaceValue = "0";
                                    }
                                } else if (!TextUtils.isEmpty(replaceControl.mUnit) && replaceControl.mType != 38) {
                                    if (replaceValue.contains(replaceControl.mUnit)) {
                                        replaceValue = replaceValue.replace(replaceControl.mUnit, "");
                                    }
                                }
                            }
                            replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", TextUtils.isEmpty(replaceValue) ? "" : replaceValue);
                        }
                    }
                    item.value = item.divEmbledUrl = WorkSheetControlUtils.replaceSystemParam(replaceDataSource, getCurUser(), mAppDetailData, mView.context(), mView.getWorkSheetId(), mView.getWorkSheetViewId(), mView.getCurrentRowId());

                    // addUpdateControls is always called for a rebuilt type-45 control, whether or
                    // not needMove is set.
                    mView.addUpdateControls(item);
                    if (needMove) {
                        mView.onControlValueUpdated(item, true);
                    }
                }
            }
        }

        mView.refreshCalculateValue();
    }

    @Override
    public void calculateDetailDivEmbedValue(WorksheetTemplateControl item, ArrayList<WorksheetTemplateControl> controls, AppDetailData mAppDetailData) {
        String replaceDataSource = new String(item.mDataSource);

        String value = replaceDataSource;
        if (!TextUtils.isEmpty(value) && value.contains("reportid")) {
            DivEmbedReportData data = new Gson().fromJson(value, DivEmbedReportData.class);
            value = WorkSheetReportUtils.getH5ReportUrl(data.reportid, mGlobaEntity.getToken());
            // "&getFilters=true" is appended only when the control has advanced-setting filters
            // and the report data names a wsid.
            if (item.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(item.mWorkSheetRowAdvanceSetting.filters) && !TextUtils.isEmpty(data.wsid) && data != null) {
                try {
                    value = WorkSheetReportUtils.getH5ReportUrl(data.reportid, mGlobaEntity.getToken());
                    if (item.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(item.mWorkSheetRowAdvanceSetting.filters)) {
                        value += "&getFilters=true";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            replaceDataSource = value;
        } else {
            for (WorksheetTemplateControl replaceControl : controls) {
                if (item.mDataSource.contains(replaceControl.mControlId)) {
                    String replaceValue = replaceControl.value;
                    if (!TextUtils.isEmpty(replaceControl.value)) {
                        if (replaceControl.isOptionControl()) {
                            ArrayList<String> options = (ArrayList<String>) replaceControl.getOptionSelectIndexBinary();
                            if (options != null && options.size() > 0) {
                                replaceValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(replaceControl));
                            } else {
                                replaceValue = "0";
                            }
                        } else {
                            if (!TextUtils.isEmpty(replaceControl.mUnit) && replaceControl.mType != 38) {
                                if (replaceValue.contains(replaceControl.mUnit)) {
                                    replaceValue = replaceValue.replace(replaceControl.mUnit, "");
                                }
                            }
                        }
                    }
                    replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", TextUtils.isEmpty(replaceValue) ? "" : replaceValue);
                }
            }

            replaceDataSource = WorkSheetControlUtils.replaceSystemParam(replaceDataSource, getCurUser(), mAppDetailData, mView.context(), mView.getWorkSheetId(), mView.getWorkSheetViewId(), mView.getCurrentRowId());
        }
        item.divEmbledUrl = replaceDataSource;
    }

    /**
     * Rounds a numeric string half-up to dotNumber decimals. For example, "2.345" with 2 decimals
     * gives "2.35", and "7" with 2 gives "7.00". Zero or negative dotNumber gives the pattern
     * "#0", which rounds to a whole number.
     */
    public String getResultStringByDot(String oriValue, int dotNumber) {
        StringBuilder dotType = new StringBuilder("#0");
        if (dotNumber > 0) {
            dotType.append(".");
        }
        for (int i = 0; i < dotNumber; i++) {
            dotType.append("0");
        }
        DecimalFormat decimalFormat = new DecimalFormat(dotType.toString());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String b = oriValue;
        // A leading dot gets a "0" in front, so ".5" becomes "0.5".
        if (oriValue.indexOf(".") == 0) {
            b = "0" + b;
        }

        // An empty input is returned unchanged instead of being parsed.
        if (!TextUtils.isEmpty(b)) {
            return decimalFormat.format(Double.parseDouble(b));
        }
        return b;
    }

}
