/*
 * Produces the bind-email presenter on request for the Dagger graph. get pulls a PassportViewData
 * from its provider, passes it to MineModule.provideBindEmailPresenter, and rejects a null result;
 * this class caches nothing itself.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideBindEmailPresenterFactory implements Factory<IBindEmailPresenter> {
  private final MineModule module;

  /**
   * The provider is read on every get call, never once at construction.
   */
  private final Provider<PassportViewData> passportViewDataProvider;

  public MineModule_ProvideBindEmailPresenterFactory(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    this.module = module;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override
  public IBindEmailPresenter get() {
    // Each call builds a new presenter from a freshly requested PassportViewData; a null return
    // raises NullPointerException carrying the given message.
    return Objects.requireNonNull(
        module.provideBindEmailPresenter(passportViewDataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that adds no behaviour beyond calling the constructor.
   */
  public static Factory<IBindEmailPresenter> create(MineModule module,
      Provider<PassportViewData> passportViewDataProvider) {
    return new MineModule_ProvideBindEmailPresenterFactory(module, passportViewDataProvider);
  }
}
