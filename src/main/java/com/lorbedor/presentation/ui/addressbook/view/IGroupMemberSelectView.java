/*
 * View contract for picking group members: the presenter supplies the members or reports failure
 * and asks whether all are selected, while selection events arrive over EventBus.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public interface IGroupMemberSelectView extends IBaseView {
    void updateGroupMemberForSelect(List<Contact> contacts);

    void updateGroupMemberFailed();

    boolean checkIsAllSelect();

    @Subscribe
    void updateContactList(SelectContactEvent event);
}
