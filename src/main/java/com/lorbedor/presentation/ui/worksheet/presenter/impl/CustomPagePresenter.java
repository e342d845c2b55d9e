/*
 * Drives a custom page screen: it loads a page definition, pairs it with the app detail it belongs
 * to, adjusts the page's components in place and hands the results to the view through mView
 * callbacks. The other requests follow the same pattern: fetch report detail, worksheet detail,
 * page names, buttons, share status and company watermark data; save page descriptions; start
 * button-triggered processes; download files. Several calls choose their data source by checking
 * OemTypeEnumBiz.isGYJM first, then isLcp, then a default. Nearly every request is composed with
 * an RxUtil transformer and bound to the destroy event before subscribing. Results arrive only
 * through the ICustomPageView callbacks. The only state kept is the injected view-data objects.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageDataAppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.UpdateCustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The type parameter is bound to ICustomPageView so that mView exposes the render, title, row and
 * navigation callbacks used by every subscriber below.
 */
public class CustomPagePresenter<T extends ICustomPageView> extends BasePresenter<T> implements ICustomPagePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    /**
     * Keeps the view-data collaborators for later requests. mApkViewData supplies app detail when
     * a page loads, mKnowledgeViewData supplies knowledge nodes, mWorkFlowViewData starts
     * processes and mCompanyViewData serves the watermark lookups.
     */
    public CustomPagePresenter(WorksheetViewData mWorkSheetViewData,
                               WorkflowViewData mWorkFlowViewData,
                               KnowledgeViewData mKnowledgeViewData,
                               APKViewData mApkViewData,
                               APKViewData apkViewData,
                               CompanyViewData companyViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mApkViewData = mApkViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getPageList(String mId) {
        Observable<CustomPageData> pageList;
        // The isGYJM check is made first, so a build for which both isGYJM and isLcp are true uses
        // the SGHL endpoint. updatePage and getReportDetail use the same order.
        if (OemTypeEnumBiz.isGYJM()){
            pageList = mWorkSheetViewData.getCustomPageListSGHL(mId);
        }else if (OemTypeEnumBiz.isLcp()){
            pageList = mWorkSheetViewData.getCustomPageListByLCP(mId);
        }else {
            pageList = mWorkSheetViewData.getCustomPageList(mId);
        }
        // For each page emitted, the app detail is requested by the page's apkId and zipped with
        // Observable.just of the same page. Because just emits once, each page yields at most one
        // combined item, and an error from the app detail request fails the whole chain.
        pageList.flatMap(new Func1<CustomPageData, Observable<CustomPageDataAppDetailData>>() {
            @Override
            public Observable<CustomPageDataAppDetailData> call(CustomPageData customPageData) {
                Observable<CustomPageDataAppDetailData> ob = Observable.zip(mApkViewData.getAppDetail(customPageData.apkId), Observable.just(customPageData), new Func2<AppDetailData, CustomPageData, CustomPageDataAppDetailData>() {
                    @Override
                    public CustomPageDataAppDetailData call(AppDetailData appDetailData, CustomPageData customPageData) {
                        return new CustomPageDataAppDetailData(customPageData, appDetailData);
                    }
                });
                return ob;
            }
        }).compose(RxUtil.commonWithDialogDelay(mView)).compose(this.<CustomPageDataAppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageDataAppDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged. The view gets no error callback here, so it
                        // keeps whatever it showed before.
                        L.d("dialog报错"+e.getMessage());
                    }

                    @Override
                    public void onNext(CustomPageDataAppDetailData customPageDataAppDetailData) {
                        // The order is needed. The component list is filtered, flagged and
                        // rewritten in place before renderPageData, so the view renders the final
                        // URLs and knowledge flags. loadKnowledgeData runs afterwards because its
                        // per-component node results arrive asynchronously and are rendered
                        // against components the view already holds.
                        mView.renderAppDetail(customPageDataAppDetailData.mAppDetailData);
                        removeWorksheetViewComponent(customPageDataAppDetailData.mCustomPageData);
                        handleOldData(customPageDataAppDetailData.mCustomPageData);
                        handleKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                        handleUrlParam(customPageDataAppDetailData.mCustomPageData,customPageDataAppDetailData.mAppDetailData);
                        mView.renderPageData(customPageDataAppDetailData.mCustomPageData);
                        loadKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                        mView.checkNeedAddWaterMark();
                    }
                });
    }

    //去掉工作表视图组件
    private void removeWorksheetViewComponent(CustomPageData mCustomPageData) {
        // With a null component list the page is left unchanged.
        if(mCustomPageData.components != null){
            // An explicit Iterator is used because removing through Iterator.remove avoids the
            // ConcurrentModificationException that removing inside a for-each loop would throw.
            Iterator<CustomPageData.CustomPageComponent> iterator = mCustomPageData.components.iterator();
            while (iterator.hasNext()){
                CustomPageData.CustomPageComponent next = iterator.next();
                // Null entries are kept, not removed. For example, a list of types [3, 5, null, 5]
                // becomes [3, null].
                if (next != null && next.type == 5) {
                    iterator.remove();
                }
            }
        }
    }


    private void handleUrlParam(CustomPageData mCustomPageData,AppDetailData appDetailData) {
        // The method returns at once when there is no page or no components to rewrite.
        if(mCustomPageData == null || mCustomPageData.components == null || mCustomPageData.components.size() <= 0){
            return;
        }
        for(CustomPageData.CustomPageComponent customPageComponent : mCustomPageData.components){
            // Only type 3 components on an isIreSearch build get an access_token appended. A "?"
            // is added if the URL is non-empty and has none, and "&" if it already has one; an
            // empty URL gets the parameter with no separator.
            if(customPageComponent != null && customPageComponent.type == 3){
                if(OemTypeEnumBiz.isIreSearch()){
                    //网址后面追加access_token
                    StringBuilder mBuilder = new StringBuilder();
                    // Worked case: a value "page" becomes "page?access_token=" plus the token, and
                    // "page?a=1" becomes "page?a=1&access_token=" plus the token.
                    if(!TextUtils.isEmpty(customPageComponent.value) && !customPageComponent.value.contains("?")){
                        mBuilder.append("?");
                    } else if(!TextUtils.isEmpty(customPageComponent.value)){
                        mBuilder.append("&");
                    }
                    // The token is read from a new GlobalEntity for each matching component, not
                    // cached across the loop.
                    mBuilder.append("access_token="+new GlobalEntity().getToken());
                    customPageComponent.value = customPageComponent.value + mBuilder.toString();
                }
            }

            // This runs after the token step, so a type 3 URL that also has params is rewritten
            // with the token already appended. A component's own params take precedence: when
            // params is non-null, only the component value is rewritten and its button list is
            // left as it is. Otherwise each button that carries params has its own value
            // rewritten, using the current user, context, app detail and the whole page.
            if(customPageComponent.params != null){
                customPageComponent.value = WorkSheetControlUtils.getNewUrlByParam(customPageComponent.value, customPageComponent.params,getCurUser(),mView.context(),appDetailData, mCustomPageData);
            }else if(customPageComponent.mComponentButton != null && customPageComponent.mComponentButton.buttonList != null && customPageComponent.mComponentButton.buttonList.size() > 0){
                for(ComponentButton.ButtonListBean buttonListBean : customPageComponent.mComponentButton.buttonList){
                    if(buttonListBean.params != null){
                        buttonListBean.value = WorkSheetControlUtils.getNewUrlByParam(buttonListBean.value, buttonListBean.params,getCurUser(),mView.context(),appDetailData, mCustomPageData);
                    }
                }
            }
        }
    }

    //已知workSheetId,找到所在分组id
    private String getGroupId(AppDetailData mAppDetailData, String value) {
        // Searches the sections in order and returns the id of the first section whose worksheet
        // list holds the given worksheet id. It returns an empty string when the app detail or its
        // sections are missing, or when nothing matches.
        if(mAppDetailData != null && mAppDetailData.appSections != null){
            for(AppSection appSection : mAppDetailData.appSections){
                if(appSection != null && appSection.mAppWorkSheets != null){
                    for(AppWorkSheet AppWorkSheet : appSection.mAppWorkSheets){
                        if(AppWorkSheet.workSheetId.equals(value)){
                            return appSection.appSectionId;
                        }
                    }
                }
            }
        }
        return "";
    }

    private void loadKnowledgeData(CustomPageData mCustomPageData) {
        // The method returns at once when the page has no components to inspect.
        if(mCustomPageData == null || mCustomPageData.components == null || mCustomPageData.components.size() <= 0){
            return;
        }

        for(CustomPageData.CustomPageComponent customPageComponent : mCustomPageData.components){
            // Only type 3 components whose non-empty value contains the knowledge share path are
            // treated as knowledge links. All other components get no node request.
            if(customPageComponent.type == 3 && !TextUtils.isEmpty(customPageComponent.value) && customPageComponent.value.contains("/apps/kcshare/")){
                customPageComponent.isKnowledgeUrl = true;
                // The offset 14 is the length of "/apps/kcshare/", so the substring begins right
                // after that path; only the first occurrence counts. For example,
                // "x/apps/kcshare/abc?y=1" yields "abc?y=1", and the query cut below leaves "abc".
                String nodeId = customPageComponent.value.substring(customPageComponent.value.indexOf("/apps/kcshare/") + 14, customPageComponent.value.length());
                if(nodeId.contains("?")){
                    nodeId = nodeId.substring(0, nodeId.indexOf("?"));
                }
                // Each matching component issues its own request. The component passed in is
                // captured by the subscriber, so every result is matched back to the right
                // component even when several requests finish out of order.
                getNodeDetail(customPageComponent,nodeId.trim());
            }
        }
    }

    private void handleKnowledgeData(CustomPageData mCustomPageData) {
        // The method returns at once when the page has no components to inspect.
        if(mCustomPageData == null || mCustomPageData.components == null || mCustomPageData.components.size() <= 0){
            return;
        }

        for(CustomPageData.CustomPageComponent customPageComponent : mCustomPageData.components){
            // This uses the same test as loadKnowledgeData but only sets the flag, so the flag is
            // already present when renderPageData runs, before any node has loaded.
            if(customPageComponent.type == 3 && !TextUtils.isEmpty(customPageComponent.value) && customPageComponent.value.contains("/apps/kcshare/")){
                customPageComponent.isKnowledgeUrl = true;
            }
        }
    }

    private void getNodeDetail(final CustomPageData.CustomPageComponent component, String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup still calls back with a null node, so the view can
                        // settle the component instead of waiting.
                        mView.renderCompentKnowledge(component, null);
                    }

                    @Override
                    public void onNext(Node node) {
                        // A null node or one with an empty node_id is reported as null. A node of
                        // type 2 is passed on. A node of any other type produces no callback at
                        // all.
                        if (node == null || TextUtils.isEmpty(node.node_id)) {
                            mView.renderCompentKnowledge(component, null);
                        } else if (node.type == 2) {
                            mView.renderCompentKnowledge(component, node);
                        }
                    }
                });
    }

    @Override
    public void getReportDetail(String mReportId, final int position) {
        // The request body is built from the report id alone. position is only carried through so
        // the view can update or mark as failed the matching slot.
        RequestBody requestBody = mWorkSheetViewData.generateRequestbody(mReportId);
        Observable<WorkSheetReportDetail> workSheetReportDetailObservable;
        if (OemTypeEnumBiz.isGYJM()){
            workSheetReportDetailObservable = mWorkSheetViewData.getWorkSheetReportDetailSGHL(requestBody);
        }else if (OemTypeEnumBiz.isLcp()){
            workSheetReportDetailObservable = mWorkSheetViewData.getWorkSheetReportDetailLCP(requestBody);
        }else {
            workSheetReportDetailObservable = mWorkSheetViewData.getWorkSheetReportDetail(requestBody);
        }
        workSheetReportDetailObservable.compose(RxUtil.common(mView)).compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the slot at position is told, so one failing report does
                        // not affect the others on the page.
                        mView.renderReportDetailError(position);
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail workSheetReportDetail) {
                        mView.renderReportDetail(position,workSheetReportDetail);
                    }
                });
    }

    @Override
    public void openWorkSheetView(String workSheetId, final String viewId,final boolean openOrCreate , ComponentButton.ButtonListBean mBtn) {
        // The fetched worksheet detail is forwarded together with the caller's viewId,
        // openOrCreate flag and button unchanged, so the view decides whether to open a view or
        // create a row.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId,true,null,true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail,openOrCreate,viewId,mBtn);
                    }
                });

    }

    /**
     * 获取页面名称
     * @param pageId 要获取名称的页面id
     */
    @Override
    public void getPageName(final String pageId) {
        mWorkSheetViewData.getPageName(pageId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // The requested pageId is passed back with the fetched name, so the view
                        // can open that page already titled.
                        mView.intoCustomPage(pageId,s);
                    }
                });
    }

    @Override
    public void getCurrentPageName(String workSheetId) {
        // This uses the same getPageName request as getPageName above, but with the current
        // worksheet id, and applies the result as the screen title instead of navigating.
        mWorkSheetViewData.getPageName(workSheetId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mView.setTitle(s);
                    }
                });
    }

    @Override
    public void updatePage(CustomPageData customPageData, String pageDesc) {
        Observable<Boolean> booleanObservable;
        // Only one generateRequestbody call runs. It also writes pageDesc into
        // customPageData.desc, so the caller's page object changes even if the request later
        // fails.
        if (OemTypeEnumBiz.isGYJM()) {
            booleanObservable = mWorkSheetViewData.updatePageSGHL(generateRequestbody(customPageData, pageDesc));
        } else if (OemTypeEnumBiz.isLcp()) {
            booleanObservable = mWorkSheetViewData.updatePageLCP(generateRequestbody(customPageData, pageDesc));
        } else {
            booleanObservable = mWorkSheetViewData.updatePage(generateRequestbody(customPageData, pageDesc));
        }
        booleanObservable.compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    // The Boolean result is ignored; success leaves the view as it is.
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    @Override
    public void downloadFile(String downloadPath, String mCompentDownLoadUrl) {
        // overwriteFile(true) means a file already at downloadPath is replaced.
        DownloadTaskModel model = new DownloadTaskModel.Builder()
                .url(mCompentDownLoadUrl).overwriteFile(true).filePath(downloadPath).build();
        // Unlike the other requests, this one is composed only with the async schedulers and the
        // destroy binding, not with a view-based transformer.
        util().downloadInteractor().download(model)
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {

                    private boolean mReallyCompleted = false;

                    public void onNext(DownloadTaskModel model) {
                        long progress = model.getTaskStatus().progress;
                        long length = model.getTaskStatus().length;
                    }

                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void onCompleted() {
                    }
                });
    }


    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // The company is looked up locally by project id. A null company produces no view call,
        // and errors are ignored, so the watermark stays in its current state.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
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
                        if(company != null){
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        // Returns an empty string when there is no current user; otherwise the company view data
        // builds the watermark text for that user.
        if(getCurUser() != null){
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    public RequestBody generateRequestbody(CustomPageData mCustomPageData, String pageDesc) {
        // This mutates the passed page as a side effect: its desc is set to pageDesc before
        // serialization.
        mCustomPageData.desc = pageDesc;
        UpdateCustomPageData mUpdateCustomPageData = new UpdateCustomPageData();
        mUpdateCustomPageData.appId = mCustomPageData.appId;
        mUpdateCustomPageData.desc = pageDesc;
        mUpdateCustomPageData.adjustScreen = mCustomPageData.adjustScreen;
        // Only appId, desc and adjustScreen are sent. Gson serializes the object twice, once for
        // the log line and once for the JSON request body with a UTF-8 media type.
        L.d("保存自定义界面json:"+new Gson().toJson(mUpdateCustomPageData));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mUpdateCustomPageData));
    }

    @Override
    public void getPageShareStatus(String mAppId) {
        // This request uses the loadingView transformer instead of common. Errors and completion
        // are ignored, so renderShareEntity is called only on success.
        mWorkSheetViewData.getCustomPageShareEntity(mAppId, 21)
                .compose(RxUtil.<CustomPageShareEntity>applyAsySchedulers())
                .compose(RxUtil.<CustomPageShareEntity>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageShareEntity customPageShareEntity) {
                        mView.renderShareEntity(customPageShareEntity);
                    }
                });
    }

    @Override
    public void startProcessByPbc(final ComponentButton.ButtonListBean mComponentBtnListBean, final String mAppId, HomeApp mHomeApp, final String mEventBusId) {
        // The department lookup is skipped when the button, its config or its inputs are missing,
        // or when no input needs a department. In those cases the process starts at once with null
        // departments.
        if(mComponentBtnListBean == null || mComponentBtnListBean.config == null || mComponentBtnListBean.config.inputs == null || !WorkSheetControlUtils.checkInputsHasDepartment(mComponentBtnListBean.config.inputs)){
            startProcessByPbcApi(mComponentBtnListBean,"",mAppId,mHomeApp,null,mEventBusId);
        }else {
            // The departments are requested for the current account in the app's project, with an
            // empty project id when mHomeApp is null.
            mWorkSheetViewData.getAccountDepartment(mHomeApp != null ? mHomeApp.projectId : "",getCurUserAccountId())
                    .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                    .compose(this.<ArrayList<SelectDepartment>>bindToDestroyEvent())
                    .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed department lookup does not block the process: it still
                            // starts, with null departments instead of the fetched list.
                            startProcessByPbcApi(mComponentBtnListBean,"",mAppId,mHomeApp,null,mEventBusId);
                        }

                        @Override
                        public void onNext(ArrayList<SelectDepartment> accountDepartment) {
                            startProcessByPbcApi(mComponentBtnListBean,"",mAppId,mHomeApp,accountDepartment,mEventBusId);
                        }
                    });
        }
    }

    private void startProcessByPbcApi(final ComponentButton.ButtonListBean mComponentBtnListBean, String scanResult, String mAppId, HomeApp mHomeApp, ArrayList<SelectDepartment> accountDepartment, String mEventBusId) {
        // A push unique id is derived from mEventBusId before the request and passed along with
        // it. The scan result is always an empty string from startProcessByPbc, and success is
        // only logged.
        final String mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId);
        mWorkFlowViewData.startProcessByPbc(mComponentBtnListBean,scanResult,mAppId,getCurUser(),accountDepartment,mPushUniqueId)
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
                        L.d("执行成功");
                    }
                });
    }

    /**
     * 使用新建按钮的逻辑新建工作表行
     */
    @Override
    public void getBtnByBtnIdAndOpenRow(final ComponentButton.ButtonListBean mBtn, final WorkSheetDetail workSheetDetail, final String viewId) {
        // workSheetDetail must be non-null, since its id is read right away. The button is fetched
        // by the worksheet id and mBtn's custom button id, and the result goes to createRow
        // together with the given detail and viewId. Errors are ignored, so no row is opened on
        // failure.
        mWorkSheetViewData.getWorksheetBtnByID(workSheetDetail.mWorksheetId,mBtn.mCustomBtnId)
                .compose(RxUtil.<WorkSheetRowBtn>common(mView))
                .compose(this.<WorkSheetRowBtn>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRowBtn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRowBtn workSheetRowBtn) {
                        mView.createRow(workSheetDetail,viewId,workSheetRowBtn);
                    }
                });
    }

    private void handleOldData(CustomPageData mCustomPageData) {
    }
}
