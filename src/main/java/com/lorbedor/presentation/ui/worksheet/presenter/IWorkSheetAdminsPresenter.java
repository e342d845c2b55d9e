/*
 * Extends IWorksheetRoleBasePresenter with one void call taking a source id and a SummaryRole.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.SummaryRole;

public interface IWorkSheetAdminsPresenter extends IWorksheetRoleBasePresenter {
    void getUserIds(String sourceId, SummaryRole role);
}
