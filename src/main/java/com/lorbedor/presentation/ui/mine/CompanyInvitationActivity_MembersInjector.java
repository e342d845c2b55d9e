/*
 * Dagger members injector that fills a CompanyInvitationActivity. It first runs the BaseActivityV2
 * injector on the same instance, then sets mPresenter from its provider, so base-class fields are
 * ready before the presenter is assigned.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CompanyInvitationActivity_MembersInjector implements MembersInjector<CompanyInvitationActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ICompanyInvitationPresenter> mPresenterProvider;

  public CompanyInvitationActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CompanyInvitationActivity instance) {
    // A null instance fails here with the given message before any injection runs.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on every injectMembers call.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wires the injector with its two dependencies.
   */
  public static MembersInjector<CompanyInvitationActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    return new CompanyInvitationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
