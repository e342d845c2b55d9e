/*
 * Dagger Factory that builds a ProxyHandler from four providers: token repository, global entity,
 * network manager and global manager, passed in that order to provideProxyHandler.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ProxyHandler;
import com.lorbedor.data.repository.token.ITokenRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ApiServiceModule_ProvideProxyHandlerFactory implements Factory<ProxyHandler> {
  private final ApiServiceModule module;

  private final Provider<ITokenRepository> tokenRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<INetworkManager> netWorkProvider;

  private final Provider<IMDGlobalManager> globalManagerProvider;

  /**
   * The four providers are only stored here; none is called until get, so building this factory
   * does not yet create the token repository or the network objects behind it.
   */
  public ApiServiceModule_ProvideProxyHandlerFactory(ApiServiceModule module,
      Provider<ITokenRepository> tokenRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> netWorkProvider,
      Provider<IMDGlobalManager> globalManagerProvider) {
    this.module = module;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.netWorkProvider = netWorkProvider;
    this.globalManagerProvider = globalManagerProvider;
  }

  @Override
  public ProxyHandler get() {
    // Each get asks all four providers again, in parameter order, and calls the module anew, since
    // no instance is kept here. A null ProxyHandler throws NullPointerException with this message.
    return Objects.requireNonNull(module.provideProxyHandler(tokenRepositoryProvider.get(), globalEntityProvider.get(), netWorkProvider.get(), globalManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProxyHandler> create(ApiServiceModule module,
      Provider<ITokenRepository> tokenRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider, Provider<INetworkManager> netWorkProvider,
      Provider<IMDGlobalManager> globalManagerProvider) {
    return new ApiServiceModule_ProvideProxyHandlerFactory(module, tokenRepositoryProvider, globalEntityProvider, netWorkProvider, globalManagerProvider);
  }
}
