/*
 * Holds the ContactViewData handed to its injected constructor for a contact's extra-info screen.
 * It declares no methods of its own, so anything further it does comes from BasePresenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BasePresenter;

import javax.inject.Inject;

public class ContactMoreInfoPresenter<T extends IContactMoreInfoView> extends BasePresenter<T> implements IContactMoreInfoPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public ContactMoreInfoPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
