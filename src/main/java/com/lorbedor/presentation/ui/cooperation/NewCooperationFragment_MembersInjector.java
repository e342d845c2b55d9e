/*
 * Fills the injectable fields of a NewCooperationFragment: the BaseFragmentV2 injector runs first
 * for inherited fields, then mPresenter is taken from the INewCooperationPresenter provider. The
 * static create factory wraps the two collaborators in a new injector.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCooperationFragment_MembersInjector
    implements MembersInjector<NewCooperationFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<INewCooperationPresenter> mPresenterProvider;

  public NewCooperationFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewCooperationFragment instance) {
    // Null is refused with a NullPointerException before either collaborator is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injection runs first, so inherited fields are set before the subclass
    // presenter.
    supertypeInjector.injectMembers(instance);
    // get() is called on every injectMembers call, once per injected instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewCooperationFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<INewCooperationPresenter> mPresenterProvider) {
    return new NewCooperationFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
