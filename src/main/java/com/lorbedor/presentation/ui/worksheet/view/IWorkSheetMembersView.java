/*
 * Extends the worksheet role view with callbacks for exit success, the approval member list, agree
 * and refuse results for a Contact, and role summary and permission loading.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

import java.util.ArrayList;

public interface IWorkSheetMembersView extends IWorksheetRoleView {
    void exitWorksheetSuccess();

    void renderAllApprovalMembers(ArrayList<Contact> allApprovalMembers);

    void agreeMemberSuceess(Contact summaryMember);

    void agreeMemberAdminSuceess(Contact summaryMember);

    void refuseJoinWorksheetResult(boolean isContinue, Contact summaryMember);

    void loadSummaryRole(SummaryRole summaryRole);

    /**
     * Permissions arrive as boxed Integer values in an ArrayList, so any element may be null and
     * must be checked before unboxing.
     */
    void loadRolePermissions(ArrayList<Integer> permissions);
}
