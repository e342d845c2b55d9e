/*
 * Dagger members injector for LoginActivity that runs the BaseActivityV2 injector before assigning
 * mLoginPresenter from its Provider; create only wraps the constructor.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ILoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILoginPresenter> mLoginPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      // Thrown before any injection, so a null instance is never partly filled.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so they are set before the presenter is requested, and
    // the presenter comes from a fresh Provider.get on each call.
    supertypeInjector.injectMembers(instance);
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ILoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, mLoginPresenterProvider);
  }
}
