/*
 * Supplies IOtherCollaboratorsPresenter instances. On every get it feeds a ContactViewData from
 * its provider into AddressBookModule.providerOtherCollaboratorsPresenter and returns the result.
 * create is a static shortcut for the constructor with the same two arguments.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProviderOtherCollaboratorsPresenterFactory implements Factory<IOtherCollaboratorsPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IOtherCollaboratorsPresenter get() {
    IOtherCollaboratorsPresenter provided = module.providerOtherCollaboratorsPresenter(contactViewDataProvider.get());
    // A null presenter from the module stops here with NullPointerException, so callers of get
    // never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IOtherCollaboratorsPresenter> create(AddressBookModule module, Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderOtherCollaboratorsPresenterFactory(module, contactViewDataProvider);
  }
}
