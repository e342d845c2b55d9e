/*
 * Fills the injected presenter field of ChooseCompanyActivity for Dagger. injectMembers first lets
 * the BaseActivityV2 injector fill the inherited members, then sets mChooseCompanyPresenter from
 * its provider. create is a static factory that takes the same two collaborators.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCompanyActivity_MembersInjector implements MembersInjector<ChooseCompanyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider;

  public ChooseCompanyActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mChooseCompanyPresenterProvider = mChooseCompanyPresenterProvider;
  }

  @Override
  public void injectMembers(ChooseCompanyActivity instance) {
    // A null instance fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so the base class fields are set before this class's
    // own field.
    supertypeInjector.injectMembers(instance);
    instance.mChooseCompanyPresenter = mChooseCompanyPresenterProvider.get();
  }

  public static MembersInjector<ChooseCompanyActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IChooseCompanyPresenter> mChooseCompanyPresenterProvider) {
    return new ChooseCompanyActivity_MembersInjector(supertypeInjector, mChooseCompanyPresenterProvider);
  }
}
