/*
 * Looks up a single Contact by account id for an address-book selection view, blocking the calling
 * thread until ContactViewData's observable emits.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;

public class AddressBookSelectPresenter <T extends IAddressBookSelectView> extends BasePresenter<T> implements IAddressBookSelectPresenter{
    ContactViewData mContactViewData;

    public AddressBookSelectPresenter(ContactViewData contactViewData){
        this.mContactViewData = contactViewData;
    }

    @Override
    public Contact getContact(String accountId) {
        // toBlocking().first() returns the first emission and throws if the stream fails or
        // completes without emitting, so callers get an exception rather than null in those cases.
        return mContactViewData.getContact(accountId).toBlocking().first();
    }
}
