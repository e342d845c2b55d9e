/*
 * Fills the fragment's injected members: first BaseFragmentV2's members through the supertype
 * injector, then mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class InviteContactsFragment_MembersInjector
    implements MembersInjector<InviteContactsFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IInviteContactsPresenter> mPresenterProvider;

  public InviteContactsFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IInviteContactsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteContactsFragment instance) {
    // A null instance fails here with NullPointerException before any injection happens.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether each fragment gets its own presenter
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory, equivalent to calling the constructor with the same two arguments.
   */
  public static MembersInjector<InviteContactsFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IInviteContactsPresenter> mPresenterProvider) {
    return new InviteContactsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
