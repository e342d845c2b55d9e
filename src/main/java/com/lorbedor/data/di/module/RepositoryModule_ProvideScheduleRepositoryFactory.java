/*
 * Supplies IScheduleRepository instances by passing an ApiServiceProxy and a GlobalEntity, each
 * looked up through its provider, to RepositoryModule.provideScheduleRepository. Only the
 * references are held, so nothing is resolved until get is invoked.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScheduleRepositoryFactory implements Factory<IScheduleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IScheduleRepository get() {
    // Both providers are queried on every call, proxy before global entity. The returned
    // repository is not stored, so repeated calls may or may not yield the same object, depending
    // on the module method.
    IScheduleRepository provided = module.provideScheduleRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null result fails fast with a NullPointerException carrying this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IScheduleRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Same effect as the public constructor.
    return new RepositoryModule_ProvideScheduleRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
