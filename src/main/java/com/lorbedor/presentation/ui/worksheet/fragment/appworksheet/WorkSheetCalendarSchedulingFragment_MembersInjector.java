package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into WorkSheetCalendarSchedulingFragment after the superclass members are filled.
 */
public final class WorkSheetCalendarSchedulingFragment_MembersInjector
    implements MembersInjector<WorkSheetCalendarSchedulingFragment> {
  private final MembersInjector<LazyBaseFragment> supertypeInjector;

  private final Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider;

  public WorkSheetCalendarSchedulingFragment_MembersInjector(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WorkSheetCalendarSchedulingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs first so base-class fields exist before the subclass presenter is
    // set.
    supertypeInjector.injectMembers(instance);
    // A fresh get() on each injection; whether it is shared depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WorkSheetCalendarSchedulingFragment> create(
      MembersInjector<LazyBaseFragment> supertypeInjector,
      Provider<IWorkSheetCalendarSchedulingPresenter> mPresenterProvider) {
    return new WorkSheetCalendarSchedulingFragment_MembersInjector(
        supertypeInjector, mPresenterProvider);
  }
}
