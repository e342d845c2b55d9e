/*
 * Fills HRFragment's injected fields. The supertype injector runs first for BaseFragmentV2's own
 * members, then mPresenter gets a value from its provider; create builds the injector from those
 * two parts.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HRFragment_MembersInjector implements MembersInjector<HRFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IHrPresenter> mPresenterProvider;

  public HRFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHrPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HRFragment instance) {
    // A null instance fails here rather than inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<HRFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IHrPresenter> mPresenterProvider) {
    return new HRFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
