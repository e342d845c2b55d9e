/*
 * Presenter contract for the external users' address book that adds nothing to the base presenter.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IExternalUserAddressBookPresenter extends IPresenter {
}
