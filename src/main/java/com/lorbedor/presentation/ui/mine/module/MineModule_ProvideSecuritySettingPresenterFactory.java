/*
 * Supplies an ISecuritySettingPresenter by building it through
 * MineModule.provideSecuritySettingPresenter from a PassportViewData. The provider is held from
 * construction and only read when get() is called.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideSecuritySettingPresenterFactory implements Factory<ISecuritySettingPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideSecuritySettingPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public ISecuritySettingPresenter get() {
    // Fresh passport data is requested on every call before the module runs. A null presenter is
    // rejected with a NullPointerException carrying this message.
    return Objects.requireNonNull(
        module.provideSecuritySettingPresenter(passportViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does nothing beyond the constructor; the result is returned as a Factory.
   */
  public static Factory<ISecuritySettingPresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideSecuritySettingPresenterFactory(module, passportViewDataProvider);
  }
}
