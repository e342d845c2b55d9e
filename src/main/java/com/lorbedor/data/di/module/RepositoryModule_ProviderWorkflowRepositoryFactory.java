/*
 * Supplies IWorkflowRepository instances by invoking RepositoryModule.providerWorkflowRepository
 * with an ApiServiceProxy and a GlobalEntity, each drawn from its stored provider. Only references
 * are kept at construction, and resolution is deferred to get.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryModule_ProviderWorkflowRepositoryFactory implements Factory<IWorkflowRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProviderWorkflowRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IWorkflowRepository get() {
    // Both dependencies are fetched again on each call, proxy first, and the resulting repository
    // is not remembered. Any sharing of instances comes from the module method or the providers.
    IWorkflowRepository provided = module.providerWorkflowRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // A null result surfaces immediately as a NullPointerException with this message.
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkflowRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    // Forwards its three arguments unchanged to the constructor.
    return new RepositoryModule_ProviderWorkflowRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
