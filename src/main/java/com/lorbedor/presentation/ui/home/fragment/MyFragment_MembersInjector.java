/*
 * Injects a MyFragment's fields for Dagger. injectMembers rejects a null instance with a
 * NullPointerException, then runs the BaseFragmentV2 injector first so inherited fields are set,
 * then assigns mPresenter from its provider. create is a static factory over the same two
 * dependencies.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.home.presenter.IMyFragmentPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IMyFragmentPresenter> mPresenterProvider;

  public MyFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a shared presenter depends on
    // its scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyFragmentPresenter> mPresenterProvider) {
    return new MyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
