/*
 * Provides ISelectRelevanceRowPresenter through a Dagger Factory over WorkSheetModule.
 * Construction stores the module plus the worksheet and APK view data providers. Each get resolves
 * both providers and passes their values to the module in that order.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory implements Factory<ISelectRelevanceRowPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * APK view data, passed second to the module.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ISelectRelevanceRowPresenter get() {
    // Worksheet data is obtained before APK data because Java evaluates arguments left to right,
    // and a failure in either provider stops the module call. A null presenter becomes a
    // NullPointerException with the stated message.
    return Objects.requireNonNull(module.provideSelectRelevanceRowPresenter(dataProvider.get(), apkViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters are in constructor order.
   */
  public static Factory<ISelectRelevanceRowPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory(module, dataProvider, apkViewDataProvider);
  }
}
