/*
 * Fills the injectable fields of a CompanyColleagueFragment in two steps: the
 * BaseAddressBookFragment injector fills the inherited fields, then the colleague presenter field
 * is set from its provider. The constructor and the static create method only store these two
 * dependencies, and all the work happens in injectMembers.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CompanyColleagueFragment_MembersInjector implements MembersInjector<CompanyColleagueFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider;

  public CompanyColleagueFragment_MembersInjector(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mColleaguePresenterProvider = mColleaguePresenterProvider;
  }

  @Override
  public void injectMembers(CompanyColleagueFragment instance) {  
    // A null instance is rejected before either dependency is used, so no injector runs on a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Inherited fields are filled first, so the base class part is injected before this class's
    // own field.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether every fragment gets the same presenter depends on
    // the provider.
    instance.mColleaguePresenter = mColleaguePresenterProvider.get();
  }

  public static MembersInjector<CompanyColleagueFragment> create(MembersInjector<BaseAddressBookFragment> supertypeInjector, Provider<ICompanyColleaguePresenter> mColleaguePresenterProvider) {   
      return new CompanyColleagueFragment_MembersInjector(supertypeInjector, mColleaguePresenterProvider);
  }
}
