/*
 * Declares one presenter call that fetches worksheet templates for a worksheet id and a group id.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddWorksheetFragmentPresenter extends IPresenter {
    void getWorksheetTemplates(String worksheetId, String groupId);

}
