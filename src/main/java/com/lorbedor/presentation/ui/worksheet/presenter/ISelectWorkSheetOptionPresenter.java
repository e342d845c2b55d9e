/*
 * Presenter contract with two void calls, each taking a row id, a worksheet id, a
 * WorksheetTemplateControl and an account id; the first also takes a string named me.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkSheetOptionPresenter extends IPresenter {
    void getWorkSheetControlsAndSaveOption(String worksheetId, String rowId, WorksheetTemplateControl control, String me, String accountId);
    void saveCollection(String rowId, String worksheetId, WorksheetTemplateControl control, String accountId);
}
