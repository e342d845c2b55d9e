/*
 * Dagger members injector for RegisterAccountFragment: injectMembers first runs the BaseFragmentV2
 * injector on the instance, then sets mRegisterAccountPresenter from its provider. The provider's
 * get is called on every injection, so whether fragments share a presenter depends on that
 * provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAccountFragment_MembersInjector implements MembersInjector<RegisterAccountFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider;

  public RegisterAccountFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mRegisterAccountPresenterProvider = mRegisterAccountPresenterProvider;
  }

  @Override
  public void injectMembers(RegisterAccountFragment instance) {
    // A null instance is rejected before the supertype injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mRegisterAccountPresenter = mRegisterAccountPresenterProvider.get();
  }

  /**
   * Static factory that takes the same two dependencies as the constructor.
   */
  public static MembersInjector<RegisterAccountFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    return new RegisterAccountFragment_MembersInjector(supertypeInjector, mRegisterAccountPresenterProvider);
  }
}
