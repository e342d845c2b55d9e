package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into WorkSheetCalendarMonthViewFragment after the superclass members are filled.
 */
public final class WorkSheetCalendarMonthViewFragment_MembersInjector
    implements MembersInjector<WorkSheetCalendarMonthViewFragment> {
  private final MembersInjector<BaseFragmentV2> supertypeInjector;

  private final Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider;

  public WorkSheetCalendarMonthViewFragment_MembersInjector(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarMonthViewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first so base-class fields exist before the subclass presenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // A fresh get() on each injection; whether it is shared depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarMonthViewFragment> create(
      MembersInjector<BaseFragmentV2> supertypeInjector,
      Provider<IWorkSheetCalendarViewPresenter> mPresenterProvider) {
    return new WorkSheetCalendarMonthViewFragment_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
