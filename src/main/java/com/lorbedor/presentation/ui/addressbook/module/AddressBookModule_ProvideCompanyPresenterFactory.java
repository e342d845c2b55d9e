/*
 * Supplies an ICompanyPresenter to Dagger by combining a ContactViewData and an InvitationViewData
 * in AddressBookModule.provideCompanyPresenter. The module and both providers are fixed at
 * construction, whether through the constructor or create. Each get() fetches both values afresh,
 * contact first. A null presenter is turned into a NullPointerException rather than returned.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyPresenterFactory implements Factory<ICompanyPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideCompanyPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICompanyPresenter get() {
    ICompanyPresenter provided = module.provideCompanyPresenter(contactViewDataProvider.get(), invitationViewDataProvider.get());
    // The module method is treated as non-nullable. Failing here, with a message naming that rule,
    // stops a null from reaching any consumer that expects a presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideCompanyPresenterFactory(module, contactViewDataProvider, invitationViewDataProvider);
  }
}
