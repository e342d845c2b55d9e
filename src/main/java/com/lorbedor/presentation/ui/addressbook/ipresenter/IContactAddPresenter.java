/*
 * Presenter contract for adding a contact; its only call returns an account id.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IContactAddPresenter extends IPresenter {
    String getAccountId();
}
