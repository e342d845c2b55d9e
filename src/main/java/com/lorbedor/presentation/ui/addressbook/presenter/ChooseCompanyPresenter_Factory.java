/*
 * Builds a ChooseCompanyPresenter for any view type T. It calls the constructor with a
 * CompanyViewData from the provider and then runs the members injector on the new instance. create
 * is a static shortcut for the constructor, and each get call returns a new presenter.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCompanyPresenter_Factory<T extends IChooseCompanyView> implements Factory<ChooseCompanyPresenter<T>>  {
  private final MembersInjector<ChooseCompanyPresenter<T>> membersInjector;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public ChooseCompanyPresenter_Factory(MembersInjector<ChooseCompanyPresenter<T>> membersInjector, Provider<CompanyViewData> companyViewDataProvider) {
    this.membersInjector = membersInjector;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ChooseCompanyPresenter<T> get() {
    ChooseCompanyPresenter<T> instance = new ChooseCompanyPresenter<>(companyViewDataProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor body runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static <T extends IChooseCompanyView> Factory<ChooseCompanyPresenter<T>> create(MembersInjector<ChooseCompanyPresenter<T>> membersInjector, Provider<CompanyViewData> companyViewDataProvider) {
    return new ChooseCompanyPresenter_Factory<>(membersInjector, companyViewDataProvider);
  }
}
