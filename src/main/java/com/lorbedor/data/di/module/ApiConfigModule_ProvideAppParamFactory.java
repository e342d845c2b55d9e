/*
 * Dagger Factory that yields IAppParam by calling provideAppParam on the module it holds.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;

import dagger.internal.Factory;

import java.util.Objects;

public final class ApiConfigModule_ProvideAppParamFactory implements Factory<IAppParam> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppParamFactory(ApiConfigModule module) {
    this.module = module;
  }

  @Override
  public IAppParam get() {
    // Each call reaches the module again and keeps nothing; a null from the module becomes a
    // NullPointerException with this message.
    return Objects.requireNonNull(module.provideAppParam(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppParam> create(ApiConfigModule module) {
    return new ApiConfigModule_ProvideAppParamFactory(module);
  }
}
