/*
 * Produces an IInviteExtendPresenter from an InvitationViewData and a CompanyViewData. Each is
 * obtained from a Provider at the time get() runs and passed to
 * AddressBookModule.provideInviteExtendPresenter. A null result becomes a NullPointerException, so
 * callers of get() receive either a non-null presenter or an exception.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteExtendPresenterFactory implements Factory<IInviteExtendPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideInviteExtendPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IInviteExtendPresenter get() {
    // Invitation data is fetched before company data because arguments are evaluated left to
    // right.
    IInviteExtendPresenter provided = module.provideInviteExtendPresenter(invitationViewDataProvider.get(), companyViewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, typed as Factory so that callers depend only on the
   * get() contract.
   */
  public static Factory<IInviteExtendPresenter> create(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideInviteExtendPresenterFactory(module, invitationViewDataProvider, companyViewDataProvider);
  }
}
