/*
 * Presenter contract for inviting phone contacts. It loads them, shows all of them or those
 * matching a keyword, and invites one or all of them with the given text and an integer invite
 * type.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IInviteContactsPresenter extends IPresenter {
    void loadPhoneContacts();
    void showSearchPhoneContacts(String keyword);
    void showAllPhoneContacts();
    void invitePhoneContact(PhoneContact phoneContact, String inviteText, int inviteType);
    void invitePhoneContacts(String inviteText, int inviteType);
}
