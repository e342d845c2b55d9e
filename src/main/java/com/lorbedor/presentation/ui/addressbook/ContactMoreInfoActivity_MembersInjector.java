/*
 * Injects a ContactMoreInfoActivity by running the BaseActivityV2 injector first and then setting
 * the more-info presenter from its Provider. create builds the injector from those two
 * dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactMoreInfoActivity_MembersInjector implements MembersInjector<ContactMoreInfoActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider;

  public ContactMoreInfoActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mContactMoreInfoPresenterProvider = mContactMoreInfoPresenterProvider;
  }

  @Override
  public void injectMembers(ContactMoreInfoActivity instance) {
    // A null target fails at once with a message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, so the base part is set up before the subclass
    // presenter field.
    supertypeInjector.injectMembers(instance);
    // The presenter is read from the provider at injection time; bindPresenter later returns this
    // field.
    instance.mContactMoreInfoPresenter = mContactMoreInfoPresenterProvider.get();
  }

  public static MembersInjector<ContactMoreInfoActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
    return new ContactMoreInfoActivity_MembersInjector(
        supertypeInjector, mContactMoreInfoPresenterProvider);
  }
}
