/*
 * Single-callback view contract, invoked with no arguments once a role status update succeeds.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppApplyRoleManagerView extends IBaseView {
    void updateRoleStatusSuccess();
}
