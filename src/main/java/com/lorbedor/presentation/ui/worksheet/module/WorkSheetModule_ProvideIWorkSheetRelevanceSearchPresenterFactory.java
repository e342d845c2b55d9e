/*
 * Adapts WorkSheetModule's relevance-search presenter method into a Dagger Factory, so the object
 * graph can ask for an IWorkSheetRelevanceSearchPresenter on demand. The constructor or create
 * stores the module and a WorksheetViewData provider. Each get call then pulls view data from that
 * provider and hands it to the module.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory implements Factory<IWorkSheetRelevanceSearchPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetRelevanceSearchPresenter get() {
    // Every call asks the module again. A null result becomes a NullPointerException with this
    // message instead of reaching the caller.
    return Objects.requireNonNull(module.provideIWorkSheetRelevanceSearchPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWorkSheetRelevanceSearchPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(module, dataProvider);
  }
}
