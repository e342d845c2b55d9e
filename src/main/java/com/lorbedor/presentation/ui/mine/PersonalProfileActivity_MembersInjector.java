/*
 * Fills the injectable fields of a PersonalProfileActivity. injectMembers first lets the
 * BaseActivityV2 injector fill the inherited fields, then assigns mPresenter from the presenter
 * provider; create() is a static factory for the same injector.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalProfileActivity_MembersInjector implements MembersInjector<PersonalProfileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IPersonalProfilePresenter> mPresenterProvider;

  public PersonalProfileActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPersonalProfilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonalProfileActivity instance) {
    // Fails fast on a null activity, before any injector or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass's own, so base setup is in place when
    // mPresenter is set.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so each injection takes whatever instance the provider
    // hands out.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PersonalProfileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IPersonalProfilePresenter> mPresenterProvider) {
    return new PersonalProfileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
