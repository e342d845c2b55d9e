/*
 * Hands out IWorkSheetPublicPresenter by delegating to WorkSheetModule with worksheet view data
 * read from dataProvider at request time. Nothing is resolved when the factory is built.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory
    implements Factory<IWorkSheetPublicPresenter> {
  private final WorkSheetModule module;

  /**
   * Consulted only within get().
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetPublicPresenter get() {
    // Every get() repeats the provider lookup and module call; a null presenter becomes
    // NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetPublicPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory exactly as the constructor would.
   */
  public static Factory<IWorkSheetPublicPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(module, dataProvider);
  }
}
