/*
 * Supplies IShareSettingPresenter objects through Dagger's Factory interface by pulling one
 * WorksheetViewData from dataProvider and giving it to WorkSheetModule.providerSharePresenter.
 * Nothing is cached here; each get call asks the provider and the module afresh.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSharePresenterFactory implements Factory<IShareSettingPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderSharePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IShareSettingPresenter get() {
    IShareSettingPresenter provided = module.providerSharePresenter(dataProvider.get());
    // Rejects a null presenter with a NullPointerException, so injection fails at this point
    // rather than later at first use.
    Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IShareSettingPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderSharePresenterFactory(module, dataProvider);
  }
}
