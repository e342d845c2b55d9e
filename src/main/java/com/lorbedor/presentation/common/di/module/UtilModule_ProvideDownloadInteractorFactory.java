/*
 * Dagger factory that maps DownloadInteractorImpl to IDownloadInteractor. Each get() fetches the
 * implementation from its provider and routes it through UtilModule.provideDownloadInteractor,
 * which returns its argument unchanged. A null value throws NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadInteractorFactory implements Factory<IDownloadInteractor> {
  private final UtilModule module;

  private final Provider<DownloadInteractorImpl> downloadUploadInteractorProvider;

  public UtilModule_ProvideDownloadInteractorFactory(UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    this.module = module;
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
  }

  @Override
  public IDownloadInteractor get() {
    // Because the module returns its argument, the interface binding and the implementation
    // binding give the same object whenever the implementation provider returns a shared instance.
    IDownloadInteractor provided = module.provideDownloadInteractor(downloadUploadInteractorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadInteractor> create(UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    return new UtilModule_ProvideDownloadInteractorFactory(module, downloadUploadInteractorProvider);
  }
}
