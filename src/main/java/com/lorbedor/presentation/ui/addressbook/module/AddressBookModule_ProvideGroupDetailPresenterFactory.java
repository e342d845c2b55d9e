/*
 * Supplies an IGroupDetailPresenter to Dagger by passing a GroupViewData from the stored provider
 * to AddressBookModule.provideGroupDetailPresenter. The module and the provider are set once,
 * through the constructor or create. Each call to get() does the lookup and the module call, and
 * throws a NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupDetailPresenterFactory implements Factory<IGroupDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideGroupDetailPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IGroupDetailPresenter get() {
    // Each get() asks the group provider and the module again, so nothing built earlier is reused.
    IGroupDetailPresenter provided = module.provideGroupDetailPresenter(groupViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupDetailPresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideGroupDetailPresenterFactory(module, groupViewDataProvider);
  }
}
