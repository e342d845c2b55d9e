/*
 * Supplies an ISelectDepartmentPresenter by handing a CompanyViewData from its stored provider to
 * MineModule.provideSelectDepartmentPresenter on each get(). Nothing is resolved at construction.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideSelectDepartmentPresenterFactory implements Factory<ISelectDepartmentPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideSelectDepartmentPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectDepartmentPresenter get() {
    // The company provider is consulted on every call, so sharing of view data between presenters
    // depends on that provider. A null result throws NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideSelectDepartmentPresenter(companyViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, returned as the Factory interface.
   */
  public static Factory<ISelectDepartmentPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideSelectDepartmentPresenterFactory(module, companyViewDataProvider);
  }
}
