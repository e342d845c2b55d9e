/*
 * Declares how a member permission screen receives role permissions as Integer codes, a role
 * summary and an action outcome given as a possibly null Boolean.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorksheetMemberPermissionView extends IBaseView {
    void loadRolePermissions(ArrayList<Integer> rolePermissions);

    void loadSummaryRole(SummaryRole summaryRole);

    void showActionResult(Boolean success);
}
