/*
 * Supplies an IAttanceServiceRepository to Dagger with a single dependency: the ApiServiceProxy
 * read from its provider on each get() call and handed to
 * RepositoryModule.provideIAttanceServiceRepository. No GlobalEntity is involved, and no result is
 * cached.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIAttanceServiceRepositoryFactory implements Factory<IAttanceServiceRepository> {
  private final RepositoryModule module;

  /**
   * The only dependency; it is read inside get() rather than once here, so the provider controls
   * reuse.
   */
  private final Provider<ApiServiceProxy> mApiServiceProxyProvider;

  public RepositoryModule_ProvideIAttanceServiceRepositoryFactory(
      RepositoryModule module,
      Provider<ApiServiceProxy> mApiServiceProxyProvider) {
    this.module = module;
    this.mApiServiceProxyProvider = mApiServiceProxyProvider;
  }

  @Override
  public IAttanceServiceRepository get() {
    // Each call runs the module method anew, so whether callers share one repository depends on
    // the module and the provider.
    IAttanceServiceRepository provided = module.provideIAttanceServiceRepository(mApiServiceProxyProvider.get());
    // A null result is turned into a NullPointerException, so get() either returns an object or
    // throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the two-argument constructor.
   */
  public static Factory<IAttanceServiceRepository> create(
      RepositoryModule module,
      Provider<ApiServiceProxy> mApiServiceProxyProvider) {
    return new RepositoryModule_ProvideIAttanceServiceRepositoryFactory(module, mApiServiceProxyProvider);
  }
}
