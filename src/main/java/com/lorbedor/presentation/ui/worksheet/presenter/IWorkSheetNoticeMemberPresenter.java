/*
 * Extends IWorksheetRoleBasePresenter with two void calls keyed by worksheet id, one of which also
 * takes a SummaryRole.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

public interface IWorkSheetNoticeMemberPresenter extends IWorksheetRoleBasePresenter {
    void getUserIds(String worksheetId, SummaryRole summaryRole);
    void getPermission(String worksheetId);
}
