/*
 * Supplies an IPersonalProfilePresenter by building it through
 * MineModule.providePersonalProfilePresenter from a PassportViewData. The provider is stored at
 * construction and only read when get() is called.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvidePersonalProfilePresenterFactory implements Factory<IPersonalProfilePresenter> {
  private final MineModule module;

  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvidePersonalProfilePresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IPersonalProfilePresenter get() {
    // The passport provider is asked on each call, so the view data passed in follows that
    // provider's own scoping. A null result throws NullPointerException with this message.
    return Objects.requireNonNull(
        module.providePersonalProfilePresenter(passportViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<IPersonalProfilePresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvidePersonalProfilePresenterFactory(module, passportViewDataProvider);
  }
}
