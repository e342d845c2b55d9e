/*
 * Extends IWorksheetRoleBasePresenter with member calls keyed by a source id. They page normal
 * members by index, move a Contact to normal or admin under a SummaryRole, remove a member, refuse
 * a join and load permission.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;

public interface IWorkSheetMembersPresenter extends IWorksheetRoleBasePresenter {
    void getPageUserDetailNormal(String sourceId, SummaryRole role, int pageIndex);
    void agreeMemberToNormal(String sourceId, SummaryRole role, Contact contact);
    void agreeMemberToAdmin(String sourceId, SummaryRole role, Contact contact);
    void exitWorksheet(String sourceId, Contact contact, SummaryRole role);
    void refuseJoinWorksheet(String sourceId, Contact contact);
    void getPermission(String sourceId);
}
