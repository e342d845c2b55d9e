/*
 * Dagger members injector for CompanyNetworkActivity. After a null check it runs the
 * BaseActivityV2 injector on the instance, then assigns mPresenter from the provider, so base
 * fields are set first.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CompanyNetworkActivity_MembersInjector implements MembersInjector<CompanyNetworkActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICompanyNetworkPresenter> mPresenterProvider;

  public CompanyNetworkActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyNetworkActivity instance) {
    // A null activity fails here before either injection step.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on each injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory pairing the supertype injector with the presenter provider.
   */
  public static MembersInjector<CompanyNetworkActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyNetworkPresenter> mPresenterProvider) {
    return new CompanyNetworkActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
