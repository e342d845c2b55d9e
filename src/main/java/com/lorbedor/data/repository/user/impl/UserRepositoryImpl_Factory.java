/*
 * Supplies UserRepositoryImpl to Dagger. Each get builds a new repository from one value of each
 * of the three held providers, passed in constructor order: proxy, global entity, app params. The
 * static create method does the same as the constructor. Whether the three dependencies are shared
 * across repositories depends on the providers, not on this factory.
 */
package com.lorbedor.data.repository.user.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  public UserRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The providers are queried anew on every call, so this factory caches no repository or
    // dependency.
    return new UserRepositoryImpl(
        serviceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
  }

  public static Factory<UserRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IAppParam> appParamProvider) {
    return new UserRepositoryImpl_Factory(
        serviceProxyProvider, globalEntityProvider, appParamProvider);
  }
}
