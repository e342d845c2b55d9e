/*
 * Supplies an IWidgetSelectAppPresenter by passing worksheet view data and APK view data to
 * WorkSheetModule. Both providers are stored unread and consulted only inside get(), one lookup
 * each per call, before the module method runs.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory
    implements Factory<IWidgetSelectAppPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * No argument is checked here; a null provider would throw only once get() dereferences it.
   */
  public WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IWidgetSelectAppPresenter get() {
    // The module's result must be non-null, otherwise NullPointerException with this message is
    // thrown.
    return Objects.requireNonNull(module.provideIWidgetSelectAppPresenter(dataProvider.get(), apkViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWidgetSelectAppPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(module, dataProvider, apkViewDataProvider);
  }
}
