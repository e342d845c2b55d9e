/*
 * Presenter for the bottom guide settings screen that loads an app's details and toggles a
 * worksheet's status. getAppInfo renders the loaded detail data and hides the refresh indicator at
 * the end, whether the load succeeds or fails. updateWorkSheetStatus sends the opposite status and
 * mirrors it on the local worksheet object only after the server agrees.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppBottomGuideStyleMoreSettingPresenter<T extends IAppBottomGuideStyleMoreSettingView> extends BasePresenter<T> implements
        IAppBottomGuideStyleMoreSettingPresenter {

    private final APKViewData mApkViewData;

    public AppBottomGuideStyleMoreSettingPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getAppInfo(String appId) {
        mApkViewData.getAppDetail(appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<AppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<AppDetailData>() {
                    @Override
                    public void onCompleted() {
                        // The refresh spinner is hidden on completion and after an error.
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(AppDetailData appDetailData) {
                        mView.renderAppDetailData(appDetailData);
                    }
                });
    }

    @Override
    public void updateWorkSheetStatus(String appId, final AppWorkSheet appWorkSheet) {
        // Toggle rule: status 1 sends 2 and any other value sends 1, so 2 becomes 1 and an unset 0
        // also becomes 1.
        mApkViewData.updateWorkSheetStatus(appId, appWorkSheet.workSheetId, appWorkSheet.status == 1 ? 2 : 1)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored here, leaving the worksheet's local status as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Applies the same formula as the request, so the local value matches
                            // what was sent, e.g. 1 becomes 2; the view then gets the changed
                            // object.
                            appWorkSheet.status = appWorkSheet.status == 1 ? 2 : 1;
                            mView.updateAppWorksheetStatusSuccess(appWorkSheet);
                        }
                    }
                });
    }
}
