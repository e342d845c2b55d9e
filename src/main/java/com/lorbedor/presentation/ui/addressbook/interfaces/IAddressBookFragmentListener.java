/*
 * Callbacks that an address book fragment calls on its host. They move to the next fragment and
 * report contacts, roles and groups being selected or deselected, each with an id. They also hand
 * over whole contact or group lists for checking and toggle the search menu item and the bottom
 * view of selected items.
 */
package com.lorbedor.presentation.ui.addressbook.interfaces;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;

import java.util.List;

public interface IAddressBookFragmentListener {
    void gotoNextFragment(BaseAddressBookFragment fragment);
    void onContactSelected(Contact contact, String accountId);
    void onContactCancelSelected(Contact contact, String accountId);
    void onRoleCancelSelected(Contact contact, String sourceId);
    void onRoleSelected(Contact contact, String sourceId);
    void onContactAllSelected(List<Contact> contacts, boolean allSelected);
    void checkContactList(List<Contact> contactList);
    void onGroupSelected(Group group, String groupId);
    void onGroupCancelSelected(Group group, String groupId);
    void checkGroupList(List<Group> groupList);
    void setSearchMenuItemVisible(boolean visible);

    void showSelectedBottomView(boolean show);
}
