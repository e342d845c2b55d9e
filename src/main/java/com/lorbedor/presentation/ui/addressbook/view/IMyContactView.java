/*
 * Contract for a contact-list screen that a presenter can ask to load, filter, search and refresh
 * its contacts. The three @Subscribe methods let filter, search and contact-selection events from
 * EventBus reach the same screen.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactFilterEvent;
import com.lorbedor.presentation.ui.addressbook.event.SearchContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IMyContactView extends IBaseView {
    void initContact();
    void filterContactList();
    void showSearchResult(List<Contact> result);
    void update(List<Contact> result);

    @Subscribe
    void filterContactList(ContactFilterEvent event);

    @Subscribe
    void onSearchContact(SearchContactEvent event);

    @Subscribe
    void updateContactList(SelectContactEvent selectContactEvent);
}
