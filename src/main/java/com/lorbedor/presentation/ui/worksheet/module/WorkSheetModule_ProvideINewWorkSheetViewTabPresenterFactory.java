/*
 * Supplies INewWorkSheetViewTabPresenter values by combining worksheet and APK view data. Each
 * get() pulls one value from both stored providers and passes them to
 * WorkSheetModule.provideINewWorkSheetViewTabPresenter, returning its non-null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory implements Factory<INewWorkSheetViewTabPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public INewWorkSheetViewTabPresenter get() {
    // Worksheet data is fetched before APK data because Java evaluates arguments left to right; if
    // the first lookup throws, the second is skipped. Nothing is cached between calls.
    INewWorkSheetViewTabPresenter provided = module.provideINewWorkSheetViewTabPresenter(dataProvider.get(), apkViewDataProvider.get());
    // The module must return a value; null ends injection with an exception here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INewWorkSheetViewTabPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideINewWorkSheetViewTabPresenterFactory(module, dataProvider, apkViewDataProvider);
  }
}
