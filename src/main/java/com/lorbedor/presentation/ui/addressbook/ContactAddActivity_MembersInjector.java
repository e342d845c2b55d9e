/*
 * Fills ContactAddActivity's presenter field. injectMembers first has the BaseActivityV2 injector
 * fill the inherited members, then takes a presenter from the provider and stores it in
 * mContactAddPresenter. A null instance is rejected with NullPointerException before any field is
 * touched. create is a static factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAddActivity_MembersInjector implements MembersInjector<ContactAddActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IContactAddPresenter> mContactAddPresenterProvider;

  public ContactAddActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mContactAddPresenterProvider = mContactAddPresenterProvider;
  }

  @Override
  public void injectMembers(ContactAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked for a presenter on each injection; whether that yields a new instance
    // depends on how it is scoped.
    instance.mContactAddPresenter = mContactAddPresenterProvider.get();
  }

  public static MembersInjector<ContactAddActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    return new ContactAddActivity_MembersInjector(supertypeInjector, mContactAddPresenterProvider);
  }
}
