/*
 * Fills the injected field of GuideToContactActivity: the base-class injector runs first, then the
 * presenter field is set from its Provider. create is a static factory that takes the same two
 * dependencies as the constructor.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToContactActivity_MembersInjector implements MembersInjector<GuideToContactActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider;

  public GuideToContactActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mGuideToContactPresenterProvider = mGuideToContactPresenterProvider;
  }

  @Override
  public void injectMembers(GuideToContactActivity instance) {
    // A null activity is rejected up front, so the supertype injector is never handed null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether that returns a shared presenter depends on the
    // Provider's scope.
    instance.mGuideToContactPresenter = mGuideToContactPresenterProvider.get();
  }

  public static MembersInjector<GuideToContactActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    return new GuideToContactActivity_MembersInjector(supertypeInjector, mGuideToContactPresenterProvider);
  }
}
