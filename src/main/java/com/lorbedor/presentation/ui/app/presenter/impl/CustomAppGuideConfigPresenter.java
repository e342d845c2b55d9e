/*
 * Saves how an app's navigation is displayed: the chosen mode goes to
 * APKViewData.updateAppNavStyle, and the server's true or false answer goes straight to
 * updateModeSuccess, so the view handles both outcomes.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;
import com.lorbedor.presentation.ui.app.view.ICustomAppGuideConfigView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CustomAppGuideConfigPresenter<T extends ICustomAppGuideConfigView> extends BasePresenter<T> implements ICustomAppGuideConfigPresenter {

    private final APKViewData mApkViewData;

    public CustomAppGuideConfigPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void updateShowMode(String appId, int currentMode) {
        mApkViewData.updateAppNavStyle(appId, currentMode)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.updateModeSuccess(aBoolean);
                    }
                });
    }
}
