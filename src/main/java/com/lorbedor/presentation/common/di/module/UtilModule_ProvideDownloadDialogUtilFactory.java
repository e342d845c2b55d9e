/*
 * Dagger factory that adapts the DownloadDialogUtilImpl binding to IDownloadDialogUtil. get()
 * pulls the implementation from its provider and passes it through
 * UtilModule.provideDownloadDialogUtil, which returns the same object. A null implementation
 * therefore surfaces as NullPointerException here.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvideDownloadDialogUtilFactory implements Factory<IDownloadDialogUtil> {
  private final UtilModule module;

  private final Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider;

  public UtilModule_ProvideDownloadDialogUtilFactory(UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    this.module = module;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
  }

  @Override
  public IDownloadDialogUtil get() {
    // No object is created here; how many DownloadDialogUtilImpl instances exist depends on the
    // provider given to the constructor.
    IDownloadDialogUtil provided = module.provideDownloadDialogUtil(downloadDialogUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadDialogUtil> create(UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    return new UtilModule_ProvideDownloadDialogUtilFactory(module, downloadDialogUtilProvider);
  }
}
