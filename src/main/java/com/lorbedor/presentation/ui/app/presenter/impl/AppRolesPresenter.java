/*
 * Loads an app's roles, its approval roles and its member status from APKViewData and hands each
 * result to the view. The two list loads go through commonWithDialogDelay, are bound to the
 * destroy event, and hide the view's refresh indicator when they end. The status load uses
 * RxUtil.common and calls nothing else on the view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRolesView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class AppRolesPresenter<T extends IAppRolesView> extends BasePresenter<T> implements IAppRolesPresenter {

    private final APKViewData mApkViewData;

    public AppRolesPresenter(APKViewData apkViewData) {
        mApkViewData = apkViewData;
    }

    @Override
    public void getRoleWithUsers(final String appId) {
        mApkViewData.getRolesWithUsers(appId)
                .compose(RxUtil.<ArrayList<AppRole>>commonWithDialogDelay(mView))
                .compose(this.<ArrayList<AppRole>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppRole>>() {
                    // The refresh indicator is hidden in onCompleted and, since an error skips
                    // onCompleted, in onError too; the error itself is shown by common.
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    // Matching roles get their description overwritten in place with a localized
                    // string before the whole list is rendered, so the view shows that text
                    // instead of the server's; other roles keep their own.
                    public void onNext(ArrayList<AppRole> appRoles) {
                        for (AppRole appRole : appRoles) {
                            if (appRole.roleType == 100) {  //如果是管理员
                                appRole.description = ResUtil.getStringRes(R.string.app_role_admin_tips);
                            }
                        }
                        mView.renderRoles(appRoles);
                    }
                });
    }

    /**
     * Fetches the app's apply info as a list of AppApprovalRole and ends the refresh in both
     * onCompleted and onError, as getRoleWithUsers does.
     */
    @Override
    public void getApprovalUsers(String appId) {
        mApkViewData.getAppApplyInfo(appId)
                .compose(RxUtil.<ArrayList<AppApprovalRole>>commonWithDialogDelay(mView))
                .compose(this.<ArrayList<AppApprovalRole>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<AppApprovalRole>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideRefresh();
                    }

                    @Override
                    public void onNext(ArrayList<AppApprovalRole> appRoles) {
                        mView.renderApplyRoles(appRoles);
                    }
                });
    }

    /**
     * The status arrives as an Integer and is passed on unchanged. Unlike the two list loads, it
     * neither uses the dialog-delay transformer nor hides the refresh indicator.
     */
    @Override
    public void getMemberStatus(String appId) {
        mApkViewData.getMemberStatus(appId)
                .compose(RxUtil.<Integer>common(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer status) {
                        mView.renderMemberStatus(status);
                    }
                });
    }
}
