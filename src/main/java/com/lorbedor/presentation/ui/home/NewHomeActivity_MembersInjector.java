/*
 * Fills a NewHomeActivity's injected fields for Dagger. The base-class injector runs first on the
 * same instance, and then mPresenter is set from the presenter provider.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IHomeV2Presenter> mPresenterProvider;

  public NewHomeActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeV2Presenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewHomeActivity instance) {
    // A null target is rejected with NullPointerException before either the base injector or the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, so the subclass field is assigned last. mPresenter gets
    // whatever instance the provider returns on this call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewHomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomeV2Presenter> mPresenterProvider) {
    return new NewHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
