/*
 * View contract for inviting phone contacts; it exposes its Context to the presenter, shows the
 * loaded contacts and can return to the home page.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import android.content.Context;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IInvitePhoneContactsView extends IBaseView {
    void showPhoneContacts(List<PhoneContact> phoneContacts);

    Context getContext();

    void gotoHomePage();
}
