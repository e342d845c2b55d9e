/*
 * Dagger Factory for ApiServiceProxy. On each get it takes a Retrofit and a ProxyHandler from its
 * providers and passes them to the module's provideApiServiceProxy.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ProxyHandler;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideApiServiceProxyFactory implements Factory<ApiServiceProxy> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProxyHandler> proxyHandlerProvider;

  public ApiServiceModule_ProvideApiServiceProxyFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.proxyHandlerProvider = proxyHandlerProvider;
  }

  @Override
  public ApiServiceProxy get() {
    // The Retrofit is fetched before the ProxyHandler. Each call goes through both providers
    // again, since the factory keeps no instance. A null result from the module throws
    // NullPointerException with this message.
    return Objects.requireNonNull(module.provideApiServiceProxy(retrofitProvider.get(), proxyHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiServiceProxy> create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider, Provider<ProxyHandler> proxyHandlerProvider) {
    return new ApiServiceModule_ProvideApiServiceProxyFactory(module, retrofitProvider, proxyHandlerProvider);
  }
}
