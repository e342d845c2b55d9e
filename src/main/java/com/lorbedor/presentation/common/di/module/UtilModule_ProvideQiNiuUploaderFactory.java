/*
 * Supplies the IQiNiuUploader through UtilModule.provideQiNiuUploader, which takes an
 * IQiNiuRepository and an IQiNiuDataSource. Its output type is the one the upload-manager factory
 * in this package asks for, so this factory can sit upstream of that one in the dependency graph.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploaderFactory implements Factory<IQiNiuUploader> {
  private final UtilModule module;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private final Provider<IQiNiuDataSource> qiNiuDataSourceProvider;

  public UtilModule_ProvideQiNiuUploaderFactory(
      UtilModule module,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider,
      Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    this.module = module;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
    this.qiNiuDataSourceProvider = qiNiuDataSourceProvider;
  }

  @Override
  public IQiNiuUploader get() {
    return Objects.requireNonNull(
        module.provideQiNiuUploader(
            qiNiuRepositoryProvider.get(), qiNiuDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IQiNiuUploader> create(
      UtilModule module,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider,
      Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    return new UtilModule_ProvideQiNiuUploaderFactory(
        module, qiNiuRepositoryProvider, qiNiuDataSourceProvider);
  }
}
