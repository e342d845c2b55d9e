/*
 * Dagger factory that builds WorkflowRepositoryImpl from two providers. Each get() call pulls
 * values from both providers and constructs a new repository, so any reuse depends on those
 * providers and on the component that holds the factory.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkflowRepositoryImpl_Factory implements Factory<WorkflowRepositoryImpl> {
  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public WorkflowRepositoryImpl_Factory(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public WorkflowRepositoryImpl get() {
    return new WorkflowRepositoryImpl(apiServiceProxyProvider.get(), globalEntityProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory; nothing is looked up until
   * get() runs.
   */
  public static Factory<WorkflowRepositoryImpl> create(
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new WorkflowRepositoryImpl_Factory(apiServiceProxyProvider, globalEntityProvider);
  }
}
