/*
 * Provides IWorkSheetSettingPresenter through a Dagger Factory over WorkSheetModule. It stores
 * three providers, for worksheet, APK and company view data. On each get it pulls one value from
 * each and passes all three to the module's setting-presenter method. Nothing is resolved at
 * construction time.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory implements Factory<IWorkSheetSettingPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Supplies the module method's second argument, the APKViewData.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Supplies the module method's third argument, the CompanyViewData.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWorkSheetSettingPresenter get() {
    // Providers are queried left to right: worksheet, then APK, then company. A failure in any one
    // stops the later lookups and the module call. A null result from the module raises a
    // NullPointerException with the given message.
    return Objects.requireNonNull(module.provideIWorkSheetSettingPresenter(dataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters follow the same order as the constructor and the module call.
   */
  public static Factory<IWorkSheetSettingPresenter> create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(module, dataProvider, apkViewDataProvider, companyViewDataProvider);
  }
}
