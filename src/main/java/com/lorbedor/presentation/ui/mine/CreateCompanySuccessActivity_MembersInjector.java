/*
 * Fills the injected fields of CreateCompanySuccessActivity through Dagger: injectMembers first
 * runs the injector for BaseActivityV2 so inherited fields are set, then assigns mPresenter from
 * its Provider. The injector holds no state beyond the two collaborators passed to its constructor
 * or to create.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanySuccessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanySuccessActivity_MembersInjector implements MembersInjector<CreateCompanySuccessActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICreateCompanySuccessPresenter> mPresenterProvider;

  public CreateCompanySuccessActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CreateCompanySuccessActivity instance) {
    // Rejects null up front, so neither the base injector nor the provider is touched when there
    // is no target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CreateCompanySuccessActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICreateCompanySuccessPresenter> mPresenterProvider) {
    return new CreateCompanySuccessActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
