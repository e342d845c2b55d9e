/*
 * Fills an OtherCollaboratorsFragment's injected members for Dagger. injectMembers() first runs
 * the BaseAddressBookFragment injector, then sets mPresenter from its provider. create() is a
 * static factory taking the same two dependencies.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import com.lorbedor.presentation.ui.addressbook.BaseAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherCollaboratorsFragment_MembersInjector implements MembersInjector<OtherCollaboratorsFragment> {
  private final MembersInjector<BaseAddressBookFragment> supertypeInjector;

  private final Provider<IOtherCollaboratorsPresenter> mPresenterProvider;

  public OtherCollaboratorsFragment_MembersInjector(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OtherCollaboratorsFragment instance) {
    // Fails before either injector runs, so a null fragment never reaches the base class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are injected before the fragment's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection; whether it returns a new presenter depends on the
    // binding's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OtherCollaboratorsFragment> create(
      MembersInjector<BaseAddressBookFragment> supertypeInjector,
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    return new OtherCollaboratorsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
