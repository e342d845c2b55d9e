/*
 * Builds NewContactPresenter instances for Dagger. get takes a ContactViewData from the provider,
 * passes it to the constructor, and then runs the members injector on the new object before
 * returning it.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContactPresenter_Factory<T extends INewContactView>
    implements Factory<NewContactPresenter<T>> {
  private final MembersInjector<NewContactPresenter<T>> membersInjector;

  /**
   * A ContactViewData is requested on every get, so whether it is shared is decided by the
   * provider.
   */
  private final Provider<ContactViewData> contactViewDataProvider;

  public NewContactPresenter_Factory(
      MembersInjector<NewContactPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    this.membersInjector = membersInjector;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public NewContactPresenter<T> get() {
    NewContactPresenter<T> instance =
        new NewContactPresenter<T>(contactViewDataProvider.get());
    // Member injection has to follow construction because it works on the finished instance, so
    // injected fields are not yet set while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Each call returns a new factory wrapping the given injector and provider.
   */
  public static <T extends INewContactView> Factory<NewContactPresenter<T>> create(
      MembersInjector<NewContactPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    return new NewContactPresenter_Factory<T>(membersInjector, contactViewDataProvider);
  }
}
