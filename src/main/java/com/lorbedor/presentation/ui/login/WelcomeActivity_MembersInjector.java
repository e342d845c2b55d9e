/*
 * Injects WelcomeActivity. injectMembers first lets the BaseActivityV2 injector fill the inherited
 * fields, then takes a presenter from the provider and assigns it to mPresenter. create only wraps
 * its two arguments in a new injector.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Base class members go in before mPresenter, so BaseActivityV2 state is ready first.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IWelcomePresenter> mPresenterProvider;

  public WelcomeActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWelcomePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // A null activity fails at once with NullPointerException, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether this is a new instance or a shared one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WelcomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IWelcomePresenter> mPresenterProvider) {
    return new WelcomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
