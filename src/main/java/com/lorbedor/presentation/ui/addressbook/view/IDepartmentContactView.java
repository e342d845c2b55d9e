/*
 * View contract for selecting contacts in a department: the presenter pushes the contact list and
 * asks whether all are selected, while contact selection events arrive over EventBus.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IDepartmentContactView extends IBaseView {

    boolean checkIsAllSelect();

    void updateDepartmentContact(List<Contact> contacts);

    @Subscribe
    void updateContactList(SelectContactEvent event);
}
