/*
 * Builds APKRepositoryImpl for Dagger by taking an ApiServiceProxy and a GlobalEntity from their
 * providers and passing them to the injected constructor.
 */
package com.lorbedor.data.repository.apk.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APKRepositoryImpl_Factory implements Factory<APKRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public APKRepositoryImpl_Factory(Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public APKRepositoryImpl get() {
    // Each get() reads both providers and creates a new repository. Whether instances are shared
    // depends on the providers' scopes, not on this class.
    return new APKRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<APKRepositoryImpl> create(Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new APKRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
