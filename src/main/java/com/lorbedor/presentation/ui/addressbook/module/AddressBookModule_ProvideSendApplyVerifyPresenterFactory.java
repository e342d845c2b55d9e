/*
 * Produces an ISendApplyVerifyPresenter from a ContactViewData and a PassportViewData. Each is
 * taken from its own Provider inside get() and passed to
 * AddressBookModule.provideSendApplyVerifyPresenter. Nothing is resolved at construction, and the
 * factory holds no presenter between calls.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendApplyVerifyPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideSendApplyVerifyPresenterFactory implements Factory<ISendApplyVerifyPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public AddressBookModule_ProvideSendApplyVerifyPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISendApplyVerifyPresenter get() {
    // Contact data is requested before passport data, and an exception from either stops the
    // module call.
    ISendApplyVerifyPresenter provided = module.provideSendApplyVerifyPresenter(contactViewDataProvider.get(), passportViewDataProvider.get());
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISendApplyVerifyPresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new AddressBookModule_ProvideSendApplyVerifyPresenterFactory(module, contactViewDataProvider, passportViewDataProvider);
  }
}
