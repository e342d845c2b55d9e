/*
 * Injects the presenter into a set-password fragment. It first runs the injector for the
 * BaseFragmentV2 supertype and then sets mSetPasswordPresenter from the provider. create is a
 * static factory taking the same two dependencies.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPasswordFragment_MembersInjector implements MembersInjector<RegisterSetPasswordFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider;

  public RegisterSetPasswordFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mSetPasswordPresenterProvider = mSetPasswordPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterSetPasswordFragment instance) {
    // A null target is rejected before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so base-class fields are set before this class's field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call. Whether the same presenter comes back each time depends
    // on how the provider is bound.
    instance.mSetPasswordPresenter = mSetPasswordPresenterProvider.get();
  }

  public static MembersInjector<RegisterSetPasswordFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {
    return new RegisterSetPasswordFragment_MembersInjector(supertypeInjector, mSetPasswordPresenterProvider);
  }
}
