package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.jaeger.library.L;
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

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends
    BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    public static final int DAY = 86400000;
    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);
    private String fileContent;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private DiscussionViewData mDiscussionViewData;
    private APKViewData mApkViewData;
    private CompanyViewData mCompanyViewData;
    private WorkflowViewData mWorkFlowViewData;
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;
    private final GlobalEntity mGlobaEntity;
    private final OrganzieViewData mOrganzieViewData;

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

    @Override
    public void getWorkSheetInfo(String workSheetId, String appId, boolean getRowById, RowDetailData renderRowDetail, boolean isFirstGetDetail) {
        if (getRowById) {
            getQueryRulesRowDetail(workSheetId);
        }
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
                        // The error is matched by its exact exception message text; when a row is
                        // requested by id and the record's contact is missing, this sends the user
                        // to error screen 4. Any change to that message text silently disables
                        // this branch.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                        // initAddData still runs when the detail request fails, so the first load
                        // finishes even without a worksheet detail.
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // For a row requested by id, any result code other than 1 replaces the
                        // page with the error screen, and neither the detail nor the app is
                        // rendered.
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                            return;
                        }
                        // Without an appId, initAddData runs at once; with one, it waits until
                        // loadAppDetail completes or fails, so it fires exactly once on each path.
                        if (!TextUtils.isEmpty(workSheetDetail.appId)) {
                            loadAppDetail(workSheetDetail.appId, isFirstGetDetail);
                        } else {
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }
                        // The view renders the worksheet before the app detail returns, so
                        // renderAppDetail may arrive after renderWorkSheetDetail.
                        mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                        if (renderRowDetail != null) {
                            mView.renderDetail(renderRowDetail);
                        }
                    }
                });

    }

    /**
     * Loads the worksheet's query rules, appends system controls to the first template of each
     * query, and then passes the list to the view. Errors are swallowed, so the view gets nothing
     * on failure.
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

                        // A null list is still handed to renderWorkSheetQuery; only the
                        // system-control step is skipped.
                        if (workSheetQueries != null) {
                            // A failure while adding system controls is logged and ignored, so the
                            // view still receives the queries, possibly with only some of them
                            // extended.
                            try {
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
     * Fetches the app detail for an appId that is not empty. For an empty appId nothing is
     * subscribed, so initAddData would never be called here; getWorkSheetInfo handles that case
     * itself.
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
                            // initAddData runs from onCompleted and from onError, the two terminal
                            // events, so it runs once whether or not the app loads.
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Error code 300006 shows the join-app view. The first-load setup
                            // still runs after it.
                            if(e instanceof APIException && ((APIException)e).errorCode == 300006) {
                                mView.showJoinAppView();
                            }
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                        }
                    });
        }
    }


    /**
     * Builds the child-row payload locally, without a network call, and gives both the bean list
     * and its JSON to the view to submit later.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> controls, boolean createNext, boolean isCreate, View sunRelevanceView, boolean isAutoSubmit) {
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, true);
        String uploadJson = new Gson().toJson(createJsons);
        mView.createSunRowLocalSuccess(createJsons, uploadJson, createNext, isCreate, sunRelevanceView, isAutoSubmit);
    }

    @Override
    public ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> controls, boolean isSunRow) {
        return WorkSheetControlUtils.handleCreateJsons(controls, isSunRow);
    }

    /**
     * Submits a child row under a master record. The draft flag is always 1 with no draft id,
     * unlike createWorkSheetRow.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId,
                                      String appId, String viewId, WorkSheetRowBtn rowBtn, String rowId, String masterWorkSheetId,
                                      String masterRowId, String masterControlId, boolean createNext, boolean isAutoSubmit) {
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, true);
        String uploadJson = new Gson().toJson(createJsons);
        // The button id, the button worksheet id, rowId and the push ids are sent only when a row
        // button triggered the create; otherwise each is null.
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
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException && ((APIException)e).errorCode == 430001) {
                            mView.addRowNumError();
                        }

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            com.alibaba.fastjson.JSONObject jsonObject= com.alibaba.fastjson.JSONObject.parseObject(result);
                            // getBoolean returns a Boolean; unboxing it throws a
                            // NullPointerException when "success" is missing, and only IOException
                            // is caught below.
                            boolean success = jsonObject.getBoolean("success");
                            Object data=jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            if (success) {
                                AddWorkSheetRowResultSuccess resultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (resultSuccess != null && resultSuccess.mEntity != null) {
                                    mView.renderCreateSuccess(resultSuccess.mEntity, isAutoSubmit, createNext, null, false);
                                }
                            } else {
                                // Code 100005 means a custom uniqueness check failed; data then
                                // holds the names of the controls whose values already exist.
                                if(errorCode==100005){
                                    //表示自定义唯一性校验没有过，弹出引导
                                    if(data!=null&&data instanceof List){
                                        try {
                                            // The cast to the fastjson JSONArray fails for any
                                            // other List implementation; the surrounding catch
                                            // keeps that from stopping the response handling.
                                            com.alibaba.fastjson.JSONArray array= (com.alibaba.fastjson.JSONArray) data;
                                            ArrayList<String> alreadyExistedControlNames = (ArrayList<String>) com.alibaba.fastjson.JSONObject.parseArray(array.toJSONString(), String.class);
                                            mView.updateUniqueValueToast(alreadyExistedControlNames);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }else if(errorCode == 9998){
                                    // Code 9998 opens the price dialog with type 5.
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
     * Creates a top-level row, or saves a draft when the save-draft view was clicked. When
     * isFromDraft is set, rowId is sent as the draft id.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> controls, String projectId,
                                   String appId, String viewId, WorkSheetRowBtn rowBtn, String rowId, final boolean isAutoSubmit,
                                   AddRowMasterRecord masterRecord,View createClickView,boolean isFromDraft) {


        // System controls are stripped before the payload is built, so they are never uploaded as
        // field values.
        WorkSheetControlUtils.removeSystemControls(controls);
        ArrayList<WorkSheetControlUploadBean> createJsons = handleCreateJsons(controls, false);
        String uploadJson = new Gson().toJson(createJsons);
        // The value 1 submits a normal row; 21 is used only when the click came from the
        // save-draft button.
        int isDraft=1;
        if(createClickView!=null&&createClickView.getId()==R.id.tv_save_draft){
            isDraft=21;
        }
        String draftId="";
        if(isFromDraft){
            draftId=rowId;
        }
        // When there is no master record, empty strings are sent for its ids, not nulls, unlike
        // the child-row call.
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
                                    // createNext is always false for a top-level row; the click
                                    // view and the draft origin go to the view so it can tell a
                                    // save from a submit.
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
                                    new PriceDialog(mView.context(),5).show();
                                }else if(errorCode == 430001) {
                                    mView.addRowNumError();
                                }else if(errorCode==430018){//超过草稿箱最大数
                                    mView.showDraftsCountOver();
                                }  else {
                                    mView.showMsg(jsonObject.getString("error_msg"));
                                    // Only the exact message "附件上传失败" (attachment upload failed)
                                    // triggers the report. The full upload JSON is attached as the
                                    // exception's message and data so the submitted values can be
                                    // inspected.
                                    if(!TextUtils.isEmpty(msg)&&msg.equals("附件上传失败")){//上报附件上传失败时提交的数据
                                        try {
                                            // The scene tag is set to 221150 before the exception
                                            // is posted, so this report is filed under that tag.
                                            CrashReport.getUserSceneTagId(mView.context());
                                            CrashReport.setUserSceneTag(mView.context(), 221150);
                                            APIException addException=new APIException(msg + ":" + uploadJson);
                                            addException.errorCode=errorCode;
                                            addException.errorMsg=msg;
                                            addException.data=uploadJson;
                                            CrashReport.postCatchedException(addException);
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

}
