/*
 * Supplies an IGroupMemberPresenter to Dagger, built by
 * AddressBookModule.provideGroupMemberPresenter from group, group-member and invitation view data.
 * The constructor and create take the module followed by the three providers in that order, and
 * keep them in final fields. Each get() pulls one value from every provider and passes them to the
 * module in that same order. A null result is rejected with a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.group.GroupMemberViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupMemberPresenterFactory implements Factory<IGroupMemberPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<GroupMemberViewData> groupMemberViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideGroupMemberPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<GroupMemberViewData> groupMemberViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.groupMemberViewDataProvider = groupMemberViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IGroupMemberPresenter get() {
    // The providers are called left to right, group first and invitation last. All three are asked
    // again on every get(), because the factory holds no presenter.
    IGroupMemberPresenter provided = module.provideGroupMemberPresenter(groupViewDataProvider.get(), groupMemberViewDataProvider.get(), invitationViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGroupMemberPresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<GroupMemberViewData> groupMemberViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideGroupMemberPresenterFactory(module, groupViewDataProvider, groupMemberViewDataProvider, invitationViewDataProvider);
  }
}
