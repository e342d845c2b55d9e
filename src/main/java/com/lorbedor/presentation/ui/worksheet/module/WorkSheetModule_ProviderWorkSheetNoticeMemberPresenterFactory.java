/*
 * Supplies IWorkSheetNoticeMemberPresenter objects through Dagger's Factory interface: get takes a
 * WorksheetViewData from dataProvider and passes it to
 * WorkSheetModule.providerWorkSheetNoticeMemberPresenter. No result is stored, so every get call
 * runs the module method again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory implements Factory<IWorkSheetNoticeMemberPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetNoticeMemberPresenter get() {
    IWorkSheetNoticeMemberPresenter provided = module.providerWorkSheetNoticeMemberPresenter(dataProvider.get());
    // The module method must not return null; a null result throws NullPointerException and get
    // returns nothing.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<IWorkSheetNoticeMemberPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(module, dataProvider);
  }
}
