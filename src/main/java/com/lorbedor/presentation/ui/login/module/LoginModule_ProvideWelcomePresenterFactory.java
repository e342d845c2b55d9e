/*
 * Dagger factory that yields an IWelcomePresenter from LoginModule.provideWelcomePresenter,
 * feeding it a CurUserViewData resolved at call time. Each get() invokes the module again, so it
 * returns a fresh WelcomePresenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideWelcomePresenterFactory implements Factory<IWelcomePresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> viewDataProvider;

  public LoginModule_ProvideWelcomePresenterFactory(
      LoginModule module, Provider<CurUserViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IWelcomePresenter get() {  
    IWelcomePresenter provided = module.provideWelcomePresenter(viewDataProvider.get());
    // Guards the non-nullable binding: a null from the module becomes a NullPointerException here
    // instead of a failure at the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IWelcomePresenter> create(
      LoginModule module, Provider<CurUserViewData> viewDataProvider) {
    return new LoginModule_ProvideWelcomePresenterFactory(module, viewDataProvider);
  }
}
