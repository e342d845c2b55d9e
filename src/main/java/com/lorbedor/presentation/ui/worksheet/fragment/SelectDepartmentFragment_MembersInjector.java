/*
 * Fills the injected fields of a SelectDepartmentFragment. It first hands the instance to the
 * injector for BaseFragmentV2, so the inherited fields are set. It then asks the provider for a
 * presenter and stores it in mPresenter. create() only wires the two collaborators into a new
 * injector.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentFragment_MembersInjector implements MembersInjector<SelectDepartmentFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public SelectDepartmentFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectDepartmentFragment instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before mPresenter. Whether each call gets a fresh presenter
    // depends on how the provider is bound.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectDepartmentFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
  return new SelectDepartmentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
