/*
 * View contract for contact search: show a found contact, or offer and confirm an invite to the
 * searched phone number.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IContactSearchView extends IBaseView {
    void showSearchSuccess(Contact contact);
    void showInviteAccountView(String phone);
    void showInviteSuccess();
}
