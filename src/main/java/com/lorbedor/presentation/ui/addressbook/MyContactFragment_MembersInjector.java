/*
 * Fills a MyContactFragment's injected fields in two steps. The supertype injector first fills
 * everything the BaseAddressBookFragment parent needs, then the presenter comes from its provider.
 * create is the factory that pairs the two.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactFragment_MembersInjector implements MembersInjector<MyContactFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<IMyContactPresenter> mMyContactPresenterProvider;

  public MyContactFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mMyContactPresenterProvider = mMyContactPresenterProvider;
  }

  @Override
  public void injectMembers(MyContactFragment instance) {
    // A null fragment fails at once with a clear message, before the supertype injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls the provider once per injection; whether that gives a shared presenter depends on the
    // provider.
    instance.mMyContactPresenter = mMyContactPresenterProvider.get();
  }

  public static MembersInjector<MyContactFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    return new MyContactFragment_MembersInjector(supertypeInjector, mMyContactPresenterProvider);
  }
}
