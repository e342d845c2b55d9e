/*
 * Presenter contract for worksheet detail settings, covering role and user id lookups, renames and
 * edits of the button name, charger and description. Every call returns void except
 * canChangeCharger, which returns a boolean.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IWorkSheetDetailPresenter extends IPresenter {
    void getUserIds(String workSheetId, SummaryRole role);
    void getEntitySummaryRole(String workSheetId);
    void getWorkSheetDetail(String name);
    void updateWorkSheetName(String worksheetId, String workSheetName);
    void updateEntityName(String worksheetId, String entityName, String viewId);
    void editBtnName(String worksheetId, String createButton);
    /**
     * Takes only a Contact and no worksheet id, unlike the other edit calls.
     */
    void editCharger(Contact contact);
    void editDesc(String workSheetId, String desc);
    boolean canChangeCharger();
}
