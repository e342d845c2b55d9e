/*
 * Drives a screen that shows an app's custom page, loads related app and worksheet data, and opens
 * other screens from parsed links and shares. Each public method starts one Rx request through a
 * view-data object, adds dialog or loading handling and a binding to the destroy event, and
 * reports the result through the view. getPageList chains the app's simple info, a page list whose
 * endpoint depends on the OEM type, and the app detail for that page's apk. Several methods finish
 * by launching an activity with Bundler on the view's context.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.AppSimpleInfoAndRowBtn;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageDataAppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageH5View;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class CustomPageH5Presenter<T extends ICustomPageH5View> extends BasePresenter<T> implements ICustomPageH5Presenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public CustomPageH5Presenter(WorksheetViewData worksheetViewData,
                                 WorkflowViewData workflowViewData,
                                 KnowledgeViewData knowledgeViewData,
                                 APKViewData apkViewData, CompanyViewData companyViewData) {
        mWorkSheetViewData = worksheetViewData;
        mWorkFlowViewData = workflowViewData;
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getPageList(final String appId, final boolean needLoadUrl) {
        // The page-list source is chosen before anything is subscribed, but it is only subscribed
        // once the simple info arrives inside the flatMap below.
        Observable<CustomPageData> finalObservable;

        // Exactly one of three endpoints is used, and the isGYJM check is tested first, so it wins
        // if isLcp is also true.
        if (OemTypeEnumBiz.isGYJM()) {
            finalObservable = mWorkSheetViewData.getCustomPageListSGHL(appId);
        } else if (OemTypeEnumBiz.isLcp()) {
            finalObservable = mWorkSheetViewData.getCustomPageListByLCP(appId);
        } else {
            finalObservable = mWorkSheetViewData.getCustomPageList(appId);
        }

        mApkViewData.getAppSimpleInfo(appId)
                .flatMap(new Func1<AppSimpleInfo, Observable<CustomPageDataAppDetailData>>() {
                    @Override
                    public Observable<CustomPageDataAppDetailData> call(final AppSimpleInfo appSimpleInfo) {
                        // The simple info is rendered as soon as it arrives, before the page list
                        // or app detail is requested, so the view shows it even if a later step
                        // fails.
                        mView.renderSimpleInfo(appSimpleInfo);
                        return finalObservable.flatMap(new Func1<CustomPageData, Observable<CustomPageDataAppDetailData>>() {
                            @Override
                            public Observable<CustomPageDataAppDetailData> call(final CustomPageData customPageData) {
                                // zip with Observable.just pairs the app detail fetched for
                                // customPageData.apkId with that same page data, so the subscriber
                                // gets both in one object per page-data emission.
                                return Observable.zip(mApkViewData.getAppDetail(customPageData.apkId),
                                        Observable.just(customPageData),
                                        new Func2<AppDetailData, CustomPageData, CustomPageDataAppDetailData>() {
                                            @Override
                                            public CustomPageDataAppDetailData call(AppDetailData appDetailData, CustomPageData customPageData) {
                                                return new CustomPageDataAppDetailData(customPageData, appDetailData);
                                            }
                                        });
                            }
                        });
                    }
                })
                .compose(RxUtil.<CustomPageDataAppDetailData>commonWithDialogDelay(mView))
                .compose(this.<CustomPageDataAppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageDataAppDetailData>() {
                    @Override
                    public void onCompleted() {
                        // refreshLoadUrl runs on completion and on error alike, so when
                        // needLoadUrl is true the URL is refreshed whether or not the data
                        // arrived.
                        if (needLoadUrl) {
                            mView.refreshLoadUrl();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("dialog报错" + e.getMessage());
                        if (needLoadUrl) {
                            mView.refreshLoadUrl();
                        }
                    }

                    @Override
                    public void onNext(CustomPageDataAppDetailData customPageDataAppDetailData) {
                        // App detail is rendered before page data, and the watermark check runs
                        // only after both have been handed to the view.
                        mView.renderAppDetail(customPageDataAppDetailData.mAppDetailData);
                        mView.renderPageData(customPageDataAppDetailData.mCustomPageData);
                        mView.checkNeedAddWaterMark();
                    }
                });
    }

    @Override
    public void getCurrentPageName(String pageId) {
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String title) {
                        // The fetched page name becomes the view's title.
                        mView.setTitle(title);
                    }
                });
    }

    @Override
    public void checkProjectEanbledWaterMark(String projectid) {
        // The company comes from a local lookup by project id. A null company leaves the watermark
        // display unchanged, and errors end in the empty onError below.
        mCompanyViewData.getLocalCompanyById(projectid)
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
        // Returns an empty string when getCurUser returns null. Otherwise getCurUser is called a
        // second time to pass the user to the lookup.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void getSimpleInfoAndCreateRecord(final WorkReportUrlParseResult parseResult) {
        // An empty button id means a plain new record: only the simple info is fetched and a null
        // button is passed to the view. Otherwise the simple info and the row button are fetched
        // together, and the row is created only if the combined result, the info and the button
        // are all non-null.
        if (TextUtils.isEmpty(parseResult.mBtnId)) {
            mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId)
                    .compose(RxUtil.<AppSimpleInfo>commonWithDialogDelay(mView))
                    .compose(this.<AppSimpleInfo>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppSimpleInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AppSimpleInfo appSimpleInfo) {
                            // The app id and worksheet id come from the server's simple info,
                            // while the view id comes from the parsed URL.
                            mView.createRowByAppSimpleInfo(appSimpleInfo.appId, appSimpleInfo.mWorkSheetId, parseResult.mViewId, null);
                        }
                    });
        } else {
            // zip waits for both requests and pairs their first results. If either request fails,
            // the combined stream fails and no row is created.
            Observable.zip(mApkViewData.getAppSimpleInfo(parseResult.mWorkSheetId),
                    mWorkSheetViewData.getWorksheetBtnByID(parseResult.mWorkSheetId, parseResult.mBtnId),
                    new Func2<AppSimpleInfo, WorkSheetRowBtn, AppSimpleInfoAndRowBtn>() {
                        @Override
                        public AppSimpleInfoAndRowBtn call(AppSimpleInfo appSimpleInfo, WorkSheetRowBtn rowBtn) {
                            return new AppSimpleInfoAndRowBtn(appSimpleInfo, rowBtn);
                        }
                    }).compose(RxUtil.<AppSimpleInfoAndRowBtn>commonWithDialogDelay(mView))
                    .compose(this.<AppSimpleInfoAndRowBtn>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppSimpleInfoAndRowBtn>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AppSimpleInfoAndRowBtn appSimpleInfoAndRowBtn) {
                            if (appSimpleInfoAndRowBtn != null && appSimpleInfoAndRowBtn.mAppSimpleInfo != null && appSimpleInfoAndRowBtn.mWorkSheetRowBtn != null) {
                                mView.createRowByAppSimpleInfo(appSimpleInfoAndRowBtn.mAppSimpleInfo.appId, appSimpleInfoAndRowBtn.mAppSimpleInfo.mWorkSheetId, parseResult.mViewId, appSimpleInfoAndRowBtn.mWorkSheetRowBtn);
                            }

                        }
                    });
        }
    }

    @Override
    public void getWorkSheetDetailInfoAndCreateRow(String worksheetId, final String viewId, final WorkSheetRowBtn rowBtn) {
        // The detail is passed to the view together with the caller's button and view id, which
        // are untouched by the request.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, rowBtn, viewId);
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfoWithChartId(final String workSheetId, final String currentViewId, final String chartId) {
        // Unlike getWorkSheetDetailInfoOrCustomPage, no app id is sent with the request. The app
        // id used for navigation is read from the returned detail instead.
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
                        // currentViewId is passed both as the view id of the launch call and
                        // through mCurrentViewId, and chartId is forwarded unchanged.
                        Bundler.newWorkSheetViewTabActivity(workSheetDetail.appId,
                                new AppWorkSheet(workSheetId), currentViewId)
                                .mCurrentViewId(currentViewId)
                                .mChartId(chartId)
                                .start(mView.context());
                    }
                });
    }

    @Override
    public void getWorkSheetDetailInfoOrCustomPage(final String appId, final String workSheetId, final String viewId, final String currentViewId) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, appId, true)
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An APIException with error code 99999 leads to the same result as
                        // mResultCode 4 in onNext: the id opens the custom page screen instead of
                        // the worksheet. Any other error ends here without navigation.
                        if (e instanceof APIException) {
                            APIException apiException = (APIException) e;
                            if (apiException.errorCode == 99999) {
                                getPageNameAndIntoCustomPage(workSheetId);
                            }
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // For example, a detail whose mResultCode is 4 sends workSheetId to
                        // getPageNameAndIntoCustomPage. A null detail or any other code opens the
                        // worksheet tab screen with both viewId and currentViewId.
                        if (workSheetDetail != null && workSheetDetail.mResultCode == 4) {
                            getPageNameAndIntoCustomPage(workSheetId);
                        } else {
                            Bundler.newWorkSheetViewTabActivity(appId,
                                    new AppWorkSheet(workSheetId), viewId)
                                    .mCurrentViewId(currentViewId)
                                    .start(mView.context());
                        }
                    }
                });
    }

    /**
     * Callers pass a worksheet id here, and it is used as the page id. The custom page screen
     * opens only after the page name arrives, so a failed name lookup opens nothing.
     */
    private void getPageNameAndIntoCustomPage(final String pageId) {
        mWorkSheetViewData.getPageName(pageId)
                .compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String pageName) {
                        Bundler.customPageActivity(new AppWorkSheet(pageId, pageName))
                                .start(mView.context());
                    }
                });
    }

    @Override
    public void getPageShareStatus(String pageId) {
        // Unlike the other requests, schedulers and the loading view are applied as two separate
        // steps before the destroy binding. The value 21 is passed to the request as is.
        mWorkSheetViewData.getCustomPageShareEntity(pageId, 21).compose(RxUtil.<CustomPageShareEntity>applyAsySchedulers())
                .compose(RxUtil.<CustomPageShareEntity>loadingView(mView))
                .compose(this.<CustomPageShareEntity>bindToDestroyEvent())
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
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.<WorkSheetShareIds>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetShareIds>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final WorkSheetShareIds workSheetShareIds) {
                        // A null share result closes the view. An empty rowId opens the worksheet
                        // list screen with the worksheet, app and view ids. Otherwise the row
                        // detail screen receives the whole share ids object.
                        if (workSheetShareIds == null) {
                            mView.finishView();
                            return;
                        }
                        if (TextUtils.isEmpty(workSheetShareIds.rowId)) {
                            mView.jumpToWorkSheetListActivity(workSheetShareIds.worksheetId, workSheetShareIds.appId, workSheetShareIds.viewId);
                        } else {
                            mView.jumpToRowDetailActivity(workSheetShareIds);
                        }
                    }
                });
    }

}
