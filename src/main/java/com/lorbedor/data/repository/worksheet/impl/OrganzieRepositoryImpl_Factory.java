/*
 * Dagger factory that builds a new OrganzieRepositoryImpl on each get(), taking an ApiServiceProxy
 * and a GlobalEntity from its two providers at that moment. create only wraps the providers and
 * does not call them, so the dependencies are resolved lazily when get() runs. This factory caches
 * no instance; any singleton behaviour comes from the component that uses it.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganzieRepositoryImpl_Factory implements Factory<OrganzieRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public OrganzieRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public OrganzieRepositoryImpl get() {
    return new OrganzieRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<OrganzieRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new OrganzieRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
