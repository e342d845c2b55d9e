/*
 * Dagger factory for IGuideToContactPresenter that calls
 * RegisterModule.provideGuideToContactPresenter with no arguments, so it holds only the module and
 * no providers.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.internal.Factory;

public final class RegisterModule_ProvideGuideToContactPresenterFactory implements Factory<IGuideToContactPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideGuideToContactPresenterFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public IGuideToContactPresenter get() {  
    // A new presenter comes back on every call; null is rejected because the provides method is
    // not declared nullable.
    IGuideToContactPresenter provided = module.provideGuideToContactPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGuideToContactPresenter> create(RegisterModule module) {
    return new RegisterModule_ProvideGuideToContactPresenterFactory(module);
  }
}
