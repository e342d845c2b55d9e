/*
 * Fills SelectFileActivity's injected fields for Dagger. injectMembers first lets the supertype
 * injector fill the fields declared in BaseActivityV2, then assigns mPresenter from the provider.
 * The provider is asked on every injectMembers call, so whether presenters are shared depends on
 * its binding. create() wraps the same constructor as a static factory.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectFileActivity_MembersInjector implements MembersInjector<SelectFileActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectFilePresenter> mPresenterProvider;

  public SelectFileActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFileActivity instance) {
    // A null instance is rejected up front with an explicit message, before the supertype injector
    // or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFileActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectFilePresenter> mPresenterProvider) {
    return new SelectFileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
