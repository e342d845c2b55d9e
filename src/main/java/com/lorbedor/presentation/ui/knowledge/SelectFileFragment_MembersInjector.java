/*
 * Fills SelectFileFragment's injected fields for Dagger. injectMembers first lets the supertype
 * injector handle the fields of BaseFragmentV2, then assigns mPresenter from its provider. The
 * provider is called once per injectMembers call, so whether a presenter is shared depends on how
 * it is bound. create() is a static factory over the same constructor.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectFileFragment_MembersInjector implements MembersInjector<SelectFileFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<ISelectFileFragmentPresenter> mPresenterProvider;

  public SelectFileFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileFragment instance) {
    // A null fragment fails right away with a descriptive NullPointerException, before any
    // provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    return new SelectFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
