/*
 * View contract receiving the role list and the apply-role list as ArrayLists, a member status,
 * and a refresh stop signal.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IAppRolesView extends IBaseView {
    void renderRoles(ArrayList<AppRole> appRoles);

    void hideRefresh();

    void renderApplyRoles(ArrayList<AppApprovalRole> appApprovalRoles);

    /**
     * Status is a boxed Integer, so implementers can receive null.
     */
    void renderMemberStatus(Integer status);
}
