/*
 * Supplies an IContactAddPresenter to Dagger by calling
 * AddressBookModule.provideContactAddPresenter, which takes no arguments, so only the module is
 * stored.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;

import dagger.internal.Factory;

public final class AddressBookModule_ProvideContactAddPresenterFactory implements Factory<IContactAddPresenter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideContactAddPresenterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public IContactAddPresenter get() {
    // Each get() calls the module again with no caching. A null result is turned into a
    // NullPointerException just below.
    IContactAddPresenter provided = module.provideContactAddPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactAddPresenter> create(AddressBookModule module) {
    return new AddressBookModule_ProvideContactAddPresenterFactory(module);
  }
}
