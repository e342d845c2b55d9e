/*
 * Injects a CompanyFragment by first running the BaseAddressBookFragment injector for the
 * inherited fields, then setting mCompanyPresenter from its provider. The constructor and create
 * only store the two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CompanyFragment_MembersInjector implements MembersInjector<CompanyFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<ICompanyPresenter> mCompanyPresenterProvider;

  public CompanyFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyPresenter> mCompanyPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mCompanyPresenterProvider = mCompanyPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyFragment instance) {  
    // A null target throws before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Inherited members are filled first, then this class's own presenter.
    supertypeInjector.injectMembers(instance);
    // A fresh get() call on every injection; the provider decides whether the instance is shared.
    instance.mCompanyPresenter = mCompanyPresenterProvider.get();
  }

  public static MembersInjector<CompanyFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyPresenter> mCompanyPresenterProvider) {   
      return new CompanyFragment_MembersInjector(supertypeInjector, mCompanyPresenterProvider);
  }
}
