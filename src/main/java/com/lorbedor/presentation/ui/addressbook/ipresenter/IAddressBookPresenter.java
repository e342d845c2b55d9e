/*
 * Presenter contract for the address book screen. Common contacts come back as an RxJava
 * Observable that the caller subscribes to. The refresh variants reload with or without common
 * contacts, with common groups, or with the user's groups. getUserByAppWorkSheet loads users
 * filtered by a worksheet control and row.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

import rx.Observable;

public interface IAddressBookPresenter extends IPresenter {
    Observable<List<Contact>> getCommonContact();

    void refresh();
    void refreshWithoutCommonContact();
    void refreshWithCommonGroup();
    void refreshMyGroup();

    void getUserByAppWorkSheet(String appId, WorksheetTemplateControl filterTemplateControl, String filterRowId, boolean isSearch);
}
