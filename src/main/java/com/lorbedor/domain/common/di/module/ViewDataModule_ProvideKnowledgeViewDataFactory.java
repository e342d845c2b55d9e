/*
 * Supplies KnowledgeViewData to the Dagger graph by wiring three providers into
 * ViewDataModule.provideKnowledgeViewData. The constructor or the static create method stores the
 * module together with the repository, GlobalEntity and download/upload data source providers.
 * Each get() then takes one instance from each provider, passes them to the module method, and
 * throws a NullPointerException if the module returns null. The factory keeps no result of its
 * own, so every get() runs the module method again.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideKnowledgeViewDataFactory implements Factory<KnowledgeViewData> {
  /**
   * Module whose provideKnowledgeViewData builds the result; it is held so that each get() can
   * call it.
   */
  private final ViewDataModule module;

  private final Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IDownloadUploadDataSource> dataSourceProvider;

  public ViewDataModule_ProvideKnowledgeViewDataFactory(ViewDataModule module,
      Provider<IKnowledgeRepository> knowledgeRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadUploadDataSource> dataSourceProvider) {
    this.module = module;
    this.knowledgeRepositoryProvider = knowledgeRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public KnowledgeViewData get() {
    // The providers are read in parameter order on every call, so whether the same repository,
    // entity or data source comes back depends on how those providers are scoped.
    KnowledgeViewData provided = module.provideKnowledgeViewData(knowledgeRepositoryProvider.get(), globalEntityProvider.get(), dataSourceProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KnowledgeViewData> create(ViewDataModule module,
      Provider<IKnowledgeRepository> knowledgeRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadUploadDataSource> dataSourceProvider) {
    return new ViewDataModule_ProvideKnowledgeViewDataFactory(module, knowledgeRepositoryProvider, globalEntityProvider, dataSourceProvider);
  }
}
