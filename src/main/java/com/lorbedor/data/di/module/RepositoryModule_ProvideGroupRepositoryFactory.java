/*
 * Produces an IGroupRepository for Dagger from two dependencies, an ApiServiceProxy and a
 * GlobalEntity, both read from providers at the moment get() runs and passed to
 * RepositoryModule.provideGroupRepository. No instance is held here between calls.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.group.IGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGroupRepositoryFactory implements Factory<IGroupRepository> {
  /**
   * Owner of the provideGroupRepository method; kept for the factory's lifetime and used on every
   * call.
   */
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideGroupRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IGroupRepository get() {
    // Both providers are asked inside get(), left to right, so their values reflect the time of
    // each request rather than of construction.
    IGroupRepository provided = module.provideGroupRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // Enforces that the module never yields null; a null result fails fast with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory through a static method and returns it as the Factory interface.
   */
  public static Factory<IGroupRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideGroupRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
