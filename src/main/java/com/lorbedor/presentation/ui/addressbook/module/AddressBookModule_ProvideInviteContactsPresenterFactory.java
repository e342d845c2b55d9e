/*
 * Supplies an IInviteContactsPresenter by fetching an InvitationViewData and a ContactPatch from
 * their providers and passing both to AddressBookModule.provideInviteContactsPresenter. The
 * constructor only stores its arguments, and all lookups happen in get(), once per call.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteContactsPresenterFactory implements Factory<IInviteContactsPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  /**
   * Stores references without calling either provider, so building this factory resolves no
   * dependency.
   */
  public AddressBookModule_ProvideInviteContactsPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    this.module = module;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
  }

  @Override
  public IInviteContactsPresenter get() {
    // The argument order must match the module method's parameters: invitation data first, then
    // the contact patch.
    IInviteContactsPresenter provided = module.provideInviteContactsPresenter(invitationViewDataProvider.get(), contactPatchProvider.get());
    // A null presenter is rejected here with NullPointerException.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteContactsPresenter> create(AddressBookModule module,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<ContactPatch> contactPatchProvider) {
    return new AddressBookModule_ProvideInviteContactsPresenterFactory(module, invitationViewDataProvider, contactPatchProvider);
  }
}
