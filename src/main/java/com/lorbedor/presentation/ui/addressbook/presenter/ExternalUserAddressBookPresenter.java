/*
 * Stores the ContactViewData passed to its constructor for an external user's address book. It
 * declares no methods of its own, so anything further it does comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IExternalUserAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;

public class ExternalUserAddressBookPresenter<T extends IExternalUserAddressBookView> extends BasePresenter<T> implements IExternalUserAddressBookPresenter {

    private final ContactViewData mContactViewData;

    public ExternalUserAddressBookPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
