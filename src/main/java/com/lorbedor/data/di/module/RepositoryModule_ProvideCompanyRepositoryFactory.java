/*
 * Supplies ICompanyRepository from RepositoryModule.provideCompanyRepository, the one repository
 * binding in this group that needs three dependencies. get() reads the ApiServiceProxy,
 * GlobalEntity and IMDGlobalManager providers in that order and hands the values to the module.
 * Which IMDGlobalManager arrives depends on the module installed in the component, for example the
 * stub from FakeUtilModule that does nothing.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCompanyRepositoryFactory implements Factory<ICompanyRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> serviceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IMDGlobalManager> globalManagerProvider;

  public RepositoryModule_ProvideCompanyRepositoryFactory(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IMDGlobalManager> globalManagerProvider) {
    this.module = module;
    this.serviceProxyProvider = serviceProxyProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.globalManagerProvider = globalManagerProvider;
  }

  @Override
  public ICompanyRepository get() {
    // Java evaluates the arguments left to right, so if the global manager provider throws, the
    // proxy and GlobalEntity have already been obtained.
    ICompanyRepository result = module.provideCompanyRepository(serviceProxyProvider.get(), globalEntityProvider.get(), globalManagerProvider.get());
    if (result == null) {
      // A null repository is rejected because the module method is not @Nullable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ICompanyRepository> create(RepositoryModule module,
      Provider<ApiServiceProxy> serviceProxyProvider, Provider<GlobalEntity> globalEntityProvider,
      Provider<IMDGlobalManager> globalManagerProvider) {
    return new RepositoryModule_ProvideCompanyRepositoryFactory(module, serviceProxyProvider, globalEntityProvider, globalManagerProvider);
  }
}
