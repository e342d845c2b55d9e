/*
 * Dagger factory for IPrivateDeploySettingPresenter: get() pulls a CurUserViewData from
 * viewDataProvider and hands it to LoginModule.provideIPrivateDeploySettingPresenter. No result is
 * cached here, so each get() yields a new presenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideIPrivateDeploySettingPresenterFactory implements Factory<IPrivateDeploySettingPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> viewDataProvider;

  public LoginModule_ProvideIPrivateDeploySettingPresenterFactory(LoginModule module,
      Provider<CurUserViewData> viewDataProvider) {
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public IPrivateDeploySettingPresenter get() {
    // Null from the module method is rejected at once, since the binding is not declared nullable
    // and consumers would otherwise receive null.
    IPrivateDeploySettingPresenter provided = module.provideIPrivateDeploySettingPresenter(viewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<IPrivateDeploySettingPresenter> create(LoginModule module,
      Provider<CurUserViewData> viewDataProvider) {
    return new LoginModule_ProvideIPrivateDeploySettingPresenterFactory(module, viewDataProvider);
  }
}
