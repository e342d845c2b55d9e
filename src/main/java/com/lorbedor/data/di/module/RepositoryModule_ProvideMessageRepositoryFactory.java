package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.message.IMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IMessageRepository; it creates a new repository through the module on each
 * get() unless scoped elsewhere.
 */
public final class RepositoryModule_ProvideMessageRepositoryFactory implements Factory<IMessageRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideMessageRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IMessageRepository get() {
    // The proxy and GlobalEntity are pulled lazily at call time, so graph cycles are only hit when
    // get() runs.
    IMessageRepository provided = module.provideMessageRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Null is not a valid result for this non-@Nullable binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMessageRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideMessageRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
