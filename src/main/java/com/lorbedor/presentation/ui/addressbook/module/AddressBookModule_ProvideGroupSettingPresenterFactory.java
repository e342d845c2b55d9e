/*
 * Builds an IGroupSettingPresenter from three inputs: a GroupViewData, a ChatViewData and an
 * InvitationViewData. Each comes from its own Provider and is passed to
 * AddressBookModule.provideGroupSettingPresenter. create() and the constructor yield the same
 * object, and the work happens in get(). get() can be called repeatedly and asks every provider
 * and the module afresh each time.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupSettingPresenterFactory implements Factory<IGroupSettingPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public AddressBookModule_ProvideGroupSettingPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.chatViewDataProvider = chatViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IGroupSettingPresenter get() {
    // Java evaluates arguments left to right, so the group, chat and invitation providers are
    // called in that order. If one throws, the later providers and the module method are not
    // reached.
    IGroupSettingPresenter provided = module.provideGroupSettingPresenter(groupViewDataProvider.get(), chatViewDataProvider.get(), invitationViewDataProvider.get());
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGroupSettingPresenter> create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider, Provider<ChatViewData> chatViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new AddressBookModule_ProvideGroupSettingPresenterFactory(module, groupViewDataProvider, chatViewDataProvider, invitationViewDataProvider);
  }
}
