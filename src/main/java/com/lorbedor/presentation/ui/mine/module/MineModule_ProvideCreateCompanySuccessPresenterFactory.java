/*
 * Supplies an ICreateCompanySuccessPresenter by asking MineModule to build one from a
 * CompanyViewData and an InvitationViewData. The constructor (or create) stores the module and two
 * providers, and nothing is resolved until get() runs. Each get() then pulls one value from each
 * provider and passes both to provideCreateCompanySuccessPresenter.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideCreateCompanySuccessPresenterFactory implements Factory<ICreateCompanySuccessPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  public MineModule_ProvideCreateCompanySuccessPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public ICreateCompanySuccessPresenter get() {
    // Both providers are queried on every call, company first and then invitation, so whether
    // presenters share view data depends on those providers. A null from the module method becomes
    // a NullPointerException carrying this message instead of reaching the caller.
    return Objects.requireNonNull(
        module.provideCreateCompanySuccessPresenter(companyViewDataProvider.get(), invitationViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICreateCompanySuccessPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new MineModule_ProvideCreateCompanySuccessPresenterFactory(module, companyViewDataProvider, invitationViewDataProvider);
  }
}
