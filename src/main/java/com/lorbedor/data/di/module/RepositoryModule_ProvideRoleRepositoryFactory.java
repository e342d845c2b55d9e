/*
 * Supplies IRoleRepository instances by calling RepositoryModule.provideRoleRepository with values
 * drawn from an ApiServiceProxy provider and a GlobalEntity provider. The constructor only stores
 * these collaborators, and every lookup waits until get runs.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.role.IRoleRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoleRepositoryFactory implements Factory<IRoleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideRoleRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IRoleRepository get() {
    // Each call asks both providers again, the proxy first by Java's left-to-right argument order,
    // and caches nothing, so any reuse depends on the module method or the providers.
    IRoleRepository provided = module.provideRoleRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // If the module method returns null, this throws NullPointerException with this message rather
    // than handing null to the caller.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRoleRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Only wraps the constructor.
    return new RepositoryModule_ProvideRoleRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
