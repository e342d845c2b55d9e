/*
 * Dagger Factory that yields IAppUrl by calling provideAppUrl on the module it holds.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

import java.util.Objects;

public final class ApiConfigModule_ProvideAppUrlFactory implements Factory<IAppUrl> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppUrlFactory(ApiConfigModule module) {
    this.module = module;
  }

  @Override
  public IAppUrl get() {
    // Each call asks the module anew and caches nothing; a null result throws NullPointerException
    // with this message.
    return Objects.requireNonNull(module.provideAppUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppUrl> create(ApiConfigModule module) {
    return new ApiConfigModule_ProvideAppUrlFactory(module);
  }
}
