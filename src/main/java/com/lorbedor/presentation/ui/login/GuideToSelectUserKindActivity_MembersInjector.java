/*
 * Dagger members injector for the user-kind screen. It first runs the injector for the
 * BaseActivityV2 fields, then sets mPresenter from its Provider, and create only wraps the
 * constructor.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToSelectUserKindActivity_MembersInjector implements MembersInjector<GuideToSelectUserKindActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;
  private final Provider<IGuideToSelectUserKindPresenter> mPresenterProvider;

  public GuideToSelectUserKindActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(GuideToSelectUserKindActivity instance) {
    // A null instance fails before either injector runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get is called on every injectMembers call; whether it returns a shared presenter
    // depends on the binding's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<GuideToSelectUserKindActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    return new GuideToSelectUserKindActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
