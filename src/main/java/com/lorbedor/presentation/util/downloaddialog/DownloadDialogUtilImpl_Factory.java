/*
 * Creates DownloadDialogUtilImpl instances for Dagger by pulling the interactor and the toaster
 * from two providers. create wraps the providers in a factory, and each get call builds a new
 * instance.
 */
package com.lorbedor.presentation.util.downloaddialog;

import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.util.toast.IToastor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadDialogUtilImpl_Factory implements Factory<DownloadDialogUtilImpl> {
  private final Provider<IDownloadInteractor> downloadUploadInteractorProvider;

  private final Provider<IToastor> toastorProvider;

  public DownloadDialogUtilImpl_Factory(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
    this.toastorProvider = toastorProvider;
  }

  /**
   * Calls both providers on every invocation, so each call returns a separate
   * DownloadDialogUtilImpl built with whatever the providers supply at that moment.
   */
  @Override
  public DownloadDialogUtilImpl get() {
    return new DownloadDialogUtilImpl(
        downloadUploadInteractorProvider.get(), toastorProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is built until get is called.
   */
  public static Factory<DownloadDialogUtilImpl> create(
      Provider<IDownloadInteractor> downloadUploadInteractorProvider,
      Provider<IToastor> toastorProvider) {
    return new DownloadDialogUtilImpl_Factory(downloadUploadInteractorProvider, toastorProvider);
  }
}
