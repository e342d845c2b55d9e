/*
 * Dagger factory that builds an IAppUtil on every get() by fetching the Application from its
 * provider and passing it to UtilModule.provideAppUtil. A null result raises NullPointerException.
 * provideAppUtil constructs a new AppUtilImpl on each call, so keeping one instance across calls
 * is left to the component's scoping.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.presentation.util.app.IAppUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideAppUtilFactory implements Factory<IAppUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAppUtilFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAppUtil get() {
    IAppUtil provided = module.provideAppUtil(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppUtil> create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAppUtilFactory(module, applicationProvider);
  }
}
