/*
 * Declares a batch edit contract that takes one control and one new value, together with a list of
 * row ids in a worksheet view of an app.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRowBatchOperationValuePresenter extends IPresenter {
    void updateNewValue(String appId,ArrayList<String> ids, String workSheetId, String viewId, WorksheetTemplateControl worksheetTemplateControl, String value);
}
