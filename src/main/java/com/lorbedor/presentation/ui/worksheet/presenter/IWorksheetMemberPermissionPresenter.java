/*
 * Declares presenter operations that load member permissions for a worksheet and edit one
 * SummaryRole's permissions.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorksheetMemberPermissionPresenter extends IPresenter {

    void getMemberPermission(String workSheetId);
    void editRolePermission(String workSheetId, SummaryRole role);
}
