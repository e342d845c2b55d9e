/*
 * Builds the account-registration presenter for dependency injection. Each get() reads both
 * view-data providers, hands the values to the module's provider method and returns the result. A
 * null result is turned into a NullPointerException so it never reaches the injection site.
 * create() is a static path to the same constructor, for callers that already hold the module and
 * providers.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterAccountPresenterFactory implements Factory<IRegisterAccountPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterAccountPresenterFactory(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterAccountPresenter get() {
    // Nothing is cached here, so every get() calls the module again with freshly obtained register
    // and passport view data.
    IRegisterAccountPresenter provided = module.provideRegisterAccountPresenter(registerViewDataProvider.get(), passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterAccountPresenter> create(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new RegisterModule_ProvideRegisterAccountPresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
  }
}
