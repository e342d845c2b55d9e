/*
 * Presenter contract for new contact requests. It refreshes them, updates the new-friend count,
 * agrees to or refuses a contact's request, ignores a recommended contact, and returns an account
 * id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewContactPresenter extends IPresenter {
    void refreshNewContact();
    void updateNewFriendCount();
    void agreeApply(Contact contact);
    void refuseApply(Contact contact);
    void ignoreCommend(Contact contact);
    String getAccountId();
}
