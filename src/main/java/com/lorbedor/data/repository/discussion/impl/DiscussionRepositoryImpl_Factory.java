/*
 * Dagger factory that builds DiscussionRepositoryImpl from two providers. Each get() call pulls
 * fresh values from both providers and constructs a new repository. create() only wraps the
 * providers and builds nothing until get() is called.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscussionRepositoryImpl_Factory implements Factory<DiscussionRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DiscussionRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public DiscussionRepositoryImpl get() {    
    // Provider order must match the constructor, with the service proxy first and the global
    // entity second.
    return new DiscussionRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<DiscussionRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {  
    return new DiscussionRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
