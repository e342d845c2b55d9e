/*
 * Supplies IWorkSheetGroupFilterRowListPresenter by asking WorkSheetModule to build it from
 * worksheet view data fetched through dataProvider. The lookup and the module call both happen
 * inside get(), never when the factory is created.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory
    implements Factory<IWorkSheetGroupFilterRowListPresenter> {
  private final WorkSheetModule module;

  /**
   * Consulted once per get() call; the value is not kept.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetGroupFilterRowListPresenter get() {
    // Each call runs the module method again; a null result throws NullPointerException carrying
    // this message.
    return Objects.requireNonNull(module.provideIWorkSheetGroupFilterRowListPresenter(dataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory.
   */
  public static Factory<IWorkSheetGroupFilterRowListPresenter> create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory(module, dataProvider);
  }
}
