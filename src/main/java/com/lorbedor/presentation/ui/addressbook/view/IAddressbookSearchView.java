/*
 * View contract for address book search, which shows matching groups and contacts in separate
 * lists and, through EventBus subscriber methods, updates them when contact or group selection
 * events are posted.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IAddressbookSearchView extends IBaseView {
    void updateSearchGroupResult(List<Group> groups);

    void updateSearchContactResult(List<Contact> contacts);

    @Subscribe
    void updateContactList(SelectContactEvent event);

    @Subscribe
    void updateGroupList(SelectGroupEvent event);
}
