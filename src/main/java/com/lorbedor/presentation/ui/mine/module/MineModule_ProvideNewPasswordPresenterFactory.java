/*
 * Supplies an INewPasswordPresenter by handing a PassportViewData from its stored provider to
 * MineModule.provideNewPasswordPresenter each time get() is called.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideNewPasswordPresenterFactory implements Factory<INewPasswordPresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideNewPasswordPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public INewPasswordPresenter get() {
    // The provider is read anew on every call, and a null presenter from the module is turned into
    // a NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideNewPasswordPresenter(passportViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; no dependency is resolved until get().
   */
  public static Factory<INewPasswordPresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideNewPasswordPresenterFactory(module, passportViewDataProvider);
  }
}
