/*
 * Supplies IWorkSheetViewsPresenter through a Dagger Factory over WorkSheetModule. It stores two
 * providers, for worksheet view data and APK view data, and each get draws one value from each
 * before calling the module.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory implements Factory<IWorkSheetViewsPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Supplies the module method's second argument.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IWorkSheetViewsPresenter get() {
    // Arguments resolve left to right, so worksheet data is obtained before APK data, and an
    // exception from the first provider skips the second. A null result from the module throws a
    // NullPointerException.
    return Objects.requireNonNull(module.provideIWorkSheetViewsPresenter(dataProvider.get(), apkViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameter order matches the constructor.
   */
  public static Factory<IWorkSheetViewsPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(module, dataProvider, apkViewDataProvider);
  }
}
