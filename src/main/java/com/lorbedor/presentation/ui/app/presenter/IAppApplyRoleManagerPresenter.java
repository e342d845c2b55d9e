/*
 * Presenter contract with one call that sets an app approval entry's status within a project and
 * app.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppApplyRoleManagerPresenter extends IPresenter {
    void updateApplyStatus(AppApprovalRole data, String projectId, int status, String appId);
}
