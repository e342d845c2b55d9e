/*
 * Loads the data for a widget's selection steps: the home apps, one app's detail for its
 * worksheets, and one worksheet's custom pages. Each method subscribes to an Rx call from
 * APKViewData or WorksheetViewData, ties it to bindToDestroyEvent, and hands each emitted result
 * to the matching render method on mView. Which page-list endpoint is used depends on the checks
 * in OemTypeEnumBiz.
 */
package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.widget.view.IWidgetSelectAppView;

import rx.Observable;
import rx.Subscriber;

public class WidgetSelectAppPresenter<T extends IWidgetSelectAppView> extends BasePresenter<T> implements IWidgetSelectAppPresenter{
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;

    public WidgetSelectAppPresenter(WorksheetViewData data, APKViewData apkViewData) {
        this.mWorkSheetViewData = data;
        this.mApkViewData = apkViewData;
    }

    @Override
    public void getApps() {
        // Uses RxUtil.common rather than a dialog variant, unlike the other two loads; each
        // emitted HomeAppsData goes straight to renderData.
        mApkViewData.getHomeApps()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeAppsData homeAppsData) {
                        mView.renderData(homeAppsData);
                    }
                });
    }

    @Override
    public void getWorkSheets(String appId) {
        // appId is passed unchanged to getAppDetail, and each AppDetailData it emits goes to
        // renderAppDetail.
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetail(appDetailData);
                    }
                });
    }

    @Override
    public void getPageList(String workSheetId) {
        // Picks one of three endpoints. isGYJM is checked before isLcp, so if both held, the SGHL
        // list would win; when neither holds, getCustomPageList is used. Every branch assigns the
        // variable, so the null start is never subscribed.
        Observable<CustomPageData> customPageDataObservable = null;
        if (OemTypeEnumBiz.isGYJM()) {
            customPageDataObservable = mWorkSheetViewData.getCustomPageListSGHL(workSheetId);
        } else if (OemTypeEnumBiz.isLcp()) {
            customPageDataObservable = mWorkSheetViewData.getCustomPageListByLCP(workSheetId);
        } else {
            customPageDataObservable = mWorkSheetViewData.getCustomPageList(workSheetId);
        }
        // All three endpoints share one subscriber, so the view receives CustomPageData through
        // renderPageData whichever endpoint answered.
        customPageDataObservable.compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageData customPageData) {
                        mView.renderPageData(customPageData);
                    }
                });
    }
}
