/*
 * Fills the injected fields of a NewSelectDepartmentFragment. It first runs the supertype injector
 * for everything BaseFragmentV2 needs, then sets mPresenter from the presenter Provider. create()
 * is a static factory equivalent to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NewSelectDepartmentFragment_MembersInjector
    implements MembersInjector<NewSelectDepartmentFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public NewSelectDepartmentFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewSelectDepartmentFragment instance) {
    // A null instance is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first. The Provider is then asked for a presenter on every call,
    // and whether that yields a fresh instance depends on how the provider is scoped.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewSelectDepartmentFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new NewSelectDepartmentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
