/*
 * Presenter contract for row buttons. getButtonInfo takes worksheet, row, view and app ids plus an
 * isCopy flag, startProcess takes a process id, source ids and a WorkSheetRowBtn, and separate
 * calls delete or copy a row.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetBtnListPresenter extends IPresenter {
    void getButtonInfo(String worksheetId, String rowId, String viewId, String appId, boolean isCopy);
    void startProcess(String processId, ArrayList<String> sourceIds, WorkSheetRowBtn btn);
    void deleteRow(String rowId, String worksheetId, String viewId, String appId);
    void getCurrentCompany(String worksheetId);
    void copyRow(String rowId, String worksheetId);
}
