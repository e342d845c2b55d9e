/*
 * Builds a ContactMoreInfoPresenter for Dagger. Each get() call takes a ContactViewData from the
 * provider and constructs a new presenter with it. It then runs the members injector on that
 * instance before returning it, so callers always get a fresh, fully injected presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMoreInfoPresenter_Factory<T extends IContactMoreInfoView> implements Factory<ContactMoreInfoPresenter<T>> {
  private final MembersInjector<ContactMoreInfoPresenter<T>> membersInjector;

  private final Provider<ContactViewData> contactViewDataProvider;

  public ContactMoreInfoPresenter_Factory(
      MembersInjector<ContactMoreInfoPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    this.membersInjector = membersInjector;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ContactMoreInfoPresenter<T> get() {
    ContactMoreInfoPresenter<T> instance =
        new ContactMoreInfoPresenter<T>(contactViewDataProvider.get());
    // Runs after the constructor so injectable members are filled before the instance is handed
    // out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the injector and provider in a new factory.
   */
  public static <T extends IContactMoreInfoView> Factory<ContactMoreInfoPresenter<T>> create(
      MembersInjector<ContactMoreInfoPresenter<T>> membersInjector,
      Provider<ContactViewData> contactViewDataProvider) {
    return new ContactMoreInfoPresenter_Factory<T>(membersInjector, contactViewDataProvider);
  }
}
