/*
 * View contract for a schedule's member list: it shows the users, opens an address-book picker
 * given the current user id, a page title and the contacts already chosen, and shows a
 * repeat-choice dialog that takes a Callback.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.IScheduleUser;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IScheduleMemberView extends IBaseView {
    void showData(List<IScheduleUser> vms);
    void gotoAddressBookSelectPage(String currentUserId, String pageTitle, ArrayList<Contact> selContacts);

    void showRepeatSelectDialog(final Callback callback);
}
