/*
 * Factory that builds the API-settings presenter by calling the module's provider method on every
 * get(), with no caching of its own and no graph dependencies.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

public final class OtherModule_ProvideApiSettingPresenterFactory implements Factory<IApiSettingPresenter> {
  private final OtherModule module;

  public OtherModule_ProvideApiSettingPresenterFactory(OtherModule module) {
    this.module = module;
  }

  @Override
  public IApiSettingPresenter get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Objects.requireNonNull(
            module.provideApiSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IApiSettingPresenter> create(OtherModule module) {
    return new OtherModule_ProvideApiSettingPresenterFactory(module);
  }
}
