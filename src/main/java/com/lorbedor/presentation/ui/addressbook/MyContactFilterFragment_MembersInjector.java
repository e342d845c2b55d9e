/*
 * Fills the injected fields of a MyContactFilterFragment for Dagger. It first injects everything
 * BaseFragmentV2 needs through the supertype injector, then sets mFilterPresenter from its
 * provider. create is a static factory that takes the same two inputs as the constructor.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactFilterFragment_MembersInjector implements MembersInjector<MyContactFilterFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IMyContactFilterPresenter> mFilterPresenterProvider;

  public MyContactFilterFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mFilterPresenterProvider = mFilterPresenterProvider;
  }

  @Override
  public void injectMembers(MyContactFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class is injected before the subclass field. get() is called on each injection, so
    // whether fragments share one presenter depends on the provider's scope.
    supertypeInjector.injectMembers(instance);
    instance.mFilterPresenter = mFilterPresenterProvider.get();
  }

  public static MembersInjector<MyContactFilterFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    return new MyContactFilterFragment_MembersInjector(supertypeInjector, mFilterPresenterProvider);
  }
}
