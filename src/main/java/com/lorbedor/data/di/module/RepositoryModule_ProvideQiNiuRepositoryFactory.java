/*
 * Builds an IQiNiuRepository for Dagger by fetching an ApiServiceProxy and a GlobalEntity from
 * their providers and passing both to RepositoryModule.provideQiNiuRepository. Each get() repeats
 * the two provider calls and the module call, with nothing cached in between.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideQiNiuRepositoryFactory implements Factory<IQiNiuRepository> {
  private final RepositoryModule module;

  /**
   * Supplies the first argument to the module method; read on each call rather than stored.
   */
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideQiNiuRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IQiNiuRepository get() {
    // The arguments are evaluated proxy first, then GlobalEntity, matching the module signature.
    IQiNiuRepository provided = module.provideQiNiuRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null from the module fails immediately with a NullPointerException rather than surfacing
    // later at a use site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut returning a new factory as the Factory interface.
   */
  public static Factory<IQiNiuRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideQiNiuRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
