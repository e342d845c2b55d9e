/*
 * Presenter contract for picking from the address book; getContact looks up one contact by account
 * id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAddressBookSelectPresenter extends IPresenter {
    Contact getContact(String accountId);
}
