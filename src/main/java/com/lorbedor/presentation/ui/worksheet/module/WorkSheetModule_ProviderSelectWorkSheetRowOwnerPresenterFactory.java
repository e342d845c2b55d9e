/*
 * Hands out ISelectWorkSheetRowOwnerPresenter objects through Dagger's Factory interface: get asks
 * dataProvider for a WorksheetViewData and passes it to
 * WorkSheetModule.providerSelectWorkSheetRowOwnerPresenter. No result is stored, so each get call
 * runs the module method again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory implements Factory<ISelectWorkSheetRowOwnerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetRowOwnerPresenter get() {
    ISelectWorkSheetRowOwnerPresenter provided = module.providerSelectWorkSheetRowOwnerPresenter(dataProvider.get());
    // A null from the module method stops here as a NullPointerException, so get never returns
    // null to the code being injected.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ISelectWorkSheetRowOwnerPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(module, dataProvider);
  }
}
