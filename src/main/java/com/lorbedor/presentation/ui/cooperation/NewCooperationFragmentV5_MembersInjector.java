/*
 * Fills the injectable fields of a NewCooperationFragmentV5 in two steps: it first hands the
 * instance to the BaseFragmentV2 injector so inherited fields are set, then assigns mPresenter
 * from its provider. The static create factory builds the same injector from those two
 * collaborators.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragmentV5_MembersInjector
    implements MembersInjector<NewCooperationFragmentV5> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<INewCooperationV5Presenter> mPresenterProvider;

  public NewCooperationFragmentV5_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewCooperationFragmentV5 instance) {
    // A null instance is rejected before anything is touched, so neither the supertype injector
    // nor the provider is ever reached with null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the subclass field, so anything the base fragment
    // receives is already in place when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injectMembers call, so injecting the same fragment twice
    // calls get() twice.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewCooperationFragmentV5> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationV5Presenter> mPresenterProvider) {
    return new NewCooperationFragmentV5_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
