/*
 * Hands out ICustomPageSharePresenter values by asking the stored WorkSheetModule for one on each
 * get(), feeding it the current WorksheetViewData from its single provider; create builds the same
 * factory as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICustomPageSharePresenterFactory implements Factory<ICustomPageSharePresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideICustomPageSharePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ICustomPageSharePresenter get() {
    // The provider is consulted anew on every call and nothing is cached, so each get() reaches
    // the module method again.
    ICustomPageSharePresenter provided = module.provideICustomPageSharePresenter(dataProvider.get());
    // A null result fails here instead of later in the injected class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICustomPageSharePresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideICustomPageSharePresenterFactory(module, dataProvider);
  }
}
