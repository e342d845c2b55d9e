/*
 * Dagger factory for IGuideToSelectUserKindPresenter, built from the RegisterModule plus providers
 * for PassportViewData and CurUserViewData. On each get() it resolves both, calls
 * provideGuideToSelectUserKindPresenter and returns the new presenter after a null check, caching
 * nothing.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideGuideToSelectUserKindPresenterFactory implements Factory<IGuideToSelectUserKindPresenter> {
  private final RegisterModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(
      RegisterModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IGuideToSelectUserKindPresenter get() {  
    // Passport data is resolved before current-user data, matching the module method's parameter
    // order.
    IGuideToSelectUserKindPresenter provided = module.provideGuideToSelectUserKindPresenter(passportViewDataProvider.get(), curUserViewDataProvider.get());
    // Null is refused since the binding is not nullable; failing here states the broken contract
    // instead of leaving a null for the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static creation path taking the same three arguments as the constructor.
   */
  public static Factory<IGuideToSelectUserKindPresenter> create(
      RegisterModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new RegisterModule_ProvideGuideToSelectUserKindPresenterFactory(
        module, passportViewDataProvider, curUserViewDataProvider);
  }
}
