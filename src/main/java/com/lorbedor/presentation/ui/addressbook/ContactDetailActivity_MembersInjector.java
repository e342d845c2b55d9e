/*
 * Injects a ContactDetailActivity by first running the injector for BaseActivityV2 and then
 * setting the activity's detail presenter from a Provider. The static create factory builds the
 * injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IContactDetailPresenter> mContactDetailPresenterProvider;

  public ContactDetailActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mContactDetailPresenterProvider = mContactDetailPresenterProvider;
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    // A null instance is rejected with a clear message rather than failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before the subclass field, so everything BaseActivityV2
    // expects is already set when the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The presenter is taken from the provider at the moment of injection, not when the injector
    // is built.
    instance.mContactDetailPresenter = mContactDetailPresenterProvider.get();
  }

  public static MembersInjector<ContactDetailActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
    return new ContactDetailActivity_MembersInjector(
        supertypeInjector, mContactDetailPresenterProvider);
  }
}
