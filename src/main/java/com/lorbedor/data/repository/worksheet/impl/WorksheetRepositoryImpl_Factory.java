/*
 * Dagger factory for WorksheetRepositoryImpl: create stores the two providers, and each get() asks
 * them for an ApiServiceProxy and a GlobalEntity and passes both to a new repository. Nothing is
 * cached here, so repeated get() calls give separate instances unless the component scopes them.
 */
package com.lorbedor.data.repository.worksheet.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRepositoryImpl_Factory implements Factory<WorksheetRepositoryImpl> {
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public WorksheetRepositoryImpl_Factory(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public WorksheetRepositoryImpl get() {
    return new WorksheetRepositoryImpl(serviceProxyProvider.get(), globalEntityProvider.get());
  }

  public static Factory<WorksheetRepositoryImpl> create(
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new WorksheetRepositoryImpl_Factory(serviceProxyProvider, globalEntityProvider);
  }
}
