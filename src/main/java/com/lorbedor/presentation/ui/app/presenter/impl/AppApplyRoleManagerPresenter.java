/*
 * Presenter that sends a changed status for an app approval entry and, once the server accepts it,
 * records it on the entry and tells the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;
import com.lorbedor.presentation.ui.app.view.IAppApplyRoleManagerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class AppApplyRoleManagerPresenter<T extends IAppApplyRoleManagerView> extends BasePresenter<T> implements
        IAppApplyRoleManagerPresenter {

    private final APKViewData mApkViewData;

    public AppApplyRoleManagerPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void updateApplyStatus(final AppApprovalRole data, String projectId, final int status, String appId) {
        // data must be non-null, since its mId is read before the request starts.
        mApkViewData.editAppApplyStatus(projectId, data.mId, status, appId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Status is written onto the passed object only after a true result, so
                        // anything holding that same AppApprovalRole sees the change; a false
                        // result leaves both the entry and the view untouched.
                        if (aBoolean) {
                            data.status = status;
                            mView.updateRoleStatusSuccess();
                        }
                    }
                });
    }
}
