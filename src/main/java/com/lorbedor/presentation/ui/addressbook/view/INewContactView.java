/*
 * Callbacks through which a presenter hands a new-contact screen its old and new contact lists,
 * asks for redraws and reports failed agree, refuse or add-friend calls.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface INewContactView extends IBaseView {
    void updateList(List<Contact> oldContactList, List<Contact> newContactList);
    void ignoreCommendContact(Contact contact);
    void notifyListChanged();
    void agreeApplyFailed();
    void refuseApplyFailed();
    void addFriendFailed();
}
