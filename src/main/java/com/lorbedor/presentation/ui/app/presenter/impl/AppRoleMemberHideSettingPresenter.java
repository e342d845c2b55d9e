/*
 * Handles leaving an app and changing the user's member status for it. When quitApp succeeds it
 * posts two bus events and then closes the screen. updateMemberStatus always reports the status it
 * was asked to set, paired with the outcome. Both requests go through an RxUtil dialog transformer
 * and bindToDestroyEvent.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventExitApp;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMemberHideSettingView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class AppRoleMemberHideSettingPresenter<T extends IAppRoleMemberHideSettingView>
        extends BasePresenter<T> implements IAppRoleMemberHideSettingPresenter {
    private final APKViewData mApkViewData;

    public AppRoleMemberHideSettingPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void quitApp(final AppDetailData appDetailData) {
        mApkViewData.quitApp(appDetailData.appId, appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof APIException) {
                            APIException apiException = (APIException)e;
                            // Only an APIException carrying code 300008 is shown to the user,
                            // through showDepartQuitError; any other failure is dropped without
                            // feedback.
                            if(apiException.errorCode == 300008) {
                                mView.showDepartQuitError();
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // A false result keeps the screen open and posts nothing.
                        if(result) {
                            // Both events are posted before finishView, and EventExitApp carries
                            // the id of the app that was quit.
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventExitApp(appDetailData.appId));

                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void updateMemberStatus(String appId, final int status) {
        mApkViewData.updateMemberStatus(appId, status)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure is reported as false with the requested status, so the view
                        // handles both outcomes through one callback. For example, a failed
                        // request for status 2 produces updateStatusResult(false, 2).
                        mView.updateStatusResult(false, status);
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The server's Boolean is passed on as it is, together with the status
                        // that was requested rather than one read back from the server.
                        mView.updateStatusResult(result, status);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
