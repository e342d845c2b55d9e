/*
 * Presenter contract with one void call taking a worksheet id and an isEdit flag.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkSheetStageViewFiledPresenter extends IPresenter {
    void getTemplateIntoEdit(String worksheetId, boolean isEdit);
}
