/*
 * Fills an OldHomeActivity's injected fields for Dagger. Base-class members are injected first,
 * and then mPresenter is taken from the IHomePresenter provider.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldHomeActivity_MembersInjector implements MembersInjector<OldHomeActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IHomePresenter> mPresenterProvider;

  public OldHomeActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OldHomeActivity instance) {
    // A null activity fails fast with NullPointerException, so neither injector nor provider runs
    // on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass field is assigned. mPresenter receives the
    // instance the provider returns at this moment.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OldHomeActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IHomePresenter> mPresenterProvider) {
    return new OldHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
