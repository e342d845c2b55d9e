/*
 * Fills a ScheduleCalendarFragment's injected members for Dagger. It first fills the base
 * fragment's members through the supertype injector, then sets mPresenter from its provider;
 * create builds an injector from those two parts.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleCalendarFragment_MembersInjector implements MembersInjector<ScheduleCalendarFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;
  private final Provider<IScheduleCalendarPresenter> mPresenterProvider;

  public ScheduleCalendarFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleCalendarPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ScheduleCalendarFragment instance) {
    // A null instance is rejected before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first, before this class's presenter field is set.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() once more; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ScheduleCalendarFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IScheduleCalendarPresenter> mPresenterProvider) {
    return new ScheduleCalendarFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
