/*
 * View contract for the address book home page, which renders companies, contacts and groups
 * together, appends further pages of contacts and reacts to EventBus events for selections, unread
 * counts and company creation.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IAddressBookView extends IBaseView {
    void updatePage(List<Company> accounts, List<Contact> contacts, List<Group> groups);

    void reenderMoreContacts(List<Contact> contactList);

    void setHasMorePage(boolean hasMorePage);

    void setIsMoreLoading(boolean isMoreLoading);

    @Subscribe
    void updateContactList(SelectContactEvent event);

    @Subscribe
    void updateGroupList(SelectGroupEvent event);

    @Subscribe
    void onEventUnReadCountUpdated(EventUnReadCountUpdated event);

    /**
     * This overload shares its name with the one above; EventBus tells them apart by parameter
     * type, so each is called only for its own event class.
     */
    @Subscribe
    void onEventUnReadCountUpdated(CompanyCreateEvent event);

    void refresh();
}
