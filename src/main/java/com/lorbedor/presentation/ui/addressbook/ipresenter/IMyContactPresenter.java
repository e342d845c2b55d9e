/*
 * Presenter contract for the contact list: loading all contacts, one company's contacts or
 * friends, refreshing friends, and searching by company and query.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyContactPresenter extends IPresenter {
    void initAllContact();
    void initCompanyContact(String companyId);
    void initMyFriend();
    void refreshMyFriend();
    void searchContact(String companyId, String query);
}
