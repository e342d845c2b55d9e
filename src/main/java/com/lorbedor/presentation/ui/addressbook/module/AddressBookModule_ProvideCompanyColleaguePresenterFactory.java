/*
 * Supplies an ICompanyColleaguePresenter to Dagger, built by
 * AddressBookModule.provideCompanyColleaguePresenter from four pieces of view data: contact,
 * group, company and role. The constructor and create both take the module followed by the four
 * providers in that same order, and keep them in final fields. Each get() pulls one value from
 * every provider and passes them to the module in that order. If the module returns null, get()
 * throws a NullPointerException.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookModule_ProvideCompanyColleaguePresenterFactory implements Factory<ICompanyColleaguePresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<RoleViewData> roleViewDataProvider;

  public AddressBookModule_ProvideCompanyColleaguePresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<RoleViewData> roleViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.roleViewDataProvider = roleViewDataProvider;
  }

  @Override
  public ICompanyColleaguePresenter get() {
    // The providers are called left to right, contact first and role last. Each get() calls all
    // four again, because nothing is kept between calls.
    ICompanyColleaguePresenter provided = module.provideCompanyColleaguePresenter(contactViewDataProvider.get(), groupViewDataProvider.get(), companyViewDataProvider.get(), roleViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyColleaguePresenter> create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider, Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<RoleViewData> roleViewDataProvider) {
    // Returns a new factory on every call. Callers must pass the providers in the order contact,
    // group, company, role, because that is the order get() forwards them to the module.
    return new AddressBookModule_ProvideCompanyColleaguePresenterFactory(module, contactViewDataProvider, groupViewDataProvider, companyViewDataProvider, roleViewDataProvider);
  }
}
