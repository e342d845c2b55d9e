/*
 * Declares one call that loads worksheet detail for a worksheet id and a view id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMultipleLevelControlSelectDialogPresenter extends IPresenter {

    void getWorkSheetDetail(String workSheetId, String workSheetViewId);
}
