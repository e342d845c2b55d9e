/*
 * Builds a ContactDetailPresenter for Dagger. Each get() call takes a ContactViewData from the
 * provider, passes it to the constructor, and runs the members injector on the new instance before
 * returning it, so every call yields a fresh presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailPresenter_Factory<T extends IContactDetailView> implements Factory<ContactDetailPresenter<T>> {
  private final MembersInjector<ContactDetailPresenter<T>> membersInjector;

  private final Provider<ContactViewData> contactViewDataProvider;

  public ContactDetailPresenter_Factory(
      MembersInjector<ContactDetailPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    this.membersInjector = membersInjector;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ContactDetailPresenter<T> get() {
    ContactDetailPresenter<T> instance =
        new ContactDetailPresenter<T>(contactViewDataProvider.get());
    // Injection runs after construction, so any injectable members are set before a caller sees
    // the presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps both arguments in a new factory.
   */
  public static <T extends IContactDetailView> Factory<ContactDetailPresenter<T>> create(
      MembersInjector<ContactDetailPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    return new ContactDetailPresenter_Factory<T>(membersInjector, contactViewDataProvider);
  }
}
