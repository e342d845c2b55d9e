/*
 * Dagger Factory that builds the OkHttpClient by passing the IAppUrl from its provider to
 * provideOkHttpClient.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module,
      Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    // After the first build the module returns its static client, so the IAppUrl fetched here has
    // no effect on later calls; a null from the module throws with this message.
    return Objects.requireNonNull(module.provideOkHttpClient(appUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module,
      Provider<IAppUrl> appUrlProvider) {
    return new ApiServiceModule_ProvideOkHttpClientFactory(module, appUrlProvider);
  }
}
