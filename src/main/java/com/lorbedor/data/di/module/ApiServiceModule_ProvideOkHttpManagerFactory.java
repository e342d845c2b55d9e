/*
 * Dagger Factory that gives an IOkHttpManager wrapped around the OkHttpClient from its provider,
 * by way of provideOkHttpManager.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IOkHttpManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpManagerFactory implements Factory<IOkHttpManager> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideOkHttpManagerFactory(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IOkHttpManager get() {
    // Each get asks the provider for a client and has the module make a new OkHttpManager, because
    // the factory holds no instance itself. A null result becomes a NullPointerException with this
    // message.
    return Objects.requireNonNull(module.provideOkHttpManager(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOkHttpManager> create(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiServiceModule_ProvideOkHttpManagerFactory(module, okHttpClientProvider);
  }
}
