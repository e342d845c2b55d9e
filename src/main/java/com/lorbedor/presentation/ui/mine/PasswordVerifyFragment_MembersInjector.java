/*
 * Fills a PasswordVerifyFragment's injectable state in two steps. The BaseFragmentV2 fields go
 * through the supertype injector, then mPresenter comes from its provider. The static create
 * method builds the injector from those two parts.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordVerifyFragment_MembersInjector implements MembersInjector<PasswordVerifyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IPasswordVerifyPresenter> mPresenterProvider;

  public PasswordVerifyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PasswordVerifyFragment instance) {
    // A null instance fails here, before the base injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the base injection; the presenter stored here is what the fragment's
    // bindPresenter later returns to its base class.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PasswordVerifyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    return new PasswordVerifyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
