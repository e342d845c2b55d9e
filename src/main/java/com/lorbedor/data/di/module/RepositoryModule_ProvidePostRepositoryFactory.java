/*
 * Hands Dagger an IPostRepository created by RepositoryModule.providePostRepository from an
 * ApiServiceProxy and a GlobalEntity, each pulled from its provider whenever get() is called. No
 * state beyond the module and the two providers is kept.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.post.IPostRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Factory<IPostRepository> {
  private final RepositoryModule module;

  /**
   * Queried first on each call; if it throws, the GlobalEntity is not fetched.
   */
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IPostRepository get() {
    // The module method runs on every get() call; whether instances are shared is decided there or
    // by the providers.
    IPostRepository provided = module.providePostRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Converts a null module result into a NullPointerException, so get() never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds a factory through a static method, typed as the Factory interface.
   */
  public static Factory<IPostRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
