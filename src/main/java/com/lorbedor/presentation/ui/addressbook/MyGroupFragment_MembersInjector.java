/*
 * Fills MyGroupFragment's injected fields for Dagger. The base class injector runs first, then the
 * presenter is taken from its provider, so base class fields are ready before the fragment's own.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MyGroupFragment_MembersInjector implements MembersInjector<MyGroupFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;
  private final Provider<IMyGroupPresenter> mMyGroupPresenterProvider;

  public MyGroupFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {

    this.supertypeInjector = supertypeInjector;
    this.mMyGroupPresenterProvider = mMyGroupPresenterProvider;
  }

  @Override
  public void injectMembers(MyGroupFragment instance) {
    // A null fragment fails at once with this message, before any injector runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // A new get() call on the provider happens on each injectMembers call; whether it returns a
    // shared presenter depends on the provider's scope.
    instance.mMyGroupPresenter = mMyGroupPresenterProvider.get();
  }

  public static MembersInjector<MyGroupFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {
    return new MyGroupFragment_MembersInjector(supertypeInjector, mMyGroupPresenterProvider);
  }
}
