/*
 * Builds a TaskRepositoryImpl for Dagger on each get call from one ApiServiceProxy and one
 * GlobalEntity drawn from the held providers. The factory keeps no instance of its own, so whether
 * repeated calls share these objects depends only on the providers given to create or the
 * constructor.
 */
package com.lorbedor.data.repository.task.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskRepositoryImpl_Factory implements Factory<TaskRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public TaskRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskRepositoryImpl get() {
    // Each call queries both providers anew, in constructor-argument order, and returns a new
    // repository.
    return new TaskRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<TaskRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new TaskRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
