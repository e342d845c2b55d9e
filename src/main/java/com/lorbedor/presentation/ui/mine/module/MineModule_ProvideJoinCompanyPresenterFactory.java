/*
 * Supplies an IJoinCompanyPresenter by asking MineModule to build it from a CompanyViewData and an
 * OauthViewData. The providers kept at construction are read only when get() runs, which passes
 * their current values to provideJoinCompanyPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideJoinCompanyPresenterFactory implements Factory<IJoinCompanyPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<OauthViewData> oauthViewDataProvider;

  public MineModule_ProvideJoinCompanyPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.oauthViewDataProvider = oauthViewDataProvider;
  }

  @Override
  public IJoinCompanyPresenter get() {
    // Company data is fetched before Oauth data on each call. If the module method returns null,
    // requireNonNull throws NullPointerException with this message.
    return Objects.requireNonNull(
        module.provideJoinCompanyPresenter(companyViewDataProvider.get(), oauthViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor, typed as the Factory interface.
   */
  public static Factory<IJoinCompanyPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<OauthViewData> oauthViewDataProvider) {
    return new MineModule_ProvideJoinCompanyPresenterFactory(module, companyViewDataProvider, oauthViewDataProvider);
  }
}
