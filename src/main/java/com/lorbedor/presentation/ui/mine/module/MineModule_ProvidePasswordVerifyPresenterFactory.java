/*
 * Supplies an IPasswordVerifyPresenter by building it through
 * MineModule.providePasswordVerifyPresenter from a PassportViewData. The provider is stored at
 * construction and read only when get() runs.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvidePasswordVerifyPresenterFactory implements Factory<IPasswordVerifyPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvidePasswordVerifyPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPasswordVerifyPresenter get() {
    // Every call fetches fresh from the passport provider before invoking the module. A null
    // presenter is rejected with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        module.providePasswordVerifyPresenter(passportViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing beyond the constructor; the instance is returned as a Factory.
   */
  public static Factory<IPasswordVerifyPresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvidePasswordVerifyPresenterFactory(module, passportViewDataProvider);
  }
}
