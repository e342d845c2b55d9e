/*
 * Produces an ISelectWorkSheetOptionPresenter through WorkSheetModule, feeding it the worksheet
 * view data fetched from dataProvider at the moment get() is called. Nothing is cached, so each
 * get() repeats the provider lookup and the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory
    implements Factory<ISelectWorkSheetOptionPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetOptionPresenter get() {
    // Rejects a null presenter from the module with NullPointerException, so callers of get()
    // never receive null.
    return Objects.requireNonNull(module.provideISelectWorkSheetOptionPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ISelectWorkSheetOptionPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(module, dataProvider);
  }
}
