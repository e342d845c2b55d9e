/*
 * Supplies an IEditCompanyCardPresenter by having MineModule build it from CompanyViewData,
 * PassportViewData, ContactViewData and OauthViewData. The four providers are stored at
 * construction and read only inside get(). That method passes their values to
 * provideEditCompanyCardPresenter in the same order as the constructor parameters.
 */
package com.lorbedor.presentation.ui.mine.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.mine.presenter.IEditCompanyCardPresenter;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class MineModule_ProvideEditCompanyCardPresenterFactory implements Factory<IEditCompanyCardPresenter> {
  private final MineModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  /**
   * Feeds the fourth and last argument of provideEditCompanyCardPresenter, after the contact
   * provider; its m prefix is only a naming difference within this class.
   */
  private final Provider<OauthViewData> mOauthViewDataProvider;

  public MineModule_ProvideEditCompanyCardPresenterFactory(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<OauthViewData> mOauthViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.mOauthViewDataProvider = mOauthViewDataProvider;
  }

  @Override
  public IEditCompanyCardPresenter get() {
    // All four providers are evaluated left to right before the module method runs, so one that
    // throws stops construction before MineModule is reached. A null presenter throws
    // NullPointerException with the given message.
    return Objects.requireNonNull(
        module.provideEditCompanyCardPresenter(companyViewDataProvider.get(), passportViewDataProvider.get(), contactViewDataProvider.get(), mOauthViewDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to the constructor, returned as the Factory interface so callers
   * see only get().
   */
  public static Factory<IEditCompanyCardPresenter> create(MineModule module,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<PassportViewData> passportViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<OauthViewData> mOauthViewDataProvider) {
    return new MineModule_ProvideEditCompanyCardPresenterFactory(module, companyViewDataProvider, passportViewDataProvider, contactViewDataProvider, mOauthViewDataProvider);
  }
}
