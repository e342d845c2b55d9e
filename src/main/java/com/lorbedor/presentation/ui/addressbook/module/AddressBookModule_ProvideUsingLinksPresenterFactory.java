/*
 * Supplies an IUsingLinksPresenter by taking an InvitationViewData from viewDataProvider and
 * passing it to AddressBookModule.provideUsingLinksPresenter. Both the provider and the module are
 * called on each get(), and a null presenter is rejected with NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideUsingLinksPresenterFactory implements Factory<IUsingLinksPresenter> {
  private final AddressBookModule module;

  private final Provider<InvitationViewData> viewDataProvider;

  /**
   * Only stores references, and neither argument is used until get() runs.
   */
  public AddressBookModule_ProvideUsingLinksPresenterFactory(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IUsingLinksPresenter get() {
    IUsingLinksPresenter provided = module.provideUsingLinksPresenter(viewDataProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUsingLinksPresenter> create(AddressBookModule module,
      Provider<InvitationViewData> viewDataProvider) {
    return new AddressBookModule_ProvideUsingLinksPresenterFactory(module, viewDataProvider);
  }
}
