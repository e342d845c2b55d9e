/*
 * Fills a CompanyGroupFragment's injected members: first whatever the base-class injector handles,
 * then mGroupPresenter from its provider. Running the supertype injector first sets the inherited
 * fields before the subclass field. A null instance is rejected with NullPointerException before
 * anything is injected.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyGroupFragment_MembersInjector implements MembersInjector<CompanyGroupFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<ICompanyGroupPresenter> mGroupPresenterProvider;

  public CompanyGroupFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGroupPresenterProvider = mGroupPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);

    // The provider is asked again on each injection, so whether instances share a presenter
    // depends on that provider.
    instance.mGroupPresenter = mGroupPresenterProvider.get();
  }

  public static MembersInjector<CompanyGroupFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<ICompanyGroupPresenter> mGroupPresenterProvider) {
    return new CompanyGroupFragment_MembersInjector(supertypeInjector, mGroupPresenterProvider);
  }
}
