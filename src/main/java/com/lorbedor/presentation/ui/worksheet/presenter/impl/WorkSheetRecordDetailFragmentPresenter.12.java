package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.WorkSheetAdvancedSettingReqBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.AssetsUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Subscriber;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Shared by every presenter instance, so at most three default-function evaluations run at
     * once; the rest queue in submission order.
     */
    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    private WorksheetViewData mWorkSheetViewData;

    PassportViewData mPassportViewData;

    private String fileContent;

    @Override
    public void getControlFuncDefault(final WorksheetTemplateControl control, final boolean refreshAdapter, final boolean needSetData) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                V8Array parameters = null;
                V8 v8 = null;
                try {
                    // The script bundle is read from assets once and cached in this field; a
                    // failed or empty read is retried on the next call. Two pool threads can both
                    // see it empty and both load it.
                    if (TextUtils.isEmpty(fileContent)) {
                        fileContent = AssetsUtil.getAssetsFileContent("mdfunction.bundle.js", mView.context());
                    }
                    L.d("函数计算开始" + control.mControlName);
                    DefaultFuncFormulateModel model = new DefaultFuncFormulateModel();
                    model.control = new DefaultFuncSheetControl();
                    model.control.controlId = control.mControlId;
                    model.control.type = control.mType;
                    model.control.mWorkSheetRowAdvanceSetting = control.mWorkSheetRowAdvanceSetting;
                    model.formData = new ArrayList<>();
                    String expression = control.getDefaultFunc().expression;
                    // Referenced fields appear in the expression as $id$ with a letters-and-digits
                    // id; group 1 already excludes the dollar signs, so the replace below never
                    // changes anything.
                    Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
                    Matcher matcher = pattern.matcher(expression);
                    ArrayList<String> controlIdList = new ArrayList<>();
                    while (matcher.find()) {
                        controlIdList.add(matcher.group(1).replace("$", ""));
                    }
                    ArrayList<String> filterRepeatData = new ArrayList<>();
                    for (String controlId : controlIdList) {
                        // Ids with no matching control on the form are skipped, and an id written
                        // several times in the expression is sent only once, tracked through
                        // filterRepeatData.
                        WorksheetTemplateControl updateControl = mView.getControlById(controlId);
                        if (updateControl != null && !filterRepeatData.contains(updateControl.mControlId)) {
                            ControlDefaultFuncValue controlDefaultFuncValue = new ControlDefaultFuncValue();
                            controlDefaultFuncValue.controlId = updateControl.mControlId;
                            controlDefaultFuncValue.type = updateControl.mType;
                            controlDefaultFuncValue.value = TextUtils.isEmpty(updateControl.value) ? ""
                                    : updateControl.value;
                            // 日期类型只传日期部分，时间给过滤掉
                            if (controlDefaultFuncValue.type == 15 && !TextUtils.isEmpty(controlDefaultFuncValue.value) && controlDefaultFuncValue.value.length() > 10) {
                                controlDefaultFuncValue.value = controlDefaultFuncValue.value.substring(0, 10);
                            }
                            if(updateControl.isOptionControl()){
                                controlDefaultFuncValue.mOptions = updateControl.mOptions;
                            }
                            model.formData.add(controlDefaultFuncValue);
                            filterRepeatData.add(updateControl.mControlId);
                        }
                    }
                    String json = new Gson().toJson(model);
                    L.d("函数计算json:" + json);
                    // A fresh V8 runtime is created per evaluation and the whole bundle executed
                    // again, because a V8 runtime is bound to the thread that created it and pool
                    // threads differ between calls.
                    v8 = V8.createV8Runtime();
                    v8.executeScript(fileContent);
                    // The model JSON goes to the script as Base64 without line breaks, so quotes,
                    // newlines and non-ASCII text in field values reach executeMdFunction as one
                    // plain string argument.
                    String jsonParam = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                    parameters = new V8Array(v8);
                    parameters.push(jsonParam);
                    Object result = v8.executeFunction("executeMdFunction", parameters);
                    L.d("函数计算结束" + control.mControlName + "：" + result);
                    // Every result type ends up as its String.valueOf form; a JavaScript undefined
                    // comes back as the text "undefined" and is cleared below.
                    if (result instanceof String) {
                        control.value = (String) result;
                    } else if (result instanceof Number) {
                        control.value = String.valueOf(result);
                    } else {
                        control.value = String.valueOf(result);
                    }
                    if ("undefined".equals(control.value)) {
                        control.value = "";
                    }
                    // For type 28 the result is truncated toward zero and capped at 10 for both
                    // mEnumDefault 1 and 2, e.g. "12.7" gives "10" and "3.9" gives "3". Text that
                    // does not parse leaves the value unchanged.
                    if (control.mType == 28) {
                        if (control.mEnumDefault == 1) {
                            try {
                                control.value = String.valueOf(Math.min(10,
                                        (int) Double.parseDouble(control.value)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (control.mEnumDefault == 2) {
                            try {
                                control.value = String.valueOf(Math.min(10,
                                        (int) Double.parseDouble(control.value)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if ((control.mType == 15 || control.mType == 16) && !TextUtils.isEmpty(control.value)) {
                        if (control.mType == 15) {
                            if (control.value.length() > 10) {
                                control.value = control.value.substring(0, 10);
                            }
                        } else if (control.mType == 16) {
                            if (control.value.length() > 16) {
                                control.value = control.value.substring(0, 16);
                            }
                        }
                        // 2017/01/05 --->2017-01-05
                        control.value = control.value.replace("/", "-");
                        //强校验防止   2017-02-31,11:00
                        if (!isValidDate(control.value)) {
                            control.value = "";
                        }
                    }
                    // The updated control is recorded before the view is notified. These view
                    // calls run on the pool thread, not the main thread.
                    mView.addUpdateControls(control);
                    if (refreshAdapter) {
                        mView.onControlValueUpdated(control, needSetData);
                    } else {
                        mView.onControlValueUpdatedNotMove(control, needSetData);
                    }

                } catch (Exception e) {
                    L.d("函数计算出错：" + control.mControlName + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // If setup failed before parameters or v8 was created, the null close throws
                    // and is swallowed here. In that case a runtime that already exists is not
                    // closed.
                    try {
                        parameters.close();
                        v8.close();
                    } catch (Exception e) {
                    }
                    L.d("函数计算释放" + control.mControlName + ":");
                }
            }
        });
    }

    @Override
    public void getCurrentSheetAppId(String workSheetId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderCurrentSheetAppId(workSheetDetail);
                        }
                    }
                });
    }

    /**
     * Tries strict "yyyy-MM-dd" first, then strict "yyyy-MM-dd HH:mm". Non-lenient parsing rejects
     * rolled-over dates such as "2017-02-31". A prefix match is accepted, so trailing text after a
     * valid date still passes. Null input returns false.
     */
    public static boolean isValidDate(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            formatter.setLenient(false);
            formatter.parse(str);
        } catch (ParseException e) {
            try {
                formatter1.setLenient(false);
                formatter1.parse(str);
            } catch (Exception e1) {
                e1.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Maps a format letter to a Calendar field. Unknown letters return 0, which is the numeric
     * value of Calendar.ERA.
     */
    private int getDateFiledByChar(char c) {
        switch (c) {
            case 'Y':
                return Calendar.YEAR;
            case 'M':
                return Calendar.MONTH;
            case 'd':
                return Calendar.DAY_OF_MONTH;
            case 'h':
                return Calendar.HOUR;
            case 'm':
                return Calendar.MINUTE;
        }
        return 0;
    }

    @Override
    public void checkDivReporNeedRefresh(WorksheetTemplateControl controlToRefresh, String changeConId) {
        if(controlToRefresh.mWorkSheetRowAdvanceSetting != null){
            boolean isNeedRefresh = false;
            ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems = new ArrayList<>();
            try{
                mWorkSheetFilterItems = new Gson().fromJson(controlToRefresh.mWorkSheetRowAdvanceSetting.filters,new TypeToken<List<WorkSheetFilterItem>>() {}.getType());
            }catch (Exception e){
            }
            if(mWorkSheetFilterItems != null && mWorkSheetFilterItems.size() >0){
                // The label lets the first match leave both loops at once.
                loop : for(WorkSheetFilterItem mWorkSheetFilterItem : mWorkSheetFilterItems){
                    if(mWorkSheetFilterItem.mDefSources != null && !mWorkSheetFilterItem.mDefSources.isEmpty()){
                        for(DefSource item :mWorkSheetFilterItem.mDefSources){
                            if(!TextUtils.isEmpty(item.cid) && item.cid.equals(changeConId)){
                                isNeedRefresh = true;
                                break loop;
                            }
                        }
                    }
                }
            }
            controlToRefresh.needRefreshDivReportShow = isNeedRefresh;
        }
    }

    @Override
    public void getControlBarCodeDateSource(WorksheetTemplateControl control, WorksheetTemplateControl controlUpdate, AppDetailData mAppDetailData,boolean needSetData) {
        String  dateSourceNew = control.mDataSource;
        if(!TextUtils.isEmpty(controlUpdate.value)){
            dateSourceNew = dateSourceNew.replace("$"+controlUpdate.mControlId+"$",controlUpdate.value);
        }
        control.value = dateSourceNew;
        L.d("条码动态值 字段名称 "+control.mControlName+" 新的值："+dateSourceNew);
    }

    @Override
    public void getAdvancedSetting(String mAppId,String mWorkSheetId) {
        WorkSheetAdvancedSettingReqBody workSheetAdvancedSettingReqBody = new WorkSheetAdvancedSettingReqBody();
        workSheetAdvancedSettingReqBody.access_token = new GlobalEntity().getToken();
        workSheetAdvancedSettingReqBody.appId = mAppId;
        workSheetAdvancedSettingReqBody.worksheetId = mWorkSheetId;
        String json = new Gson().toJson(workSheetAdvancedSettingReqBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("getAdvancedSetting body:"+json);
        mWorkSheetViewData.getWorkSheetAdvanceSetting(body)
                .compose(RxUtil.<WorkSheetDetailAdvanceSetting>common(mView))
                .compose(this.<WorkSheetDetailAdvanceSetting>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAdvanceSetting>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAdvanceSetting workSheetDetailAdvanceSetting) {
                        mView.renderDetailAdvancedSetting(workSheetDetailAdvanceSetting);
                    }
                });
    }

    @Override
    public void getSignLast(final WorksheetTemplateControl mControl) {
        mPassportViewData.getSignImage()
                .compose(RxUtil.<SignImage>commonWithDialogDelay(mView))
                .compose(this.<SignImage>bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSign(signImage,mControl);
                    }
                });
    }

    @Override
    public void uploadSign(String imgPath) {
        mPassportViewData.editSignImage(4,imgPath)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void startExecuteQuery(ArrayList<WorksheetTemplateControl> mControls, String mProjectId, String mWorkSheetId, final WorksheetTemplateControl mControl,AppDetailData mAppDetailData,WorkSheetDetail mWorkSheetDetail) {
        ExcuteApiQueryRequest request = new ExcuteApiQueryRequest();
        request.projectId = mProjectId;
        request.workSheetId = mWorkSheetId;
        if(mWorkSheetDetail !=null ){
            request.workSheetName = mWorkSheetDetail.mName;
        }
        if(mControl != null){
            request.controlId = mControl.mControlId;
            request.controlName = mControl.mControlName;
            request.apiTemplateId = mControl.mDataSource;
        }
        if(mAppDetailData!=null){
            request.apkId = mAppDetailData.appId;
            request.apkName = mAppDetailData.name;
        }
        WorkSheetControlUtils.handleApiRequestParam(request,mControl,mControls,mView.context());
        String requestJson = new Gson().toJson(request);
        L.d("API查询requestJson:"+requestJson);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        mWorkSheetViewData.executeApiQuery(body)
                .compose(RxUtil.<HashMap<String,Object>>common(mView))
                .compose(this.<HashMap<String,Object>>bindToDestroyEvent())
                .subscribe(new Subscriber<HashMap<String,Object>>() {
                    // mControl must be non-null here even though the request building above allows
                    // null; otherwise these callbacks throw.
                    @Override
                    public void onCompleted() {
                        // onCompleted runs only after a successful response, so status 2 follows
                        // success; an error resets the status to 0 instead.
                        mControl.apiBtnStatus = 2;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //"执行查询失败"
                        mControl.apiBtnStatus = 0;
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onNext(HashMap<String,Object> excuteApiQueryResponse) {
                        L.d("");
                        mView.renderBtnQueryControlValue(excuteApiQueryResponse,null);
                    }
                });

    }

    @Override
    public void getRowByInnerUrl(String url) {
        try {
            String [] array = StringUtil.getParams(Uri.parse(url));
            if (array != null && array[0].equals("work_sheet_row")) {
                try {
                    if (array.length > 4) {
                        if (!TextUtils.isEmpty(array[4])) {
                            String mAppId = array[1];
                            String rowId = array[3];
                            String worksheetId = array[4];
                            WorkSheetShareIds mWorkSheetShareIds = new WorkSheetShareIds();
                            mWorkSheetShareIds.appId = mAppId;
                            mWorkSheetShareIds.worksheetId = worksheetId;
                            mWorkSheetShareIds.rowId = rowId;
                            mView.renderShareInfo(mWorkSheetShareIds);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDraftRowsCount(String appId, String swId) {
        // The draft count is the length of the returned page, so it is at most the requested page
        // size of 20.
        mWorkSheetViewData.getNewWorkSheetRecordHistory(swId, "", 1, "", "", getString(com.lorbedor.R.string.title), 1, 1, 20, false, 21, getString(com.lorbedor.R.string.unnamed), appId, "")
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if(workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas !=null){
                            mView.renderDraftCount(workSheetRecordHistoryEntity.mDatas.length);
                        }
                    }
                });
    }
}
