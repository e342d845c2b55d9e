/*
 * Injects SelectCalendarViewColorFiledActivity: injectMembers first runs the injector for
 * BaseActivityV2 so inherited fields are set, then assigns mPresenter from its provider. create()
 * builds the injector from those two dependencies.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCalendarViewColorFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCalendarViewColorFiledActivity_MembersInjector implements MembersInjector<SelectCalendarViewColorFiledActivity> {
  private final MembersInjector<BaseActivityV2> supertypeInjector;

  private final Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider;

  public SelectCalendarViewColorFiledActivity_MembersInjector(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectCalendarViewColorFiledActivity instance) {
    // A null instance fails at once with an explicit message, before either injector or provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether two activities share one presenter
    // depends on how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectCalendarViewColorFiledActivity> create(
      MembersInjector<BaseActivityV2> supertypeInjector,
      Provider<ISelectCalendarViewColorFiledPresenter> mPresenterProvider) {
    return new SelectCalendarViewColorFiledActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
