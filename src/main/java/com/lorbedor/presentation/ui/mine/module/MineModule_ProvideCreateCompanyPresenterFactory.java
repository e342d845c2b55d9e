/*
 * Produces the create-company presenter on demand. get reads CompanyViewData from its provider,
 * passes it to MineModule.provideCreateCompanyPresenter, and rejects null. The factory stores only
 * the module and provider, never a built presenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanyPresenterFactory implements Factory<ICreateCompanyPresenter> {
  private final MineModule module;

  /**
   * The provider is read fresh on each get call, not at construction.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCreateCompanyPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICreateCompanyPresenter get() {
    // Builds a new presenter on every call; if the module method returns null,
    // NullPointerException is thrown with this message.
    return Objects.requireNonNull(
        module.provideCreateCompanyPresenter(companyViewDataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Provides the same result as the constructor, exposed as a static method.
   */
  public static Factory<ICreateCompanyPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideCreateCompanyPresenterFactory(module, companyViewDataProvider);
  }
}
