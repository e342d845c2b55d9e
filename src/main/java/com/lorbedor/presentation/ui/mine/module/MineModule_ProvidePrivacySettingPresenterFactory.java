/*
 * Supplies an IPrivacySettingPresenter by asking MineModule to build it from a PassportViewData
 * and a CurUserViewData. Both providers are kept from construction, and each get() reads them and
 * passes the values, passport first, to providePrivacySettingPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvidePrivacySettingPresenterFactory implements Factory<IPrivacySettingPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  /**
   * Second argument to providePrivacySettingPresenter; read only inside get(), never at
   * construction.
   */
  private final Provider<CurUserViewData> curUserViewDataProvider;

  public MineModule_ProvidePrivacySettingPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IPrivacySettingPresenter get() {
    // Passport data is resolved before current-user data on every call, so a failure in the first
    // provider prevents the second from being read. A null presenter becomes a
    // NullPointerException with this message.
    return Objects.requireNonNull(
        module.providePrivacySettingPresenter(passportViewDataProvider.get(), curUserViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed through the Factory interface.
   */
  public static Factory<IPrivacySettingPresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new MineModule_ProvidePrivacySettingPresenterFactory(module, passportViewDataProvider, curUserViewDataProvider);
  }
}
