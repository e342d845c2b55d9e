/*
 * Fills NewPasswordFragment's injected fields. injectMembers first runs the BaseFragmentV2
 * injector so inherited fields are set, then assigns mPresenter from the presenter provider.
 * create() is a static factory taking the same two dependencies as the constructor.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<INewPasswordPresenter> mPresenterProvider;

  public NewPasswordFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewPasswordPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so each fragment receives whatever instance the provider
    // returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewPasswordFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewPasswordPresenter> mPresenterProvider) {
    return new NewPasswordFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
