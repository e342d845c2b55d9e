/*
 * Builds an IKnowledgeRepository for Dagger from three dependencies, an ApiServiceProxy, an
 * OkHttpClient and a GlobalEntity, each read from its provider when get() runs and passed to
 * RepositoryModule.provideKnowledgeRepository. Unlike the two-dependency factories beside it, this
 * one also feeds in an HTTP client.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideKnowledgeRepositoryFactory implements Factory<IKnowledgeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  /**
   * Supplies the OkHttpClient given to the module as its second argument; it is fetched fresh on
   * every get() call.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideKnowledgeRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IKnowledgeRepository get() {
    // The arguments are evaluated proxy, then client, then GlobalEntity; if one provider throws,
    // the later ones are not called for that request.
    IKnowledgeRepository provided = module.provideKnowledgeRepository(serviceProxyProvider.get(), okHttpClientProvider.get(), globalEntityProvider.get());
    // A null from the module becomes a NullPointerException, so injected IKnowledgeRepository
    // values are never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the four-argument constructor; arguments must keep the same order, since
   * the proxy and client providers are distinct types but are passed positionally.
   */
  public static Factory<IKnowledgeRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new RepositoryModule_ProvideKnowledgeRepositoryFactory(module, serviceProxyProvider, okHttpClientProvider, globalEntityProvider);
  }
}
