/*
 * Declares one presenter operation that takes only a worksheet id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorksheetErrorPresenter extends IPresenter {
    void applyJoinWorksheet(String workSheetId);
}
