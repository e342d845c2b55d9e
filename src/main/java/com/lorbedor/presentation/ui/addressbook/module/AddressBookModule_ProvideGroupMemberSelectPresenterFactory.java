/*
 * Supplies an IGroupMemberSelectPresenter on request by taking a GroupViewData from its provider
 * and handing it to AddressBookModule.provideGroupMemberSelectPresenter. The module and provider
 * are fixed at construction, and nothing is cached, so every get() asks the provider and the
 * module again.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberSelectPresenterFactory implements Factory<IGroupMemberSelectPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public AddressBookModule_ProvideGroupMemberSelectPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  @Override
  public IGroupMemberSelectPresenter get() {
    // The provider is queried here rather than in the constructor, so the view data is resolved at
    // the moment a presenter is requested.
    IGroupMemberSelectPresenter provided = module.provideGroupMemberSelectPresenter(groupViewDataProvider.get());
    // A null from the module fails here with NullPointerException instead of reaching the caller.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupMemberSelectPresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberSelectPresenterFactory(module, groupViewDataProvider);
  }
}
