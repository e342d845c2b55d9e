/*
 * Produces the company invitation presenter on request: get asks its provider for CompanyViewData,
 * passes it to MineModule.provideCompanyInvitationPresenter, and refuses a null result. No
 * instance is kept between calls.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideCompanyInvitationPresenterFactory implements Factory<ICompanyInvitationPresenter> {
  private final MineModule module;

  /**
   * The provider is stored unresolved and read again on each get.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public MineModule_ProvideCompanyInvitationPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICompanyInvitationPresenter get() {
    // Every call constructs a new presenter; a null return from the module method raises
    // NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideCompanyInvitationPresenter(companyViewDataProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<ICompanyInvitationPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new MineModule_ProvideCompanyInvitationPresenterFactory(module, companyViewDataProvider);
  }
}
