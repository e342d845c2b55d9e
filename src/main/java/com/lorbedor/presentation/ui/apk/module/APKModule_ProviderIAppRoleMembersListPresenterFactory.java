/*
 * Supplies an IAppRoleMembersListPresenter from APKModule.providerIAppRoleMembersListPresenter,
 * giving it an APKViewData and a CompanyViewData resolved from providers each time get runs. Both
 * providers and the module are fixed at construction. The lookups and the module call are repeated
 * on every request.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class APKModule_ProviderIAppRoleMembersListPresenterFactory
    implements Factory<IAppRoleMembersListPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Kept unresolved so CompanyViewData is fetched only when a presenter is needed, after the
   * APKViewData lookup.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public APKModule_ProviderIAppRoleMembersListPresenterFactory(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAppRoleMembersListPresenter get() {
    // Throws NullPointerException carrying this message if the module returns null.
    return Objects.requireNonNull(
        module.providerIAppRoleMembersListPresenter(
            apkViewDataProvider.get(), companyViewDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the factory as its Factory interface.
   */
  public static Factory<IAppRoleMembersListPresenter> create(
      APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new APKModule_ProviderIAppRoleMembersListPresenterFactory(
        module, apkViewDataProvider, companyViewDataProvider);
  }
}
