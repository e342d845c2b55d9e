/*
 * Supplies an ISelectJobsPresenter by passing a CompanyViewData, read from its stored provider, to
 * MineModule.provideSelectJobsPresenter each time get() is called.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideSelectJobsPresenterFactory implements Factory<ISelectJobsPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSelectJobsPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectJobsPresenter get() {
    // The provider is read anew per call before the module runs. A null presenter from the module
    // becomes a NullPointerException carrying this message.
    return Objects.requireNonNull(
        module.provideSelectJobsPresenter(companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; dependencies stay unresolved until get().
   */
  public static Factory<ISelectJobsPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideSelectJobsPresenterFactory(module, companyViewDataProvider);
  }
}
