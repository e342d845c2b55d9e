/*
 * Shared base for address book screens that report contact, group and role selection to the host
 * activity. onAttach keeps the activity as mFragmentListener only when it implements
 * IAddressBookFragmentListener. The select helpers flip an item's isSelected flag and report the
 * new state to that listener, and the search hooks do nothing until a subclass overrides them.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.IAddressBookFragmentListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import java.util.List;

public abstract class BaseAddressBookFragment extends BaseFragmentV2 {
    protected IAddressBookFragmentListener mFragmentListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the listener, mFragmentListener stays null and every
        // select helper returns without changing any item.
        if (activity instanceof IAddressBookFragmentListener) {
            mFragmentListener = (IAddressBookFragmentListener) activity;
        }
    }

    protected void selectAllContact(List<Contact> contacts, boolean isSelected) {
        if (mFragmentListener == null) return;
        // Shielded contacts keep their current flag, yet the whole list, shielded ones included,
        // still goes to the listener.
        for (Contact contact : contacts) {
            if (!contact.isShield) {
                contact.isSelected = isSelected;
            }
        }
        mFragmentListener.onContactAllSelected(contacts, isSelected);
    }

    /**
     * Toggles the flag: a selected contact becomes unselected and is reported as cancelled,
     * otherwise it becomes selected; whereKey is passed through unchanged.
     */
    protected void selectContact(Contact contact, String whereKey) {
        if (mFragmentListener == null) return;
        if (contact.isSelected) {
            contact.isSelected = false;
            mFragmentListener.onContactCancelSelected(contact, whereKey);
        } else {
            contact.isSelected = true;
            mFragmentListener.onContactSelected(contact, whereKey);
        }
    }

    protected void checkContactList(List<Contact> contacts) {
        // The options menu is invalidated even without a listener, so mActivity must already be
        // set when this runs.
        mActivity.invalidateOptionsMenu();
        if (mFragmentListener != null) {
            mFragmentListener.checkContactList(contacts);
        }
    }

    protected void checkGroupList(List<Group> groups) {
        if (mFragmentListener != null) {
            mFragmentListener.checkGroupList(groups);
        }
    }

    /**
     * The same toggle as selectContact, reported through the group callbacks.
     */
    protected void selectGroup(Group group, String whereKey) {
        if (mFragmentListener == null) return;
        if (group.isSelected) {
            group.isSelected = false;
            mFragmentListener.onGroupCancelSelected(group, whereKey);
        } else {
            group.isSelected = true;
            mFragmentListener.onGroupSelected(group, whereKey);
        }
    }

    /**
     * The same toggle for a contact, reported through the role callbacks instead of the contact
     * ones.
     */
    protected void selectRole(Contact contact, String whereKey) {
        if (mFragmentListener == null) return;
        if (contact.isSelected) {
            contact.isSelected = false;
            mFragmentListener.onRoleCancelSelected(contact, whereKey);
        } else {
            contact.isSelected = true;
            mFragmentListener.onRoleSelected(contact, whereKey);
        }
    }

    /**
     * Any nonzero mode counts as selecting; only 0 returns false.
     */
    protected boolean isSelect(int selectMode) {
        return selectMode != 0;
    }

    /**
     * Defaults to false; AddressBookWithMoreInviteFragment overrides it to return true.
     */
    public boolean setSearchStatus() {
        return false;
    }

    protected void onSearchTextChanged(String content) {

    }

    protected void onSearchClearOrClose() {

    }

    public boolean jumpWhenSearch() {
        return true;
    }
}
