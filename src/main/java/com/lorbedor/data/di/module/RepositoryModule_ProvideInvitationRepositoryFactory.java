/*
 * Hands Dagger an IInvitationRepository built by RepositoryModule.provideInvitationRepository from
 * an ApiServiceProxy and a GlobalEntity, both taken from providers each time get() runs. The
 * factory only links the providers to the module method and keeps no instance of its own.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.invitation.IInvitationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideInvitationRepositoryFactory implements Factory<IInvitationRepository> {
  private final RepositoryModule module;

  /**
   * Asked for a proxy on each call; failures it raises propagate straight out of get().
   */
  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideInvitationRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IInvitationRepository get() {
    // The proxy is fetched first and the GlobalEntity second, in the module method's parameter
    // order.
    IInvitationRepository provided = module.provideInvitationRepository(serviceProxyProvider.get(), globalEntityProvider.get());
    // Keeps get() from ever returning null by throwing as soon as the module yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory typed as the Factory interface rather than this concrete class.
   */
  public static Factory<IInvitationRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideInvitationRepositoryFactory(module, serviceProxyProvider, globalEntityProvider);
  }
}
