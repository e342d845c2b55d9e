/*
 * Dagger factory for ICountrySelectPresenter: each get() resolves a RegisterViewData and calls
 * RegisterModule.provideCountrySelectPresenter, returning a new CountrySelectPresenter because
 * nothing is cached here.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideCountrySelectPresenterFactory implements Factory<ICountrySelectPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  public RegisterModule_ProvideCountrySelectPresenterFactory(
      RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
  }

  @Override
  public ICountrySelectPresenter get() {  
    // RegisterViewData is resolved lazily at each get() call, not when the factory is created; a
    // null presenter is turned into a NullPointerException because the binding is not nullable.
    ICountrySelectPresenter provided = module.provideCountrySelectPresenter(registerViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICountrySelectPresenter> create(
      RegisterModule module, Provider<RegisterViewData> registerViewDataProvider) {
    return new RegisterModule_ProvideCountrySelectPresenterFactory(module, registerViewDataProvider);
  }
}
