/*
 * Dagger member injector for BindEmailFragment. It first runs the injector for the BaseFragmentV2
 * fields, then sets mPresenter from the presenter provider. create is a static factory that passes
 * both dependencies straight to the constructor.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IBindEmailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindEmailFragment_MembersInjector implements MembersInjector<BindEmailFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IBindEmailPresenter> mPresenterProvider;

  public BindEmailFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IBindEmailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BindEmailFragment instance) {
    // A null instance is rejected up front, so neither the supertype injector nor the provider is
    // touched for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether fragments share one presenter instance is
    // decided by the provider, not by this class.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BindEmailFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IBindEmailPresenter> mPresenterProvider) {
    return new BindEmailFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
