/*
 * Declares a single parameterless presenter call for getting a worksheet template.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddWorksheetPresenter extends IPresenter {
    void getWorksheetTemplate();
}
