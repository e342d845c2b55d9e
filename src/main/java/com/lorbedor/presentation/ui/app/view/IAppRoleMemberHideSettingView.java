/*
 * Receives a status-update outcome with its int target, or a department-quit error.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppRoleMemberHideSettingView extends IBaseView {
    void updateStatusResult(boolean setResult, int target);

    void showDepartQuitError();
}
