/*
 * Dagger factory that produces an IPrivateApiHistoryPresenter by calling
 * LoginModule.provideIPrivateApiHistoryPresenter with the CurUserViewData from its provider. It
 * keeps no instance, so each get() builds a new presenter.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModule_ProvideIPrivateApiHistoryPresenterFactory implements Factory<IPrivateApiHistoryPresenter> {
  private final LoginModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public LoginModule_ProvideIPrivateApiHistoryPresenterFactory(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivateApiHistoryPresenter get() {
    // The dependency is fetched on every call; a null result is turned into a NullPointerException
    // because the module method is not marked nullable.
    IPrivateApiHistoryPresenter provided = module.provideIPrivateApiHistoryPresenter(curUserViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPrivateApiHistoryPresenter> create(LoginModule module,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new LoginModule_ProvideIPrivateApiHistoryPresenterFactory(module, curUserViewDataProvider);
  }
}
