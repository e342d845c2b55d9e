/*
 * Dagger member injector for CreateCompanyActivity: it runs the BaseActivityV2 injector first,
 * then sets mPresenter from its provider.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<ICreateCompanyPresenter> mPresenterProvider;

  public CreateCompanyActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanyPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateCompanyActivity instance) {
    // Rejects a null instance with NullPointerException before it touches any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      supertypeInjector.injectMembers(instance);
      // Calls get once for each injection; whether every call returns the same instance depends on
      // the provider's binding.
      instance.mPresenter = mPresenterProvider.get();
    }
  }

  public static MembersInjector<CreateCompanyActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ICreateCompanyPresenter> mPresenterProvider) {
    return new CreateCompanyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
