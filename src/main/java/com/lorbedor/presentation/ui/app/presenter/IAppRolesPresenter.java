/*
 * Presenter calls to load an app's roles with users, approval users and member status.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppRolesPresenter extends IPresenter {
    void getRoleWithUsers(String appId);
    void getApprovalUsers(String projectId);
    void getMemberStatus(String appId);
}
