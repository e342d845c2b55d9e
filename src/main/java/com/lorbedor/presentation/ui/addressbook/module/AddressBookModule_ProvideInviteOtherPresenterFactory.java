/*
 * Wraps AddressBookModule.provideInviteOtherPresenter, which takes no inputs, as a Factory whose
 * get() calls the module and refuses a null result with NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class AddressBookModule_ProvideInviteOtherPresenterFactory implements Factory<IInviteOtherPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideInviteOtherPresenterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public IInviteOtherPresenter get() {
    // The module method receives no arguments, so this factory keeps no providers and holds only
    // the module.
    IInviteOtherPresenter provided = module.provideInviteOtherPresenter();
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IInviteOtherPresenter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideInviteOtherPresenterFactory(module);
  }
}
