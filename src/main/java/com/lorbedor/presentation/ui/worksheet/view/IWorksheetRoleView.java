/*
 * Declares the outcomes a worksheet role screen receives: removal of a contact, four kinds of role
 * change for a contact, and contacts added as one list.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWorksheetRoleView extends IBaseView{
    void removeSuccess(Contact contact);

    void changeToChargerSuccess(Contact contact);

    void changeToNoticeSuccess(Contact contact);

    void changeToNormalSuccess(Contact contact);

    void changeToAdminSuccess(Contact contact);

    void showAddSuccess(List<Contact> contacts);
}
