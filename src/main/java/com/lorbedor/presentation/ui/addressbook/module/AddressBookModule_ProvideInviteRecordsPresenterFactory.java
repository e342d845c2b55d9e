/*
 * Supplies an IInviteRecordsPresenter by taking an InvitationViewData from viewDataProvider and
 * passing it to AddressBookModule.provideInviteRecordsPresenter. Each get() repeats both calls,
 * and the factory keeps no presenter of its own.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideInviteRecordsPresenterFactory implements Factory<IInviteRecordsPresenter> {
  private final AddressBookModule module;

  /**
   * Resolved lazily inside get(), not at construction.
   */
  private final Provider<InvitationViewData> viewDataProvider;

  public AddressBookModule_ProvideInviteRecordsPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IInviteRecordsPresenter get() {
    IInviteRecordsPresenter provided = module.provideInviteRecordsPresenter(viewDataProvider.get());
    // A null presenter ends in NullPointerException with the message shown.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteRecordsPresenter> create(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    return new AddressBookModule_ProvideInviteRecordsPresenterFactory(module, viewDataProvider);
  }
}
