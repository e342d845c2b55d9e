/*
 * Builds SearchRepositoryImpl instances for Dagger through its Factory interface, from two
 * Providers supplied at construction. Each get() call draws fresh values from both providers and
 * creates a new repository. Any scoping or reuse therefore depends on the providers, not on this
 * class.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  /**
   * The providers are read only inside get(), so nothing is resolved while the factory is being
   * built.
   */
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public SearchRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public SearchRepositoryImpl get() {      
    // Builds a new instance on every call, with the proxy first and the entity second, matching
    // the constructor's parameter order.
    return new SearchRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Static entry point that wraps the two providers, the same as calling the constructor directly.
   */
  public static Factory<SearchRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    return new SearchRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
