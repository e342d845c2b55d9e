/*
 * Builds the set-password presenter for dependency injection from a module and three providers:
 * register, current-user and OAuth view data. get() resolves each provider in turn, passes the
 * three values to the module's provider method and returns the presenter. It throws
 * NullPointerException if the module yields null. create() takes the same four arguments as the
 * constructor and simply calls it.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterSetPasswordPresenterFactory implements Factory<IRegisterSetPasswordPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public RegisterModule_ProvideRegisterSetPasswordPresenterFactory(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IRegisterSetPasswordPresenter get() {
    // The three provider types differ, so an argument list in the wrong order does not type-check.
    // No presenter is stored, so repeated calls run the module method again.
    IRegisterSetPasswordPresenter provided = module.provideRegisterSetPasswordPresenter(registerViewDataProvider.get(), curUserViewDataProvider.get(), oauthViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterSetPasswordPresenter> create(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    return new RegisterModule_ProvideRegisterSetPasswordPresenterFactory(module, registerViewDataProvider, curUserViewDataProvider, oauthViewDataProvider);
  }
}
