/*
 * Supplies WorksheetViewData from a worksheet repository, a discussion repository and the
 * GlobalEntity. On each get() the three providers are read in that order, their instances go to
 * ViewDataModule.provideWorksheetViewData, and a null result is rejected with a
 * NullPointerException. Building the factory through the constructor or create only records the
 * module and the providers, and no result is cached, so each get() runs the module method anew.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewDataModule_ProvideWorksheetViewDataFactory implements Factory<WorksheetViewData> {
  private final ViewDataModule module;

  private final Provider<IWorksheetRepository> worksheetRepositoryProvider;

  /**
   * Supplies the discussion repository given as the module method's second argument.
   */
  private final Provider<IDiscussionRepository> iDiscussionRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideWorksheetViewDataFactory(ViewDataModule module,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IDiscussionRepository> iDiscussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.worksheetRepositoryProvider = worksheetRepositoryProvider;
    this.iDiscussionRepositoryProvider = iDiscussionRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public WorksheetViewData get() {
    // Provider reads happen left to right before the module call, so an exception in any of them
    // keeps the module method from running.
    WorksheetViewData provided = module.provideWorksheetViewData(worksheetRepositoryProvider.get(), iDiscussionRepositoryProvider.get(), globalEntityProvider.get());
    return Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorksheetViewData> create(ViewDataModule module,
      Provider<IWorksheetRepository> worksheetRepositoryProvider,
      Provider<IDiscussionRepository> iDiscussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProvideWorksheetViewDataFactory(module, worksheetRepositoryProvider, iDiscussionRepositoryProvider, globalEntityProvider);
  }
}
