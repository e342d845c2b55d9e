/*
 * Turns UtilModule.provideQiNiuUploadManager into a Dagger Factory for IQiNiuUploadManager, with
 * an IQiNiuUploader and the Application as inputs. Both Providers are kept from construction and
 * queried only when get runs, uploader first.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploadManagerFactory
    implements Factory<IQiNiuUploadManager> {
  private final UtilModule module;

  private final Provider<IQiNiuUploader> qiNiuUploaderProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideQiNiuUploadManagerFactory(
      UtilModule module,
      Provider<IQiNiuUploader> qiNiuUploaderProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.qiNiuUploaderProvider = qiNiuUploaderProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call resolves a fresh pair of dependencies and calls the module again, so the uploader it
   * receives is whatever its Provider hands out at that moment. A null module result throws
   * NullPointerException.
   */
  @Override
  public IQiNiuUploadManager get() {
    return Objects.requireNonNull(
        module.provideQiNiuUploadManager(
            qiNiuUploaderProvider.get(), applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQiNiuUploadManager> create(
      UtilModule module,
      Provider<IQiNiuUploader> qiNiuUploaderProvider,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideQiNiuUploadManagerFactory(
        module, qiNiuUploaderProvider, applicationProvider);
  }
}
