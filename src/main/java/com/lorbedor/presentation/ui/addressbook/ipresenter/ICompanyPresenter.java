/*
 * Presenter contract that invites a list of contacts as colleagues into the company with the given
 * id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ICompanyPresenter extends IPresenter {
    void inviteColleague(String companyId, List<Contact> contactList);
}
