/*
 * Supplies ISelectJobPresenter values from company view data by calling
 * WorkSheetModule.provideISelectJobPresenterr with the provider's current value on each get();
 * create builds the same factory as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectJobPresenterrFactory implements Factory<ISelectJobPresenter> {
  private final WorkSheetModule module;

  /**
   * Holds CompanyViewData despite its generic name, matching the module method's only parameter.
   */
  private final Provider<CompanyViewData> dataProvider;

  public WorkSheetModule_ProvideISelectJobPresenterrFactory(WorkSheetModule module,
      Provider<CompanyViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectJobPresenter get() {
    // Each call re-queries the provider and re-invokes the module, since the factory stores no
    // presenter.
    ISelectJobPresenter provided = module.provideISelectJobPresenterr(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectJobPresenter> create(WorkSheetModule module,
      Provider<CompanyViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectJobPresenterrFactory(module, dataProvider);
  }
}
