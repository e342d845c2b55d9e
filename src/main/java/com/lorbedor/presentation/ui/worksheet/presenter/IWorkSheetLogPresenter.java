/*
 * Presenter contract made of two void setters, one for a worksheet id and one for a row id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetLogPresenter extends IPresenter {
    void setWorkSheetId(String workSheetId);
    void setRowId(String rowId);
}
