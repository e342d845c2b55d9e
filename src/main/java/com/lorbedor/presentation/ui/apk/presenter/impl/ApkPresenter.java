/*
 * Loads the APK list through APKViewData and hands each result to the IApkView for rendering, with
 * the subscription bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.apk.presenter.IApkPresenter;
import com.lorbedor.presentation.ui.apk.view.IApkView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class ApkPresenter<T extends IApkView> extends BasePresenter<T> implements IApkPresenter{

    private final APKViewData mApkViewData;

    public ApkPresenter(APKViewData APKViewData) {
        mApkViewData = APKViewData;
    }

    @Override
    public void getApkList() {
        // Only onNext is overridden, so errors and completion fall to SimpleSubscriber's own
        // handling; each emitted ApkOutData is rendered as-is.
        mApkViewData.getApkList().compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<ApkOutData>() {
            @Override
            public void onNext(ApkOutData data) {
                ((IApkView) mView).renderApkList(data);
            }
        });
    }
}
