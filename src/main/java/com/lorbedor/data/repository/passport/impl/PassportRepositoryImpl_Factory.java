/*
 * Dagger factory that builds a new PassportRepositoryImpl on each get(). It pulls a fresh value
 * from each Provider at that moment, not when the factory is built, so the providers decide
 * whether instances are shared. create() is a static shorthand for the constructor.
 */
package com.lorbedor.data.repository.passport.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportRepositoryImpl_Factory implements Factory<PassportRepositoryImpl> {
  /**
   * Left unresolved until get() runs.
   */
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public PassportRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public PassportRepositoryImpl get() {
    return new PassportRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<PassportRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new PassportRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
