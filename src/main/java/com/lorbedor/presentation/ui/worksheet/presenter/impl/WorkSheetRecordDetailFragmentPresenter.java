/*
 * Drives the worksheet record detail screen: it fetches templates, rows, related rows, rules,
 * buttons and company data through the view-data objects, reshapes them, and passes the results to
 * mView's render and update callbacks. Network calls are Rx chains composed with an RxUtil
 * transformer and bindToDestroyEvent. Create and update paths turn template controls into
 * WorkSheetControlUploadBean lists, serialize them with Gson and branch on success and error_code
 * in the raw JSON reply. Control values are also computed locally: arithmetic and date formulas,
 * defaults from static values, other controls or related rows, and script functions run in V8 on a
 * shared pool.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.tencent.bugly.crashreport.CrashReport;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.ResponseBody;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;
import com.alibaba.fastjson.JSONObject;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import java.util.Iterator;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import java.lang.reflect.Type;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.dalteza.utils.EvalExUtils;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import rx.Observable;
import rx.functions.Func1;
import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import rx.functions.Func2;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowBatchHandleData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.dalteza.assist.Toastor;
import in.workarounds.bundler.Bundler;
import java.util.HashMap;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import java.util.Collections;
import com.google.gson.JsonArray;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.GetProjectRolesByAccountRequestBody;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.dalteza.assist.L;
import java.math.BigDecimal;
import java.util.ConcurrentModificationException;
import android.net.Uri;
import android.util.Base64;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.ExcuteApiQueryRequest;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.WorkSheetAdvancedSettingReqBody;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.presentation.ui.worksheet.util.AssetsUtil;
import com.dalteza.utils.StringUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * T lets a subclass narrow the view type; mView, inherited from BasePresenter, is typed as T, and
 * a few propagation methods below still cast it to IWorkSheetRecordDetailFragmentView explicitly.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends
    BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Milliseconds in one day, 24 × 60 × 60 × 1000. formulateStaticDateBetweenToday divides by the
     * same amount written as the long literal 86400000L rather than through this constant.
     */
    public static final int DAY = 86400000;
    /**
     * Static, so one pool of three threads is shared by every presenter instance;
     * getControlFuncDefault queues each script evaluation here, so at most three evaluations run
     * at the same time and the rest wait in the executor's queue.
     */
    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    /**
     * Text of the mdfunction.bundle.js asset, read on the first function-default evaluation and
     * reused by later ones. It is read and written from the executor threads, not from the main
     * thread.
     */
    private String fileContent;
    /**
     * Holds the subscription of the background formula pass; that pass clears it when it finishes
     * or fails, and destroy clears and unsubscribes it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Data-access collaborators injected through the constructor. Each request method below calls
     * into one of them and subscribes to the returned Observable; none of them is reassigned after
     * construction.
     */
    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private DiscussionViewData mDiscussionViewData;
    private APKViewData mApkViewData;
    private CompanyViewData mCompanyViewData;
    private WorkflowViewData mWorkFlowViewData;
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;
    /**
     * Supplies the access token embedded in report URLs built by calculateDetailDivEmbedValue.
     */
    private final GlobalEntity mGlobaEntity;
    private final OrganzieViewData mOrganzieViewData;

    /**
     * Only stores the collaborators; nothing is requested until the view calls one of the methods
     * below.
     */
    public WorkSheetRecordDetailFragmentPresenter(WorksheetViewData worksheetViewData,
                                                  KnowledgeViewData knowledgeViewData,
                                                  DiscussionViewData discussionViewData,
                                                  APKViewData apkViewData, CompanyViewData companyViewData,
                                                  WorkflowViewData workflowViewData,
                                                  PassportViewData passportViewData, ContactViewData contactViewData,
                                                  GlobalEntity globalEntity, OrganzieViewData organzieViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mKnowledgeViewData = knowledgeViewData;
        this.mDiscussionViewData = discussionViewData;
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
        this.mWorkFlowViewData = workflowViewData;
        this.mPassportViewData = passportViewData;
        this.mContactViewData = contactViewData;
        this.mGlobaEntity = globalEntity;
        this.mOrganzieViewData = organzieViewData;
    }

    /**
     * Loads the worksheet definition and, when getRowById is set, the sheet's query definitions as
     * a separate request running alongside it. isFirstGetDetail asks for the view's initAddData
     * step once the app detail has been handled, and renderRowDetail lets a caller that already
     * holds a row render it right after the template.
     */
    @Override
    public void getWorkSheetInfo(String workSheetId, String appId, boolean getRowById, RowDetailData renderRowDetail, boolean isFirstGetDetail) {
        if (getRowById) {
            getQueryRulesRowDetail(workSheetId);
        }
        // A null or empty appId is sent as an empty string; the two true flags are passed to the
        // data layer unchanged.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, TextUtils.isEmpty(appId) ? "" : appId, true)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // The error is matched by its exact message text, a null-pointer message
                        // about reading Contact.contactId, and only when loading by row id; that
                        // case sends the view to error screen 4. Every other error gets no special
                        // handling here.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                        // On failure the add-record initialisation still runs for a first load, so
                        // the screen is not left waiting for an app detail that will never be
                        // requested.
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // When the template is loaded for an existing row, any result code other
                        // than 1 ends here: the view shows its error screen for that code, and
                        // neither the template nor the row is rendered, nor is initAddData called.
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                            return;
                        }
                        // With an app id, initAddData is deferred to loadAppDetail's completion or
                        // error callback; without one it runs at once. The template is rendered
                        // below in both cases, before the app detail request has answered.
                        if (!TextUtils.isEmpty(workSheetDetail.appId)) {
                            loadAppDetail(workSheetDetail.appId, isFirstGetDetail);
                        } else {
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }
                        mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                        // getWorkFlowDetail passes the row it already fetched; rendering it after
                        // renderWorkSheetDetail keeps the order template first, row second.
                        if (renderRowDetail != null) {
                            mView.renderDetail(renderRowDetail);
                        }
                    }
                });

    }

    /**
     * Fetches the query definitions of the sheet and appends the system controls to the first
     * template of every query before the list reaches the view, so those controls lists also hold
     * the system fields. Errors end the request without rendering; a null list from onNext is
     * passed on as null.
     */
    private void getQueryRulesRowDetail(String workSheetId) {
        mWorkSheetViewData.getQueryByWorkSheetId(workSheetId)
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {

                        if (workSheetQueries != null) {
                            try {
                                // Only each query's first template is touched, and only when it
                                // has a controls list. An exception stops the remaining queries
                                // from being extended, but the list is still handed to the view.
                                for (WorkSheetQuery item : workSheetQueries) {
                                    if (item.templates != null && item.templates.size() > 0
                                            && item.templates.get(0).mControls != null) {
                                        ArrayList<WorksheetTemplateControl> controls = item.templates.get(0).mControls;
                                        WorkSheetControlUtils.addSystemControls(controls);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mView.renderWorkSheetQuery(workSheetQueries);
                    }
                });
    }

    /**
     * Fetches details of the app that owns the sheet, with commonNoShowError instead of common.
     * For a first load, initAddData runs from onCompleted after renderAppDetail on success or from
     * onError on failure, since an Rx stream ends with at most one of those callbacks.
     */
    private void loadAppDetail(String appId, boolean isFirstGetDetail) {
        if(!TextUtils.isEmpty(appId)) {
            mApkViewData.getAppDetail(appId)
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.commonNoShowError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {

                        @Override
                        public void onCompleted() {
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // API error code 300006 shows the join-app view; no other code gets
                            // special handling, but initAddData still follows for a first load.
                            if(e instanceof APIException && ((APIException)e).errorCode == 300006) {
                                mView.showJoinAppView();
                            }
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            // onNext runs before onCompleted, so the app detail is already
                            // rendered when initAddData follows it.
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }


    /**
     * Builds the child-row upload beans locally and returns both the bean list and its Gson JSON
     * to the view; nothing is sent to the server here, and the flags and view reference are passed
     * back unchanged.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean createNext, boolean isCreate, View sunRelevanceView, boolean isAutoSubmit) {
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, true);
        // The JSON is serialized from the same bean list that is handed to the view, so both
        // describe identical values.
        String uploadJson = new Gson().toJson(createJsons);
        mView.createSunRowLocalSuccess(createJsons, uploadJson, createNext, isCreate, sunRelevanceView, isAutoSubmit);
    }

    /**
     * Shared conversion from template controls to upload beans; isSunRow is passed through to the
     * utility unchanged.
     */
    @Override
    public ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls, boolean isSunRow) {
        return WorkSheetControlUtils.handleCreateJsons(controls, isSunRow);
    }

    /**
     * Sends one child row straight to the server. The button id, button worksheet id and rowId are
     * sent only when rowBtn is present, and push ids are generated from the view's event bus id
     * only in that case. The trailing 1 and empty string fill the draft-flag and draft-id
     * arguments that createWorkSheetRow sets from its own inputs.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId,
                                      String appId, String viewId, WorkSheetRowBtn rowBtn, String rowId, String masterWorkSheetId,
                                      String masterRowId, String masterControlId, boolean createNext, boolean isAutoSubmit) {
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, true);
        String uploadJson = new Gson().toJson(createJsons);
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, uploadJson, projectId, util().socketManager().getSocketId(),
                appId, viewId, rowBtn != null ? rowBtn.btnId : null, rowBtn != null ? rowBtn.worksheetId : null, rowBtn != null ? rowId : null,
                masterWorkSheetId, masterRowId, masterControlId, rowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null, 1, "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error is reported to CrashReport first; only API error 430001 then
                        // gets a dedicated view callback.
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException && ((APIException)e).errorCode == 430001) {
                            mView.addRowNumError();
                        }

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is read as text and parsed with fastjson so success, data and
                        // error_code can be inspected before any model mapping; on success the
                        // same text is parsed a second time with Gson into
                        // AddWorkSheetRowResultSuccess.
                        try {
                            String result = responseBody.string();
                            com.alibaba.fastjson.JSONObject jsonObject= com.alibaba.fastjson.JSONObject.parseObject(result);
                            boolean success = jsonObject.getBoolean("success");
                            Object data=jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            // A successful create reaches renderCreateSuccess only when the parsed
                            // entity is present, passing the caller's isAutoSubmit and createNext
                            // with no click view and the draft flag false.
                            if (success) {
                                AddWorkSheetRowResultSuccess resultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (resultSuccess != null && resultSuccess.mEntity != null) {
                                    mView.renderCreateSuccess(resultSuccess.mEntity, isAutoSubmit, createNext, null, false);
                                }
                            } else {
                                if(errorCode==100005){
                                    //表示自定义唯一性校验没有过，弹出引导
                                    if(data!=null&&data instanceof List){
                                        try {
                                            com.alibaba.fastjson.JSONArray array= (com.alibaba.fastjson.JSONArray) data;
                                            ArrayList<String> alreadyExistedControlNames = (ArrayList<String>) com.alibaba.fastjson.JSONObject.parseArray(array.toJSONString(), String.class);
                                            mView.updateUniqueValueToast(alreadyExistedControlNames);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }else if(errorCode == 9998){
                                    // Code 9998 opens a PriceDialog with argument 5 on the view's
                                    // context; 430001 goes to addRowNumError; any other code shows
                                    // the server's error_msg text.
                                    new PriceDialog(mView.context(),5).show();
                                }else if(errorCode == 430001) {
                                    mView.addRowNumError();
                                } else {
                                    mView.showMsg(jsonObject.getString("error_msg"));
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Creates a row, or saves it as a draft, from the main form. The master record fields default
     * to empty strings when masterRecord is null, unlike createWorkSheetSunRow where they are
     * passed as given.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId,
                                   String appId, String viewId, WorkSheetRowBtn rowBtn, String rowId, final boolean isAutoSubmit,
                                   AddRowMasterRecord masterRecord,View createClickView,boolean isFromDraft) {


        // Runs before handleCreateJsons, so the beans are built from the controls list as it
        // stands after the system controls are removed; the caller keeps the same list afterwards.
        WorkSheetControlUtils.removeSystemControls(controls);
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, false);
        String uploadJson = new Gson().toJson(createJsons);
        // 1 is sent for a normal create; 21 replaces it only when the clicked view is the
        // save-draft button. getRowRelationRows sends the same 21 when loading related rows of a
        // draft.
        int isDraft=1;
        if(createClickView!=null&&createClickView.getId()==R.id.tv_save_draft){
            isDraft=21;
        }
        // Editing a draft passes its rowId as draftId; a fresh record sends an empty string.
        String draftId="";
        if(isFromDraft){
            draftId=rowId;
        }
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, uploadJson, projectId, util().socketManager().getSocketId(),
                appId, viewId, rowBtn != null ? rowBtn.btnId : null, rowBtn != null ? rowBtn.worksheetId : null,
                rowBtn != null ? rowId : null, masterRecord != null ? masterRecord.worksheetId : "", masterRecord != null ? masterRecord.rowId : "",
                masterRecord != null ? masterRecord.controlId : "", rowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null, isDraft,draftId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported to CrashReport, then API codes 430001 and 430018 get
                        // their own view callbacks; any other failure shows nothing extra here.
                        CrashReport.postCatchedException(e);
                        if(e instanceof APIException){
                            APIException exception=(APIException)e;
                            if (exception.errorCode == 430001){
                                mView.addRowNumError();
                            }else if(exception.errorCode==430018){//超过草稿箱最大数

                                mView.showDraftsCountOver();
                            }
                        }


                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            com.alibaba.fastjson.JSONObject jsonObject= com.alibaba.fastjson.JSONObject.parseObject(result);
                            boolean success = jsonObject.getBoolean("success");
                            Object data=jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String msg=jsonObject.getString("error_msg");
                            if (success) {
                                AddWorkSheetRowResultSuccess resultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (resultSuccess != null && resultSuccess.mEntity != null) {
                                    // createNext is always false on this path; the click view and
                                    // isFromDraft are passed through to renderCreateSuccess.
                                    mView.renderCreateSuccess(resultSuccess.mEntity, isAutoSubmit, false, createClickView,isFromDraft);
                                }
                            } else {
                                if(errorCode==100005){
                                    //表示自定义唯一性校验没有过，弹出引导
                                    if(data!=null&&data instanceof List){
                                        try {
                                            com.alibaba.fastjson.JSONArray array= (com.alibaba.fastjson.JSONArray) data;
                                            ArrayList<String> alreadyExistedControlNames = (ArrayList<String>) com.alibaba.fastjson.JSONObject.parseArray(array.toJSONString(), String.class);
                                            mView.updateUniqueValueToast(alreadyExistedControlNames);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }else if(errorCode == 9998){
                                    // The error handling mirrors createWorkSheetSunRow with 430018
                                    // added; the last branch shows error_msg and, for one fixed
                                    // message text, also reports the submitted JSON.
                                    new PriceDialog(mView.context(),5).show();
                                }else if(errorCode == 430001) {
                                    mView.addRowNumError();
                                }else if(errorCode==430018){//超过草稿箱最大数
                                    mView.showDraftsCountOver();
                                }  else {
                                    mView.showMsg(jsonObject.getString("error_msg"));
                                    // Reporting swaps the CrashReport scene tag: the current tag
                                    // is saved, 221150 is set, an APIException carrying the code,
                                    // message and full upload JSON is posted, and the saved tag is
                                    // restored so later reports are not tagged with it. Any
                                    // failure while doing this is only printed.
                                    if(!TextUtils.isEmpty(msg)&&msg.equals("附件上传失败")){//上报附件上传失败时提交的数据
                                        try {
                                            int tagId = CrashReport.getUserSceneTagId(mView.context());
                                            CrashReport.setUserSceneTag(mView.context(), 221150);
                                            APIException addException=new APIException(msg + ":" + uploadJson);
                                            addException.errorCode=errorCode;
                                            addException.errorMsg=msg;
                                            addException.data=uploadJson;
                                            CrashReport.postCatchedException(addException);
                                            CrashReport.setUserSceneTag(mView.context(), tagId);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Presenter for the record detail fragment: loads rows and related records,
     * applies control permissions and hidden fields, and hands the results to the view.
     */

    @Override
    public void getRowById(String workSheetId, String rowId, final int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, boolean isBtnGetRow) {
        // isBtnGetRow replaces the view id with an empty string; the trailing true is passed to
        // getRowByIdCheck as given. The row is filtered in two passes, permissions then
        // view-hidden controls, before the view sees it.
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // Refresh is hidden on completion and on error; the last-modified list is
                        // cleared only on completion, so a failed refresh keeps the user's edits.
                        mView.hideRefresh();
                        mView.clearLastModifyControlsList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide both the loading dialog and the refresh indicator and render
                        // nothing.
                        mView.hideLoadingDialog();
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Rows opened from a workflow skip the result-code check and are rendered
                        // whatever the code; all others go to the error screen for any code other
                        // than 1.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            mView.intoErrorActivity(rowDetailData.resultCode);
                        } else {
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                // Only permissions with notRead set matter. Each such permission
                                // is checked against every received control, so one control may be
                                // matched by several permissions.
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        // An explicit Iterator is needed because controls are
                                        // removed while walking the list; removing inside a
                                        // for-each loop would throw
                                        // ConcurrentModificationException.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                            // The data-source test is a substring match, so
                                            // controls whose formula or source text mentions the
                                            // hidden id are hidden too: with permission id abc, a
                                            // control whose mDataSource is $abc$+$def$ matches. A
                                            // null mDataSource would throw here.
                                            if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                                if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                    iterator.remove();
                                                    continue;
                                                }
                                                // A matched control with mAttribute 1 stays in the
                                                // list and is only flagged with needRemove.
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // View-level hiding runs after the permission pass, on the controls
                            // that survived it; every hide id is compared with every control.
                            if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                                for (String id : workSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                            c.needRemove = true;
                                        }
                                        if (c.mControlId.equals(id)) {//视图中配置了该控件为隐藏 则该控件的fieldPermission 首位为0，表示为不可见
                                            if (!TextUtils.isEmpty(c.fieldPermission)) {
                                                // Only the first character changes: a permission of
                                                // 110 becomes 010 and 111 becomes 011, while an
                                                // empty permission becomes 011. isViewHideControl is
                                                // set for every control the view hides, whatever its
                                                // attribute.
                                                c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                                c.fieldPermission = "0" + c.fieldPermission;
                                            } else {
                                                c.fieldPermission = "011";
                                            }
                                            c.isViewHideControl = true;
                                        }
                                    }
                                }
                            }
                            // The view receives the row only after both passes have altered
                            // receiveControls in place.
                            mView.renderDetail(rowDetailData);
                        }
                    }
                });
    }

    /**
     * Fetches the row for an edit started from a button, through getRowById rather than the check
     * variant. Control rules are requested only from onCompleted, which follows a successful
     * onNext, and always with isAddRecord true; on error neither the refresh nor the rules request
     * happen.
     */
    @Override
    public void getBtnEditRowById(final String workSheetId, final String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView, boolean isBtnGetRow) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, isBtnGetRow ? "" : viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        getControlRules(workSheetId, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.refreshBtnEditRow(rowDetailData);
                    }
                });
    }

    @Override
    public void getBtnRelevanceEditCurrentRowDetail(String workSheetId, String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, WorkSheetView workSheetView, final WorkSheetRowBtn btn, final boolean isCurrentAddRelevance) {
        // Loads the current row so a button can work on one of its relation controls; the view id
        // sent is always empty. The button's addRelationControl is looked up for the current-row
        // add case and its relationControl otherwise.
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the view is still called, with a null control.
                        if (isCurrentAddRelevance) {
                            mView.startHnaldeCurrentRelevanceBtnEdit(btn, null);
                        } else {
                            mView.startHnaldeRelevanceBtnEdit(btn, null);
                        }
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A null row calls neither view method, unlike the error path above.
                        if (rowDetailData != null) {
                            if (isCurrentAddRelevance) {
                                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                                mView.startHnaldeCurrentRelevanceBtnEdit(btn, control);
                            } else {
                                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);
                                mView.startHnaldeRelevanceBtnEdit(btn, control);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Same permission and hide filtering as getRowById, with these differences: the view id sent
     * is always empty, there is no result-code check, and hidden controls get the forced field
     * permission but not the isViewHideControl flag.
     */
    @Override
    public void getSunRowById(String workSheetId, String rowId, int getType, String appId, String viewId, final boolean isFromWorkFlow, final WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, getType, getString(R.string.title), appId, "")
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is hidden on error; nothing is rendered.
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                iterator.remove();
                                                continue;
                                            }
                                            worksheetTemplateControl.needRemove = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (workSheetView != null && workSheetView.mHideControlIds != null && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String id : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                    if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                        c.needRemove = true;
                                    }
                                    if (c.mControlId.equals(id)){
                                        if (!TextUtils.isEmpty(c.fieldPermission)){
                                            c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                            c.fieldPermission = "0" + c.fieldPermission;
                                        } else {
                                            c.fieldPermission = "011";
                                        }
                                    }
                                }
                            }
                        }
                        mView.renderSunRowDetail(rowDetailData);
                    }
                });
    }

    /**
     * Reloads a row with its view id to see whether it still belongs to the view. If not,
     * EventDeleteRow is posted on the bus with this rowId and the screen is closed; a row still in
     * the view changes nothing.
     */
    @Override
    public void checkRowIsViewData(String workSheetId, final String rowId, String appId, int getType, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!rowDetailData.isViewData) {
                            // The delete event is posted before the screen closes and carries only
                            // the row id.
                            MDEventBus.getBus().post(new EventDeleteRow(rowId));
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, final String rowId, int getType, String appId, final String viewId) {
        // Checks a row chosen for a relation field before adding it. With a view id, a row outside
        // the view is rejected with a message and the auto-scan check runs again; without one,
        // isViewData is not consulted. Hide ids come from the view returned with the row and only
        // set needRemove.
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                            mView.checkAutoScanRelevance();
                        } else {
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                            if (worksheetTemplateControl.mControlId.equals(permission.controlId) || worksheetTemplateControl.mDataSource.contains(permission.controlId)) {
                                                if (worksheetTemplateControl.mAttribute != 1) {//不是基础控件直接删除
                                                    iterator.remove();
                                                    continue;
                                                }
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String id : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        if (c.mControlId.equals(id) && c.mAttribute == 1) {
                                            c.needRemove = true;
                                        }
                                    }
                                }
                            }
                            // The conversion is done by mWorkSheetViewData's
                            // changeToWorkSheetRelevanceRowData, not by this class's method of the
                            // same name; the filtered receiveControls go to the view with it.
                            WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(rowData, rowDetailData.receiveControls);
                        }
                    }
                });
    }

    /**
     * Builds a relation entry for a row: sid is the row id and sourcevalue is fastjson object text
     * holding rowid, wsid, caid, ownerid, ctime, utime and isviewdata, then one key per control
     * id. createAccount and ownerAccount must be non-null, and only their contact ids are stored.
     */
    @Override
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.sid = rowDetailData.rowId;
        JSONObject object = new JSONObject();
        object.put("rowid", rowDetailData.rowId);
        object.put("wsid", rowDetailData.worksheetId);
        object.put("caid", rowDetailData.createAccount.contactId);
        object.put("ownerid", rowDetailData.ownerAccount.contactId);
        object.put("ctime", rowDetailData.createTime);
        object.put("utime", rowDetailData.updateTime);
        object.put("isviewdata", rowDetailData.isViewData);
        // Control values are put after the fixed keys, so a control whose id equals one of those
        // keys replaces that value. A null or empty control list leaves only the fixed keys.
        if (rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                object.put(control.mControlId, control.value);
            }
        }
        rowData.sourcevalue = object.toString();
        return rowData;
    }

    /**
     * Resolves the row a control points at: its mDataSource is used as the worksheet id and its
     * mDefault as the row id. The result is a one-element JSON list of relation entries handed to
     * the view with the row's controls.
     */
    @Override
    public void getStageRelevanceRowById(final WorksheetTemplateControl control) {
        final String worksheetId = control.mDataSource;
        final String rowId = control.mDefault;
        final String mAppId = control.appId;
        final String mViewId = control.viewId;
        final Gson gson = new Gson();
        mWorkSheetViewData.getRowById(worksheetId, rowId, 1, getString(R.string.title), mAppId, mViewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Any result code other than 1, and any exception while building the
                        // entry, falls back to the view's initAddRecordData.
                        if (rowDetailData.resultCode == 1) {
                            try {
                                List<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = rowId;
                                rowData.name = control.titleName;
                                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                                object.put("wsid", worksheetId);
                                object.put("rowid", rowId);
                                object.put("status", rowDetailData.status);
                                object.put("ctime", rowDetailData.createTime);
                                object.put("utime", rowDetailData.updateTime);
                                object.put("sharerange", rowDetailData.shareRange);
                                // Unlike changeToWorkSheetRelevanceRowData, caid and ownerid here
                                // hold the whole account serialized with Gson, and a null account
                                // leaves its key out.
                                if (rowDetailData.createAccount != null) {
                                    object.put("caid", gson.toJson(rowDetailData.createAccount));
                                }
                                if (rowDetailData.ownerAccount != null) {
                                    object.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                                }
                                if (rowDetailData.receiveControls != null) {
                                    for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                        object.put(c.mControlId, c.value);
                                    }
                                }
                                rowData.sourcevalue = object.toJSONString();
                                list.add(rowData);
                                // sourcevalue is itself JSON text, so after Gson serializes the
                                // list it appears there as an escaped string field.
                                String value = gson.toJson(list);
                                mView.renderStageRelevanceRowDetail(value, rowDetailData.receiveControls);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mView.initAddRecordData();
                            }
                        } else {
                            mView.initAddRecordData();
                        }
                    }
                });
    }

    @Override
    public void getNodeDetail(String nodeId) {
        // Fetches a knowledge node and previews it only when can_preview is true; otherwise a
        // no-authority message is shown and nothing opens.
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        if(!node.can_preview) {
                            mView.showMsg(R.string.no_preview_authority);
                            return;
                        }
                        mView.previewNode(node);
                    }
                });
    }

    /**
     * Submits edited controls. For each control in updateControls an upload bean is built whose
     * value is converted according to mType, then all beans go out as one JSON array: to the batch
     * endpoint when piliangRowIds holds ids, otherwise to the single-row endpoint with the
     * button's push data. Several conversions write the normalized text back into the control's
     * value.
     */
    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> resultControls, ArrayList<WorksheetTemplateControl> updateControls, String viewId, String boundId, String appId, String workId,
                          WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener, WorkSheetRowBtn worksheetRowBtn,String reverseRelevanceRowId,
                          ArrayList<String> piliangRowIds) {
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        ArrayList<WorksheetTemplateControl> uploadControls = new ArrayList<>();
        Gson gson = new Gson();
        for (WorksheetTemplateControl templateControl : updateControls) {

            //当前列表含有该控件时使用列表中的控件
            if (resultControls.contains(templateControl)) {
                // contains relies on WorksheetTemplateControl equality, then the instance is
                // fetched by id, so the caller's resultControls copy replaces the one from
                // updateControls and is the one mutated by the conversions below.
                templateControl = WorkSheetControlUtils.getControlById(resultControls, templateControl.mControlId);
            }
            // Every control, including type 103 which the switch skips, is added to
            // uploadControls, which updateRowSuccess receives later.
            uploadControls.add(templateControl);
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = templateControl.mControlId;
            bean.controlname = templateControl.mControlName;
            bean.type = templateControl.mType;
            switch (templateControl.mType) {
                case 103:
                    //该类型不加入提交列表
                    bean.type = 2;
                    // continue jumps past uploadBeans.add, so type 103 is left out of the
                    // submitted JSON.
                    continue;
                case 3:
                    //去掉空格，没有区号时补上+86
                    bean.value = templateControl.value;
                    // Spaces are removed and +86 is prefixed when no plus sign is present, so 123
                    // 4567 becomes +861234567; a value already holding a plus sign only loses its
                    // spaces, and an empty value stays empty.
                    if (!TextUtils.isEmpty(templateControl.value) && templateControl.value.contains(" ")) {
                        bean.value = templateControl.value.replace(" ", "");
                    }
                    if (!TextUtils.isEmpty(bean.value) && !bean.value.contains("+")) {
                        bean.value = "+86" + bean.value;
                    }
                    break;
                case 19:
                case 23:
                case 24:
                    // A non-empty cityId wins; otherwise the value must be ProvinceCity JSON and
                    // its id is sent. A parse failure or a null result leaves bean.value null.
                    if (!TextUtils.isEmpty(templateControl.cityId)) {
                        bean.value = templateControl.cityId;
                    } else {
                        try {
                            ProvinceCity provinceCity = gson.fromJson(templateControl.value, ProvinceCity.class);
                            if (provinceCity != null) {
                                bean.value = provinceCity.id;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 15:
                case 16:
                    // An empty date is sent as an empty string and the control is left untouched.
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                        break;
                    }
                    List<String> datas;
                    // The upload format comes from the control's settings. For the full date-time
                    // format a 10-character value gains 00:00:00, a 16-character one gains :00,
                    // and anything longer than 19 characters is cut to 19; for the date-only
                    // format anything longer than 10 is cut to 10. These edits are written back
                    // into the control.
                    String format = WorkSheetDateTimeFormatUtils.getInstance().getUploadApiSdfFormatByControl(templateControl);
                    try {
                        //防止日期格式没有时分秒
                        if ("yyyy-MM-dd HH:mm:ss".equals(format)) {
                            if (templateControl.value.length() == 10) {
                                templateControl.value = templateControl.value + " 00:00:00";
                            }
                            if (templateControl.value.length() == 16) {
                                templateControl.value = templateControl.value + ":00";
                            }
                            if (templateControl.value.length() > 19) {
                                templateControl.value = templateControl.value.substring(0, 19);
                            }
                        } else if ("yyyy-MM-dd".equals(format) && templateControl.value.length() > 10) {
                            templateControl.value = templateControl.value.substring(0, 10);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The normalized text is parsed with the same format and reformatted by
                    // DateUtil.getChinaDateStr before upload.
                    String date = DateUtil.getChinaDateStr(DateUtil.getDate(templateControl.value, format), format);
                    bean.value = date;
                    break;
                case 17:
                case 18:
                    // Range values are a JSON list of two strings; an empty value or an empty list
                    // is sent as an empty string.
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                        break;
                    }
                    datas = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                    }.getType());
                    if (datas == null || datas.size() == 0) {
                        bean.value = "";
                    } else {
                        StringBuilder builder = new StringBuilder();
                        builder.append("[");
                        String right = "";
                        // Both ends are parsed with the full date-time pattern. Index 1 is read,
                        // so the list is expected to hold a start and an end; an empty end becomes
                        // an empty string, and the two-element array text is built by hand rather
                        // than by Gson.
                        String left = !TextUtils.isEmpty(datas.get(0)) ? DateUtil.getChinaDateStr(DateUtil.getDate(datas.get(0), "yyyy-MM-dd HH:mm:ss")) : "";
                        if (!TextUtils.isEmpty(datas.get(1))) {
                            right = DateUtil.getChinaDateStr(DateUtil.getDate(datas.get(1), "yyyy-MM-dd HH:mm:ss"));
                        }
                        builder.append("\"").append(left).append("\"").append(",").append("\"").append(right).append("\"");
                        builder.append("]");
                        bean.value = builder.toString();
                    }
                    break;
                case 42:
                    // The value is expected to be a JSON list of attachment infos; the first
                    // entry's key is wrapped in a WorkSheetSignature with bucket 4. If the value
                    // is not that JSON, the raw value itself becomes the key; an empty list leaves
                    // bean.value null.
                    List<AttachmentUploadInfo> infos = new ArrayList<>();
                    try {
                        infos = gson.fromJson(templateControl.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                        if (infos != null && infos.size() > 0) {
                            String key = infos.get(0).key;
                            WorkSheetSignature signature = new WorkSheetSignature();
                            signature.bucket = 4;
                            signature.key = key;
                            bean.value = gson.toJson(signature);
                        }
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(templateControl.value)) {
                            String key = templateControl.value;
                            WorkSheetSignature signature = new WorkSheetSignature();
                            signature.bucket = 4;
                            signature.key = key;
                            bean.value = gson.toJson(signature);
                        }
                        e.printStackTrace();
                    }
                    break;
                case 14:
                    bean.value = WorkSheetControlUtils.attachmentsUploadValue(gson, templateControl.value);
                    break;
                case 28:
                    // Both enum variants convert the same way: the number is truncated to an int
                    // and capped at 10, so 7.9 becomes 7 and 12.5 becomes 10. A non-numeric value,
                    // or any other mEnumDefault, leaves bean.value null.
                    if (templateControl.mEnumDefault == 1) {
                        try {
                            double score = Double.parseDouble(templateControl.value);
                            int scoreInt = (int) score;
                            //最大值只能是10
                            int maxInt = Math.min(10, scoreInt);
                            bean.value = String.valueOf(maxInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (templateControl.mEnumDefault == 2) {
                        try {
                            double score = Double.parseDouble(templateControl.value);
                            int scoreInt = (int) score;
                            int maxInt = Math.min(10, scoreInt);
                            bean.value = String.valueOf(maxInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 27:
                    // The value is parsed only to check that it is a department list; the original
                    // text is sent unchanged, and a null parse or a parse failure sends an empty
                    // string.
                    try {
                        ArrayList<SelectDepartment> selectDepartments = gson.fromJson(templateControl.value, new TypeToken<ArrayList<SelectDepartment>>() {
                        }.getType());
                        if (selectDepartments != null) {
                            bean.value = TextUtils.isEmpty(templateControl.value) ? "" : templateControl.value;
                        } else {
                            bean.value = "";
                        }
                    } catch (Exception e) {
                        bean.value = "";
                        e.printStackTrace();
                    }

                    break;
                case 26:
                    try {
                        // Contacts are reduced to WorksheetRowMember entries holding only
                        // contactId and fullName. A null parse sends an empty string; a parse
                        // failure leaves bean.value null.
                        ArrayList<Contact> contacts = gson.fromJson(templateControl.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contacts) {
                                members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            String json = gson.toJson(members);
                            bean.value = json;
                        } else {
                            bean.value = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 34:
                    //构造成工作表的json
                    bean.editType = 9;
                    // Child rows are serialized by sunRowsUploadValue together with the worksheet
                    // id; their local flags are reset by handleSunRow only after a successful
                    // save.
                    bean.value = WorkSheetControlUtils.sunRowsUploadValue(gson, templateControl.mSunRows, worksheetId);
                    break;
                case 9:
                case 11:
                    // For types 9 and 11 the value is sent as it is, unless the list holds exactly
                    // one key that belongs to a newly added option; then the value becomes a
                    // one-element list whose entry is the Gson JSON of a
                    // NewUploadControlOptionValue built from that option's color and value.
                    bean.value = templateControl.value;
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (keys != null && keys.size() == 1) {
                                for (TaskProjectOption projectOption : templateControl.mOptions) {
                                    if (projectOption.isNew && projectOption.key.equals(keys.get(0))) {
                                        NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(projectOption.color, projectOption.value);
                                        ArrayList<String> temp = new ArrayList<>();
                                        temp.add(gson.toJson(newUploadControlOptionValue));
                                        String jsonStr = gson.toJson(temp);
                                        bean.value = jsonStr;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 10:
                    // For type 10 every selected key is checked against every option with
                    // key.contains(option key), a substring test: selected key ab matches options
                    // a and ab alike. New options contribute the JSON of their color and value,
                    // existing ones the selected key itself, so several matches add several
                    // entries.
                    bean.value = templateControl.value;
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            ArrayList<String> keys = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (keys != null && keys.size() > 0) {
                                ArrayList<String> temp = new ArrayList<>();
                                for (String key : keys) {
                                    for (TaskProjectOption projectOption : templateControl.mOptions) {
                                        if (key.contains(projectOption.key)) {
                                            if (projectOption.isNew) {
                                                NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(projectOption.color, projectOption.value);
                                                temp.add(gson.toJson(newUploadControlOptionValue));
                                            } else {
                                                temp.add(key);
                                            }
                                        }
                                    }
                                }
                                String jsonStr = gson.toJson(temp);
                                bean.value = jsonStr;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    // Type 5 is lower-cased for upload only; the control keeps its own case.
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                    } else {
                        bean.value = templateControl.value.toLowerCase();
                    }
                    break;
                case 7:
                    // Type 7 is upper-cased and written back to the control as well as to the
                    // bean.
                    if (TextUtils.isEmpty(templateControl.value)) {
                        bean.value = "";
                    } else {
                        templateControl.value = templateControl.value.toUpperCase();
                        bean.value = templateControl.value;
                    }
                    break;
                default:
                    bean.value = templateControl.value;
                    break;
            }
            uploadBeans.add(bean);
        }
        // All beans are serialized once; the list is cleared afterwards because only the JSON text
        // is used from here on.
        String uploadJsonStr = gson.toJson(uploadBeans);
        uploadBeans.clear();
        L.d("修改记录详情提交的json:" + uploadJsonStr);
        // rowIds is sent only with a button: the reverse relation row id when one is given,
        // otherwise the edited rowId.
        String rowIds = null;
        if (worksheetRowBtn != null) {
            rowIds = !TextUtils.isEmpty(reverseRelevanceRowId) ? reverseRelevanceRowId : rowId;
        }
        String finalRowId;
        if (piliangRowIds != null && !piliangRowIds.isEmpty()) {
            // Batch edit: ids are joined with commas, so [r1, r2] becomes r1,r2, and the same JSON
            // is applied to all of them. onCompleted, which follows onNext, closes the screen
            // whether the server answered true or false.
            StringBuilder builder = new StringBuilder();
            for (String rowid : piliangRowIds) {
                builder.append(rowid).append(",");
            }
            String joinedRowIds = "";
            if (builder.length() > 0) {
                joinedRowIds = builder.substring(0, builder.length() - 1);
            }

            finalRowId = joinedRowIds;
            mWorkSheetViewData.newUpdateWorksheetRows(worksheetId, finalRowId, viewId, boundId, uploadJsonStr, util().socketManager().getSocketId(), worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, worksheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.dalteza.assist.L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean o) {
                            if (o) {
                                // Only a true reply posts EvetUpdatePiliangValue carrying the
                                // sheet, view, joined ids and submitted JSON, then shows the
                                // success message.
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(worksheetId, viewId, finalRowId, uploadJsonStr));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        } else {
            // Single-row edit: button id, button worksheet id and push ids are sent only when a
            // button started the edit. onCompleted refreshes the button info after a successful
            // reply has been handled.
            mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, uploadJsonStr,
                    util().socketManager().getSocketId(), viewId, boundId, appId, workId, worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, rowIds,
                    worksheetRowBtn != null ? WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()) : null)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            //更新按钮信息
                            mView.refreshButtonInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error is reported; the scene tag is switched to 221150 only
                            // when the message equals the fixed text, the upload JSON is attached
                            // to an APIException, and the previous tag is restored after posting.
                            int tagId = CrashReport.getUserSceneTagId(mView.context());
                            if ("附件上传失败".equals(e.getMessage())) {
                                CrashReport.setUserSceneTag(mView.context(), 221150);
                            }
                            if (e instanceof APIException) {
                                ((APIException) e).data = uploadJsonStr;
                            }
                            CrashReport.postCatchedException(e);
                            CrashReport.setUserSceneTag(mView.context(), tagId);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                                boolean isSuccess = jsonObject.getBoolean("success");
                                Object data = jsonObject.get("data");
                                int errorCode = jsonObject.getIntValue("error_code");
                                String errorMsg = jsonObject.getString("error_msg");
                                if (isSuccess) {
                                    // Local child rows are cleaned first, so the clones below
                                    // already exclude deleted rows.
                                    handleSunRow(resultControls);
                                    //发送通知给其他页面
                                    final ArrayList<WorksheetTemplateControl> finalUploadControls = new ArrayList<>();
                                    // Each result control is cloned, so the event receivers and
                                    // the view get separate instances rather than the controls the
                                    // form keeps editing.
                                    for (WorksheetTemplateControl templateControl1 : resultControls) {
                                        finalUploadControls.add(templateControl1.clone());
                                    }
                                    // The event and updateRowSuccess receive the same cloned list;
                                    // uploadControls, which still includes skipped type 103
                                    // controls, goes to the view as well.
                                    MDEventBus.getBus().post(new EventUpdateRow(rowId, finalUploadControls));
                                    mView.updateRowSuccess(finalUploadControls, rowId, uploadControls);
                                    // The workflow listener receives the reply's data cast to
                                    // String; a non-string value is caught and an empty string is
                                    // passed instead.
                                    if (onWorkSheetRowSubmitListener != null) {
                                        String updateData = "";
                                        try {
                                            updateData = (String) data;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        onWorkSheetRowSubmitListener.updateSuccess(true, updateData);
                                    }
                                } else {
                                    // Error 100005 carries a list that goes to
                                    // updateUniqueValueToast; every other code shows error_msg,
                                    // and the fixed message text additionally triggers a tagged
                                    // report with the upload JSON.
                                    if (errorCode == 100005) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                JSONArray jsonArray = (JSONArray) data;
                                                String jsonArrayStr = jsonArray.toJSONString();
                                                ArrayList<String> list = (ArrayList<String>) JSONObject.parseArray(jsonArrayStr, String.class);
                                                mView.updateUniqueValueToast(list);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        mView.showMsg(errorMsg);
                                        if (errorMsg.equals("附件上传失败")) {
                                            try {
                                                int tagId = CrashReport.getUserSceneTagId(mView.context());
                                                CrashReport.setUserSceneTag(mView.context(), 221150);
                                                // Reports the failure together with the submitted
                                                // JSON, then restores the scene tag.
                                                APIException exception = new APIException(errorMsg + ":" + uploadJsonStr);
                                                exception.errorCode = errorCode;
                                                exception.errorMsg = errorMsg;
                                                exception.data = uploadJsonStr;
                                                CrashReport.postCatchedException(exception);
                                                CrashReport.setUserSceneTag(mView.context(), tagId);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }

    }

    /**
     * Called only after a successful update: in every type 34 control it drops child rows marked
     * isDelete and resets isDelete, isNewAdd and isEdit on the rest, so the local rows match a
     * saved state. Any exception is printed and leaves the remaining controls unprocessed.
     */
    private void handleSunRow(ArrayList<WorksheetTemplateControl> controls) {
        try {
            if (controls != null && controls.size() > 0) {
                for (WorksheetTemplateControl control : controls) {
                    if (control.mType == 34 && control.mSunRows != null && control.mSunRows.size() > 0) {
                        // drop the rows marked as deleted, then reset the flags of the remaining ones
                        Iterator<SunRowData> rowIterator = control.mSunRows.iterator();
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

    /**
     * Saves a single control's raw value through the workflow update endpoint with instance and
     * work ids; the three trailing empty strings fill the remaining arguments. Unique-value errors
     * go to updateUniqueValueToast and other failures show error_msg.
     */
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


    /**
     * Updates only the title control with afterValue; the control name is not set on the bean. On
     * success EventUpdateRow is posted with the control as passed, whose value this method does
     * not change, and the view receives afterValue.
     */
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
        // A one-element array lets the anonymous Func1 hand the found role to the subscriber,
        // since captured locals must be effectively final.
        final SummaryRole[] loadedRole = new SummaryRole[1];
        // Summary roles are fetched for entity type 3, then flatMap chains a permissions request
        // for the first role whose entity type is 3.
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        int entityType = 0;
                        String entityId = "";
                        // With no role of type 3, the permissions are requested with an empty role
                        // id, an empty entity id and entity type 0, and loadSummaryRole is never
                        // called. The role is kept here and handed to the view in onNext, on the
                        // main thread.
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.entityType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                loadedRole[0] = summaryRole;
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                }).compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(this.<ArrayList<Integer>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> integers) {
                        if (loadedRole[0] != null) {
                            mView.loadSummaryRole(loadedRole[0]);
                        }
                        // The permission list is rendered even when no role was found.
                        mView.loadRolePermissions(integers);
                    }
                });
    }

    /**
     * Only a result of 1 counts as deleted; any other number is ignored without a message.
     */
    @Override
    public void deleteRow(String worksheetId, final String rowId, String viewId, String appId) {
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId,
                                               util().socketManager().getSocketId(), viewId, appId)
                          .compose(RxUtil.commonWithDialog(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<Integer>() {
                              @Override
                              public void onNext(Integer integer) {
                                  if (integer == 1) {
                                      mView.deletesSuccess(rowId);
                                  }

                              }
                          });
    }

    /**
     * Any reply counts as restored; the integer is not checked, unlike deleteRow. restoreRelevance
     * is passed through to the data layer.
     */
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


    /**
     * Any integer reply is treated as success and reported with the row id, as in restoreRow.
     */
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
        // Fetches rows by id with an empty third argument and passes their data, template controls
        // and the requesting control's id to the view; an exception thrown there is caught and
        // printed.
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds, "")
                          .compose(RxUtil.common(mView))
                          .compose(bindToDestroyEvent())
                          .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                              @Override
                              public void onNext(WorkSheetRecordHistoryEntity entity) {
                                  try {
                                      // The control's id tells the view which field the rows
                                      // belong to; needGetMoveValue is passed through unchanged.
                                      mView.renderRowsIdsValue(entity.mDatas, entity.mTemplates.mControls, templateControl.mControlId, needGetMoveValue);

                                  } catch (Exception e) {
                                      e.printStackTrace();
                                  }
                              }
                          });
    }

    /**
     * Recomputes formulas that depend on templateControl, with the per-control view notifications
     * turned on.
     */
    @Override
    public void getFormulaControlValue(final ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, AppDetailData mAppDetailData,boolean needSetData) {
        calculateFromLocal(controls,templateControl,true,mAppDetailData,needSetData);
    }

    /**
     * Same recomputation without the per-control view notifications and with needSetData false.
     */
    @Override
    public void getFormulaControlValueNoMove(final ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl, AppDetailData mAppDetailData) {
        calculateFromLocal(controls,templateControl,false,mAppDetailData,false);
    }

    /**
     * For every control in the list, type 31 controls whose mDataSource mentions templateControl
     * are rebuilt: each $id$ token is replaced by the referenced control's value, the expression
     * is evaluated with EvalExUtils and rounded to mDot places. Type 45 controls rebuild an embed
     * URL the same way. refreshCalculateValue is called once at the end, even when nothing
     * matched.
     */
    private void calculateFromLocal(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl templateControl,boolean needMove, AppDetailData mAppDetailData,boolean needSetData) {
        for (final WorksheetTemplateControl item : controls) {
            if (item.mType == 31) {
                if (item.mDataSource.contains(templateControl.mControlId)) {
                    // The expression is rebuilt from the stored template every time, so earlier
                    // substitutions never accumulate in mDataSource.
                    String replaceDataSource = new String(item.mDataSource);
                    for (WorksheetTemplateControl replaceControl : controls) {
                        // The substring test decides which controls take part, but replacement
                        // only changes exact $id$ tokens, so an id that merely appears inside a
                        // longer id leaves the text untouched.
                        if (item.mDataSource.contains(replaceControl.mControlId)) {
                            if (replaceControl.mType == 31) {
                                // A referenced formula is first recomputed from its own sources,
                                // so chains such as c = a + b and d = c * 2 use the fresh value of
                                // c.
                                replaceControl.value = calculateValueFromLocal(controls, replaceControl);
                            }
                            // Option controls always take part, even without a value, because they
                            // contribute their score or 0.
                            if (!TextUtils.isEmpty(replaceControl.value) || replaceControl.isOptionControl()) {
                                item.cantCalculate = false;
                                String replaceValue = replaceControl.value;
                                // An option control contributes the score of its selected options,
                                // or 0 when none is selected.
                                if (replaceControl.isOptionControl()) {
                                    ArrayList<String> options = (ArrayList<String>) replaceControl.getOptionSelectIndexBinary();
                                    if (options != null && options.size() > 0) {
                                        replaceValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(replaceControl));
                                    } else {
                                        replaceValue = "0";
                                    }
                                }
                                // The unit text is stripped, so 12kg becomes 12 when mUnit is kg;
                                // type 38 values keep their unit.
                                if (!TextUtils.isEmpty(replaceControl.mUnit) && replaceControl.mType != 38) {
                                    if (replaceValue.contains(replaceControl.mUnit)) {
                                        replaceValue = replaceValue.replace(replaceControl.mUnit, "");
                                    }
                                }
                                // Worked example: mDataSource $a$*$b$ with a = 3 and b = 2.5
                                // becomes 3*2.5 before evaluation.
                                replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", replaceValue);
                            } else {
                                // An empty reference stops the formula unless isNullEero is set,
                                // in which case it counts as 0; the break leaves cantCalculate
                                // true and the remaining tokens unreplaced.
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

                    // A formula that could not be filled in is cleared rather than showing a
                    // partial result.
                    if (item.cantCalculate) {
                        item.value = "";
                    } else {
                        L.d("calculateFromLocal:" + item.mDataSource);
                        // A valid expression is evaluated and rounded by getResultStringByDot; a
                        // null result becomes the cannot-be-calculated text, or 0 with isNullEero.
                        // If the evaluator returns 7.5 and mDot is 2, the value becomes 7.50.
                        if (EvalExUtils.validateEvl(replaceDataSource)) {
                            String calculateResult = EvalExUtils.calculateEvl(replaceDataSource);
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
                            // Date formulas of type 38 that reference this formula are recomputed
                            // straight away, so a changed number moves the dates that use it.
                            for (WorksheetTemplateControl control : controls) {
                                if (control.mType == 38 && control.mDataSource.contains(item.mControlId)) {
                                    formulaOneDate(controls,control,false,needSetData);
                                }
                            }
                            // needMove adds the view calls checkControlMoveDefault and
                            // onControlValueUpdated for this control; without it only the value
                            // changes.
                            if (needMove) {
                                mView.checkControlMoveDefault(item, false, true);
                                mView.onControlValueUpdated(item, true);
                            }
                        } else {
                            // An expression that fails validation gives an empty value, or 0 with
                            // isNullEero, without the view notifications.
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
                // Type 45 controls build a URL rather than a number: each referenced token is
                // replaced by the value, an option score or the value with its unit removed, and
                // empty values become empty text. System parameters are then filled in from the
                // current user, app, sheet, view and row.
                if (item.mDataSource.contains(templateControl.mControlId)) {
                    String replaceDataSource = new String(item.mDataSource);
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
                                } else if (!TextUtils.isEmpty(replaceControl.mUnit) && replaceControl.mType != 38) {
                                    if (replaceValue.contains(replaceControl.mUnit)) {
                                        replaceValue = replaceValue.replace(replaceControl.mUnit, "");
                                    }
                                }
                            }
                            replaceDataSource = replaceDataSource.replace("$" + replaceControl.mControlId + "$", TextUtils.isEmpty(replaceValue) ? "" : replaceValue);
                        }
                    }
                    // The same text is stored as both value and divEmbledUrl, and the control is
                    // registered with the view as updated.
                    item.value = item.divEmbledUrl = WorkSheetControlUtils.replaceSystemParam(replaceDataSource, getCurUser(), mAppDetailData, mView.context(), mView.getWorkSheetId(), mView.getWorkSheetViewId(), mView.getCurrentRowId());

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
        // Builds the embed URL of a type 45 control into divEmbledUrl only; its value is left
        // unchanged.
        String replaceDataSource = new String(item.mDataSource);

        String value = replaceDataSource;
        // A source mentioning reportid is read as report JSON: the H5 report URL is built from its
        // report id and the presenter's token, and &getFilters=true is appended when the control
        // has filters and the report names a worksheet.
        if (!TextUtils.isEmpty(value) && value.contains("reportid")) {
            DivEmbedReportData data = new Gson().fromJson(value, DivEmbedReportData.class);
            value = WorkSheetReportUtils.getH5ReportUrl(data.reportid, mGlobaEntity.getToken());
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
            // Otherwise tokens are replaced as in calculateFromLocal's type 45 branch, then system
            // parameters are filled in.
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
     * Formats a numeric string to exactly dotNumber decimal places, rounding half up: the pattern
     * is #0 followed by a point and dotNumber zeros. For example 1.25 with 1 place gives 1.3, and
     * 12 with 0 places gives 12. A leading point gets a 0 prefix first, so .5 parses as 0.5. An
     * empty string is returned as is; non-numeric text throws NumberFormatException.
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
        String value = oriValue;
        if (oriValue.indexOf(".") == 0) {
            value = "0" + value;
        }

        if (!TextUtils.isEmpty(value)) {
            return decimalFormat.format(Double.parseDouble(value));
        }
        return value;
    }

    /**
     * A fragment presenter for the work sheet record detail screen.
     */

    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem, boolean needRefreshAdapter, boolean needSetData) {
        // Computes a date formula from a source date plus offset terms. The $ signs are stripped
        // from mSourceContrilId to get the source id; its value is normalized to yyyy-MM-dd
        // HH:mm:ss, the tokens in mDataSource are replaced by referenced values, and each signed
        // term ending in Y, M, d, h or m is added to the calendar. The result goes to
        // controlItem.value and the view.
        String sourceControlId = controlItem.mSourceContrilId.replace("$", "");
        // A missing source control leaves the time empty, so the formula is not calculated.
        WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(worksheetTemplateContorl, sourceControlId);
        String timeStr = sourceControl != null ? sourceControl.value : "";
        int dataFieldDot = worksheetTemplateContorl.get(getPositionByControlId(sourceControlId, worksheetTemplateContorl)).mType;
        if (TextUtils.isEmpty(timeStr)) {
            timeStr = "";
        }

        // A type 15 source keeps only its date part, so its time becomes midnight through the
        // padding below.
        if (sourceControl != null && sourceControl.mType == 15 && timeStr.length() >= 10) {
            timeStr = timeStr.substring(0, 10);
        }

        // Padding: a 10-character value gets 00:00:00 and a 16-character value gets :00, and
        // anything longer than 19 characters is truncated, so every non-empty value is parsed with
        // the same 19-character pattern.
        if (timeStr.length() == 10) {
            timeStr += " 00:00:00";
        }

        if (timeStr.length() == 16) {
            timeStr += ":00";
        }

        if (timeStr.length() > 19) {
            timeStr = timeStr.substring(0, 19);
        }

        String str = "";
        Calendar calendar = Calendar.getInstance();
        String calculateDataSouce = new String(controlItem.mDataSource);
        // Only a non-empty source starts the calculation; without a source value cantCalculate is
        // set and the result is empty.
        if (!TextUtils.isEmpty(timeStr)) {
            controlItem.cantCalculate = false;
            calendar.setTime(DateUtil.getDate(timeStr, "yyyy-MM-dd HH:mm:ss"));
            str = DateUtil.getStr(calendar.getTime());
            // 对公式内所有控件进行替换
            for (int j = 0; j < worksheetTemplateContorl.size(); j++) {
                WorksheetTemplateControl tempModel = worksheetTemplateContorl.get(j);
                // Empty referenced values become 0, so a missing offset adds nothing instead of
                // blocking the result.
                if (controlItem.mDataSource.contains(tempModel.mControlId)) {
                    if (!TextUtils.isEmpty(tempModel.value)) {
                        controlItem.cantCalculate = false;
                        String contorlValue = tempModel.value;

                        // For type 46 the value becomes "<hour>h+<minute>m", so it joins the term
                        // loop as two offsets. It is parsed with the "HH:mm" pattern after the
                        // unit-based padding. If parsing throws, the raw value is kept.
                        if (tempModel.getType() == 46) {//时间
                            try {
                                // Unit 1 first trims the value to five characters and then pads
                                // it, unit 6 only pads a five-character value, and other units
                                // leave it alone. A non-numeric unit throws NumberFormatException,
                                // which the catch below turns into keeping the raw value. For
                                // example 08:30 becomes 8h+30m.
                                int numberUnit = Integer.parseInt(controlItem.getUnit());
                                switch (numberUnit) {
                                    case 1:
                                        if (contorlValue.length() > 5) {
                                            contorlValue = contorlValue.substring(0, 5);
                                        }
                                        if (contorlValue.length() == 5) {
                                            contorlValue += ":00";
                                        }
                                        break;
                                    case 6:
                                        if (contorlValue.length() == 5) {
                                            contorlValue += ":00";
                                        }
                                        break;
                                }
                                Date date = DateUtil.getDate(contorlValue, "HH:mm");
                                Calendar calendarTemp = Calendar.getInstance();
                                calendarTemp.setTime(date);
                                contorlValue = calendarTemp.get(Calendar.HOUR_OF_DAY) + "h+" + calendarTemp.get(Calendar.MINUTE) + "m";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (tempModel.getType() == 38) {
                            int level = tempModel.mEnumDefault;
                        }
                        calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", contorlValue);
                    } else {
                        controlItem.cantCalculate = false;
                        calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", "0");
                    }
                }
            }
        } else {
            controlItem.cantCalculate = true;
        }

        if (controlItem.cantCalculate) {
            controlItem.value = "";
        } else {
            L.d("calculateFromLocal:" + controlItem.mDataSource);
            L.d("calculateFromLocal-最终计算公式:" + calculateDataSouce);

            // A single term without any operator is given a leading plus, so 3d becomes +3d and is
            // picked up by the term loop.
            if (!TextUtils.isEmpty(calculateDataSouce) && !(calculateDataSouce.contains("+") || calculateDataSouce.contains("-") || calculateDataSouce.contains("*") || calculateDataSouce.contains("/"))) {
                calculateDataSouce = "+" + calculateDataSouce;
            }

            // Term loop: each + or - starts a term that runs to the next + or -, sign included.
            // For +3d-2M the terms are +3d and -2M, adding three days and subtracting two months.
            // The last character picks the Calendar field and the rest is parsed as a double and
            // truncated, so +1.5d adds 1 day. Terms ending in anything else are skipped.
            for (int i = 0; i < calculateDataSouce.length(); i++) {
                char temp = calculateDataSouce.charAt(i);//拿到+-符号
                if (temp == '+' || temp == '-') {
                    int p = (calculateDataSouce.length() > i + 1) ? calculateDataSouce.length() : 0;
                    for (int j = i + 1; j < calculateDataSouce.length(); j++) {
                        char tempJ = calculateDataSouce.charAt(j);
                        if (tempJ == '+' || tempJ == '-') {
                            p = j;
                            break;
                        }
                    }
                    // p stays 0 only when the sign is the last character; it is then set to the
                    // length, giving a one-character term that matches no field.
                    if (p == 0) {
                        p = calculateDataSouce.length();
                    }
                    String tempData = calculateDataSouce.substring(i, p);
                    char lastChar = tempData.charAt(tempData.length() - 1);
                    int filed = getDateFiledByChar(lastChar);

                    if (filed != 0) {
                        try {
                            calendar.add(filed, (int) Double.parseDouble(tempData.substring(0, tempData.length() - 1)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The result always uses the full date-time pattern, whatever the source's type.
            controlItem.value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");

            if (needRefreshAdapter) {
                mView.refreshCalculateValue();
            }
            mView.onControlValueUpdated(controlItem, needSetData);
        }
    }

    @Override
    public void getWorkItem(String rowId, String workId) {
        // Resolves the worksheet and row behind a workflow work item and hands them to the view to
        // load that row.
        mWorkSheetViewData.getWorkItem(rowId, workId).compose(RxUtil.common(mView)).compose(this.<WorkSheetAndRowIdData>bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
            @Override
            public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                mView.getWorkflowRowDetail(workSheetAndRowIdData);
            }
        });
    }

    @Override
    public void getWorkFlowDetail(String rowId, String workId, final ArrayList<WorkflowFormProperties> workflowFormProperties) {
        // Loads a row for a workflow form with type 9. The permission filter matches getRowById's,
        // and hide ids come from the view returned with the row. Afterwards the query definitions
        // and the worksheet template are requested; the template request carries this row, so the
        // row is rendered right after its template.
        mWorkSheetViewData.getWorkFlowRowById(9, rowId, workId).compose(RxUtil.commonWithDialog(mView)).compose(this.<RowDetailData>bindToDestroyEvent()).subscribe(new SimpleSubscriber<RowDetailData>() {
            @Override
            public void onNext(RowDetailData rowDetailData) {
                if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                    for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                        if (permission.notRead) {
                            Iterator<WorksheetTemplateControl> it = rowDetailData.receiveControls.iterator();
                            while (it.hasNext()) {
                                WorksheetTemplateControl control = it.next();
                                if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                    if (control.mAttribute != 1) {
                                        it.remove();
                                    } else {
                                        control.needRemove = true;
                                    }
                                }
                            }
                        }
                    }
                }
                //获取应隐藏的控件
                if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                    for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                        for (WorksheetTemplateControl receiveControl : rowDetailData.receiveControls) {
                            if (receiveControl.mControlId.equals(hideControlId)) {
                                if (receiveControl.mAttribute == 1) {
                                    receiveControl.needRemove = true;
                                }
                            }
                            if (receiveControl.mControlId.equals(hideControlId)) {
                                if (!TextUtils.isEmpty(receiveControl.fieldPermission)) {
                                    receiveControl.fieldPermission = receiveControl.fieldPermission.substring(1, receiveControl.fieldPermission.length());
                                    receiveControl.fieldPermission = "0" + receiveControl.fieldPermission;
                                } else {
                                    receiveControl.fieldPermission = "011";
                                }
                                receiveControl.isViewHideControl = true;
                            }
                        }
                    }
                }
                getQueryBySheetId(rowDetailData.worksheetId);
                getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData, false);
            }
        });
    }

    /**
     * Returns the index of the first control with the given id; it returns 0 when no control
     * matches, the same as a match at the first position.
     */
    private int getPositionByControlId(String controlId, ArrayList<WorksheetTemplateControl> list) {
        for (WorksheetTemplateControl controlItem : list) {
            if (controlItem.mControlId.equals(controlId)) {
                return list.indexOf(controlItem);
            }
        }
        return 0;
    }


    /**
     * Recursive evaluator for formulas nested in other formulas. It fills each referenced token,
     * first recomputing referenced type 31 controls, evaluates the expression and stores the
     * rounded result in controlItem.value, which it also returns. Unlike calculateFromLocal, any
     * empty reference stops the calculation even with isNullEero set; isNullEero only chooses
     * between the cannot-be-calculated text and 0.
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem) {
        String calculateDataSouce = new String(controlItem.mDataSource);

        for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
            if (controlItem.mDataSource.contains(tempModel.mControlId)) {
                if (tempModel.mType == 31) {
                    tempModel.value = calculateValueFromLocal(worksheetTemplateContorl, tempModel);
                }

                if (TextUtils.isEmpty(tempModel.value)) {
                    controlItem.cantCalculate = true;
                    break;
                } else {
                    String contorlValue = tempModel.value;
                    // Option controls contribute their score, or 0 when nothing is selected.
                    if (tempModel.isOptionControl()) {
                        ArrayList<String> selectIndex = (ArrayList<String>) tempModel.getOptionSelectIndexBinary();
                        if (selectIndex != null && selectIndex.size() > 0) {
                            contorlValue = String.valueOf(WorkSheetControlUtils.getScoreByControl(tempModel));
                        } else {
                            contorlValue = "0";
                        }
                    }

                    if (!TextUtils.isEmpty(tempModel.mUnit)) {
                        int type = tempModel.mType;
                    }

                    controlItem.cantCalculate = false;
                    calculateDataSouce = calculateDataSouce.replace("$" + tempModel.mControlId + "$", contorlValue);
                }
            }
        }

        // A failed fill shows the cannot-be-calculated text, or 0 with isNullEero.
        if (controlItem.cantCalculate) {
            controlItem.value = !controlItem.isNullEero() ? ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated) : ("0");
        } else {
            L.d("calculateFromLocal:" + controlItem.mDataSource);
            //符合计算逻辑
            if (EvalExUtils.validateEvl(calculateDataSouce)) {
                // A null result is treated like a failed fill; otherwise it is rounded to mDot
                // places.
                String resultString = EvalExUtils.calculateEvl(calculateDataSouce);

                if (resultString != null) {
                    resultString = getResultStringByDot(resultString, controlItem.mDot);
                } else if (!controlItem.isNullEero()) {
                    resultString = ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated);
                } else {
                    resultString = "0";
                }
                controlItem.value = resultString;
                L.d("calculateValueFromLocal" + "当前计算控件名称:" + controlItem.mControlName + "  id:" + controlItem.mControlId + "   计算公式：" + (TextUtils.isEmpty(calculateDataSouce) ? "" : calculateDataSouce) + " 结算结果:" + controlItem.value);
            } else {
                controlItem.value = !controlItem.isNullEero() ? ((IWorkSheetRecordDetailFragmentView) (mView)).context().getString(R.string.cannot_be_calculated) : ("0");
            }
        }
        return controlItem.value;
    }


    /**
     * 在后台线程中计算所有公式控件的值
     *
     * @param worksheetTemplateContorl
     */
    private void calculateFromLocal(final ArrayList<WorksheetTemplateControl> worksheetTemplateContorl) {
        // Two maps are built: calculateMap holds every id referenced by any formula, with an empty
        // value, and calculateMap2 maps each formula control's id to its source text. The emission
        // is filtered out unless both maps are non-empty.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
            @Override
            public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                ArrayMap<String, String> calculateMap = new ArrayMap<>();
                ArrayMap<String, String> calculateMap2 = new ArrayMap<>();

                //拿出所有公式控件及其引用的控件
                for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
                    // formulaPartten is the token pattern from EvalExUtils; $ signs are removed
                    // from each match so the keys are bare ids.
                    if (tempModel.mType == 31 && !TextUtils.isEmpty(tempModel.mDataSource)) {
                        Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(tempModel.mDataSource);
                        while (matcher.find()) {
                            calculateMap.put(matcher.group().replaceAll("\\$", ""), "");
                        }
                        calculateMap2.put(tempModel.mControlId, tempModel.mDataSource);
                    }
                }
                subscriber.onNext(new Pair<ArrayMap<String, String>, ArrayMap<String, String>>(calculateMap, calculateMap2));
            }
        }).compose(this.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>bindToDestroyEvent()).compose(RxUtil.<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>applyAsySchedulers()).filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
            @Override
            public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                return (arrayMapArrayMapPair.first.size() > 0 && arrayMapArrayMapPair.second.size() > 0);
            }
        }).map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
            @Override
            public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> arrayMapArrayMapPair) {
                //为所有需要计算的控件添加value
                Iterator it = worksheetTemplateContorl.iterator();
                ArrayMap<String, String> calculateMap = arrayMapArrayMapPair.first;
                ArrayMap<String, String> calculateMap2 = arrayMapArrayMapPair.second;
                // Values are filled in from the controls, then each formula's tokens are replaced;
                // tokens whose value is empty are left in the text as $id$ and the text is
                // evaluated as it stands.
                while (it.hasNext()) {
                    WorksheetTemplateControl tempModel = (WorksheetTemplateControl) it.next();
                    if (calculateMap.containsKey(tempModel.mControlId)) {
                        calculateMap.put(tempModel.mControlId, tempModel.value);
                    }
                }
                Iterator iterator = calculateMap2.entrySet().iterator();
                ArrayList<FormulaIdValue> formulaIdValues = new ArrayList<FormulaIdValue>();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Set<Map.Entry<String, String>> set = calculateMap.entrySet();
                    FormulaIdValue tempModel = new FormulaIdValue();
                    tempModel.mId = (String) entry.getKey();
                    tempModel.mValue = (String) entry.getValue();
                    for (Map.Entry<String, String> map : set) {
                        // A formula id is substituted only when the text contains it and its
                        // collected value is non-empty; replaceAll treats the pattern as a regular
                        // expression, hence the escaped dollar signs.
                        if (tempModel.mValue.contains(map.getKey()) && !TextUtils.isEmpty(map.getValue())) {
                            tempModel.mValue = tempModel.mValue.replaceAll("\\$" + map.getKey() + "\\$", map.getValue());
                        }
                    }

                    if (EvalExUtils.validateEvl(tempModel.mValue)) {
                        String calculateValue = EvalExUtils.calculateEvl(tempModel.mValue);
                        if (calculateValue == null) {
                            calculateValue = mView.context().getString(R.string.cannot_be_calculated);
                        }
                        tempModel.mValue = calculateValue;
                    } else {
                        tempModel.mValue = mView.context().getString(R.string.cannot_be_calculated);
                    }

                    formulaIdValues.add(tempModel);
                }
                // Both maps are cleared once the results are built; each FormulaIdValue pairs a
                // formula id with its result text.
                calculateMap.clear();
                calculateMap2.clear();
                return formulaIdValues;
            }
        }).subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
            @Override
            public void onNext(ArrayList<FormulaIdValue> formulaIdValue) {
                mView.updateFormulaValue(formulaIdValue);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The composite is cleared when the stream finishes or fails, dropping the
                // finished subscription.
                mCompositeSubscription.clear();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCompositeSubscription.clear();
            }
        }));
    }

    /**
     * Builds a {id:value,...} string from the controls referenced by type 31 formulas and asks the
     * server for controlItem's formula value. Each id is added once, by checking whether the text
     * already contains it; if any referenced value is empty the view gets formulaError and no
     * request is sent. For a = 1 and b = 2 the text is {a:1,b:2}, the trailing comma replaced by
     * the closing brace.
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> worksheetTemplateContorl, WorksheetTemplateControl controlItem) {
        StringBuilder controlIdAndValue = new StringBuilder("{");
        boolean cantCalculate = false;
        for (WorksheetTemplateControl tempModel : worksheetTemplateContorl) {
            if (tempModel.mType == 31) {
                for (WorksheetTemplateControl tempModel2 : worksheetTemplateContorl) {
                    if (tempModel.mDataSource.contains(tempModel2.mControlId)) {
                        L.d("validateEvl: " + EvalExUtils.validateEvl(tempModel.mDataSource));
                        //公式包含控件
                        if (!controlIdAndValue.toString().contains(tempModel2.mControlId)) {
                            if (TextUtils.isEmpty(tempModel2.value)) {
                                tempModel.value = "";
                                cantCalculate = true;
                                break;
                            } else {
                                // Pairs are written as id:value followed by a comma.
                                controlIdAndValue.append(tempModel2.mControlId).append(":").append(tempModel2.value).append(",");
                            }
                        }
                    }
                }
            }
        }

        if (cantCalculate) {
            mView.formulaError();
            return;
        }

        String calculateString ;
        calculateString = controlIdAndValue.toString().substring(0, controlIdAndValue.length() - 1) + "}";

        mWorkSheetViewData.getFormulaControlValue(controlItem.mControlId, calculateString).compose(RxUtil.common(mView)).compose(this.<ArrayList<FormulaIdValue>>bindToDestroyEvent()).subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
            @Override
            public void onNext(ArrayList<FormulaIdValue> formulaIdValue) {
                if (formulaIdValue != null && formulaIdValue.size() > 0) {
                    mView.updateFormulaValue(formulaIdValue);
                }
            }
        });
    }

    /**
     * super.destroy runs first; the composite is then cleared and unsubscribed. In RxJava 1
     * anything added to an unsubscribed CompositeSubscription is unsubscribed at once.
     */
    @Override
    public void destroy() {
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getCommentNum(String rowId) {
        // Requests the first page of 20 discussions of type 8 for the row, sending the app version
        // name, and renders only the total count.
        mDiscussionViewData.getDiscussions(rowId, 8, 1, 20, false, PackageUtil.getVersionName(mView.context())).compose(RxUtil.<DiscussionData>common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<DiscussionData>() {
            @Override
            public void onNext(DiscussionData discussionData) {
                mView.renderCommentCount(discussionData.count);
            }
        });
    }

    @Override
    public void getCompanySubUser(String userId) {
        // Errors are ignored; the try only guards building and subscribing the chain, not the
        // callbacks.
        try {
            mContactViewData.getSubordinate(userId).compose(RxUtil.<List<Contact>>common(mView)).compose(bindToDestroyEvent()).subscribe(new rx.Subscriber<List<Contact>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(List<Contact> contacts) {
                    mView.renderSubUsers(contacts);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCompanyById(final String companyId) {
        try {
            // zip waits for both the company list and the company card; the card is attached to
            // the company whose id matches, and the last match wins if ids repeat. No match yields
            // null, which the subscriber does not render.
            Observable.zip(mCompanyViewData.getCompaniesFromNet(), mPassportViewData.getCompanyCard(companyId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                        @Override
                        public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                            Company finalCompany = null;
                            for (Company company : companies) {
                                if (company.companyId.equals(companyId)) {
                                    company.companyCard = companyCard;
                                    finalCompany = company;
                                }
                            }

                            return finalCompany;
                        }
                    }
            ).compose(RxUtil.<Company>common(mView)).compose(bindToDestroyEvent()).subscribe(new rx.Subscriber<Company>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Company company) {
                    if (company != null) {
                        mView.loadCurrentCompany(company);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Presenter for the worksheet record detail fragment.
     */

    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        // Loads the company list and calls showWorkSheetNumDialog for each company whose id equals
        // projectId; errors are ignored.
        Observable<List<Company>> observable = mCompanyViewData.getCompanies();
        observable.compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).
                subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companys) {
                        for (Company company : companys) {
                            if (company.companyId.equals(projectId)) {
                                mView.showWorkSheetNumDialog(company);
                            }
                        }
                    }
                });
    }

    @Override
    public void getRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        // The related sheet is fetched by the control's mDataSource; only allowAdd decides between
        // opening the add flow and a no-permission toast.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true,  control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                if (workSheetDetail.allowAdd) {
                    mView.allowAddRelevance(control, workSheetDetail);
                } else {
                    Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                }
            }
        });
    }

    @Override
    public void getSunRelevanceControlTemplateAndInto(final WorksheetTemplateControl control, final int mSunRowPosition, final SunRowData sunRowData) {
        // Loads the child sheet's template and completes every non-deleted child row of the
        // control with template controls it does not yet hold, then opens the given row with those
        // controls.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                if (control.mSunRows != null) {
                    for (SunRowData sunRowData1 : control.mSunRows) {
                        if (sunRowData1.isDelete)
                            continue;
                        if (workSheetDetail.template == null || workSheetDetail.template.mControls == null)
                            continue;
                        for (WorksheetTemplateControl item : workSheetDetail.template.mControls) {
                            // contains uses control equality; a missing control is added as a
                            // clone whose field permission has its third character forced to 0: an
                            // empty permission becomes 110 and 111 becomes 110, while a permission
                            // of two characters or fewer is kept.
                            if (!sunRowData1.mControls.contains(item)) {
                                WorksheetTemplateControl targetControl = item.clone();
                                if (TextUtils.isEmpty(targetControl.fieldPermission)){
                                    targetControl.fieldPermission = "110";
                                }else if (targetControl.fieldPermission.length() > 2){
                                    String substring = targetControl.fieldPermission.substring(0, 2);
                                    targetControl.fieldPermission =substring+"0";
                                }
                                sunRowData1.mControls.add(targetControl);
                            }
                        }
                    }
                }
                // The fetched template's controls are replaced by the chosen row's own controls
                // before the view opens it, so the form shows that row's values.
                workSheetDetail.template.mControls = sunRowData.mControls;
                mView.allowAddSunRelevance(control, workSheetDetail, mSunRowPosition, true, sunRowData != null ? sunRowData.mRowId : null,sunRowData);
            }
        });
    }

    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                //这里不判断是否允许新建
                mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null,null);
            }
        });
    }

    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(final WorksheetTemplateControl control) {
        // Prepares a batch add of child rows: after loading the child sheet, the batch control id
        // is taken from the first entry of batchcids, a reference back to the current sheet is
        // added to the template, and the select-related-row screen is started for that batch
        // control with data stashed in WeakDataHolder.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetSunRowBatchHandleData>>() {
                    @Override
                    public Observable<WorkSheetSunRowBatchHandleData> call(WorkSheetDetail data) {
                        // The loaded detail is kept on the control; addSunRowBySelectParentRow
                        // later clones its template controls for the selected rows.
                        control.relationSourceDetail = data;
                        Gson gson = new Gson();
                        // batchcids must be a JSON list with at least one id; only the first is
                        // used.
                        ArrayList<String> batchids = gson.fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                        }.getType());
                        String batchId = batchids.get(0);
                        if (data.template != null && data.template.mControls != null) {
                            // A synthetic type 29 control is added whose id and data source are
                            // the current sheet id and whose source control is this child control;
                            // its relationControls is a copy of the current form controls,
                            // including rule-hidden ones. An equal control already present is
                            // removed first, so repeated calls keep one copy.
                            WorksheetTemplateControl control2 = new WorksheetTemplateControl();
                            control2.mType = 29;
                            control2.mControlId = mView.getWorkSheetId();
                            control2.mDataSource = mView.getWorkSheetId();
                            control2.mSourceContrilId = control.mControlId;
                            // getControlsAndRuleHideControls is copied with ArrayList.clone, a
                            // shallow copy of the list.
                            control2.relationControls = (ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls().clone();
                            try {
                                if (data.template.mControls.contains(control2)) {
                                    data.template.mControls.remove(control2);
                                }
                                data.template.mControls.add(control2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return Observable.just(new WorkSheetSunRowBatchHandleData(batchId, data));
                        }
                        return null;
                    }
                })
                .compose(RxUtil.<WorkSheetSunRowBatchHandleData>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetSunRowBatchHandleData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetSunRowBatchHandleData workSheetDetailData) {
                // Without the batch control in the template nothing opens.
                WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(workSheetDetailData.mWorkSheetDetail.template.mControls, workSheetDetailData.batchId);

                if (control1 != null) {
                    control.mBatchControls = new ArrayList<>();
                    control.mBatchControls.add(control1);
                    RowDetailData data = new RowDetailData();
                    try {
                        // handleCurrentRowDetailRelevanceRow runs on the template with the current
                        // sheet id, current row data and this control's id, then default values
                        // are computed for every template control; the title comes from the first
                        // mAttribute 1 control, formatted from a clone so the template control is
                        // not changed.
                        WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetDetailData.mWorkSheetDetail.template, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                        handleCreateDefaultValue(workSheetDetailData.mWorkSheetDetail.template.mControls);

                        ArrayList<WorksheetTemplateControl> controls = workSheetDetailData.mWorkSheetDetail.template.mControls;
                        try {
                            // 取第一个标题字段的值作为标题
                            String titleName = "";
                            if (controls != null && controls.size() > 0) {
                                for (WorksheetTemplateControl item : controls) {
                                    if (item.mAttribute == 1) {
                                        titleName = WorkSheetControlUtils.formatControlTitleValue(item.clone(), mView.context());
                                        break;
                                    }
                                }
                            }
                            data.titleName = titleName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (controls != null) {
                            // receiveControls is a shallow copy of the template list; the row
                            // detail is stored under ROW_DETAIL_KEY after the view adds its system
                            // fields.
                            data.receiveControls = (ArrayList<WorksheetTemplateControl>) controls.clone();
                            mView.addRowDetailSystemFileds(data);
                        }
                        WeakDataHolder.getInstance()
                                .saveData("ROW_DETAIL_KEY", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The batch control is stored under control plus its id and the selected-row
                    // JSON is reset to empty before the selection screen starts; this presenter
                    // class is passed as the requesting class.
                    WeakDataHolder.getInstance()
                            .saveData("control" + control1.mControlId, control1);
                    WeakDataHolder.getInstance()
                            .saveData("SelectedRowJson", "");
                    Bundler.selectRelevanceRowActivity(control1.mDataSource, null, false, control1.sourceEntityName,
                            control1.mControlId, WorkSheetRecordDetailFragmentPresenter.class, null, null, control1.mSourceContrilId, null, control1.viewId, null, control1.appId, null)
                            .start(mView.context());
                }

            }
        });
    }

    /**
     * Runs the view's formula step for every control in order; the first exception stops the
     * remaining controls.
     */
    private void handleCreateDefaultValue(ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null) {
            try {
                for (WorksheetTemplateControl control : controls) {
                    mView.formaluteCurrentControlValue(control, controls, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getSunRelevanceDetailAndAddOcr(final WorksheetTemplateControl control, final ArrayList<WorkSheetOcrBackData> ocrBackDataList) {
        // Loads the child sheet's template and passes it with the OCR results to addSunRowOcr;
        // errors are ignored.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView)).
                compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                mView.addSunRowOcr(control, workSheetDetail, ocrBackDataList);
            }
        });
    }

    @Override
    public void getSunRelevanceDetailAndAddAPIQuery(final WorksheetTemplateControl control, final HashMap<String, Object> apiQueryResponse, final ApiSearchResult apiSearchResult) {
        // Loads the child sheet's template and passes it with the API query response and search
        // result to addSunRowAPIQuery; errors are ignored.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true).compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                mView.addSunRowAPIQuery(control, workSheetDetail, apiQueryResponse, apiSearchResult);
            }
        });
    }

    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, int position, String rowId, String updateSunRowCtrlIds) {
        // Turns a fetched record page into list entities with status 1 and the unnamed-title
        // fallback, tags each with updateSunRowCtrlIds, and hands them to the view with the
        // position and row id.
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(records, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        for (WorksheetRecordListEntity entity : records) {
            entity.updateSunRowCtrlIds = updateSunRowCtrlIds;
        }
        mView.renderAddSuccess(records, workSheetRecordHistoryEntity, position, rowId);
    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Same conversion as addRecord without the tag.
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(records, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(records, workSheetRecordHistoryEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // Resolves a share id to its app, worksheet and row ids; a null result is not rendered.
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.<WorkSheetShareIds>commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetShareIds>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                L.d("");
            }

            @Override
            public void onNext(WorkSheetShareIds workSheetShareIds) {
                if (workSheetShareIds != null) {
                    mView.renderShareInfo(workSheetShareIds);
                }
            }
        });
    }

    @Override
    public void getButtonInfo(String appId, String workSheetId, String workSheetViewId, String rowId) {
        // Loads the buttons for the row in this app, sheet and view and hands them to the view;
        // errors are ignored.
        mWorkSheetViewData.getWorkSheetBtns(appId, workSheetId, workSheetViewId, rowId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        // Loads a related sheet's definition with no app id and renders it with the control,
        // button and row that asked for it.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl, final String rowId, final String name) {
        // Same definition load for a long press on a related row, forwarding the row id and name.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, name);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(final String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        // Loads the selected related row by its sid with type 1 and no view id, then passes it to
        // the view with the control, button and entry.
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", currentControl.appId, null)
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> mRowIds, final WorkSheetRowBtn mBtn) {
        // Starts a workflow process for the given rows; the boolean reply and the button go to
        // startProcessResult, and errors are ignored.
        RequestBody body = generateStartProcessBody(appId, mRowIds, mBtn);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean,mBtn);
                    }
                });
    }

    /**
     * Builds the JSON body: rowIds only when a list is given, btnId only with a button, and push
     * unique ids always, generated from the view's event bus id.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> mRowIds, WorkSheetRowBtn mBtn) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (mRowIds != null)
            body.rowIds = mRowIds;
        if (mBtn != null) {
            body.btnId = mBtn.btnId;
        }
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        String json = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 删除或者添加新增记录中的关联记录
     *
     * @param workSheetId                    工作表ID
     * @param updateRelevanceRelevanceRowIds 关联记录的rowid
     * @param controlId                      controlId
     * @param isAdd                          是否是添加
     * @param rowId                          rowId
     * @param viewId                         viewId
     */
    @Override
    public void updateRowRelationRows(String workSheetId, String updateRelevanceRelevanceRowIds
            , String controlId, final boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId) {
        // Adds or removes related rows on one relation control. Only a true reply to an add calls
        // the view; a removal, a false reply or an error is silent.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowIds, controlId, isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean body) {
                        if (body && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }

                });
    }

    /**
     * 编辑页单条删除或者添加关联记录
     *
     * @param workSheetId                    工作表ID
     * @param updateRelevanceRelevanceRowIds 关联记录的rowid
     * @param controlId                      controlId
     * @param isAdd                          是否是添加
     * @param rowId                          rowId
     * @param viewId                         viewId
     */
    @Override
    public void updateCurrentRelationRows(String workSheetId, String updateRelevanceRelevanceRowIds
            , String controlId, final boolean isAdd, String rowId, String viewId, String appId, String instanceId, String workId) {
        // Same request as updateRowRelationRows but reports a successful add through
        // updateCurrentRelRowSuccess.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, updateRelevanceRelevanceRowIds, controlId, isAdd, rowId, viewId, appId, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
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
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * 编辑页多条删除或者添加关联记录
     *
     * @param workSheetId   工作表ID
     * @param rowId         rowId
     * @param controlId     controlId
     * @param isAdd         是否是添加
     * @param dataList      更新的列表
     * @param workSheetView viewId
     * @param appID         appID
     */
    @Override
    public void updateCurentMoreRowRelevance(String workSheetId, String rowId
            , String controlId, final boolean isAdd, ArrayList<WorkSheetRelevanceRowData> dataList
            , String workSheetView, String appID, String instanceId, String workId) {
        StringBuilder selectContactBuilder = new StringBuilder();
        // The selected rows' sids are joined with commas, so r1 and r2 give r1,r2 and an empty
        // list gives an empty string.
        for (WorkSheetRelevanceRowData data : dataList) {
            selectContactBuilder.append(data.sid);
            selectContactBuilder.append(",");
        }
        String ids = "";
        if (selectContactBuilder.length() > 0) {
            ids = selectContactBuilder.substring(0, selectContactBuilder.length() - 1);
        }
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, controlId,
                isAdd, ids, workSheetView, appID, instanceId, workId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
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
                        if (aBoolean && isAdd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData firstRow
            , final WorkSheetRowBtn workSheetRowBtn, final int getType) {
        // Loads the first related row with the caller's getType and the control's app and view
        // ids, then opens it for editing in the view.
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, getType, "", currentControl.appId, currentControl.viewId)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData data) {
                        if (data != null) {
                            mView.renderRelevanceRowAndEdit(data, currentControl, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getCanRelevanceRowList(final String workSheetId, final String tableName, final String rowId,
                                       final String controlId, final String appId, final String viewId, final String name,
                                       final WorksheetTemplateControl control, final RowDetailData rowDetailDataDymanic) {
        // Finds rows that could be related: the related sheet's definition feeds
        // getFilterControlItemsJson, then the first page of 20 rows matching the trimmed name is
        // requested with row type 7. An empty result shows a toast and runs the auto-scan check
        // again.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        // The filter JSON is built from the relation control, the related sheet's
                        // definition, the current row data and the view id.
                        String filterControlItemsJson = WorkSheetControlUtils.getFilterControlItemsJson(control, workSheetDetail, rowDetailDataDymanic, viewId);
                        return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId,
                                TextUtils.isEmpty(name) ? "" : name.trim(), 1, new WorksheetRecordFilter().getSortValue(), filterControlItemsJson, null, 1, 1, 20,
                                false, 7, null, false, tableName, rowId, controlId, appId, viewId);
                    }
                })
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length != 0) {
                            if (workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                                mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas, name);
                            }
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.checkAutoScanRelevance();
                        }
                    }
                });
    }

    /**
     * @param workSheetId  工作表id
     * @param searchKey    搜索关键字
     * @param page         当前页
     * @param pagesize     每页的数量
     * @param defaultTitle 默认的title
     * @param mControl     关联控件
     */
    @Override
    public void getWorkSheetRowEntities(String workSheetId, String searchKey, int type, String sortJsonString,
                                        String filterControlItemsJson, String titleName, int status, int page, int pagesize, boolean isunread,
                                        int getRowType, String defaultTitle, boolean isGetWorkSheet, String relevanceWorkSheetId, String rowId,
                                        String controlId, String appId, String viewId, final WorksheetTemplateControl mControl) {
        // The search key is normalized by formatOcrSearchValue before the query.
        searchKey = PatternUtils.formatOcrSearchValue(searchKey);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, searchKey, type, sortJsonString, filterControlItemsJson
                , titleName, status, page, pagesize, isunread, getRowType, defaultTitle, true, relevanceWorkSheetId
                , rowId, controlId, appId, viewId, true)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // For result code 7 an empty list is rendered and processing stops there.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl, new ArrayList<WorksheetRecordListEntity>(), new String[0]);
                            return;
                        }
                        // Other results are converted into relation list entities with status 1
                        // before the view receives them together with the raw row data.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(), 1, null, null, mControl);
                        mView.renderControlRelevanceEntities(mControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }
    /**
     * 更新行拥有者
     *
     * @param workSheetId       工作表id
     * @param rowId             rowId
     * @param newOwnerAccountId 新的拥有者
     * @param viewId            viewid
     * @param appId             appid
     */
    @Override
    public void updateNewRowOwner(String workSheetId, String rowId, final Contact newOwnerAccountId, String viewId, String appId) {
        // Changes the owner through a single bean: control id ownerid, type 26 and the new
        // contact's id as value. On success the view gets the full contact; otherwise error_msg is
        // shown.
        List<WorkSheetControlUploadBean> list = new ArrayList<>();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "ownerid";
        bean.type = 26;
        bean.value = newOwnerAccountId.contactId;
        list.add(bean);
        Gson gson = new Gson();
        String json = gson.toJson(list);
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialogDelay(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int error_code = jsonObject.getIntValue("error_code");
                            String error_msg = jsonObject.getString("error_msg");
                            if (success) {
                                mView.updateOwnerAccount(newOwnerAccountId);
                            } else {
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取实体关联ID的详情
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        // Loads a row by the entity's worksheet and row ids with type 3 and empty title, app and
        // view; only result code 1 updates the entity's relation.
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3, "", "", "")
                .compose(RxUtil.<RowDetailData>commonWithDialogDelay(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });

    }

    /**
     * 获取工作表控件规则
     *
     * @param isAddRecord 是否是新增记录
     */
    @Override
    public void getControlRules(String workSheetId, final boolean isAddRecord) {
        // Loads the sheet's control rules with type 1 and renders them with isAddRecord. On error,
        // the view's own isAddRecord, not the parameter, decides whether add-record initialisation
        // runs.
        mWorkSheetViewData.getControlRules(workSheetId, 1)
                .compose(RxUtil.<List<WorkSheetControlRule>>commonDelay(mView))
                .compose(this.<List<WorkSheetControlRule>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isAddRecord()){
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> entity) {
                        mView.renderControlRules(entity, isAddRecord);
                    }
                });
    }

    /**
     * Attaches the template to the record page and replaces its entity list with relation entities
     * built with the given status, permissions and control.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity worksheetTemplateEntity, int status, ArrayList<WorkSheetControlPermission> mPermissionArrayList, WorkSheetView workSheetView, WorksheetTemplateControl control) {

        workSheetRecordHistoryEntity.mTemplates = worksheetTemplateEntity;
        ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mRecordListEntities, workSheetRecordHistoryEntity, status, getString(R.string.unnamed), false, mPermissionArrayList, control, false);
        workSheetRecordHistoryEntity.mRecordListEntities = mRecordListEntities;
    }

    @Override
    public void getRowRelationRows(final String workSheetId, final String rowId, final String controlId, boolean isGetWorkSheet, final WorksheetTemplateControl mRelevanceRowControl, final boolean isLoadMore, final WorksheetTemplateEntity templateEntity, final boolean isFromDraft) {
        // Loads the related sheet's template, then up to 200 related rows of this row's control,
        // passing 21 for drafts and 1 otherwise. Type 34 controls also get their child-sheet rules
        // loaded after rendering.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mRelevanceRowControl.mDataSource, true, "", true)
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        // Page 1 and page size 200 are fixed; the related sheet's template is
                        // passed along with the rows request.
                        return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1, 200, true, mRelevanceRowControl, workSheetDetail.template, null, true, isFromDraft?21:1);
                    }
                })
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mView.renderRowEntity(workSheetRecordHistoryEntity, mRelevanceRowControl, controlId);
                        if (mRelevanceRowControl.getType() == 34) {  //如果是子表控件
                            getSunRowRules(mRelevanceRowControl, 1);
                        }
                    }
                });
    }

    /**
     * 获取子表的规则
     */
    private void getSunRowRules(final WorksheetTemplateControl mControl, int status) {
        // Loads rules for the child sheet named by the control's mDataSource with type 1 and
        // renders them for that control.
        mWorkSheetViewData.getControlRules(mControl.mDataSource, 1)
                .compose(RxUtil.<List<WorkSheetControlRule>>commonDelay(mView))
                .compose(this.<List<WorkSheetControlRule>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView.isAddRecord()){
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> entity) {
                        mView.renderSunrelevanceControlRules(mControl, entity);
                    }
                });
    }

    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(final WorksheetTemplateControl mControl) {
        // Loads a related sheet's definition and shows the multi-level dialog for the control.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.showMultipleLevelDialog(workSheetDetail, mControl);
                        }
                    }
                });
    }

    @Override
    public void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl mRelevanceRowControl) {
        // Computes the summary through WorkSheetControlUtils, then reports the control with
        // needSetData true.
        WorkSheetControlUtils.formulateSummary(control, mRelevanceRowControl);
        mView.onControlValueUpdated(control, true);
    }

    /**
     * Day difference between today and the control's date. Today is midnight of the current day;
     * the compared date is value when mSourceContrilId holds a token, the fixed date in
     * mSourceContrilId otherwise, and now when neither applies. Type 1 gives date minus today,
     * type 2 today minus date, both in whole days, converted by the unit and written to
     * currentControl.value.
     */
    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl currentControl, String value) {
        WorkSheetRowAdvanceSetting mWorkSheetRowAdvanceSetting = currentControl.mWorkSheetRowAdvanceSetting;
        String result = "";
        if (mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting mAdvanceSetting = currentControl.mWorkSheetRowAdvanceSetting;
            // 今天零点
            Calendar calToday = Calendar.getInstance();
            // Formatting today as yyyy-MM-dd and parsing it back drops the time, leaving midnight.
            calToday.setTime(DateUtil.getDate(DateUtil.getStr(calToday.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd"));
            // 本控件选择的时间
            Calendar compareDay = Calendar.getInstance();
            if (!TextUtils.isEmpty(currentControl.mSourceContrilId)) {
                if (currentControl.mSourceContrilId.contains("$")) {
                    if (!TextUtils.isEmpty(value)) {
                        // Only the first ten characters are parsed, trying yyyy-MM-dd and then
                        // yyyy/MM/dd if the first attempt throws. An empty value leaves the
                        // compared date at now, which makes the difference 0 days.
                        if (value.length() > 10) {
                            value = value.substring(0, 10);
                        }
                        try {
                            compareDay.setTime(DateUtil.getDate(value, "yyyy-MM-dd"));
                        } catch (Exception e) {
                            compareDay.setTime(DateUtil.getDate(value, "yyyy/MM/dd"));
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A fixed date is read from the first ten characters of mSourceContrilId with
                    // the yyyy/MM/dd pattern, and only when the text is longer than ten
                    // characters.
                    if (currentControl.mSourceContrilId.length() > 10)
                        compareDay.setTime(DateUtil.getDate(currentControl.mSourceContrilId.substring(0, 10), "yyyy/MM/dd"));
                }
            }
            long time = compareDay.getTimeInMillis();
            long l = calToday.getTimeInMillis();
            int distanceDay = 0;
            // An empty formula type defaults to 1 and is stored back on the setting.
            if (TextUtils.isEmpty(mAdvanceSetting.mDateFormulatype)) {
                mAdvanceSetting.mDateFormulatype = "1";
            }
            switch (mAdvanceSetting.mDateFormulatype) {
                case "1": {
                    // Division truncates toward zero: a date 45 days ahead gives 45, and with unit
                    // 4 formateUnit turns it into 1. With mHideNeg 1 a negative difference leaves
                    // the result empty.
                    distanceDay = (int) ((time - l) / 86400000L);
                    if (TextUtils.isEmpty(mAdvanceSetting.mHideNeg) || !"1".equals(mAdvanceSetting.mHideNeg) || distanceDay >= 0)
                        result = formateUnit(distanceDay, currentControl) + "";
                    break;
                }
                case "2": {
                    distanceDay = (int) ((l - time) / 86400000L);
                    if (TextUtils.isEmpty(mAdvanceSetting.mHideNeg) || !"1".equals(mAdvanceSetting.mHideNeg) || distanceDay >= 0)
                        result = formateUnit(distanceDay, currentControl) + "";
                    break;
                }
            }
        }
        currentControl.value = result;
        return result;
    }

    /**
     * Converts a day count by unit: unit 4 divides by 30 and unit 5 by 365, truncating, so 400
     * days in unit 5 give 1; any other unit, an empty one or a non-numeric one keeps the day
     * count.
     */
    private int formateUnit(int value,WorksheetTemplateControl ctl){
        int result=value;
        if(!TextUtils.isEmpty(ctl.mUnit)){
            try {
                int unit=Integer.parseInt(ctl.mUnit);
                switch (unit){
                    // months
                    case 4:
                        result=value/30;
                        break;
                    // years
                    case 5:
                        result=value/365;
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    public void checkSelectFileOver(final long size, final String projectId, final ArrayList<ImageFile> imageFiles, final ImageSelectResultEvent imageSelectResultEvent, final FileSelectResultEvent fileSelectResultEvent, final NodeSelectResultEvent nodeSelectResultEvent, final EventVideoRecordEnd videoRecordEvent, final LinkFileEvent linkFileEvent, final List<AttachmentUploadInfo> models) {
        // Checks the attachment quota before uploading by fetching usage of type 9 for the
        // project. Usage already at the limit, or usage plus size above it, shows the over-limit
        // dialog, so limit 100, usage 90 and size 20 give 110 and show it; otherwise the upload
        // screen opens with every selected item. API error 430017 also shows the dialog.
        mKnowledgeViewData.getAccountUsage(projectId,9)
                .compose(RxUtil.<KcAccountUsage>commonWithDialogDelay(mView))
                .compose(this.<KcAccountUsage>bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof APIException){
                            if(((APIException) e).errorCode == 430017){
                                mView.showAttachmentOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if(kcAccountUsage != null){
                            // usage is compared with the limit before and after adding size; both
                            // conditions lead to the same dialog.
                            if(kcAccountUsage.usage >= kcAccountUsage.limit){
                                mView.showAttachmentOverDialog(projectId);
                            }else {
                                if(kcAccountUsage.usage + size > kcAccountUsage.limit){
                                    mView.showAttachmentOverDialog(projectId);
                                }else{
                                    mView.intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent,
                                            fileSelectResultEvent, nodeSelectResultEvent, videoRecordEvent,
                                            linkFileEvent, models);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        // Loads companies from the network and shows the over-limit dialog for each one whose id
        // equals projectId.
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companys) {
                        for(Company c : companys){
                            if(c.companyId.equals(projectId)){
                                mView.showAttachmentOverDialogByCompany(c);
                            }
                        }

                    }
                });
    }

    @Override
    public void refreshSummary(String workSheetId, String rowId, String controlId, final View clickView, final int position) {
        // Refreshes a summary field on the server. The click view's animation is cleared and the
        // view re-enabled on both completion and error, so it is usable again once the request
        // ends.
        mWorkSheetViewData.refreshSummary(workSheetId, rowId, controlId)
                .compose(RxUtil.<String>common(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (clickView.getAnimation() != null) {
                            clickView.clearAnimation();
                        }
                        clickView.setEnabled(true);
                    }

                    @Override
                    public void onNext(String s) {
                        mView.refreshSummary(s, position);
                    }
                });
    }

    @Override
    public void startOcr(String workSheetId, String controlId, String url, final QiNiuUploadInfo qiNiuUploadInfo) {
        // Sends an uploaded image URL to OCR for the control and returns the result with the
        // upload info; errors are ignored.
        mWorkSheetViewData.getOcrControl(workSheetId, controlId, url)
                .compose(RxUtil.<WorkSheetOcrOutData>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetOcrOutData>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                        mView.getOcrControlBack(workSheetOcrOutData, qiNiuUploadInfo);
                    }
                });
    }

    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // Reads the locally stored company and, when found, hands it to
        // renderCompanyWaterMartShow.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.<Company>common(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        // Empty when there is no current user; otherwise the company view data builds the
        // watermark text for that user.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void getQueryBySheetId(final String workSheetId) {
        // Loads the sheet's query definitions as getQueryRulesRowDetail does, but also calls
        // handleInitAddRecordData when adding a record, whether the request completes or fails.
        mWorkSheetViewData.getQueryByWorkSheetId(workSheetId)
                .compose(RxUtil.<List<WorkSheetQuery>>commonDelay(mView))
                .compose(this.<List<WorkSheetQuery>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    @Override
                    public void onCompleted() {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {

                        if(workSheetQueries!=null){
                            try{
                                for (WorkSheetQuery w : workSheetQueries) {
                                    if (w.templates != null && w.templates.size() > 0 && w.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(w.templates.get(0).mControls);
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                            mView.renderWorkSheetQuery(workSheetQueries);
                    }
                });
    }

    /**
     * Rewrites query filter items before they are sent. Items without dynamic sources keep their
     * values, except for the listed control types, whose JSON values are reduced to contact ids.
     * Items with dynamic sources get their values from the current form through
     * getValueByControlId, joined over all sources.
     */
    private void handleItemValues(WorkSheetQuery query){
        if(query.items != null){
            for (WorkSheetFilterItem item : query.items){
                if(item.mDefSources == null || item.mDefSources.isEmpty()){
                    WorksheetTemplateControl control = null;
                    if (query.templates != null && query.templates.size() > 0) {
                        control = WorkSheetControlUtils.getControlById(query.templates.get(0).mControls, item.controlId);
                    }
                    if(control == null)
                        continue;
                    int controlType = control.mType;
                    // Type 30 controls are judged by their source control's type.
                    if (controlType == 30) {
                        controlType = control.mSourceControlType;
                    }
                    switch (controlType) {
                        case 19:
                        case 29:
                        case 35:
                        case 23:
                        case 24:
                        case 26:
                        case 27:
                            // stored values are member JSON objects; keep only their contact ids
                            try {
                                Gson gson = new Gson();
                                ArrayList<String> resultUser = new ArrayList<>();
                                if(item.values != null && item.values.size() > 0){
                                    for(String v : item.values){
                                        WorkSheetFilterMember worksheetMember = gson.fromJson(v, WorkSheetFilterMember.class);
                                        resultUser.add(worksheetMember.contactId);
                                    }
                                }
                                // item.values is replaced only after the whole loop succeeds; a
                                // parse failure leaves the original values.
                                item.values = resultUser;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                    }
                }else{
                    if(query.templates != null){
                        // The control comes from the query's first template, falling back to the
                        // system controls.
                        WorksheetTemplateControl control = getControlByQueryTemplate(item.controlId, query);

                        if(control != null){
                            if(item.mDefSources == null)
                                continue;
                            //所有value 组合起来
                            ArrayList<String> allValues = new ArrayList<>();
                            String mControlValueForDate = "";
                            // Sources without cid are skipped. For types 6, 15 and 16 the first
                            // value of each source overwrites mControlValueForDate, so the last
                            // source that yields a value decides it.
                            for (DefSource source : item.mDefSources){
                                if(!TextUtils.isEmpty(source.cid)){
                                    ArrayList<String> values = getValueByControlId(source.cid, control, source.rcid);

                                    // Only types 6, 15 and 16 record a single value here.
                                    if ((control.mType == 6 || control.mType == 15 || control.mType == 16)
                                            && values != null && values.size() > 0) {
                                        mControlValueForDate = values.get(0);
                                    }

                                    if(values != null && values.size() > 0){
                                        allValues.addAll(values);
                                    }
                                }
                            }
                            item.values = allValues ;
                            // these types filter on a single value instead of a value list
                            if((control.mType == 6 || control.mType == 15 || control.mType == 16) && !TextUtils.isEmpty(mControlValueForDate)){
                                // Date types also get dateRange 0; the single value replaces the
                                // list, which is cleared.
                                if(control.mType == 15 || control.mType == 16){
                                    item.dateRange = 0;
                                }

                                item.value = mControlValueForDate;
                                item.values.clear();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Finds the form value a filter source points at. View controls are scanned in order: an id
     * match returns its formatted value; with rcid parent, another control's first
     * reverse-relation row is used when its wsid equals that control's id and the row holds the
     * requested field. The first branch that returns wins, and an exception returns an empty list.
     */
    private ArrayList<String> getValueByControlId(String controlId, WorksheetTemplateControl queryConfigControl, String rcid){
        if(mView.getControlsAndRuleHideControls() != null){
            for (WorksheetTemplateControl control : mView.getControlsAndRuleHideControls() ){
                if(control.mControlId.equals(controlId)){
                    return getFormattedControlValue(control, queryConfigControl);
                } else if (rcid != null && "parent".equals(rcid)) {
                    // read the value from the parent record referenced by the reverse relation
                    try {
                        if (control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
                            WorkSheetRelevanceRowData parentData = control.reverseRelevanceList.get(0);

                            JsonParser jsonParser = new JsonParser();
                            if (!TextUtils.isEmpty(parentData.sourcevalue)) {
                                JsonObject sourcevalueObj = jsonParser.parse(parentData.sourcevalue).getAsJsonObject();
                                if (sourcevalueObj.has("wsid") && sourcevalueObj.get("wsid").getAsString().equals(control.mControlId)) {
                                    WorksheetTemplateControl oldTemplateControl = WorkSheetControlUtils.getControlById(control.relationControls, controlId);
                                    if (oldTemplateControl != null) {
                                        WorksheetTemplateControl parentTemplateControlNew = oldTemplateControl.clone();
                                        if (sourcevalueObj.has(controlId)) {
                                            parentTemplateControlNew.value = sourcevalueObj.get(controlId).getAsString();
                                            return getFormattedControlValue(parentTemplateControlNew, queryConfigControl);
                                        }
                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<>();
                    }
                }
            }
        }
        return new ArrayList<>();

    }


    /**
     * Turns a form control's value into filter values for queryConfigControl. Nothing is returned
     * when the value is empty and there is no reverse-relation list. Relation types yield row ids
     * when the query control is type 29 or 35 and row names otherwise; option types map the
     * selected option text to the query control's option keys.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl control, WorksheetTemplateControl queryConfigControl) {
        Gson gson = new Gson();
        ArrayList<String> formattedValues = new ArrayList<>();
        if (TextUtils.isEmpty(control.value) && (control.reverseRelevanceList == null || control.reverseRelevanceList.isEmpty())) {
            return formattedValues;
        }
        try {
            int controlType = control.mType;
            switch (controlType) {
                case 3:
                    if(!TextUtils.isEmpty(control.value)){
                        String formattedTexts = control.value.replace(" ", "");//去掉空所有空格
                        formattedValues.add(formattedTexts);
                    }
                    break;
                case 29:
                    if (TextUtils.isEmpty(control.value) && control.reverseRelevanceList == null) {
                        return formattedValues;
                    }
                    try {
                        ArrayList<WorkSheetRelevanceRowData> datas;
                        // The reverse-relation list wins over the stored JSON value.
                        if (control.reverseRelevanceList != null) {
                            datas = control.reverseRelevanceList;
                        } else {
                            Type workSheetRelates = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType();
                            datas = gson.fromJson(control.value, workSheetRelates);
                        }
                        if (datas != null && datas.size() > 0) {
                            for (WorkSheetRelevanceRowData data : datas) {
                                // Relation query controls match by row id, anything else by the
                                // displayed name.
                                if(queryConfigControl.mType == 29 ||queryConfigControl.mType == 35){
                                    formattedValues.add(data.sid);
                                }else{
                                    formattedValues.add(data.name);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 35:

                    if (!TextUtils.isEmpty(control.value) ) {
                        try {
                            Type workSheetRelates = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType();
                            ArrayList<WorkSheetRelevanceRowData> datas = gson.fromJson(control.value, workSheetRelates);
                            if (datas != null && datas.size() > 0) {
                                for (WorkSheetRelevanceRowData data : datas) {
                                    if(queryConfigControl.mType == 29 ||queryConfigControl.mType == 35){
                                        formattedValues.add(data.sid);
                                    }else{
                                        formattedValues.add(data.name);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 9:
                case 10:
                case 11:
                    List<SelectOptionValue> selectOptionValues = WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions,control);
                    // Options are matched by their display value, not their key: a selected option
                    // whose value is High matches the query option whose value is High and
                    // contributes that option's key.
                    if (queryConfigControl != null && queryConfigControl.mOptions != null && queryConfigControl.mOptions.size() > 0 && selectOptionValues != null && selectOptionValues.size() > 0) {
                        for (SelectOptionValue v : selectOptionValues) {
                            for (TaskProjectOption o : queryConfigControl.mOptions) {
                                if (v.mValue.equals(o.value)) {
                                    formattedValues.add(o.key);
                                }
                            }
                        }
                    }
                    break;
                case 26:
                    // members
                    try {
                        // An empty JSON list yields nothing; otherwise each contact's id is
                        // collected.
                        if (TextUtils.equals("[]", control.value)) {
                            return formattedValues;
                        }

                        Type contacts = new TypeToken<List<Contact>>() {
                        }.getType();
                        List<Contact> allMembers = gson.fromJson(control.value, contacts);
                        if (allMembers != null && allMembers.size() > 0) {
                            for (Contact member : allMembers) {
                                formattedValues.add(member.contactId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                case 40:
                    try {
                        if (TextUtils.isEmpty(control.value)) {
                            return formattedValues;
                        }
                        WorkSheetLocation location = gson.fromJson(control.value, WorkSheetLocation.class);
                        if (location != null) {
                            // Location values become the title and address joined by a space.
                            formattedValues.add(location.title + " " + location.address);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 27:
                    // departments
                    try {
                        if (TextUtils.equals("[]", control.value)) {
                            return formattedValues;
                        }

                        Type department = new TypeToken<List<SelectDepartment>>() {}.getType();
                        List<SelectDepartment> allDepartment = gson.fromJson(control.value, department);
                        if (allDepartment != null && allDepartment.size() > 0) {
                            for (SelectDepartment group : allDepartment) {
                                formattedValues.add(group.departmentId);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    break;
                default:
                    // Default branch: option-type query controls map the raw value to the matching
                    // option key, a type 15 query control keeps the first ten characters, and
                    // everything else is passed raw.
                    if(queryConfigControl.mType == 9 || queryConfigControl.mType == 11|| queryConfigControl.mType == 10){
                        if (queryConfigControl != null && queryConfigControl.mOptions != null && queryConfigControl.mOptions.size() > 0) {
                            for (TaskProjectOption o : queryConfigControl.mOptions) {
                                    if (control.value.equals(o.value)) {
                                        formattedValues.add(o.key);
                                    }
                            }
                        }
                    }else if (queryConfigControl.mType == 15){
                        // keep only the date part
                        if (!TextUtils.isEmpty(control.value) && control.value.length() >= 10) {
                            formattedValues.add(control.value.substring(0,10));
                            break;
                        }
                        formattedValues.add(control.value);
                    }else if (queryConfigControl.mType == 16){
                        formattedValues.add(control.value);
                    }else{
                        formattedValues.add(control.value);
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedValues;
    }

    /**
     * Looks an id up in the query's first template, then among freshly built system controls; a
     * missing template goes straight to the system controls. Returns null when neither has it.
     */
    private WorksheetTemplateControl getControlByQueryTemplate(String controlId, WorkSheetQuery query) {
        if (query == null || query.templates == null || query.templates.size() <= 0 || query.templates.get(0) == null) {
            List<WorksheetTemplateControl> systemControlList = new ArrayList<>();
            WorkSheetControlUtils.addSystemControls(systemControlList);
            for (WorksheetTemplateControl control : systemControlList) {
                if (controlId.equals(control.mControlId)) {
                    return control;
                }
            }
            return null;
        }

        for (WorksheetTemplateControl control : query.templates.get(0).mControls) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        List<WorksheetTemplateControl> systemControlList = new ArrayList<>();
        WorkSheetControlUtils.addSystemControls(systemControlList);
        for (WorksheetTemplateControl control : systemControlList) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;
    }
    /**
     * 获取关联及查询控件关联的sourceid，接口调用后再设置默认值
     */
    @Override
    public void getQueryRowsAndSetValue(String applicationId, WorkSheetQuery query, final WorksheetTemplateControl control, final boolean needUpdateRow, ArrayList<WorksheetTemplateControl> controlsAndRuleHideControls) {
        // Fills a relation, child table or plain field from a query. Filter items are rewritten
        // from the form first; if any item other than dataType 33 ends up with all values empty,
        // the method returns without requesting anything or calling the view.
        Gson gson = new Gson();
        handleItemValues(query);
        boolean hasEmptyFilter = false;
        for (WorkSheetFilterItem item : query.items){
            if (item.dataType == 33){
                continue;
            }
            if (WorkSheetControlUtils.isAllValueIsEmpty(item)){
                hasEmptyFilter = true;
            }
        }
        if (hasEmptyFilter)
            return;
        // 200 rows are requested for child tables and for type 29 with mEnumDefault 2; everything
        // else needs one row. sorts comes from the control's advance setting, or empty.
        Observable<WorkSheetRecordHistoryEntity> o = null;
        //关联记录或者子表的处理
        int count = query.controlType == 34 || (query.controlType == 29 && control.mEnumDefault == 2)? 200 : 1;
        String sorts = control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts) ? control.mWorkSheetRowAdvanceSetting.sorts : "";
        L.d("请求数据大小：" + count);
        // zipWith waits for both requests; the template is stored on control.relationControls
        // inside the zip function, before onNext builds rows from it.
        if (query.controlType == 34){
            o = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, false).zipWith(mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(R.string.unnamed), 1, 1, count, false, 7, null, query.mId),
                    new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            control.relationControls = workSheetDetail.template.mControls;
                            return workSheetRecordHistoryEntity;
                        }
                    });
        } else {
            o = mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(R.string.unnamed), 1, 1, count, false, 7, null, query.mId);
        }


        // With needUpdateRow the view checks the control once the stream completes, after onNext
        // has applied the values.
        o.compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers()).compose(RxUtil.loadingView(mView)).subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onCompleted() {
                if (needUpdateRow)
                    mView.checkQueryNeedUpdateRow(control.mControlId);
            }

            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // data is the first returned row's JSON, or null when none came back.
                String data = workSheetRecordHistoryEntity != null && workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0 ?
                        workSheetRecordHistoryEntity.mDatas[0] : null;
                ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
                ArrayList<String> rows = new ArrayList<>();
                //设置值
                if (query.controlType == 29) {
                    // A relation with no match is cleared and rendered empty; mEnumDefault 1 takes
                    // the first row, 2 takes all rows, and any other value renders empty lists.
                    if (data == null) {
                        if (control.relevanceList != null)
                            control.relevanceList.clear();
                        control.value = "";
                        mView.renderQueryRelevanceRow(query, control, entities, rows);
                        return;
                    } else {
                        ArrayList<WorksheetRecordListEntity> entityRows = new ArrayList<>();
                        // Every returned row is parsed into a list entity even when only the first
                        // one is used.
                        for (String row : workSheetRecordHistoryEntity.mDatas){
                            entityRows.add(gson.fromJson(row, WorksheetRecordListEntity.class));
                        }
                        if (control.mEnumDefault == 1) {
                            //单条关联需要处理关联信息
                            entities.add(entityRows.get(0));
                            rows.add(data);
                        } else if (control.mEnumDefault == 2) {
                            //多条
                            entities.addAll(entityRows);
                            Collections.addAll(rows, workSheetRecordHistoryEntity.mDatas);
                        }
                        mView.renderQueryRelevanceRow(query, control, entities, rows);
                    }
                } else if (query.controlType == 34) {
                    //得到字表过滤数据行
                    ArrayList<WorkSheetRecordHistoryEntity> querySunRowsNewList = new ArrayList<>();

                    // Existing child rows are all marked deleted, with isNewAdd cleared, and the
                    // value emptied before the new rows are built, so the query result replaces
                    // them.
                    if (control.controlBeans != null)
                        control.controlBeans.clear();
                    if (control.mSunRows != null){
                        for (SunRowData row : control.mSunRows){
                            if (row.isNewAdd)
                                row.isNewAdd = false;
                            row.isDelete = true;
                        }
                    }
                    control.value = "";
                    if (data == null) {
                        mView.renderQuerySunRows(querySunRowsNewList, control, query);
                        return;
                    } else {
                        if (control.controlBeans != null)
                            control.controlBeans.clear();
                        for (String recordEntity : workSheetRecordHistoryEntity.mDatas) {
                            // The same row text is parsed twice: into a list entity and into a
                            // JsonObject used to read the config fields.
                            WorksheetRecordListEntity enty = gson.fromJson(recordEntity, WorksheetRecordListEntity.class);
                            JsonObject jsonObject = new JsonParser().parse(recordEntity).getAsJsonObject();
                            ArrayList<WorksheetTemplateControl> sunControls = new ArrayList<>();
                            // Each row gets its own clone of relationControls, so the values
                            // written from query.configs do not leak into the shared template or
                            // into other rows. Both the list and the control objects in it are cloned.
                            sunControls = WorkSheetControlUtils.cloneControlsList(control.relationControls);
                            if (query.configs != null && query.configs.size() > 0){
                                for (WorkSheetQueryConfig queryConfig : query.configs){
                                    // Each config copies one field of the returned row, read by
                                    // subCid, into the child control with id cid.
                                    String json = mWorkSheetViewData.getJsonString(queryConfig.subCid, jsonObject);
                                    WorksheetTemplateControl queryControl = WorkSheetControlUtils.getControlById(sunControls, queryConfig.cid);
                                    if (queryControl != null)
                                        queryControl.value = json;
                                }
                            }
                            // The row's upload beans are built from the filled copies; its
                            // template is a shallow copy of relationControls, and controlBeans
                            // gets one bean list per row in row order.
                            ArrayList<WorkSheetControlUploadBean> sunRowControls = handleCreateJsons(sunControls, true);
                            WorkSheetRecordHistoryEntity querySunRowNewEntity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(sunRowControls, sunControls, true);
                            querySunRowNewEntity.mTemplates = new WorksheetTemplateEntity();
                            querySunRowNewEntity.mTemplates.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
                            querySunRowsNewList.add(querySunRowNewEntity);

                            if (control.controlBeans == null)
                                control.controlBeans = new ArrayList<>();
                            control.controlBeans.add(sunRowControls);
                            String jsonUploadControl = new Gson().toJson(sunRowControls);
                        }
                        mView.renderQuerySunRows(querySunRowsNewList, control, query);
                    }
                }else {
                    // Plain fields take the first config's field from the first row; with no row
                    // the view receives an empty string, and without configs the view is not
                    // called.
                    if (query.configs != null && query.configs.size() > 0) {
                        String json = "";
                        if (data != null) {
                            JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                            json = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jsonObject);
                        }
                        mView.renderQueryValue(query, json, control);
                    }
                }
            }
        });
    }
    /**
     * 字表行过滤接口调用后增加行
     */
    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> querySunRowsNewList, WorksheetTemplateControl control, WorkSheetQuery query, boolean isRenderOldFilled) {
        // Converts each child-row history into list entities with status 1 and hands them all to
        // the view in one call; a null list does nothing.
        if (querySunRowsNewList != null){
            ArrayList<WorksheetRecordListEntity> recordTemplates = new ArrayList<>();
            for (WorkSheetRecordHistoryEntity recordEntity : querySunRowsNewList){
                ArrayList<WorksheetRecordListEntity> enties = new ArrayList<>();
                mWorkSheetViewData.generatedEntity(enties, recordEntity, 1, getString(R.string.unnamed), true);
                recordTemplates.addAll(enties);
            }
            mView.addQuerySunRowsSuccess(recordTemplates, null, control, isRenderOldFilled);
        }
    }
    /**
     * Resolves a default source that names a control of the same form. The source control is
     * looked up by cid; if it is missing or empty, nothing is added. Its value is converted for
     * the target's type and either appended to result or collected in mMultiContacts,
     * mRdioCheckBoxValues or relevanceRowData, which the caller serializes at the end.
     */
    private void handleEmptyRcidValue(WorksheetTemplateControl control, DefSource defSource, StringBuilder result, ArrayList<Contact> mMultiContacts, ArrayList<String> mRdioCheckBoxValues, ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetRelevanceRowData> relevanceRowData) {
        Gson gson = new Gson();
        WorksheetTemplateControl dControl = WorkSheetControlUtils.getControlById(controls, defSource.cid);
        if (dControl == null || TextUtils.isEmpty(dControl.value))
            return;
        String currentValue = dControl.value;
        String result1 = "";
        dControl.value = result1 = currentValue;
        //按照引用控件的分值，赋值给目标控件
        if (dControl.isOptionControl()){
            // An option source gives its score to a non-option target, so a selection scoring 3
            // becomes 3.0 unless a text target reformats it below.
            double score = WorkSheetControlUtils.getScoreByControl(dControl);
            if (!control.isOptionControl()){
                currentValue = String.valueOf(score);
                result1 = currentValue;
            }
        }
        // An option target collects the source's option ids; nothing is appended to result,
        // because the caller serializes the collected ids.
        if (control.isOptionControl()) {
            ArrayList<String> datas = new ArrayList<>();
            if (!TextUtils.isEmpty(result1)) {
                ArrayList<String> values = new ArrayList<>();
                try {
                    values = gson.fromJson(result1, new TypeToken<List<String>>(){}.getType());
                } catch (Exception e){
                    e.printStackTrace();
                }
                if (values != null)
                    datas.addAll(values);
            }

            mRdioCheckBoxValues.addAll(datas);
            new StringBuilder(gson.toJson(datas));
        } else if (control.mType == 26) { //选择人员相关控件
            // Contacts already written into result are kept and the source's contacts are added: a
            // system field holds one Contact object, with a list parse as fallback, and other
            // fields hold a list. mMultiContacts is replaced with the merged list.
            ArrayList<Contact> contacts = new ArrayList<>();
            if (!TextUtils.isEmpty(result.toString())){
                contacts = gson.fromJson(result.toString(), new TypeToken<List<Contact>>(){}.getType());
            }
            if (!TextUtils.isEmpty(result1)) {
                if (WorkSheetControlUtils.checkIsSystemFiled(dControl.mControlId)) {
                    try {
                        // A system member field may hold a single Contact object; if that parse
                        // throws, the value is parsed again as a list.
                        Contact value = gson.fromJson(dControl.value, Contact.class);
                        contacts.add(value);
                    } catch (Exception e) {
                        try {
                            ArrayList<Contact> values = new ArrayList<>();
                            values = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                            if (values != null)
                                contacts.addAll(values);
                        } catch (Exception e2){
                            e2.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                } else {
                    ArrayList<Contact> values = new ArrayList<>();
                    values = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (values != null)
                        contacts.addAll(values);
                }
            }
            mMultiContacts.clear();
            mMultiContacts.addAll(contacts);
            result.append(gson.toJson(contacts));
        } else if (control.mType == 27) {            //部门
            // A department target takes the raw value; when the source is a member field, the
            // first member's departments are also requested asynchronously and rendered by the
            // view later.
            result.append(result1);
            if (dControl.mType == 26){
                if (!TextUtils.isEmpty(result1)){
                    ArrayList<Contact> mContacts = new ArrayList<>();
                    mContacts = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (mContacts != null && mContacts.size() > 0){
                        Contact contact = mContacts.get(0);
                        getCurrentUserDepartment(mView.getProjectId(), control, contact.contactId);
                    }
                }
            }
        } else if (control.mType == 48) {            //组织角色
            // Roles work the same way, requesting the roles of every member in the source.
            result.append(result1);
            if (dControl.mType == 26){
                if (!TextUtils.isEmpty(result1)){
                    ArrayList<Contact> mContacts = new ArrayList<>();
                    mContacts = gson.fromJson(result1, new TypeToken<List<Contact>>(){}.getType());
                    if (mContacts != null && mContacts.size() > 0){
                        getCurrentUserRoles(mView.getProjectId(), control, mContacts);
                    }
                }
            }
        } else if (control.mType == 46) {            //时间（引用日期或日期时间控件的值需要转换处理）
            // A time target takes 00:00:00 from a date source and the part after the space from a
            // date-time source, so yyyy-MM-dd HH:mm gives HH:mm. A five-character result gains :00
            // when the control shows seconds.
            if (dControl != null && dControl.getType() != 46){
                if (dControl.getType() == 15) {
                    result1 = "00:00:00";
                } else if (dControl.getType() == 16) {
                    try {
                        if (!TextUtils.isEmpty(result1)) {
                            // A date-time value split on its single space yields the time part;
                            // any other shape is kept whole.
                            String[] values = result1.split(" ");
                            if (values.length == 2)
                                result1 = values[1];
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            result.append(control.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(result1) && result1.length() == 5 ? (result1 + ":00") : result1);
        } else if (control.mType == 29) {           //关联记录
            // Related rows are collected and the first row's fields are filled into dependent
            // controls; the raw JSON is appended as well.
            try {
                ArrayList<WorkSheetRelevanceRowData> values = new ArrayList<>();
                values = gson.fromJson(result1, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if (values != null && values.size() > 0) {
                    relevanceRowData.addAll(values);
                    mView.handleAddRelevanceRowFiledAndSummry(values.get(0).sourcevalue, control, false);
                }
                result.append(result1);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Text targets format the source value through formateNormControlValue; all other
            // targets append the raw value.
            if (control.mType == 1 || control.mType == 2
                    || control.mOrginType == 1 || control.mOrginType == 2) {
                result1 = WorkSheetControlUtils.formateNormControlValue(dControl, mView.context(), false);
            }
            try {
                if (control.mType != 8 && control.mType != 6) {
                    int type = control.mType;
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            result.append(result1);
        }
    }


    /**
     * 处理计算数值字段
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl currentControl, ArrayList<WorksheetTemplateControl>
            mControls, boolean isSunRow,
                                                  boolean needSetData) {
        // Computes a control's default value from its defSource. A control flagged as a
        // date-to-today formula is computed from today directly. Each source is static (no cid), a
        // control of this form (cid without rcid) or a field of a related row (both); the pieces
        // are combined into currentControl.value, which is also returned.
        if (currentControl.isFormaluateDataStaticWithToday()) {
            return formulateStaticDateBetweenToday(currentControl, "");
        }

        if (currentControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting
                .defSource)) {
            // parse fills defSourceList from the defSource text; with no entries the value is
            // returned unchanged.
            currentControl.mWorkSheetRowAdvanceSetting.parse();
            StringBuilder resultValue = new StringBuilder();
            if (currentControl.mWorkSheetRowAdvanceSetting.defSourceList == null || currentControl.mWorkSheetRowAdvanceSetting
                    .defSourceList.size()
                    == 0) {
                return currentControl.value;
            }

            // Accumulators across sources: contacts, option ids and related rows are serialized at
            // the end for their control types, and resultValue holds text for every other type.
            ArrayList<Contact> contacts = new ArrayList<>();
            ArrayList<String> optionStrings = new ArrayList<>();
            ArrayList<WorkSheetRelevanceRowData> mRelevanceLists = new ArrayList<>(); // 关联多行筛选
            ArrayList<Contact> departments = new ArrayList<>(); // 组织角色和部门 专属
            ArrayList<ProjectRole> mProjectRoles = new ArrayList<>(); // 组织角色和部门 专属
            Gson gson = new Gson();
            for (DefSource defsource :
                    currentControl.mWorkSheetRowAdvanceSetting.defSourceList) { //处理返回value
                if (TextUtils.isEmpty(defsource.cid)) {//静态值
                    // A static source overwrites mDefault, which several cases read below. It is
                    // applied only without a button, or for button writeType 1 or 2.
                    currentControl.mDefault = defsource.staticValue;
                    if (mView.getWorkSheetRowBtn() == null || mView.getWorkSheetRowBtn().writeType == 2 || mView
                            .getWorkSheetRowBtn
                                    ().writeType == 1) {
                        // 按照后台返回
                        switch (currentControl.mType) {
                            case 46: {
                                // Static value 2 gives the current time as HH:mm:ss; any other
                                // value is used as is.
                                if ("2".equals(currentControl.mDefault)) {  //时间
                                    currentControl.value = DateUtil.getStr(new Date(), "HH:mm:ss");
                                } else {
                                    currentControl.value = currentControl.mDefault;
                                }
                            }
                            break;
                            case 29: {
                                try {
                                    // The static value is a JSON list whose first string is a
                                    // record's JSON; the entry's name comes from its relateControl
                                    // when present, else from its title.
                                    String realData = defsource.staticValue;
                                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                    // Only the first string of the list is used, and only when
                                    // non-empty.
                                    ArrayList<String> newValue = gson.fromJson(realData, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (newValue != null && newValue.size() > 0) {
                                        if (!TextUtils.isEmpty(newValue.get(0))) {
                                            WorksheetRecordListEntity recordListEntity = gson.fromJson(newValue.get(0),
                                                    WorksheetRecordListEntity.class);
                                            rowData.sourcevalue = newValue.get(0);
                                            rowData.sid = recordListEntity.getRowId();
                                            rowData.name = recordListEntity.relateControl != null ? recordListEntity.relateControl
                                                    .name : recordListEntity.getTitle();
                                            mRelevanceLists.add(rowData);
                                            currentControl.value = gson.toJson(mRelevanceLists);
                                            // 处理关联后填充
                                            mView.handleAddRelevanceRowFiledAndSummry(rowData.sourcevalue,
                                                    currentControl, needSetData); //处理关联对象填充子表
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            break;
                            case 30: {
                            }
                            break;
                            case 34: { //处理添加子表初始值
                                // The static value is a JSON array of row objects; each row gets
                                // its own copy of the child template filled by matching keys, its
                                // beans are appended to controlBeans, and all rows are rendered
                                // through addQuerySunRows.
                                if (!TextUtils.isEmpty(defsource.staticValue)) {
                                    WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();
                                    historyEntity.mTemplates = new WorksheetTemplateEntity();
                                    historyEntity.mTemplates.mControls = (ArrayList<WorksheetTemplateControl>) currentControl
                                            .relationControls.clone();
                                    JsonParser parser = new JsonParser();
                                    try {
                                        JsonArray jsonElements = parser.parse(defsource.staticValue).getAsJsonArray();

                                        if (!jsonElements.isJsonNull() && jsonElements.size() > 0) { //过滤异常数据
                                            String[] mDatas = new String[jsonElements.size()];
                                            if (currentControl.controlBeans == null) {
                                                currentControl.controlBeans = new ArrayList<>(); //初始化
                                            }
                                            for (int i = 0; i < jsonElements.size(); i++) {
                                                JsonObject jsonObject = jsonElements.get(i).getAsJsonObject();
                                                mDatas[i] = jsonObject.toString();
                                                // Each row gets its own copies of the controls, so
                                                // setting control.value below does not touch the
                                                // shared relationControls objects or other rows.
                                                ArrayList<WorksheetTemplateControl> templateControls =
                                                        WorkSheetControlUtils.cloneControlsList(currentControl.relationControls); //初始化子表模板
                                                for (WorksheetTemplateControl control : templateControls) {
                                                    if (jsonObject.has(control.mControlId)) { //保存控件对应的值
                                                        control.value = jsonObject.get(control.mControlId).getAsString();
                                                    }
                                                }
                                                ArrayList<WorkSheetControlUploadBean> ChildbeanJsons = handleCreateJsons
                                                        (templateControls, true);
                                                currentControl.controlBeans.add(ChildbeanJsons);

                                            }
                                            historyEntity.mDatas = mDatas; //保存历史数据
                                            ArrayList<WorkSheetRecordHistoryEntity> historyEntities = new ArrayList<>();
                                            historyEntities.add(historyEntity);
                                            addQuerySunRows(historyEntities, currentControl, null, true); //处理子表数据添加
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                            case 26: { //人员，新建记录时添加到已有人员中
                                // Members are only added when creating a record. The placeholder
                                // id from user_self_id is replaced by the current user's id, name
                                // and avatar; a contact already present, or any contact for an
                                // external-user field, is not added.
                                if (mView.isAddRecord()) {
                                    try {
                                        ArrayList<Contact> tempContacts = new ArrayList<>();
                                        if (!TextUtils.isEmpty(resultValue.toString())) {
                                            tempContacts = gson.fromJson(resultValue.toString(), new TypeToken<List<Contact>>() {
                                            }.getType());
                                        }
                                        // The static value is a single Contact JSON object.
                                        Contact contact = gson.fromJson(defsource.staticValue, Contact.class);
                                        if (tempContacts == null) {
                                            tempContacts = new ArrayList<>();
                                        }
                                        if (contact.contactId.equals(util().res()
                                                .getString(com.lorbedor.R.string.user_self_id))
                                                && getCurUser() != null) { //当前用户
                                            contact.contactId = getCurUserAccountId();
                                            contact.fullName = getCurUser().fullName;
                                            contact.avatar = getCurUser().avatar;
                                        }
                                        if (!tempContacts.contains(contact) && !currentControl.isExternalUserSelect()) {
                                            tempContacts.add(contact);
                                        }
                                        resultValue = new StringBuilder(gson.toJson(tempContacts));
                                        currentControl.value = resultValue.toString();
                                        resultValue = new StringBuilder();
                                        contacts = tempContacts;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            break;
                            case 27: { //部门
                                SelectDepartment department = gson.fromJson(defsource.staticValue, SelectDepartment.class);
                                // The current-department placeholder clears the value and requests
                                // the user's departments asynchronously. Any other department is
                                // added unless mEnumDefault is 0 and exactly one department is
                                // already present.
                                if (WorkSheetControlUtils.CURRENT_DEPARTMENT_ID.equals(department.departmentId)) { //当前用户部门
                                    currentControl.value = "";
                                    getCurrentUserDepartment(mView.getProjectId(), currentControl, getCurUser().contactId);
                                } else {
                                    ArrayList<SelectDepartment> tempDepartments = new ArrayList<>();
                                    if (!TextUtils.isEmpty(resultValue.toString())) {
                                        tempDepartments = gson.fromJson(resultValue.toString(), new TypeToken<List<SelectDepartment>>() {
                                        }.getType());
                                    }
                                    // With mEnumDefault 0 and exactly one existing department, the
                                    // static department is not added, so that one stays the only
                                    // value.
                                    if (currentControl.mEnumDefault != 0 || tempDepartments == null || tempDepartments.size() != 1) {
                                        tempDepartments.add(gson.fromJson(defsource.staticValue, SelectDepartment.class));
                                    }
                                    currentControl.value = new StringBuilder(gson.toJson(tempDepartments)).toString();
                                    resultValue = new StringBuilder();
                                }
                            }
                            break;
                            case 48: {  //角色
                                try {
                                    ProjectRole projectRole = gson.fromJson(defsource.staticValue, ProjectRole.class);
                                    // Roles follow the same pattern, with the current-role
                                    // placeholder requesting the current user's roles.
                                    if (projectRole != null
                                            && WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID.equals(projectRole.mOrganizeId)) { //当前组织角色
                                        currentControl.value = "";
                                        ArrayList<Contact> curUsers = new ArrayList<>();
                                        curUsers.add(getCurUser());
                                        getCurrentUserRoles(mView.getProjectId(), currentControl, curUsers);
                                    } else {
                                        ArrayList<ProjectRole> tempRoles = new ArrayList<>();
                                        if (!TextUtils.isEmpty(resultValue.toString())) {
                                            tempRoles = gson.fromJson(resultValue.toString(), new TypeToken<List<ProjectRole>>() {
                                            }.getType());
                                        }
                                        if (currentControl.mEnumDefault != 0 || tempRoles == null || tempRoles.size() != 1) {
                                            tempRoles.add(projectRole);
                                        }
                                        resultValue = new StringBuilder(gson.toJson(tempRoles));
                                        currentControl.value = resultValue.toString();
                                        resultValue = new StringBuilder();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case 9:
                            case 10:
                            case 11: {
                                // mDefault becomes the value unless empty or 0; the static value,
                                // a JSON list or a single id, is added to the collected option
                                // ids.
                                if (!TextUtils.isEmpty(currentControl.mDefault) && !currentControl.mDefault.equals("0")) {
                                    currentControl.value = currentControl.mDefault;
                                }
                                if (!TextUtils.isEmpty(defsource.staticValue) && defsource.staticValue.contains("[") ) {
                                    ArrayList<String> newIds = gson.fromJson(defsource.staticValue, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (newIds != null && newIds.size() > 0) {
                                        optionStrings.addAll(newIds);
                                    }
                                } else {
                                    optionStrings.add(defsource.staticValue);
                                }

                                // Options flagged mIsDelete are removed in place; i is stepped
                                // back after each removal so the next option, now at the same
                                // index, is not skipped.
                                for (int i = 0; i < currentControl.mOptions.size(); i++) {
                                    TaskProjectOption mOption = currentControl.mOptions.get(i);
                                    if (mOption.mIsDelete) {
                                        currentControl.mOptions.remove(mOption);
                                        i--;
                                    }
                                }
                            }

                            break;
                            default: {
                                switch (currentControl.mType) {
                                    case 15: //日期
                                    case 16: {
                                        Calendar calendar = Calendar.getInstance();
                                        try {
                                            // A static value containing a dash is a fixed date and
                                            // sets mEnumDefault 4; otherwise it is the numeric
                                            // mode. Mode 2 gives now, 3 gives now plus one day, 4
                                            // gives mDefault for type 15 or the API date text
                                            // reformatted for type 16; any other mode gives an
                                            // empty value.
                                            if (!TextUtils.isEmpty(defsource.staticValue)) {
                                                if (defsource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defsource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        String value = "";
                                        if (currentControl.mEnumDefault == 2) // 今天
                                        {
                                            // Mode 2 keeps the current time of day; mode 3 adds
                                            // one calendar day to it.
                                            value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 3) //明天
                                        {
                                            calendar.add(Calendar.DATE, 1);
                                            value = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 4) // 用时间(需要获取时间)
                                        {
                                            if (currentControl.mType == 15) { //日期默认时间年月日
                                                value = currentControl.mDefault;
                                            } else if (!TextUtils.isEmpty(currentControl.mDefault)) {
                                                value = DateUtil.getDateStrFromAPI(currentControl.mDefault, "yyyy-MM-dd HH:mm:ss");
                                            }
                                        }
                                        currentControl.value = value;
                                        mView.checkControlFormulaDate(currentControl, needSetData);
                                    }
                                    break;
                                    case 17://时间段
                                    case 18: {
                                        try {
                                            if (!TextUtils.isEmpty(defsource.staticValue)) {
                                                if (defsource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defsource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        String value = "";
                                        Calendar calendar_start = Calendar.getInstance();
                                        Calendar calendar_end = Calendar.getInstance();
                                        ArrayList<String> dateRanges = new ArrayList<>();
                                        // Ranges start at 00:00:00.000 and end at 23:59:00.000 of
                                        // today by default; mode 6 narrows them to 09:00 to 18:00
                                        // of today.
                                        calendar_start.set(Calendar.HOUR_OF_DAY, 0); //处理开始时间问题
                                        calendar_start.set(Calendar.MINUTE, 0);
                                        calendar_start.set(Calendar.SECOND, 0);
                                        calendar_start.set(Calendar.MILLISECOND, 0);
                                        calendar_end.set(Calendar.HOUR_OF_DAY, 23); //处理结束时间问题
                                        calendar_end.set(Calendar.MINUTE, 59);
                                        calendar_end.set(Calendar.SECOND, 0);
                                        calendar_end.set(Calendar.MILLISECOND, 0);
                                        if (currentControl.mEnumDefault == 6) //工作日(需要获取时间)
                                        {
                                            calendar_start.set(Calendar.HOUR_OF_DAY, 9); //早上九点到下午6点
                                            calendar_start.set(Calendar.MINUTE, 0);
                                            calendar_end.set(Calendar.HOUR_OF_DAY, 18);
                                            calendar_end.set(Calendar.MINUTE, 0);
                                            String startValue = null;
                                            String endValue = null;
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 2) // 本周 上一个周一
                                        {
                                            // Mode 2 spans Monday to Sunday of this week:
                                            // DAY_OF_WEEK minus one, with Sunday mapped to 7,
                                            // gives the weekday number; on a Wednesday that is 3,
                                            // so the start moves back 2 days and the end forward
                                            // 4.
                                            int day_week = calendar_start.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day_week == 0) {
                                                day_week = 7;
                                            }
                                            String startValue = null;
                                            String endValue = null;
                                            calendar_start.add(Calendar.DATE, -day_week + 1);
                                            day_week = calendar_end.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day_week == 0) {
                                                day_week = 7;
                                            }
                                            calendar_end.add(Calendar.DATE, -day_week + 7);
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 3) // 上周
                                        {
                                            // Mode 3 runs from seven days ago to yesterday; mode 4
                                            // from the first to the last day of the current month;
                                            // mode 5 uses mDefault as the range text.
                                            calendar_start.add(Calendar.DATE, -7);
                                            calendar_end.add(Calendar.DATE, -1);
                                            String startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            String endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");

                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault == 4) //当月
                                        {
                                            String startValue = null;
                                            String endValue = null;
                                            calendar_start.set(Calendar.DAY_OF_MONTH, 1);
                                            // getActualMaximum gives the real last day of this
                                            // month, such as 28 or 29 in February.
                                            calendar_end.set((Calendar.DATE), calendar_end.getActualMaximum
                                                    (Calendar.DATE));
                                            startValue = DateUtil.getStr(calendar_start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endValue = DateUtil.getStr(calendar_end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            dateRanges.add(startValue);
                                            dateRanges.add(endValue);
                                            value = gson.toJson(dateRanges);
                                        } else if (currentControl.mEnumDefault
                                                == 5) //特定段(格式化)
                                        {
                                            value = currentControl.mDefault;
                                        }
                                        currentControl.value = value;
                                    }
                                    break;
                                    default: {
                                        // Other types copy mDefault, rounded to mDot places when
                                        // mDot is set: 1.25 with mDot 1 becomes 1.3.
                                        if (currentControl.mDot != 0) { //保留相同小数位数
                                            currentControl.value = getResultStringByDot(currentControl.mDefault, currentControl.mDot);
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        // Each static source's value is appended, so two static text sources a and
                        // b produce ab.
                        resultValue.append(currentControl.value);
                    }
                } else if (TextUtils.isEmpty(defsource.rcid)) { //没有关联控件id
                    handleEmptyRcidValue(currentControl, defsource, resultValue, contacts, optionStrings, mControls,
                            mRelevanceLists);
                } else { // 处理关联字段
                    WorksheetTemplateControl relatedControl = null;
                    // Main-form controls resolve the relation field through the view; child rows
                    // look it up in mControls.
                    if (!isSunRow) {
                        relatedControl = mView.getControlById(defsource.rcid);
                    } else {
                        relatedControl = WorkSheetControlUtils.getControlById(mControls, defsource.rcid);
                    }
                    if (relatedControl != null) {
                        ArrayList<WorkSheetRelevanceRowData> mRowDatas = new ArrayList<>();
                        // Rows come from the reverse-relation list or the relation's JSON value; a
                        // relation with no rows skips this source.
                        if (relatedControl.reverseRelevanceList != null) {
                            mRowDatas = relatedControl.reverseRelevanceList;
                        } else {
                            try {
                                mRowDatas = new Gson().fromJson(relatedControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>
                                        () {
                                }.getType());
                            } catch (Exception e) {
                                com.dalteza.assist.L.e(e);
                            }
                        }
                        if (mRowDatas == null || mRowDatas.size() <= 0) {  //无关联行
                            continue;
                        }
                        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
                        templateEntity.mControls = relatedControl.relationControls;
                        WorksheetTemplateControl control = null;
                        String realData = "";
                        WorksheetTemplateControl targetControl = null;
                        // Without a sourcevalue the field is read from the relation template's
                        // local values; otherwise it is read from the first row's sourcevalue
                        // JSON.
                        if (TextUtils.isEmpty(mRowDatas.get(0).sourcevalue)) { //关联为空的时候，选择本地关联控件里面的属性
                            if (relatedControl.relationControls != null && relatedControl.relationControls.size() > 0) {
                                int size = relatedControl.relationControls.size();
                                for (int i = 0; i < size; i++) { //获取目标控件
                                    WorksheetTemplateControl control1 = relatedControl.relationControls.get(i);
                                    if (control1.mControlId.equals(defsource.cid) && !TextUtils.isEmpty(control1.value)) {
                                        targetControl = control1;
                                        realData = control1.value;
                                    }
                                }

                            }

                        } else {
                            JsonParser parser = new JsonParser();
                            // The field is read from the first row only, even when several rows
                            // are related.
                            JsonObject jsonElement = parser.parse(mRowDatas.get(0).sourcevalue).getAsJsonObject();
                            realData = WorkSheetControlUtils.getJsonString(defsource.cid, jsonElement);
                        }
                        if (relatedControl.relationControls != null) {

                            // The field's control is found in a shallow copy of relationControls
                            // with system controls appended, then cloned, so setting its value
                            // does not touch the template.
                            ArrayList<WorksheetTemplateControl> mControls1 = (ArrayList<WorksheetTemplateControl>) relatedControl
                                    .relationControls
                                    .clone();

                            WorkSheetControlUtils.addSystemControls(mControls1);
                            for (WorksheetTemplateControl mControl : mControls1) {
                                if (mControl.mControlId.equals(defsource.cid)) {
                                    control = mControl.clone();
                                    targetControl = control.clone();
                                    control.value = realData;

                                    // 分数 转换
                                    // control里的value是选项id。且支持分数
                                    if (control.isOptionControl()) {
                                        // An option field gives its score to a non-option target.
                                        double score = WorkSheetControlUtils.getScoreByControl(control);
                                        if (!currentControl.isOptionControl()) {
                                            realData = String.valueOf(score);
                                        }
                                    }

                                    break;
                                }
                            }

                        }
                        if (control != null) {
                            // Option targets replace resultValue with the JSON of the field's
                            // option ids, which are also collected.
                            if (currentControl.isOptionControl()) { // 当前控件为选项
                                ArrayList<String> optionIds = new ArrayList<>();
                                if (!TextUtils.isEmpty(realData)) {
                                    ArrayList<String> newValue = new ArrayList<>();
                                    try {
                                        newValue = gson.fromJson(realData, new TypeToken<List<String>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (newValue != null) {
                                        optionIds.addAll(newValue);
                                    }
                                }
                                optionStrings.addAll(optionIds);
                                resultValue = new StringBuilder(gson.toJson(optionIds));
                            } else {
                                // Text targets format the field with formateNormControlValue;
                                // member targets collect the parsed contacts, accepting a list or
                                // a single contact, and append the raw JSON.
                                if (currentControl.mType == 1 || currentControl.mType == 2 ||
                                        currentControl.mOrginType == 1 || currentControl.mOrginType == 2) {
                                    String value = WorkSheetControlUtils.formateNormControlValue(control,
                                            mView.context(), false);
                                    resultValue.append(value);
                                } else if (currentControl.mType == 26) { //联系人
                                    if (!TextUtils.isEmpty(realData)) {
                                        ArrayList<Contact> newValus = new ArrayList<>();
                                        try {
                                            // A failed list parse falls back to a single Contact;
                                            // if both fail nothing is collected, but the raw text
                                            // is still appended below.
                                            newValus = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                            }.getType());
                                        } catch (Exception e) {
                                            try {
                                                newValus.add(gson.fromJson(realData, Contact.class));
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                            e.printStackTrace();
                                        }
                                        contacts.addAll(newValus);
                                    }
                                    resultValue.append(realData);
                                } else if (currentControl.mType == 27) { // 部门
                                    // A department target fed by a member field requests that
                                    // member's departments asynchronously and appends nothing;
                                    // otherwise it appends the raw value. Role targets append the
                                    // value and may request roles the same way.
                                    if (targetControl != null && targetControl.getType() == 26) { //联系人
                                        ArrayList<SelectDepartment> newValus = new ArrayList<>();
                                        ArrayList<Contact> newContacts = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                        }.getType());
                                        if (newContacts != null && newContacts.size() > 0) {
                                            getCurrentUserDepartment(mView.getProjectId(), currentControl, newContacts.get(0)
                                                    .contactId);
                                        }
                                    } else {
                                        resultValue.append(realData);
                                    }
                                } else if (currentControl.mType == 48) { // 角色
                                    resultValue.append(realData);
                                    if (targetControl != null && targetControl.getType() == 26) { //联系人
                                        if (!TextUtils.isEmpty(realData)) {
                                            ArrayList<Contact> newValus = new ArrayList<>();
                                            newValus = gson.fromJson(realData, new TypeToken<List<Contact>>() {
                                            }.getType());
                                            if (newValus != null && newValus.size() > 0) {
                                                getCurrentUserRoles(mView.getProjectId(), currentControl, newValus);
                                            }
                                        }
                                    }
                                } else if (currentControl.mType == 29) {// 关联记录
                                    // Relation targets collect the field's rows, fill dependent
                                    // fields from the first one and append the raw JSON.
                                    try {
                                        ArrayList<WorkSheetRelevanceRowData> recordsBeans = new ArrayList<>();
                                        recordsBeans = gson.fromJson(realData, new TypeToken<List<WorkSheetRelevanceRowData>>
                                                () {
                                        }.getType());
                                        if (recordsBeans != null && recordsBeans.size() > 0) {
                                            mRelevanceLists.addAll(recordsBeans);
                                            mView.handleAddRelevanceRowFiledAndSummry(recordsBeans.get(0).sourcevalue,
                                                    currentControl, needSetData);
                                        }
                                        resultValue.append(realData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else { //其他情况
                                    resultValue.append(realData);
                                }
                            }
                        }
                    } else { //找不到关联控件
                        handleEmptyRcidValue(currentControl, defsource, resultValue, contacts, optionStrings, mControls,
                                mRelevanceLists);
                    }
                }
            }
            // The final value depends on the control type: option ids, contacts or related rows as
            // JSON lists, otherwise the accumulated text.
            if (currentControl.isOptionControl()) { // 当前控件为选项
                currentControl.value = gson.toJson(optionStrings);
            } else if (currentControl.mType == 26) { //联系人
                currentControl.value = gson.toJson(contacts);
            } else if (currentControl.mType == 29) { //关联多行
                currentControl.value = gson.toJson(mRelevanceLists);
            } else {
                currentControl.value = resultValue.toString();
            }
            return currentControl.value;
        }

        currentControl.getType();
        return currentControl.value;
    }

    @Override
    public void getCurrentUserDepartment(String projectId,final WorksheetTemplateControl control,String accountId) {
        // Requests the departments of an account in the project and lets the view apply them to
        // the control; null results and errors are ignored.
        mWorkSheetViewData.getAccountDepartment(projectId,accountId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                        if(selectDepartments != null)
                            mView.renderCurrentControlDepartment(selectDepartments,control);
                    }
                });
    }

    private void getCurrentUserRoles(String projectId, WorksheetTemplateControl control, ArrayList<Contact> contacts) {
        // Builds a JSON body with the project id and the ids of the non-null contacts, then asks
        // for their project roles and passes them to the view.
        GetProjectRolesByAccountRequestBody body = new GetProjectRolesByAccountRequestBody();
        body.projectId = projectId;

        body.accountIds = new ArrayList<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                if (contact != null)
                    body.accountIds.add(contact.contactId);
            }
        }
        String json = new Gson().toJson(body);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mOrganzieViewData.getProjectRolesByAccountId(requestBody).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<ContactProjectRolesData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(ContactProjectRolesData contactProjectRolesData) {
                mView.renderCurrentControlRoles(contactProjectRolesData, control);
            }
        });
    }

    private void handleRlevanceFiledValue(JsonObject dataObject, WorksheetTemplateControl parentControl, WorksheetTemplateControl controlFiledId) {

        // Fills one dependent control from a related row. Type 37 controls are recomputed as
        // summaries; others take the field named by mSourceContrilId, an empty string when absent
        // and empty for an empty JSON list. When the field is itself a relation list with a named
        // first entry, that name is shown instead, so a list whose first name is X becomes X.
        Gson gson = new Gson();
        ArrayList<String> list = new ArrayList<>();
        if (parentControl.mType == 37) {
            formulateSummary(parentControl, controlFiledId);
        } else {
            try {
                list = gson.fromJson(parentControl.value, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (dataObject.has(parentControl.mSourceContrilId)) {
                    list.add(0, WorkSheetControlUtils.getJsonString(parentControl.mSourceContrilId, dataObject));
                } else {
                    list.add(0, "");
                }

                try {
                    // Only the first list element, the value just read from the row, becomes the
                    // control's value.
                    parentControl.value = "[]".equals(list.get(0)) ? "" : list.get(0);
                    String value = parentControl.value;
                    try {
                        ArrayList<RelevanceControl> relevanceControlBeans = new Gson().fromJson(value,
                                new TypeToken<List<RelevanceControl>>() {
                                }.getType());
                        if (relevanceControlBeans != null && relevanceControlBeans.size() > 0) {
                            if (!TextUtils.isEmpty(relevanceControlBeans.get(0).name)) {
                                parentControl.value = relevanceControlBeans.get(0).name;
                            }
                        }
                    } catch (Exception e) {
                        L.e(e);
                        parentControl.value = value;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                L.d(e.getMessage());
            }

        }
    }


    public void handleAddRelevanceRowFiledAndSummry(String data, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> tempControlList) {
        try {
            // Fills every control whose mDataSource mentions the relation control from the row
            // JSON in data. If parsing or filling throws, those controls are cleared instead,
            // except summaries, which are recomputed.
            JsonParser parser = new JsonParser();
            JsonObject dataObject = parser.parse(data).getAsJsonObject();
            if (tempControlList != null && tempControlList.size() > 0) {
                for (WorksheetTemplateControl controlBean : tempControlList) {
                    // Dependents are found by substring match of the relation control id in
                    // mDataSource.
                    if (!TextUtils.isEmpty(controlBean.mDataSource)
                            && controlBean.mDataSource.contains(control.mControlId)) {

                        if (controlBean.mType == 37) {
                            formulateSummary(controlBean, control);
                        }
                        if (controlBean != null && !TextUtils.isEmpty(controlBean.mSourceContrilId)) {
                            handleRlevanceFiledValue(dataObject, controlBean, control);
                        } else {
                            if(TextUtils.isEmpty(data)){
                                controlBean.value = "";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback after a parse or fill failure: the same dependents are cleared, and
            // summaries are recomputed from the relation.
            if (tempControlList != null && tempControlList.size() > 0) {
                for (WorksheetTemplateControl controlBean : tempControlList) {
                    if (!TextUtils.isEmpty(controlBean.mDataSource)
                            && controlBean.mDataSource.contains(control.mControlId)) {
                        if (controlBean.mType == 37) {
                            formulateSummary(controlBean, control);
                        } else {
                            controlBean.value = "";
                        }
                    }
                }
            }
        }
    }


    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl currentControl, EventSelectRelevanceRow event) {
        // Adds one child row per record chosen on the select-related-row screen. When the child
        // sheet detail was kept on the control, its template is copied and filled from every
        // selected source row, then defaults and dependent values are run over it.
        ArrayList<WorksheetTemplateControl> clonedControlList = null;
        if (currentControl.relationSourceDetail != null && currentControl.relationSourceDetail.template != null && currentControl.relationSourceDetail.template.mControls != null) {
            clonedControlList = (ArrayList<WorksheetTemplateControl>) currentControl.relationSourceDetail.template.mControls.clone();
            WorksheetTemplateControl relevanceOneControl = WorkSheetControlUtils.getControlById(clonedControlList, currentControl.mBatchControls.get(0).mControlId);


            if (relevanceOneControl != null) {
                // Each selected source value fills the dependent fields of the batch control in
                // turn, so the last one's values remain in the shared template.
                for(String data : event.mSourceValue){
                    handleAddRelevanceRowFiledAndSummry(data,relevanceOneControl,clonedControlList);
                }
            }

            for (WorksheetTemplateControl controlBean : clonedControlList) {
                getFormaluteCurrentControlValue(controlBean, clonedControlList, true, false);
                formaluteControlValueWhenEdited(controlBean, null, null, null, clonedControlList, true);
            }
        }


        ArrayList<WorkSheetRecordHistoryEntity> histories = new ArrayList<>();
        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();

        if(currentControl.controlBeans == null){
            currentControl.controlBeans = new ArrayList<>();
        }



        if (event.selectedList != null && event.selectedList.size() > 0) {
            for (WorksheetRecordListEntity item : event.selectedList) {
                ArrayList<WorksheetTemplateControl> batchControls = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> templateControls;
                if (clonedControlList != null) {
                    // ArrayList.clone is shallow, so every row shares the same control objects.
                    // The batch control's relation, value and dependents are set for this row and
                    // its beans are built straight after, which keeps each row's bean list
                    // distinct.
                    templateControls = (ArrayList<WorksheetTemplateControl>) clonedControlList.clone();
                } else {
                    templateControls = (ArrayList<WorksheetTemplateControl>) currentControl.relationControls.clone();
                }
                WorksheetTemplateControl relevanceOneSubControl = WorkSheetControlUtils.getControlById(templateControls, currentControl.mBatchControls.get(0).mControlId);


                if (relevanceOneSubControl != null) {
                    // Each row's batch control gets its own shallow copy of the selected rows'
                    // relation controls.
                    batchControls = (ArrayList<WorksheetTemplateControl>) event.mRelationControls.clone();
                    relevanceOneSubControl.relationControls = batchControls;
                    ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas = new ArrayList<>();
                    try {
                        item.mTitle = WorkSheetControlUtils.formatControlTitleValue(item.getTitleControl(), ((IWorkSheetRecordDetailFragmentView) mView).context());
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.name = item.mTitle;
                    workSheetRelevanceRowData.sid = item.getRowId();
                    // mSourceValue is aligned with selectedList by position; indexOf returns the
                    // first equal item.
                    int index = event.selectedList.indexOf(item);
                    workSheetRelevanceRowData.sourcevalue = event.mSourceValue.get(index);
                    workSheetRelevanceRowDatas.add(workSheetRelevanceRowData);
                    relevanceOneSubControl.relevanceList = workSheetRelevanceRowDatas;
                    // The batch control holds exactly one relation entry: the selected record,
                    // titled from its title control.
                    relevanceOneSubControl.value = gson.toJson(workSheetRelevanceRowDatas);
                    formaluteControlValueWhenEdited(relevanceOneSubControl, null, null, null, templateControls, true);
                }

                // Each row's beans go to controlBeans in the same order as histories; the
                // history's template holds controls copied by cloneControlsList.
                ArrayList<WorkSheetControlUploadBean> createAddRowJsonBean = WorkSheetControlUtils.handleCreateJsons(templateControls, true);
                WorkSheetRecordHistoryEntity history = WorkSheetControlUtils.convertControlBeansToHistroyEntity(createAddRowJsonBean,templateControls,true);
                history.mTemplates = new WorksheetTemplateEntity();
                history.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(currentControl.relationControls);

                histories.add(history);
                currentControl.controlBeans.add(createAddRowJsonBean);
            }
        }

        // All rows are rendered together, with isRenderOldFilled false.
        addQuerySunRows(histories, currentControl, null, false);
    }

    @Override
    public void formaluteControlValueWhenEdited(WorksheetTemplateControl parentControl, ArrayList<String> repeatSectionIds, ArrayList<String> newRepeatIds, String parentControlId, ArrayList<WorksheetTemplateControl> tempControlList, boolean isSubList) {
        // Propagation walks the list while defaults may change it, so a
        // ConcurrentModificationException gets one retry from the start; an exception in the retry
        // is not caught by the sibling catch and propagates. Other exceptions are only printed.
        try {
            controlValueUpdatedHandle(parentControl, repeatSectionIds, newRepeatIds, parentControlId, tempControlList, isSubList);
        }catch (ConcurrentModificationException e){
            controlValueUpdatedHandle(parentControl, repeatSectionIds, newRepeatIds, parentControlId, tempControlList, isSubList);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void controlValueUpdatedHandle(WorksheetTemplateControl originalControl, ArrayList<String> repeatSectionIds, ArrayList<String> newRepeatIds, String parentControlId, ArrayList<WorksheetTemplateControl> tempControListData, boolean isSubList) {
        // Visits every control of the list once for this change.
        for (WorksheetTemplateControl worksheetTemplateControl : tempControListData) {
            excuteControlValueMoveDefault(originalControl, repeatSectionIds, newRepeatIds, parentControlId, worksheetTemplateControl, null, tempControListData, isSubList);
        }
    }

    /**
     * 执行控件值改变后，引用该控件的其他控件默认执行方法
     *
     * @param originalControlBean 被引用的控件
     * @param parentControlId 上一次触发变化的控件id，遇到该控件时停止
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl originalControlBean, ArrayList<String> repeatSectionIds, ArrayList<String> lastNames, String parentControlId, WorksheetTemplateControl controlBean, WorkSheetControlUploadBean workSheetControlUploadBean, ArrayList<WorksheetTemplateControl> tempControListData, boolean isSubList) {

        // Recomputes one control if its default source refers to the changed control, then
        // recurses from it. parentControlId is the control that triggered the current round;
        // meeting it ends this visit, so when B has changed because of A, A is not recomputed from
        // B in the same chain.
        int index = tempControListData.indexOf(controlBean);

        L.d("lastName:"+(TextUtils.isEmpty(parentControlId)?"null":(WorkSheetControlUtils.getControlById(tempControListData,parentControlId).mControlName))+"--- controlName:"+controlBean.mControlName);
        // parentControlId is null on the first round, so nothing is skipped then.
        if (parentControlId != null && controlBean.mControlId.equals(parentControlId)) {
            L.d("跳出循环");
            return;
        }

        // 执行高级设置的默认值
        if (controlBean.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(controlBean.mWorkSheetRowAdvanceSetting.defSource)) {
            // The substring check on the raw defSource is a quick filter; the parsed sources must
            // name the changed control exactly as cid or rcid.
            if (controlBean.mWorkSheetRowAdvanceSetting.defSource.contains(originalControlBean.mControlId)) {
                StringBuilder value = new StringBuilder();
                boolean isUseDefOrMatchDef = false;
                controlBean.mWorkSheetRowAdvanceSetting.parse();
                for (DefSource item : controlBean.mWorkSheetRowAdvanceSetting.defSourceList) {
                    if (!TextUtils.isEmpty(item.cid) && item.cid.equals(originalControlBean.mControlId) || !TextUtils.isEmpty(item.rcid) && item.rcid.equals(originalControlBean.mControlId)) {
                        isUseDefOrMatchDef = true;
                    }
                }
                if (isUseDefOrMatchDef) {

                    // When editing through a button, main-form controls without
                    // filedPermissionView are left alone.
                    if (!isSubList) {
                        if (((IWorkSheetRecordDetailFragmentView) this.mView).mIsBtnEditRow() && !controlBean.filedPermissionView) {
                            return;
                        }
                    }
                    // The value is recomputed from all sources with isSunRow true, so relation
                    // fields are looked up in the given list rather than through the view.
                    String formaluteValue = getFormaluteCurrentControlValue(controlBean, tempControListData, true,false);
                    value.append(formaluteValue);

                    // The control's value is always replaced, even by an empty result; a bean
                    // passed by the caller is kept in step with it.
                    controlBean.value = value.toString();
                    if (workSheetControlUploadBean != null) {
                        workSheetControlUploadBean.value = controlBean.value;
                    }
                    // On the main form the control is added to the view's update list, unless that
                    // list is empty or already holds it.
                    if (index >= 0) {
                        if (!isSubList && ((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists() != null && !((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().isEmpty() && !((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().contains(tempControListData.get(index))) {
                            if (((IWorkSheetRecordDetailFragmentView) this.mView).mIsBtnEditRow() && !controlBean.filedPermissionView) {
                                return;
                            }
                            ((IWorkSheetRecordDetailFragmentView) this.mView).getUpdatePosLists().add(tempControListData.get(index));
                        }
                    }
                    if (!isSubList) {
                        ((IWorkSheetRecordDetailFragmentView) this.mView).onControlValueUpdatedNotMove(controlBean, true);
                    }
                    //赋值最低权限
                    if (((IWorkSheetRecordDetailFragmentView) this.mView).getWorkSheetRowBtn() != null && controlBean.mType == originalControlBean.mType) {
                        // When a button edits and the types match, a type 29 control inherits
                        // non-editability from the control it copies.
                        if (controlBean.mType == 29 && !originalControlBean.mCanEditable) {
                            controlBean.mCanEditable = false;
                        }
                    }

                    // Type 25 controls derived from this one through NumberToCN are refreshed,
                    // then a single relation refills its dependent fields.
                    handleCapMoney(value.toString(), controlBean, tempControListData);

                    try {
                        // Single relation fields, type 29 with mEnumDefault 1, refill their
                        // dependent type 30 fields from the first row's sourcevalue.
                        if (controlBean.mType == 29 && controlBean.mEnumDefault == 1) {
                            if (!TextUtils.isEmpty(controlBean.value)) {
                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new Gson().fromJson(controlBean.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                    handleRelevanceRowFiledValue(relevanceRowDatas.get(0).sourcevalue, controlBean, tempControListData);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Recursion continues with this control as the changed one and the changed
                    // control's id as the stop id, so chains A to B to C update in one pass.
                    formaluteControlValueWhenEdited(controlBean, repeatSectionIds, lastNames, originalControlBean.mControlId, tempControListData, isSubList);
                }
            }
        }
    }

    /**
     * For every type 30 control depending on the relation, the field named by mSourceContrilId is
     * read from the row JSON; a relation list value is shown by its first entry's name. An empty
     * list throws inside the outer try and the raw text stays.
     */
    private void handleRelevanceRowFiledValue(String sourceValue, WorksheetTemplateControl relevanceRowControl, ArrayList<WorksheetTemplateControl> tempControlListData) {
        JsonParser parser = new JsonParser();
        JsonObject dataObject = parser.parse(sourceValue).getAsJsonObject();

        for (WorksheetTemplateControl tempControl : tempControlListData) {
            // Dependents are type 30 controls whose mDataSource mentions the relation control's
            // id.
            if (tempControl.mType == 30 && tempControl.mDataSource != null && tempControl.mDataSource.contains(relevanceRowControl.mControlId)) {
                try {
                    tempControl.value = WorkSheetControlUtils.getJsonString(tempControl.mSourceContrilId, dataObject);
                    String value = tempControl.value;
                    ArrayList<RelevanceControl> relevanceControlBeans = null;
                    try {
                        relevanceControlBeans = new Gson().fromJson(value,
                                new TypeToken<List<RelevanceControl>>() {
                                }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (relevanceControlBeans != null) {
                        if (!TextUtils.isEmpty(relevanceControlBeans.get(0).name)) {
                            tempControl.value = relevanceControlBeans.get(0).name;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Runs only when the control can feed an amount in words. An empty value clears every type 25
     * control whose mDataSource mentions it; a number is converted with NumberToCN; non-numeric
     * text leaves them unchanged.
     */
    private void handleCapMoney(String fieldValue, WorksheetTemplateControl parentControl, ArrayList<WorksheetTemplateControl> templateControlList) {
        if (parentControl.canBeCaptialMoney()) {
            if (TextUtils.isEmpty(fieldValue)) {
                for (int j = 0; j < templateControlList.size(); j++) {
                    final WorksheetTemplateControl control = templateControlList.get(j);
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mType == 25 && control.mDataSource.contains(parentControl.mControlId)) {
                        String value = "";
                        control.value = value;
                    }
                }
            } else {
                double moneySmall;
                try {
                    moneySmall = Double.parseDouble(fieldValue);
                    for (int j = 0; j < templateControlList.size(); j++) {
                        final WorksheetTemplateControl control = templateControlList.get(j);
                        if (!TextUtils.isEmpty(control.mDataSource) && control.mType == 25 && control.mDataSource.contains(parentControl.mControlId)) {
                            // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1
                            // stays 0.1 instead of carrying binary rounding.
                            control.value = NumberToCN.number2CNMontrayUnit(BigDecimal.valueOf(moneySmall));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getControlFuncDefault(final WorksheetTemplateControl control, final boolean refreshAdapter, final boolean needSetData) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                V8Array parameters = null;
                V8 v8 = null;
                try {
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
                    Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
                    Matcher matcher = pattern.matcher(expression);
                    ArrayList<String> controlIdList = new ArrayList<>();
                    while (matcher.find()) {
                        controlIdList.add(matcher.group(1).replace("$", ""));
                    }
                    ArrayList<String> filterRepeatData = new ArrayList<>();
                    for (String controlId : controlIdList) {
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
                    v8 = V8.createV8Runtime();
                    v8.executeScript(fileContent);
                    String jsonParam = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
                    parameters = new V8Array(v8);
                    parameters.push(jsonParam);
                    Object result = v8.executeFunction("executeMdFunction", parameters);
                    L.d("函数计算结束" + control.mControlName + "：" + result);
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
                    // Each handle is closed only if it was created, so a runtime that exists is
                    // released even when the parameter array was never built.
                    try {
                        if (parameters != null) {
                            parameters.close();
                        }
                        if (v8 != null) {
                            v8.close();
                        }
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
                    @Override
                    public void onCompleted() {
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
