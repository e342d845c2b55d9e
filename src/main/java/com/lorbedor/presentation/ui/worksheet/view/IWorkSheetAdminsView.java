/*
 * Extends IWorksheetRoleView rather than IBaseView directly, and adds one callback that passes a
 * SummaryRole together with a WorkSheetMember.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

public interface IWorkSheetAdminsView extends IWorksheetRoleView  {
    void renderMembers(SummaryRole role, WorkSheetMember member);
}
