/*
 * Builds the identify-code presenter for dependency injection from a module and two providers of
 * view data. get() resolves both providers, passes the values to the module's provider method and
 * returns what it gives back. A null result becomes a NullPointerException rather than being
 * injected. create() wraps the constructor, so both paths yield the same factory.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterIdentifyCodePresenterFactory implements Factory<IRegisterIdentifyCodePresenter> {
  private final RegisterModule module;

  private final Provider<RegisterViewData> registerViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  public RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.registerViewDataProvider = registerViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IRegisterIdentifyCodePresenter get() {
    // The factory keeps no instance, so each get() invokes the module afresh, reading register
    // data first and passport data second to match the method's parameters.
    IRegisterIdentifyCodePresenter provided = module.provideRegisterIdentifyCodePresenter(registerViewDataProvider.get(), passportViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterIdentifyCodePresenter> create(RegisterModule module,
      Provider<RegisterViewData> registerViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider) {
    return new RegisterModule_ProvideRegisterIdentifyCodePresenterFactory(module, registerViewDataProvider, passportViewDataProvider);
  }
}
