/*
 * Supplies IUpgradeManager instances by holding one provider per dependency and, on each get(),
 * pulling a value from all seven providers and passing them to UtilModule.provideUpgradeManager.
 * The constructor only stores references, and no provider is called until get() runs. This class
 * keeps no instance between calls, so whether repeated get() calls return the same manager depends
 * on the module method and any wrapper around this factory.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideUpgradeManagerFactory implements Factory<IUpgradeManager> {
  private final UtilModule module;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IDownloadDialogUtil> downloadDialogUtilProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IUpgradeRepository> upgradeRepositoryProvider;

  private final Provider<IAppParam> appParamProvider;

  public UtilModule_ProvideUpgradeManagerFactory(UtilModule module,
      Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDownloadDialogUtil> downloadDialogUtilProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<IUpgradeRepository> upgradeRepositoryProvider,
      Provider<IAppParam> appParamProvider) {
    this.module = module;
    this.resUtilProvider = resUtilProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.applicationProvider = applicationProvider;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUpgradeManager get() {
    // Each provider's get() runs in the order of the module method's parameters. If any provider
    // throws, the module method is never reached and the exception propagates out of get().
    IUpgradeManager provided = module.provideUpgradeManager(resUtilProvider.get(), preferenceManagerProvider.get(), downloadDialogUtilProvider.get(), downloadInteractorProvider.get(), applicationProvider.get(), upgradeRepositoryProvider.get(), appParamProvider.get());
    // A null result fails here with a NullPointerException carrying this message, instead of
    // handing null to whoever receives IUpgradeManager.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point that does the same as the constructor, but returns the instance typed as
   * Factory so callers depend only on the interface.
   */
  public static Factory<IUpgradeManager> create(UtilModule module,
      Provider<IResUtil> resUtilProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDownloadDialogUtil> downloadDialogUtilProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<IUpgradeRepository> upgradeRepositoryProvider,
      Provider<IAppParam> appParamProvider) {
    return new UtilModule_ProvideUpgradeManagerFactory(module, resUtilProvider, preferenceManagerProvider, downloadDialogUtilProvider, downloadInteractorProvider, applicationProvider, upgradeRepositoryProvider, appParamProvider);
  }
}
