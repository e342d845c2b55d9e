/*
 * Dagger Factory that gets a Retrofit by passing the OkHttpClient and IAppUrl from its providers
 * to provideRetrofitApi.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitApiFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IAppUrl> appUrlProvider;

  public ApiServiceModule_ProvideRetrofitApiFactory(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched first, so asking for Retrofit also builds the OkHttpClient if it does
    // not exist yet. After the first build the module returns its static Retrofit and does not use
    // either argument.
    return Objects.requireNonNull(module.provideRetrofitApi(okHttpClientProvider.get(), appUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<IAppUrl> appUrlProvider) {
    return new ApiServiceModule_ProvideRetrofitApiFactory(module, okHttpClientProvider, appUrlProvider);
  }
}
