/*
 * Builds ChatRepositoryImpl instances for Dagger from two providers, resolving the ApiServiceProxy
 * and GlobalEntity dependencies anew on every get().
 */
package com.lorbedor.data.repository.chat.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryImpl_Factory implements Factory<ChatRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public ChatRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Creates a new instance on each call. Reusing a single instance is left to whatever scoping
    // wraps this factory, not to this method.
    return new ChatRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ChatRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ChatRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
