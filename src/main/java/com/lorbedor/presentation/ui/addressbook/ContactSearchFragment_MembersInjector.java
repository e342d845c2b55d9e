/*
 * Fills the injectable fields of a ContactSearchFragment. The injector is built from two parts: an
 * injector for the BaseFragmentV2 superclass and a provider for the presenter. injectMembers first
 * runs the superclass injector and then assigns the fragment's own presenter field.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSearchFragment_MembersInjector implements MembersInjector<ContactSearchFragment> {
  /**
   * Handles every field declared on BaseFragmentV2 or above, so this class only has to set the one
   * field that ContactSearchFragment adds.
   */
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IContactSearchPresenter> mPresenterProvider;

  public ContactSearchFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IContactSearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ContactSearchFragment instance) {
    // A null fragment is rejected up front, so it never reaches the superclass injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A value is requested from the provider on each injection, and the provider decides whether
    // that is a shared or a fresh presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ContactSearchFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IContactSearchPresenter> mPresenterProvider) {
    return new ContactSearchFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
