/*
 * Presenter contract that changes one row's owner to a Contact, changes every row of a current
 * owner over to a new owner, and loads worksheet info for a row.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkSheetRowOwnerPresenter extends IPresenter {
    void changeOwner(String rowId, String worksheetId, Contact contact, String viewId, String appId);
    void changeAllOwner(String selfWorkSheetId, Contact currentOwner, Contact newOwner);
    void getWorkSheetInfo(String worksheetId, String rowId);
}
