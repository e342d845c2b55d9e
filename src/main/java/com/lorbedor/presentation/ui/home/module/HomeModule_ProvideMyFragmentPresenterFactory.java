/*
 * Wraps HomeModule.provideMyFragmentPresenter as a Dagger Factory: each get() asks the single
 * current-user provider for a value, passes it to the module and returns the presenter, storing
 * nothing between calls. A null return becomes a NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModule_ProvideMyFragmentPresenterFactory implements Factory<IMyFragmentPresenter> {
  private final HomeModule module;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  /**
   * Stores the module and provider without calling either.
   */
  public HomeModule_ProvideMyFragmentPresenterFactory(
      HomeModule module, Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IMyFragmentPresenter get() {
    // One dependency, so the module runs once per get() with a freshly fetched current-user view
    // data.
    IMyFragmentPresenter provided = module.provideMyFragmentPresenter(curUserViewDataProvider.get());
    // Null from the non-@Nullable module method is turned into an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMyFragmentPresenter> create(
      HomeModule module, Provider<CurUserViewData> curUserViewDataProvider) {
    return new HomeModule_ProvideMyFragmentPresenterFactory(module, curUserViewDataProvider);
  }
}
