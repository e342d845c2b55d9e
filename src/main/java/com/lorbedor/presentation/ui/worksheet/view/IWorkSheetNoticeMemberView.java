/*
 * Extends the worksheet role view with a callback for a WorkSheetMember payload, plus the same
 * role summary and permission callbacks that IWorkSheetMembersView declares.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.util.ArrayList;

public interface IWorkSheetNoticeMemberView extends IWorksheetRoleView {
    void renderMembers(WorkSheetMember data);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissions);
}
