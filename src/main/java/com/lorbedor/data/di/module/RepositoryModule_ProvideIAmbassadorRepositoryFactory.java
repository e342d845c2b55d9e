/*
 * Creates an IAmbassadorRepository on request by pulling an ApiServiceProxy and a GlobalEntity
 * from their providers and passing them to RepositoryModule.provideIAmbassadorRepository. Each
 * get() repeats both provider calls and the module call, since nothing is remembered here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIAmbassadorRepositoryFactory implements Factory<IAmbassadorRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  /**
   * Queried after the proxy provider on each call; its value becomes the module method's second
   * argument.
   */
  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideIAmbassadorRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAmbassadorRepository get() {
    // If the proxy provider throws, the GlobalEntity provider and the module method are never
    // invoked for that call.
    IAmbassadorRepository provided = module.provideIAmbassadorRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // Rejects a null from the module with a NullPointerException, keeping the non-null contract of
    // get().
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Constructs a new factory through a static method and returns it as the Factory interface.
   */
  public static Factory<IAmbassadorRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideIAmbassadorRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
