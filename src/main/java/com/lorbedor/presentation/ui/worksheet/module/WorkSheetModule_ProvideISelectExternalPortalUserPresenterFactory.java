/*
 * Provides ISelectExternalPortalUserPresenter, a presenter type from the addressbook package,
 * through WorkSheetModule, feeding it the WorksheetViewData that the stored provider returns on
 * each get().
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory implements Factory<ISelectExternalPortalUserPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectExternalPortalUserPresenter get() {
    // There is no caching here, so each call reaches both the provider and the module method
    // afresh.
    ISelectExternalPortalUserPresenter provided = module.provideISelectExternalPortalUserPresenter(dataProvider.get());
    // Null is rejected, so callers always receive a presenter or an exception.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectExternalPortalUserPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectExternalPortalUserPresenterFactory(module, dataProvider);
  }
}
