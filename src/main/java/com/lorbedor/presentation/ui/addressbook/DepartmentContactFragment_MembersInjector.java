/*
 * Fills the injectable fields of a DepartmentContactFragment. The injector combines an injector
 * for the BaseAddressBookFragment superclass with a provider for the department-contact presenter.
 * injectMembers runs the superclass injector first and then sets the presenter field. create is a
 * static factory that wraps the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactFragment_MembersInjector implements MembersInjector<DepartmentContactFragment> {
  /**
   * Covers the fields inherited from BaseAddressBookFragment and its ancestors.
   */
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider;
  public DepartmentContactFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mDepartmentContactPresenterProvider = mDepartmentContactPresenterProvider;
  }
  @Override
  public void injectMembers(DepartmentContactFragment instance) {
    // A null fragment is rejected before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set before the subclass field, so by the time the presenter is
    // assigned, the inherited fields are already in place.
    supertypeInjector.injectMembers(instance);
    // Called on every injection. The provider decides whether each fragment gets its own presenter
    // instance.
    instance.mDepartmentContactPresenter = mDepartmentContactPresenterProvider.get();
  }

  public static MembersInjector<DepartmentContactFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector, 
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    return new DepartmentContactFragment_MembersInjector(supertypeInjector, mDepartmentContactPresenterProvider);
  }
}
