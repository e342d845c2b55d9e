/*
 * Supplies PreviewViewData: each get() fetches the preview data source from its provider, passes
 * it to ViewDataModule.providePreviewViewData and returns the result, throwing a
 * NullPointerException if that result is null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePreviewViewDataFactory implements Factory<PreviewViewData> {
  private final ViewDataModule module;

  private final Provider<IPreviewDataSource> previewDataSourceProvider;

  public ViewDataModule_ProvidePreviewViewDataFactory(ViewDataModule module,
      Provider<IPreviewDataSource> previewDataSourceProvider) {
    this.module = module;
    this.previewDataSourceProvider = previewDataSourceProvider;
  }

  @Override
  public PreviewViewData get() {
    // The data source provider is read on every call; whether successive view data share one data
    // source depends on that provider's scope.
    PreviewViewData provided = module.providePreviewViewData(previewDataSourceProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreviewViewData> create(ViewDataModule module,
      Provider<IPreviewDataSource> previewDataSourceProvider) {
    // Static form of the constructor that returns the Factory interface type.
    return new ViewDataModule_ProvidePreviewViewDataFactory(module, previewDataSourceProvider);
  }
}
