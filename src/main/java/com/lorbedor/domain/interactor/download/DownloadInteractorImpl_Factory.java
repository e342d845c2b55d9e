/*
 * Dagger factory that asks the Provider for a repository on each get() and wraps it in a new
 * DownloadInteractorImpl, so nothing is cached here.
 */
package com.lorbedor.domain.interactor.download;

import com.lorbedor.data.repository.download.IDownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DownloadInteractorImpl from the download repository on every get().
 */
public final class DownloadInteractorImpl_Factory implements Factory<DownloadInteractorImpl> {
  private final Provider<IDownloadRepository> downloadRepositoryProvider;

  public DownloadInteractorImpl_Factory(Provider<IDownloadRepository> downloadRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public DownloadInteractorImpl get() {
    return new DownloadInteractorImpl(downloadRepositoryProvider.get());
  }

  /**
   * Same as calling the constructor directly; it adds no scoping or caching.
   */
  public static Factory<DownloadInteractorImpl> create(Provider<IDownloadRepository> downloadRepositoryProvider) {
    return new DownloadInteractorImpl_Factory(downloadRepositoryProvider);
  }
}
